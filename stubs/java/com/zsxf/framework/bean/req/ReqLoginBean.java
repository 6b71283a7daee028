/*
 * Stand-in for the maker's client framework: the fields of a sign-in request.
 */
package com.zsxf.framework.bean.req;

public class ReqLoginBean {
    private String appId;
    private String platform;
    private String openId;
    private String nickName;
    private String avatar;
    private String gender;
    private String phone;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
