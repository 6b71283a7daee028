/*
 * Stand-in for the TopOn ad SDK: an ad that failed (the stand-in ads fill every placement, and
 * play on any activity that is not finishing).
 */
package com.anythink.core.api;

public class AdError {

    private String code;
    private String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
