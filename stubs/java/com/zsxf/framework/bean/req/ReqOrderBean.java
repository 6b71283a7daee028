/*
 * Stand-in for the maker's client framework: the fields of an order request, and of the success
 * order list's page.
 */
package com.zsxf.framework.bean.req;

public class ReqOrderBean {
    private Integer payType;
    private String appId;
    private String productId;
    private String token;
    private String channelNumber;
    private String pageIndex;
    private String pageSize;

    /** 1 WeChat, 2 Alipay. */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
