/*
 * toLogin branches on ResponseUtils.isLogin. When signed out, it starts LoginBaseActivity through
 * the fragment so the result comes back to that fragment, and returns without calling the
 * listener. When signed in, it shows the loading prompt and requests the user's info with the
 * stored token. Every callback dismisses the prompt before calling exactly one of error or
 * success. On success, the name, avatar, user type and end date are stored through ResponseUtils
 * before the listener runs.
 */
package com.belnozo.file.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Signs the user in from a fragment: signed out, the sign-in screen opens for request 2457 with
 * the token coming back under "resultKey"; signed in, the user's info is read from the server,
 * kept, and handed to the listener.
 */
public class LoginUtil {

    public interface DataInfoListener {
        void success(RespUserInfoBean.UserInfo infos);

        void error(String s);
    }

    public static void toLogin(Activity activity, Fragment fragment, PromptDialog prompt, DataInfoListener listener) {
        if (!ResponseUtils.isLogin()) {
            Intent intent = new Intent(activity, LoginBaseActivity.class);
            intent.putExtra("myAppId", "manage");
            intent.putExtra("requestCode", 2457);
            intent.putExtra("resultKey", "resultKey");
            intent.putExtra("appVersion", "1.1.4");
            intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
            intent.putExtra("platform", "android");
            // Launching from the fragment delivers the result to the fragment's onActivityResult
            // under 2457, the same code put in the extras.
            fragment.startActivityForResult(intent, 2457);
            return;
        }
        prompt.showLoading("加载中...");
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("manage");
        reqUser.setToken(ResponseUtils.getUserToken());
        RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The prompt is closed before the listener runs. error receives the exception's
                // message, which can be null.
                prompt.dismiss();
                listener.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                prompt.dismiss();
                // getRealResponse turns the raw body into the JSON checked below. On a failed
                // check, the same JSON is read as RespCommon for its message.
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseUtils.isSuccess(realResponse)) {
                    listener.error(new Gson().fromJson(realResponse, RespCommon.class).getMsg());
                    return;
                }
                // The user data is stored before success is called, so the listener can read it
                // back through ResponseUtils.
                RespUserInfoBean.UserInfo info = new Gson().fromJson(realResponse, RespUserInfoBean.class).getData();
                ResponseUtils.setUserName(info.getUserName());
                ResponseUtils.setUserAvatar(info.getAvatar());
                ResponseUtils.setUserType(info.getUserType());
                ResponseUtils.setExpiresDate(info.getEndDate());
                listener.success(info);
            }
        });
    }
}
