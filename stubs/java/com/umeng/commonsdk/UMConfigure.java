/*
 * Stand-in for Umeng's analytics set-up (com.umeng.commonsdk), which is not rebuilt: it records
 * each call (its name, app key and channel) and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** The calls made so far, as "preInit appKey channel" or "init appKey channel". */
    public static final List<String> calls = new ArrayList<>();

    public static void preInit(Context context, String appKey, String channel) {
        calls.add("preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        calls.add("init " + appKey + " " + channel);
    }
}
