/*
 * Stand-in for Umeng's social sign-in SDK (a sign-in service, not rebuilt here): it records the
 * calls; no QQ or WeChat sign-in can be made here, so a sign-in starts and ends in an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {

    private static UMShareAPI instance;

    /** The calls made, newest last. */
    public final List<String> calls = new ArrayList<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        calls.add("getPlatformInfo " + platform);
        listener.onStart(platform);
        activity.runOnUiThread(() -> listener.onError(platform, 0, new IllegalStateException(platform + " sign-in is not available")));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode);
    }
}
