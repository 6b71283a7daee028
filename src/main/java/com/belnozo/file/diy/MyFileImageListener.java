/*
 * Gives the file browser its thumbnails: Glide loads each File straight into the ImageView, with
 * the request tied to that view's lifecycle.
 */
package com.belnozo.file.diy;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kathline.library.listener.ZFileImageListener;

import java.io.File;

/**
 * Loads the file browser's image thumbnails with Glide.
 */
public class MyFileImageListener implements ZFileImageListener {

    @Override
    public void loadImage(ImageView imageView, File file) {
        Glide.with(imageView).load(file).into(imageView);
    }
}
