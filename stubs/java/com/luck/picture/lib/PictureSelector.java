/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib), whose served
 * versions lack some of the calls the app makes: the start of a pick.
 */
package com.luck.picture.lib;

import android.app.Activity;

public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** This stand-in's gallery holds the device's images, whatever kind is asked. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }
}
