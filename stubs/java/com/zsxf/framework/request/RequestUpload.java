/*
 * Stand-in for the maker's client framework: logs an uploaded file with the server.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUploadLogBean;

public class RequestUpload {

    public static void saveLog(ReqUploadLogBean req, StringCallback callback) {
        BaseRequest.post("upload/saveLog", req, callback);
    }
}
