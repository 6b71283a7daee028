/*
 * Reads and writes two user settings in the default SPUtils preferences: an int under "function"
 * and a long under "funcId". Each reads as 0 when unset, so writing 0 looks the same as never
 * writing.
 */
package com.belnozo.file.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * @description music配置的一些User信息
 */

public class MusicBeanUtils {

    /**
     * 跳转的方式
     */
    public static int getUserFunction() {
        return SPUtils.getInstance().getInt("function", 0);
    }

    /**
     * 设置跳转方式
     */
    public static void setUserFunction(int userFunction) {
        SPUtils.getInstance().put("function", userFunction);
    }


    /**
     * 跳转功能id
     */
    public static long getUserFuncId() {
        return SPUtils.getInstance().getLong("funcId", 0);
    }

    /**
     * 设置跳转功能id
     */
    public static void setUserFuncId(long userFunctionId) {
        SPUtils.getInstance().put("funcId", userFunctionId);
    }



}
