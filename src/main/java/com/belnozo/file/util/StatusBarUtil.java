package com.belnozo.file.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens draw under the status bar; their top bar view is given its height so that the
 * content starts below it.
 */
public class StatusBarUtil {

    public static void setMyBarHeight(View view, Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
