/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib): what the app gives
 * the picker to load its grid's images with.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadGridImage(Context context, String path, ImageView imageView);
}
