/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib): the options of a
 * pick, then the picker started. This picker offers no camera, crop, compression or preview, so
 * those options are taken and have no effect.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {

    private final Activity activity;
    ImageEngine imageEngine;
    int maxSelectNum = 9;
    int imageSpanCount = 4;
    OnResultCallbackListener<LocalMedia> listener;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    /**
     * From here down to minimumCompressSize, each option drops its argument in this stub, whereas
     * the library uses them for camera, crop, preview and compression.
     */
    public PictureSelectionModel closeAndroidQChangeWH(boolean close) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean close) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel isEnablePreviewAudio(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoom) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    /** Opens the picker; the choice goes to the listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        this.listener = listener;
        PictureSelectorActivity.pick = this;
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
    }
}
