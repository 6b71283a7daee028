/*
 * Stand-in for the TopOn ad SDK: a banner that fills at once with a plain placeholder (a coloured
 * strip with a word on it), on the main thread.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** The stand-in ads' plain placeholder: a coloured strip with a word on it. */
    public static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        return ad;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView ad = placeholder(getContext());
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(ad, LayoutParams.MATCH_PARENT, height);
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(placementId));
            }
        });
    }
}
