/*
 * Stand-in for the TopOn ad SDK (com.anythink), which no registry serves: ads are not rebuilt;
 * every ad fills at once on the main thread. The SDK set-up only keeps what it is given.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static int personalizedAdStatus;
    private static String appId;
    private static String appKey;

    public interface DeviceInfoCallback {
        void deviceInfo(String deviceInfo);
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    /** Hands over the few device facts a test-mode sign-up asks for. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"android_id\":\"" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID) + "\",\"app_id\":\"" + appId + "\"}");
    }
}
