/*
 * Stand-in for the maker's client framework: the user's function, its id and how many of its
 * uses are had and used.
 */
package com.zsxf.framework.bean.resp;

public class RespReqUserFuctionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private long maxNum;
        private long useNum;

        public long getId() {
            return id;
        }

        public long getMaxNum() {
            return maxNum;
        }

        public long getUseNum() {
            return useNum;
        }
    }
}
