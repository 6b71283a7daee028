/*
 * Stand-in for the maker's client framework: the membership products.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback callback) {
        BaseRequest.post("product/list", req, callback);
    }
}
