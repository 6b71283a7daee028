/*
 * Stand-in for the maker's client framework: the signed-in user's info.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback callback) {
        BaseRequest.post("user/info", req, callback);
    }
}
