/*
 * Feedback form screen: the user types a description and a contact, and the code checks both
 * before sending them. A click on submit runs submitFeedBack, which validates the fields and then,
 * after a short delay, calls sendMsg. sendMsg builds a request from the fields plus stored
 * preferences and sends it asynchronously. Its callback reports the outcome through the one shared
 * promptDialog, and on success it clears the form and opens FeedBackResultActivity. The "more"
 * button opens that same result screen directly.
 */
package com.belnozo.file.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.belnozo.file.R;
import com.zsxf.framework.util.EmptyUtils;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.widget.DeviceUuidFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.et_contact)
    EditText eTcontact;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.feedback_more_btn)
    TextView feedbackMoreBtn;

    /**
     * Shared by every validation, loading and result message on this screen. It is created in
     * onCreate, so no click path may run before onCreate has finished.
     */
    private PromptDialog promptDialog;
    private static String TAG = "FeedbackActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is set up before setContentView, and the action bar is set up the
        // same way in the two other screens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar(); //for AppCompat
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_feed_back);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // and fails if any required one is missing.
        ButterKnife.bind(this);
        // my_topbar is only usable after binding, so this call has to stay below ButterKnife.bind.
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);

    }

    @Override
    @OnClick({R.id.imageBack, R.id.tv_submit,R.id.feedback_more_btn})
    public void onClick(View view) {
        // The three ids here match the ids in the @OnClick list. An id added to that list without
        // a case here is ignored.
        switch (view.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.tv_submit:
                submitFeedBack();
                break;
            case R.id.feedback_more_btn:
                startActivity(new Intent(this, FeedBackResultActivity.class));
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        // Checks run in order and stop at the first failure, so an empty description is reported
        // even if the contact is also invalid.
        if (TextUtils.isEmpty(commentEdit.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(eTcontact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        } else if(!ValidUtils.isPhone(String.valueOf(eTcontact.getText())))  {
            if(!ValidUtils.isEmail(String.valueOf(eTcontact.getText()))){
                promptDialog.showError("请输入正确的联系方式");
                return;
            }
        }
        //延迟0.5秒执行
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sendMsg();
            }
        }, 500);
    }

    private void sendMsg() {
        try {
            // The loading dialog stays up until one of the callbacks or the catch block replaces
            // it.
            promptDialog.showLoading("提交中...");
            ReqFeedBack rp = new ReqFeedBack();
            rp.setAppId("manage");
            rp.setApp_id("manage");
            rp.setFeed_back(commentEdit.getText().toString());
            rp.setPhone_num(eTcontact.getText().toString());
            // String concatenation turns a null UUID into the text "null" rather than throwing.
            rp.setImei(DeviceUuidFactory.getInstance(this).getDeviceUuid() + "");
            rp.setAppCode("1.1.4");
            // Channel and token are read from shared preferences. When a key is absent, the
            // defaults given here are sent instead.
            rp.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            rp.setToken(SPUtils.getInstance().getString("login_token", ""));
            Log.d(TAG, "params: " + rp);
            // The request runs asynchronously; the callbacks below fire later, after sendMsg has
            // already returned.
            RequsetFeedBack.addData(rp, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    // The raw body is first unwrapped by ResponseBaseUtils. An empty result is
                    // treated as a failure in the else branch below.
                    String realResponse = ResponseBaseUtils.getRealResponse(s);
                    promptDialog.dismiss();
                    if (!EmptyUtils.isEmpty(realResponse)) {
                        JsonObject jsonObject = new Gson().fromJson(realResponse, JsonObject.class);
                        int code = jsonObject.get("code").getAsInt();
                        // Only code 0 counts as success; any other code shows the failure message.
                        if (code == 0) {
                            promptDialog.showSuccess("反馈成功");
                            commentEdit.setText("");
                            eTcontact.setText("");
                            // The fields are cleared before the result screen opens, so the form
                            // is empty when the user returns to it.
                            selectFunction();
                        } else {
                            promptDialog.showError("反馈失败");
                        }
                    } else {
                        promptDialog.showError("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "Exception: " + e.getMessage());
            promptDialog.showError("反馈失败");
        }
    }
    /**
     * 打开反馈处理结果
     */
    private void selectFunction() {
        try {
            // Any exception from starting the result screen is only printed, so the success
            // message shown above is not affected.
            startActivity(new Intent(this, FeedBackResultActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
