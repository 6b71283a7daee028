/*
 * Stand-in for the maker's client framework: fills the flipper with the server's recent success
 * orders and shows it turning.
 */
package com.zsxf.framework.component;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.BaseRequest;

import java.util.List;

import okhttp3.Call;

public class SuccOrderUtils {

    public static void getSuccOrderList(ReqOrderBean req, Activity activity, ViewFlipper flipper) {
        BaseRequest.post("order/success", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                flipper.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                SuccOrders orders = new Gson().fromJson(response, SuccOrders.class);
                if (orders == null || orders.data == null || orders.data.isEmpty() || activity.isFinishing()) {
                    return;
                }
                flipper.removeAllViews();
                for (SuccOrder order : orders.data) {
                    TextView line = new TextView(activity);
                    line.setTextColor(Color.DKGRAY);
                    line.setText(order.userName + " 开通了" + order.productName);
                    flipper.addView(line);
                }
                flipper.setVisibility(View.VISIBLE);
                flipper.startFlipping();
            }
        });
    }

    private static class SuccOrders {
        List<SuccOrder> data;
    }

    private static class SuccOrder {
        String userName;
        String productName;
    }
}
