/*
 * Asks the server how many uses of the signed-in user's function remain, and tells a FunListener
 * the outcome. The request carries the kept token. On a good reply, the remaining count and the
 * function's id are written to MusicBeanUtils before the listener is called, so a listener can
 * read them back. A failed call, or a reply whose code isn't 0, leaves them unchanged and reports
 * error with the id kept from before.
 */
package com.belnozo.file.util;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.request.RequestUserFuction;

import okhttp3.Call;

/**
 * The signed-in user's function: the server tells how many of its uses are left; they and the
 * function's id are kept (MusicBeanUtils), and the listener hears whether one is left.
 */
public class UserFunctionUtil {

    public interface FunListener {
        void success(Long funcId);

        void error(Long funcId);
    }

    public static void setUserFunction(FunListener listener) {
        ReqUserFuction reqUserFuction = new ReqUserFuction();
        reqUserFuction.setAppId("manage");
        reqUserFuction.setToken(ResponseUtils.getUserToken());
        reqUserFuction.setProductCode("file");
        RequestUserFuction.getUserFunction(reqUserFuction, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(MusicBeanUtils.getUserFuncId());
            }

            @Override
            public void onResponse(String response, int id) {
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseUtils.isSuccess(realResponse)) {
                    listener.error(MusicBeanUtils.getUserFuncId());
                    return;
                }
                RespReqUserFuctionBean.DataBean data =
                        new Gson().fromJson(realResponse, RespReqUserFuctionBean.class).getData();
                // Uses left is maxNum minus useNum, narrowed to int. For example, maxNum 3 and
                // useNum 0 keep 3 and call success, while maxNum 1 and useNum 1 keep 0 and call
                // error.
                MusicBeanUtils.setUserFunction((int) (data.getMaxNum() - data.getUseNum()));
                MusicBeanUtils.setUserFuncId(data.getId());
                if (MusicBeanUtils.getUserFunction() > 0) {
                    listener.success(data.getId());
                } else {
                    listener.error(data.getId());
                }
            }
        });
    }
}
