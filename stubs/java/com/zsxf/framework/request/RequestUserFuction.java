/*
 * Stand-in for the maker's client framework: reads the signed-in user's function uses.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUserFuction;

public class RequestUserFuction {

    public static void getUserFunction(ReqUserFuction req, StringCallback callback) {
        BaseRequest.post("user/func/info", req, callback);
    }
}
