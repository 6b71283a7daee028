/*
 * Stand-in for the maker's client framework: sends a feedback form.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;

public class RequsetFeedBack {

    public static void addData(ReqFeedBack req, StringCallback callback) {
        BaseRequest.post("feedback", req, callback);
    }
}
