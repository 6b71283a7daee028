/*
 * Stand-in for the TopOn ad SDK: an ad that failed (the stand-in ads always fill).
 */
package com.anythink.core.api;

public class AdError {

    private String code;
    private String desc;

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
