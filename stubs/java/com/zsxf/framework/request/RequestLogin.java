/*
 * Stand-in for the maker's client framework: a sign-in through QQ or WeChat, or with a phone number.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {

    public static void login(ReqLoginBean req, StringCallback callback) {
        BaseRequest.post("user/login", req, callback);
    }
}
