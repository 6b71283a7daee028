/*
 * Stand-in for the maker's client framework: the dialog that offers the sign-in ways given
 * ("phone", "qq", "weixin") and hands the choice to the listener.
 */
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    public static void showLoginDialog(Activity activity, String[] platforms, LoginListener listener) {
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = "qq".equals(platforms[i]) ? "QQ登录" : "weixin".equals(platforms[i]) ? "微信登录" : "手机号登录";
        }
        new AlertDialog.Builder(activity)
                .setTitle("登录/注册")
                .setItems(labels, (dialog, which) -> {
                    if ("qq".equals(platforms[which])) {
                        listener.loginFromQQ();
                    } else if ("weixin".equals(platforms[which])) {
                        listener.loginFromWX();
                    } else {
                        listener.loginFromAccount();
                    }
                })
                .show();
    }
}
