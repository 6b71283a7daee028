/*
 * Shows a one-time consent dialog for the user agreement and privacy policy and records the answer
 * in shared preferences under "ysxy". showYsDialog reads that key: with "1" it calls the
 * listener's success at once, otherwise it builds the dialog through Builder and shows it. Builder
 * inflates the layout and finds its views in its constructor, and create wires the buttons and
 * links, so create must run before the dialog is shown. Agreeing needs the checkbox ticked, stores
 * "1" and calls success; declining stores "0" and calls App.exitAPP.
 */
package com.belnozo.file.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.ui.activity.FrequentlyActivity;
import com.belnozo.file.ui.bean.DialogBean;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

import me.leefeng.promptlibrary.PromptDialog;

public class AmDialog extends Dialog {
    /**
     * Private, so the dialog is built only through Builder, which passes the AppCompat dialog
     * theme.
     */
    private AmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private View mLayout;
        private AmDialog mDialog;
        private Context mContext;

        private YsDialogListener mlistener;

        private DialogBean bean;
        private FrameLayout rl_splash;

        private AnimCheckBox yszcBox;


        private TextView mAgree;
        private TextView mDecline;
        private TextView mTvYS;
        private TextView mTvYH;
        private TextView mDescribe;


        private PromptDialog promptDialog;

        /**
         * The context must be an Activity, because it is cast to one for the PromptDialog and any
         * other Context throws ClassCastException here. The views are looked up once here and
         * reused by create.
         */
        public Builder(Context context, YsDialogListener mlistener) {
            this.mContext = context;
            this.mlistener = mlistener;
            promptDialog = new PromptDialog((Activity) mContext);
            mDialog = new AmDialog(context, R.style.Theme_AppCompat_Dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_itme, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            mAgree = mLayout.findViewById(R.id.tv_close);
            mDecline = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            mTvYS = mLayout.findViewById(R.id.tv_ys);
            mTvYH = mLayout.findViewById(R.id.tv_yh);
            yszcBox = mLayout.findViewById(R.id.yszcBox);
        }

        public AmDialog create() {

            // Agreeing closes the dialog and stores "1" only with the checkbox ticked; unticked, a
            // toast asks the user to tick it and the dialog stays open.
            mAgree.setOnClickListener((v) -> {
                if (yszcBox.isChecked()) {
                    mDialog.dismiss();
                    SPUtils.getInstance().put("ysxy", "1");
                    if (mlistener != null) {
                        mlistener.success();
                    }
                } else {
                    Toast.makeText(mContext, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }
            });
            mDecline.setOnClickListener(v -> {
                mDialog.dismiss();
                SPUtils.getInstance().put("ysxy", "0");
                App.exitAPP();
            });
            mDescribe.setText("欢迎使用本产品！\n\n请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击同意表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。\n\n");

            mDialog.setContentView(mLayout);
            // 设置是否能用返回键关闭dialog
            mDialog.setCancelable(true);
            // The back key can still cancel the dialog, and that path stores nothing and calls no
            // listener, so showYsDialog shows the dialog again next time.
            mDialog.setCanceledOnTouchOutside(false);


            // The two agreement links differ only in the title and the "frequently" extra passed to
            // FrequentlyActivity.
            mTvYS.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, FrequentlyActivity.class);
                intent.putExtra("txtTitle", "隐私政策");
                intent.putExtra("frequently", "app.privacy.url");
                mContext.startActivity(intent);
            });
            mTvYH.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, FrequentlyActivity.class);
                intent.putExtra("txtTitle", "用户协议");
                intent.putExtra("frequently", "app.protocol.url");
                mContext.startActivity(intent);
            });
            return mDialog;
        }

    }

    public interface YsDialogListener {

        void success();

        void error();
    }

    // 未同意过隐私协议时显示弹窗，否则直接回调成功
    public static void showYsDialog(Context context, final YsDialogListener listener) {
        // A missing key reads as "0", so only a stored "1" skips the dialog; the "0" written on
        // decline acts the same as never having answered.
        String ysxy = SPUtils.getInstance().getString("ysxy", "0");
        if (ysxy.equals("1")) {
            if (listener != null) {
                listener.success();
            }
            return;
        }
        AmDialog am = new Builder(context, listener).create();
        am.show();
    }
}
