/*
 * Stand-in for the TopOn ad SDK: an ad that failed (the stand-in ads fail only without a
 * placement id, or when a rewarded video is shown on a finishing activity).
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
