/*
 * Stand-in for the maker's WeChat app payment (a billing service, not rebuilt here): the WeChat
 * app is not here, so the order stays unpaid.
 */
package com.zsxf.framework.pay.wxpay;

import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {

    public static void startPay(RespOrderBean order, RechageBean product) {
        Log.i("WXPayUtil", "unpaid: " + order.getData().getOutTradeNo());
    }
}
