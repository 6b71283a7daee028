/*
 * Stand-in for the DKVideoPlayer library's standard controller (com.dueeeke), which no registry
 * serves: it shows the title of what is played.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {

    private final TextView title;

    public StandardVideoController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The default components, titled; a live stream has no progress to show. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        this.title.setText(title);
    }
}
