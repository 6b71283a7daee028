/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib): the Android
 * version checks.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public class SdkVersionUtils {

    /** Android 10 (Q) or later. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
