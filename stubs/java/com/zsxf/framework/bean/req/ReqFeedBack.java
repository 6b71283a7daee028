/*
 * Stand-in for the maker's client framework: the fields of a feedback form.
 */
package com.zsxf.framework.bean.req;

public class ReqFeedBack {
    private String appId;
    private String app_id;
    private String feed_back;
    private String phone_num;
    private String imei;
    private String appCode;
    private String channelNumber;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setFeed_back(String feed_back) {
        this.feed_back = feed_back;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ReqFeedBack{app_id=" + app_id + ", feed_back=" + feed_back + ", phone_num=" + phone_num
                + ", channelNumber=" + channelNumber + "}";
    }
}
