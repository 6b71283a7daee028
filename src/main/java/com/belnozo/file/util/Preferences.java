package com.belnozo.file.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file, opened once at start-up.
 */
public class Preferences {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
