/*
 * Stand-in for the ZFile file-manager library (com.kathline.library), which no registry serves:
 * the entry point to its shared helper and configuration.
 */
package com.kathline.library.content;

import android.content.Context;
import android.widget.Toast;

public class ZFileContent {

    /** File paths that stand for the QQ and WeChat download folders. */
    public static final String QQ = "ZFILE_QQ_FILE_PATH";
    public static final String WECHAT = "ZFILE_WECHAT_FILE_PATH";

    /** The request code the browser is started with, and the extra its picks come back under. */
    public static final int ZFILE_REQUEST_CODE = 0x1001;
    public static final String ZFILE_SELECT_DATA_KEY = "ZFILE_SELECT_DATA_KEY";

    public static ZFileManageHelp getZFileHelp() {
        return ZFileManageHelp.HELP;
    }

    public static ZFileConfiguration getZFileConfig() {
        return ZFileManageHelp.HELP.getConfiguration();
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
