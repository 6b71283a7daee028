/*
 * Stand-in for the maker's client framework: reads an ad slot's configuration.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        BaseRequest.post("adsense", req, callback);
    }
}
