/*
 * Tells whether the WeChat or QQ app is installed, by asking the package manager about each one's
 * package.
 */
package com.belnozo.file.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the QQ and WeChat apps that their sign-ins need are installed.
 */
public class Utils {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't installed, and that
     * case gives false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
