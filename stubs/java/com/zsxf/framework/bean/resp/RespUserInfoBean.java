/*
 * Stand-in for the maker's client framework: the reply to a user info request.
 */
package com.zsxf.framework.bean.resp;

public class RespUserInfoBean {
    private String code;
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public static class UserInfo {
        private String userName;
        private String avatar;
        private String userType;
        private String endDate;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        /** "1" for a member. */
        public String getUserType() {
            return userType;
        }

        /** The membership's expiry, yyyy-MM-dd HH:mm:ss. */
        public String getEndDate() {
            return endDate;
        }
    }
}
