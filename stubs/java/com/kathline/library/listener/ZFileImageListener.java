/*
 * Stand-in for ZFile's image loader hook (com.kathline.library): the app loads the browser's
 * image thumbnails.
 */
package com.kathline.library.listener;

import android.widget.ImageView;

import java.io.File;

public interface ZFileImageListener {
    void loadImage(ImageView imageView, File file);
}
