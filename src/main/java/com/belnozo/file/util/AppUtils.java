package com.belnozo.file.util;

import android.content.Context;

/**
 * Facts about the app itself.
 */
public class AppUtils {

    /** The app's name as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
