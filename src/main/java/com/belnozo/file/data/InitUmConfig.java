package com.belnozo.file.data;

import android.content.Context;
import android.text.TextUtils;

import com.belnozo.file.util.UmUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics: the app's key, and the full init that follows the pre-init once the user has
 * agreed to the privacy policy.
 */
public class InitUmConfig {

    public static final String appKey = "belnozo-file";

    public static void init(Context context) {
        String channel = UmUtils.getChannelName(context);
        UMConfigure.init(context, appKey, TextUtils.isEmpty(channel) ? "Umeng" : channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
