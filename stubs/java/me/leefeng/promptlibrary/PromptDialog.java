/*
 * Stand-in for the prompt library (me.leefeng.promptlibrary), which no registry serves: a small
 * dialog that shows a loading, error, success or info message; all but loading close by themselves.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class PromptDialog {

    private static final long SHOW_TIME = 2000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private Dialog dialog;
    private TextView message;
    private long viewAnimDuration = 300;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * In this stub the duration only lengthens the auto-close delay (SHOW_TIME plus it), and no
     * animation plays because window animations are set to 0, while the library animates the
     * prompt over that time.
     */
    public void setViewAnimDuration(long duration) {
        viewAnimDuration = duration;
    }

    public void showLoading(String text) {
        show(text, Color.DKGRAY, false);
    }

    public void showError(String text) {
        show(text, Color.rgb(0xC6, 0x28, 0x28), true);
    }

    public void showSuccess(String text) {
        show(text, Color.rgb(0x2E, 0x7D, 0x32), true);
    }

    public void showInfo(String text) {
        show(text, Color.rgb(0x15, 0x65, 0xC0), true);
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void show(String text, int color, boolean closes) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            message = new TextView(activity);
            message.setTextColor(Color.WHITE);
            message.setTextSize(16);
            message.setGravity(Gravity.CENTER);
            message.setPadding(48, 36, 48, 36);
            dialog = new Dialog(activity);
            dialog.setContentView(message);
        }
        message.setText(text);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        dialog.getWindow().setWindowAnimations(0);
        handler.removeCallbacks(autoDismiss);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (closes) {
            handler.postDelayed(autoDismiss, SHOW_TIME + viewAnimDuration);
        }
    }
}
