package com.belnozo.file.util;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;

/**
 * Screen ads for the screens that only need to know how the ad ended; it runs MineUtil's
 * interstitial.
 */
public class PlatFormAdUtil {

    /**
     * position is the slot's code, as in MineUtil.getVideoAd; an empty one means the app's
     * interstitial slot. success: the ad was served (or there was none to serve) and the user may
     * go on; close: a skipped ad; error: the server's code "66".
     */
    public static void getNewScreenAd(Activity activity, String position, boolean dialogClose, AdListener listener) {
        MineUtil.getScreenAd(activity, StringUtils.isEmpty(position) ? MineUtil.SCREEN_CODE : position, new MineUtil.MineListener() {
            @Override
            public void allow() {
                listener.success();
            }

            @Override
            public void skipped() {
                listener.close();
            }

            @Override
            public void e66() {
                listener.error();
            }
        });
    }

    public interface AdListener {
        void success();

        void error();

        void close();
    }
}
