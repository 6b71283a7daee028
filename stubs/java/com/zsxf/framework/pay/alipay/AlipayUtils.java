/*
 * Stand-in for the maker's Alipay payment (a billing service, not rebuilt here): no payment can be
 * made, so every payment answers unpaid.
 */
package com.zsxf.framework.pay.alipay;

import android.app.Activity;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class AlipayUtils {

    /** The code Alipay gives when the user left without paying. */
    public static final String UNPAID = "6001";

    private final Activity activity;
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        activity.runOnUiThread(() -> listener.error(UNPAID));
    }

    /** Tells the server that the order was paid; no payment is made here, so it is never called for. */
    public static void notifyOrder(String prepayId) {
    }
}
