/*
 * Subclasses the player's VideoView, adding only the constructor that layout inflation calls with
 * the XML attributes.
 */
package com.belnozo.file.entity.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The course screen's player view.
 */
public class VideoCacheView extends VideoView {

    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
