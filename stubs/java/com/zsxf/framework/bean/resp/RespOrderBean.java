/*
 * Stand-in for the maker's client framework: the reply to an order request.
 */
package com.zsxf.framework.bean.resp;

public class RespOrderBean {
    private String code;
    private OrderInfo data;

    public OrderInfo getData() {
        return data;
    }

    public static class OrderInfo {
        private String outTradeNo;
        private String prepayid;
        private String mwebUrl;
        private String payDomain;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPrepayid() {
            return prepayid;
        }

        /** The WeChat H5 pay page, or empty when the WeChat app pays. */
        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getPayDomain() {
            return payDomain;
        }
    }
}
