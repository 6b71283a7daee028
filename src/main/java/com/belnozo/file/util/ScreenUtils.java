package com.belnozo.file.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size, read once at start-up.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }
}
