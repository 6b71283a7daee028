/*
 * Stand-in for the maker's client framework: the reply to an ad-slot request.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {
    private int code;
    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
