/*
 * Stand-in for the maker's client framework: reads the app's config row for a keyword.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {

    public static void getData(ReqConfig req, StringCallback callback) {
        BaseRequest.post("config", req, callback);
    }
}
