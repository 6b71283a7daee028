/*
 * Stand-in for the SmoothRefreshLayout library (me.dkzwm.widget.srl), which no registry serves: a
 * container whose content can be pulled down and springs back, eased by the interpolator given.
 */
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {

    private boolean disableLoadMore = true;
    private int mode;
    private int durationToClose = 500;
    private Interpolator springBackInterpolator;
    private float downY;

    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The load-more flag and the mode are only stored in this stub and nothing reads them, unlike
     * the library, where they switch load-more off and change how the layout behaves when pulled.
     */
    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setSpringBackInterpolator(Interpolator interpolator) {
        springBackInterpolator = interpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        View content = getChildAt(0);
        // the pull starts only when the content is already at its top and the finger moves down
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && event.getY() > downY && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(0, (event.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0).setDuration(durationToClose)
                        .setInterpolator(springBackInterpolator).start();
                return true;
            default:
                return true;
        }
    }
}
