/*
 * Stand-in for the maker's client framework: the reply to a sign-in, its data the token.
 */
package com.zsxf.framework.bean.resp;

public class RespLoginBean {
    private String code;
    private String data;

    public String getData() {
        return data;
    }
}
