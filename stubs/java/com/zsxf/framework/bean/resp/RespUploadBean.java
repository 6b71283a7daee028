/*
 * Stand-in for the maker's client framework: the reply to an upload log entry, the number the
 * server gave it.
 */
package com.zsxf.framework.bean.resp;

public class RespUploadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String requestNo;

        public String getRequestNo() {
            return requestNo;
        }
    }
}
