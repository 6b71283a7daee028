/*
 * Stand-in for the maker's client framework: its own path for the ad platforms other than TopOn.
 * Ads are not rebuilt: the ad fills at once on the main thread; a placeholder goes into the
 * container when one is given; a rewarded video plays to its end, rewards and closes.
 */
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;

public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean params, Context context, Activity activity, ViewGroup container,
                                     AdCallBackListener listener) {
        sendAdRequest(params, context, activity, container, listener, false);
    }

    public static void sendAdRequest(ReqAdParamBean params, Context context, Activity activity, ViewGroup container,
                                     AdCallBackListener listener, boolean dialogClose) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (container != null) {
                TextView ad = ATBannerView.placeholder(activity);
                container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (listener == null) {
                return;
            }
            String name = params.getAdPlatform();
            if (listener instanceof AdVideoCallBackListener) {
                AdVideoCallBackListener video = (AdVideoCallBackListener) listener;
                video.playComplete();
                video.onRewardArrived(true, 0, new Bundle());
                video.rewardVerify(true, 0, "");
                video.success(name);
                video.close(name);
            } else {
                listener.success(name);
            }
        });
    }
}
