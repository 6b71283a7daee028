/*
 * Lets the picture picker load images through Glide, sharing one lazily made instance.
 */
package com.belnozo.file.system;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadGridImage(Context context, String path, ImageView imageView) {
        // Grid cells are decoded at 200 by 200 pixels and center-cropped, so each square fills
        // without distortion.
        Glide.with(context).load(path).override(200, 200).centerCrop().into(imageView);
    }
}
