/*
 * Stand-in for the maker's sign-in screen (a sign-in service, not rebuilt here): a phone number is
 * sent to the api server, and the token it gives goes back to the caller under the extra named by
 * "resultKey".
 */
package com.zsxf.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.util.ValidUtils;

import okhttp3.Call;

public class LoginBaseActivity extends Activity {

    /** The platform code of a sign-in by phone number. */
    private static final String PHONE = "1";

    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 96, 48, 48);
        phone = new EditText(this);
        phone.setHint("请输入手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        page.addView(phone);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> login());
        page.addView(login);
        setContentView(page);
    }

    private void login() {
        String number = phone.getText().toString().trim();
        if (!ValidUtils.isPhone(number)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId(getIntent().getStringExtra("myAppId"));
        req.setPlatform(PHONE);
        req.setPhone(number);
        RequestLogin.login(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RespCommon reply = new Gson().fromJson(response, RespCommon.class);
                if (!"0".equals(reply.getCode())) {
                    Toast.makeText(LoginBaseActivity.this, reply.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String token = new Gson().fromJson(response, RespLoginBean.class).getData();
                setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), token));
                finish();
            }
        });
    }
}
