/*
 * Stand-in for the maker's client framework: the fields of an upload log entry.
 */
package com.zsxf.framework.bean.req;

public class ReqUploadLogBean {
    private String url;
    private String requestNo;
    private String suffix;
    private String fileName;
    private String token;
    private String appId;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
