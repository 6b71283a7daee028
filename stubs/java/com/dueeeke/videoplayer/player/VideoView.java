/*
 * Stand-in for the DKVideoPlayer library's video view (com.dueeeke), which no registry serves. A
 * player is not rebuilt here: the view keeps the address it was given and whether it plays, and
 * shows its controller.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {

    private String url;
    private boolean playing;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** No sound is played, so there is no audio focus to take. */
    public void setEnableAudioFocus(boolean enable) {
    }

    /** The controller replaces the one shown before. */
    public void setVideoController(StandardVideoController controller) {
        removeAllViews();
        if (controller.getParent() != null) {
            ((FrameLayout) controller.getParent()).removeView(controller);
        }
        addView(controller);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Plays only with an address to play. */
    public void start() {
        playing = url != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void release() {
        playing = false;
    }
}
