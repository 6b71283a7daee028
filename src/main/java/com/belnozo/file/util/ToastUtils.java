package com.belnozo.file.util;

import android.content.Context;

/**
 * Toasts: keeps the application context they are shown with.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }
}
