/*
 * Stand-in for the maker's client framework: reads a page of a category's videos.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {

    public static void getData(ReqVideoBean req, StringCallback callback) {
        BaseRequest.post("videos", req, callback);
    }
}
