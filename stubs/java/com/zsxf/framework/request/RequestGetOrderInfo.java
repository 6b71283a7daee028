/*
 * Stand-in for the maker's client framework: an order for a product.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback callback) {
        BaseRequest.post("order/create", req, callback);
    }
}
