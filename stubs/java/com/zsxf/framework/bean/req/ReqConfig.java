/*
 * Stand-in for the maker's client framework: the fields of a config request.
 */
package com.zsxf.framework.bean.req;

public class ReqConfig {
    private String appId;
    private String keyword;
    private String channelNumber;
    private String appCode;
    private String deviceNo;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
