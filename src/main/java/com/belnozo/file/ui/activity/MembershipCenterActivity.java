/*
 * Runs the membership purchase screen. It shows the user's login and membership state, loads
 * purchasable products from the server into a horizontal list, and offers only the payment rows
 * that InitPayConfig enables. Payment is allowed only after the agreement box is checked. Three
 * fields tie the flow together: rechageList holds the products, currentPosition is the chosen
 * index, and mPaymentmethod is the chosen payment code (0 none, 1 WeChat, 2 Alipay). On
 * activation, toPay submits an order and hands the result to an H5 pay page, WeChat app pay or the
 * Alipay SDK. Login, whether by account (result code 2457) or by third-party auth through
 * sendLogin, always ends in getUserInfo, which refreshes the header.
 */
package com.belnozo.file.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.belnozo.file.R;
import com.belnozo.file.ui.adapter.MembershipCenterAdapter;
import com.zsxf.framework.util.EmptyUtils;
import com.belnozo.file.util.ResponseUtils;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.util.Utils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MembershipCenterActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "MembershipCenterActivity";
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null until that call, so no
     * code may touch them earlier.
     */
    @BindView(R.id.my_user_head) ImageView my_user_head;
    @BindView(R.id.my_topbar) View my_topbar;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_vip_desc) TextView tv_vip_desc;
    @BindView(R.id.rechage_rec_view) RecyclerView rechagerecview;
    @BindView(R.id.imageBack) ImageView imageBack;
    @BindView(R.id.cBoxWixi) CheckBox cBoxWixi;
    @BindView(R.id.linBoxWixi) LinearLayout linBoxWixi;
    @BindView(R.id.cBoxZfb) CheckBox cBoxZfb;
    @BindView(R.id.linBoxZfb) LinearLayout linBoxZfb;
    @BindView(R.id.linActivateNow) LinearLayout linActivateNow;
    /**
     * Agreement box: setVipPay refuses to pay while it is unchecked, and every product click
     * clears it, so the user must accept again after changing products.
     */
    @BindView(R.id.renewBox) AnimCheckBox renewBox; // 勾选
    @BindView(R.id.linRenewBox) LinearLayout linRenewBox;
    @BindView(R.id.textRenewal) TextView textRenewal; // 自动续订服务协议
    @BindView(R.id.textVipProtocol) TextView textVipProtocol; // 会员服务协议
    @BindView(R.id.textIdentification) TextView textIdentification;
    @BindView(R.id.textPrice) TextView textPrice;
    @BindView(R.id.textPrivacy) TextView textPrivacy;
    @BindView(R.id.textProtocol) TextView textProtocol;
    /**
     * Hidden in initFlipper and then handed to SuccOrderUtils, which fills it with the list of
     * successful orders.
     */
    @BindView(R.id.flipper) ViewFlipper flipper;
    @BindView(R.id.linRenewal) LinearLayout linRenewal;
    /**
     * Shown only for products with signType 1, filled from the renewal template with that
     * product's single amount.
     */
    @BindView(R.id.txtRenewalContent) TextView txtRenewalContent;

    /**
     * Index into rechageList of the selected product. It starts at 0, so the first product is
     * bought if the user never taps one; toPay range-checks it before use.
     */
    private int currentPosition = 0;
    private String userDescString = "未开通";
    /**
     * Starts empty and is given to the adapter in initView. A successful product response replaces
     * it; toPay stops with an error while it is still empty.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    private Activity activity;
    private PromptDialog promptDialog;
    /**
     * Payment code: 0 none available, 1 WeChat, 2 Alipay. The same value is passed to setVipPay
     * and sent as the order's payType.
     */
    private int mPaymentmethod;
    private int saleType = 0;
    private String salePrice;
    private MembershipCenterAdapter adapter;

    // 自动续期
    private final String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 " +
            "我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";
    private String head_portrait;
    private String nickname;

    /**
     * ImmersionBar is applied before the content view is set, ButterKnife.bind must follow
     * setContentView, and the payment defaults are chosen before the product response can override
     * them.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)  // 自动状态栏字体和导航栏图标变色+必须指定状态栏颜色和导航栏颜色才可以自动变色黑色。
                .init();
        // The action bar exists only if the theme provides one, hence the null check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_membership_center);
        // Binds every @BindView field and @OnClick handler; all view access below depends on this
        // line.
        ButterKnife.bind(this);
        // Kept so anonymous callbacks can pass this activity to Glide and UMShareAPI without
        // qualifying the outer class.
        activity = this;
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        // One dialog instance serves every loading, success and error message on this screen; the
        // 300 ms animation applies to all of them.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(300);
        // 按支付配置显示微信、支付宝
        if (InitPayConfig.ALI_INIT_FLAG) {
            // The Alipay row appears only when the Alipay SDK was initialised.
            linBoxZfb.setVisibility(View.VISIBLE);
        } else {
            linBoxZfb.setVisibility(View.GONE);
        }
        // The WeChat row appears when either WeChat app pay or WeChat H5 pay is configured.
        if ((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG)) {
            linBoxWixi.setVisibility(View.VISIBLE);
        } else {
            linBoxWixi.setVisibility(View.GONE);
        }
        // Default selection prefers WeChat, then Alipay, else none. For example, with only
        // ALI_INIT_FLAG set, the WeChat row is gone, so cBoxZfb is checked and mPaymentmethod
        // becomes 2. The same cascade repeats in the item click and product load paths.
        if (linBoxWixi.getVisibility() == View.VISIBLE) {
            cBoxWixi.setChecked(true);
            cBoxZfb.setChecked(false);
            mPaymentmethod = 1;
        } else if (linBoxZfb.getVisibility() == View.VISIBLE) {
            cBoxWixi.setChecked(false);
            cBoxZfb.setChecked(true);
            mPaymentmethod = 2;
        } else {
            cBoxWixi.setChecked(false);
            cBoxZfb.setChecked(false);
            mPaymentmethod = 0;
        }
        // A logged-in user gets an async profile fetch to fill the header; otherwise the header
        // shows the login prompt and the default avatar.
        try {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            } else {
                tv_user_name.setText("登录/注册");
                tv_vip_desc.setText("登录后查看更多");
                Glide.with(this).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView starts the product request; initFlipper then starts the order-list request
        // independently.
        initView();
        initFlipper();
    }

    // 获取成功订单
    private void initFlipper() {
    // Kept hidden until SuccOrderUtils has data to show.
    flipper.setVisibility(View.GONE);

        // Asks for the first page of up to 20 successful orders for app id "manage".
        ReqOrderBean reqOrderBean = new ReqOrderBean();
        reqOrderBean.setAppId("manage");

        reqOrderBean.setPageIndex("1");
        reqOrderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqOrderBean, this, flipper);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void initView() {
        // Horizontal orientation so the product cards scroll sideways.
        LinearLayoutManager hmanager = new LinearLayoutManager(this);
        hmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rechagerecview.setLayoutManager(hmanager);

        // The request is async, so the adapter created on the next lines exists before the
        // response callback calls adapter.updateData.
        getProductDataList();

        // The adapter starts with the empty list; the server list arrives later through
        // updateData.
        adapter = new MembershipCenterAdapter(this, rechageList);
        rechagerecview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MembershipCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Positions outside the current list are ignored, so a stale click after the
                    // list is replaced cannot index past its end.
                    if (position >= 0 && position < rechageList.size()) {
                        currentPosition = position;
                        RechageBean rechageBean = rechageList.get(position);
                        textIdentification.setText(rechageBean.getName());
                        // salePrice is assigned only here, so it stays null until the user taps a
                        // product.
                        textPrice.setText(rechageBean.getSalePrice() + "");
                        salePrice = String.valueOf(rechageList.get(currentPosition).getSalePrice());
                        // Clears the agreement so each product must be accepted on its own.
                        renewBox.setChecked(false);
                        // signType 1 is a continuous monthly plan that only Alipay can pay. WeChat
                        // is hidden, and with Alipay also unconfigured mPaymentmethod becomes 0,
                        // so pressing activate only shows the choose-payment prompt.
                        if (rechageBean.getSignType() == 1) {
                            // 开通连续包月
                            linBoxWixi.setVisibility(View.GONE);
                            linBoxZfb.setVisibility(InitPayConfig.ALI_INIT_FLAG ? View.VISIBLE : View.GONE);
                            textRenewal.setVisibility(View.VISIBLE);
                            textVipProtocol.setVisibility(View.GONE);
                            txtRenewalContent.setVisibility(View.VISIBLE);
                            // For example, a single amount of 15 makes the text start with
                            // "体验结束后15元/月".
                            txtRenewalContent.setText(String.format(renewal, rechageBean.getSingleAmount()));
                            cBoxWixi.setChecked(false);
                            cBoxZfb.setChecked(InitPayConfig.ALI_INIT_FLAG);
                            mPaymentmethod = InitPayConfig.ALI_INIT_FLAG ? 2 : 0;
                        } else {
                            // Other products restore the rows from the pay config and rerun the
                            // default cascade, so any manual payment choice made before the tap is
                            // overwritten.
                            linBoxWixi.setVisibility((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) ? View.VISIBLE : View.GONE);
                            linBoxZfb.setVisibility(InitPayConfig.ALI_INIT_FLAG ? View.VISIBLE : View.GONE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            txtRenewalContent.setVisibility(View.GONE);
                            if (linBoxWixi.getVisibility() == View.VISIBLE) {
                                cBoxWixi.setChecked(true);
                                cBoxZfb.setChecked(false);
                                mPaymentmethod = 1;
                            } else if (linBoxZfb.getVisibility() == View.VISIBLE) {
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(true);
                                mPaymentmethod = 2;
                            } else {
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(false);
                                mPaymentmethod = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @OnClick({R.id.imageBack, R.id.linBoxWixi, R.id.cBoxWixi, R.id.cBoxZfb, R.id.linBoxZfb, R.id.linRenewBox, R.id.linActivateNow, R.id.textRenewal, R.id.textPrivacy, R.id.textProtocol, R.id.tv_user_name, R.id.my_user_head, R.id.textVipProtocol})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon and onBackPressed both use supportFinishAfterTransition, so any
            // shared-element return transition plays on API 21+.
            case R.id.imageBack:
                // 返回
                supportFinishAfterTransition();  //系统自带的转场动画，Android5.0+
                break;
            // The checkbox and its row both select the same method, and both boxes are set
            // explicitly so at most one stays checked.
            case R.id.cBoxWixi:  // 先选微信
            case R.id.linBoxWixi:
                cBoxWixi.setChecked(true);
                cBoxZfb.setChecked(false);
                mPaymentmethod = 1;
                break;
            case R.id.cBoxZfb:  // 先选支付宝
            case R.id.linBoxZfb:
                cBoxWixi.setChecked(false);
                cBoxZfb.setChecked(true);
                mPaymentmethod = 2;
                break;
            // Dispatches on mPaymentmethod: 0 shows a prompt (via showSuccess), 1 and 2 go through
            // the agreement check in setVipPay.
            case R.id.linActivateNow:
                // 立即开通
                try {
                    // vip 开通
                    if (mPaymentmethod == 0) {
                        promptDialog.showSuccess("请选择支付方式！");
                    } else if (mPaymentmethod == 1) {
                        setVipPay(1);
                    } else if (mPaymentmethod == 2) {
                        setVipPay(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textRenewal: {
                // 续费
                Intent intent = new Intent(this, FrequentlyActivity.class);
                // The "frequently" extra names the config keyword whose page FrequentlyActivity
                // loads.
                intent.putExtra("frequently", "app.renewal.agreement");
                intent.putExtra("txtTitle", "自动续费协议");
                startActivity(intent);
            }
            break;
            // Same FrequentlyActivity page as the renewal link, keyed by the service-protocol
            // config entry.
            case R.id.textVipProtocol: {
                Intent intent = new Intent(this, FrequentlyActivity.class);
                intent.putExtra("frequently", "app.vip.service.protocol");
                intent.putExtra("txtTitle", "会员服务协议");
                startActivity(intent);
            }
            break;
            // The whole row toggles the animated agreement box, not just the box itself.
            case R.id.linRenewBox: {
                // 勾选协议
                renewBox.setChecked(!renewBox.isChecked());
            }
            break;
            case R.id.textPrivacy: {
                // 隐私
                Intent intent = new Intent(this, FrequentlyActivity.class);
                intent.putExtra("txtTitle", "隐私政策");
                intent.putExtra("frequently", "app.privacy.url");
                // Pairs textPrivacy with the transition name "zc" for a scene transition. Scene
                // transitions need API 21, so older devices start the activity without one.
                Pair<View, String> pair = new Pair<>(textPrivacy, "zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, pair).toBundle());
                } else {
                    startActivity(intent);
                }
            }
            break;
            case R.id.textProtocol: {
                // 协议
                Intent intent = new Intent(this, FrequentlyActivity.class);
                intent.putExtra("txtTitle", "用户协议");
                intent.putExtra("frequently", "app.protocol.url");
                // Same pattern as the privacy link, using the transition name "xy".
                Pair<View, String> pair = new Pair<>(textProtocol, "xy");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, pair).toBundle());
                } else {
                    startActivity(intent);
                }
            }
            break;
            // Header taps open login only for a logged-out user; a logged-in user's taps do
            // nothing.
            case R.id.tv_user_name:
            case R.id.my_user_head:
                // 登录 注册
                if (!ResponseUtils.isLogin()) {
                    // 登录：手机号、QQ、微信
                    authLogin();
                }

                break;
        }
    }


    /**
     * Runs toPay with the chosen code only when the agreement box is checked; otherwise it shows a
     * toast and does nothing else.
     */
    private void setVipPay(int payType) {
        try {
            if (renewBox.isChecked()) {
                // 支付
                toPay(payType);
            } else {
                Toast.makeText(MembershipCenterActivity.this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public void getProductDataList() {
        try {
            // Product query for use type "0" under app id "manage". The channel comes from SPUtils
            // with no default here, unlike the order request, which supplies one.
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            reqRechageBean.setUseType("0");
            reqRechageBean.setAppId("manage");
            reqRechageBean.setAppCode("1.1.4");
            reqRechageBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));

            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped by ResponseBaseUtils before Gson parses it; a
                    // null parse result ends the callback with nothing changed.
                    String resultJsonStr = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + resultJsonStr);
                    RespRechageBean data = new Gson().fromJson(resultJsonStr, RespRechageBean.class);
                    if (null == data) {
                        return;
                    }
                    // A code of "0" marks success. Any other code, a response that parses to
                    // null, or an empty product list leaves the current list and UI unchanged.
                    if ("0".equals(data.getCode())) {
                        if (null != data.getData() && data.getData().size() > 0) {
                            // The list field is replaced, not refilled, so onItemClick and toPay
                            // see the new products from now on.
                            rechageList = data.getData();
                            adapter.updateData(data.getData());
                            // The header and the payment rows are set for product 0, which matches
                            // the default currentPosition of 0.
                            textIdentification.setText(data.getData().get(0).getName());
                            textPrice.setText(data.getData().get(0).getSalePrice() + "");
                            // Repeats the signType rules from onItemClick so the initial screen
                            // obeys the same payment restrictions as a tap on the first card.
                            if (data.getData().get(0).getSignType() == 1) {
                                // 开通连续包月
                                linBoxWixi.setVisibility(View.GONE);
                                linBoxZfb.setVisibility(InitPayConfig.ALI_INIT_FLAG ? View.VISIBLE : View.GONE);
                                textRenewal.setVisibility(View.VISIBLE);
                                textVipProtocol.setVisibility(View.GONE);
                                txtRenewalContent.setVisibility(View.VISIBLE);
                                txtRenewalContent.setText(String.format(renewal, data.getData().get(0).getSingleAmount()));
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(InitPayConfig.ALI_INIT_FLAG);
                                mPaymentmethod = InitPayConfig.ALI_INIT_FLAG ? 2 : 0;
                            } else {
                                linBoxWixi.setVisibility((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) ? View.VISIBLE : View.GONE);
                                linBoxZfb.setVisibility(InitPayConfig.ALI_INIT_FLAG ? View.VISIBLE : View.GONE);
                                textRenewal.setVisibility(View.GONE);
                                textVipProtocol.setVisibility(View.VISIBLE);
                                txtRenewalContent.setVisibility(View.GONE);
                                if (linBoxWixi.getVisibility() == View.VISIBLE) {
                                    cBoxWixi.setChecked(true);
                                    cBoxZfb.setChecked(false);
                                    mPaymentmethod = 1;
                                } else if (linBoxZfb.getVisibility() == View.VISIBLE) {
                                    cBoxWixi.setChecked(false);
                                    cBoxZfb.setChecked(true);
                                    mPaymentmethod = 2;
                                } else {
                                    cBoxWixi.setChecked(false);
                                    cBoxZfb.setChecked(false);
                                    mPaymentmethod = 0;
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is only logged; the list stays
            // empty.
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Checks run in order: non-empty product list, then login, then a valid currentPosition. Only
     * then is the order request sent with the given payType.
     */
    private void toPay(int payType) {
        try {
            if (null == rechageList || rechageList.size() == 0) {
                promptDialog.showError("获取不到支付产品");
                return;
            }
            // A logged-out user is sent to LoginBaseActivity with request code 2457.
            // onActivityResult stores the returned token, and the user must press activate again
            // to pay.
            if (!ResponseUtils.isLogin()) {
                //提示登录，跳转到登录标签内
                Intent intent = new Intent(this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "manage");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.1.4");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
                return;
            }
            // An out-of-range currentPosition skips the order silently, with no message.
            if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                RechageBean rechageBean = rechageList.get(currentPosition);
                // 提交订单
                ReqOrderBean orderReq = new ReqOrderBean();
                // 支付方式
                orderReq.setPayType(payType);
                orderReq.setAppId("manage");
                orderReq.setProductId(rechageBean.getProductId());
                // The order is placed under the current login token, so the server charges the
                // logged-in account.
                orderReq.setToken(ResponseUtils.getUserToken());
                orderReq.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));

                RequestGetOrderInfo.getData(orderReq, new StringCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        promptDialog.showError("支付失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The unwrapped body is parsed twice: first as RespCommon to check for
                        // code "0", then, only on success, as RespOrderBean for the pay fields.
                        String responseData = ResponseBaseUtils.getRealResponse(response);
                        if (EmptyUtils.isNotEmpty(responseData)) {
                            RespCommon baseResp = new Gson().fromJson(responseData, RespCommon.class);
                            if (null != baseResp && "0".equals(baseResp.getCode())) {
                                RespOrderBean orderBean = new Gson().fromJson(responseData, RespOrderBean.class);
                                // For WeChat, a non-blank mwebUrl means H5 pay, which opens
                                // PayWebBaseActivity for result with code 2184 and the trade
                                // number and domain; a blank mwebUrl falls back to WXPayUtil app
                                // pay.
                                if (payType == 1) {
                                    // 微信支付
                                    if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())
                                    ) {
                                        Intent intentPayWeb = new Intent(MembershipCenterActivity.this, PayWebBaseActivity.class);
                                        intentPayWeb.putExtra("appId", "manage");
                                        intentPayWeb.putExtra("title", "正在支付...");
                                        intentPayWeb.putExtra("url", orderBean.getData().getMwebUrl());
                                        intentPayWeb.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                        intentPayWeb.putExtra("domain", orderBean.getData().getPayDomain());
                                        intentPayWeb.putExtra("requestCode", 2184);
                                        intentPayWeb.putExtra("resultKey", "resultKey");
                                        startActivityForResult(intentPayWeb, 2184);
                                    } else {
                                        // app调起支付
                                        WXPayUtil.startPay(orderBean, rechageBean);
                                    }
                                } else if (payType == 2) {
                                    // 支付宝逻辑
                                    AlipayUtils ali = new AlipayUtils(MembershipCenterActivity.this, new NotifyListener() {
                                        @Override
                                        public void success(Object object) {
                                            promptDialog.showSuccess("支付成功");
                                            AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                            ResponseUtils.updateLogin();
                                            getUserInfo();
                                        }

                                        @Override
                                        public void error(Object errorCode) {
                                            promptDialog.showError("支付失败");
                                        }
                                    });
                                    ali.startPay(orderBean, rechageBean);
                                }
                            } else {
                                // A non-zero code shows the server's own message.
                                promptDialog.showError(baseResp.getMsg());
                            }
                        } else {
                            // An empty unwrapped body is treated as a payment error.
                            promptDialog.showError("支付异常");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception in the checks or request setup shows the same generic failure as a
            // network error.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    //第三方登录
    public void authLogin() {
        // Phone login is always offered. QQ and WeChat appear only when their flags are set;
        // WeChat login checks WX_INIT_FLAG alone, unlike the pay row, which also accepts the H5
        // flag.
        List<String> platformNames = new ArrayList<>();
        platformNames.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            platformNames.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            platformNames.add("weixin");
        }
        LoginDialogUtil.showLoginDialog(this, platformNames.toArray(new String[platformNames.size()]), new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // Third-party auth starts only when the client app is installed. The loading
                // dialog it shows is closed by umAuthListener on error or cancel, or replaced by
                // the sendLogin result.
                if (Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                if (Utils.isQQClientAvailable(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                // 登录
                Intent intent = new Intent(MembershipCenterActivity.this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "manage");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.1.4");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so third-party auth can finish and reach
        // umAuthListener; this must run before the 2457 check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only the account-login result is handled here: its "resultKey" extra holds the token,
        // which is stored before the profile is fetched with it.
        if (requestCode == 2457 && null != data) {
            try {
                String result = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(result)) {
                    //保存登录信息
                    ResponseUtils.setUserToken(result);
                    //获取个人信息
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the login bean built from third-party auth to the server. On success it stores the
     * returned token, sets the user-data-update flag to "1" and refreshes the profile; on network
     * error it shows a failure.
     */
    private void sendLogin(ReqLoginBean bean) {
        try {
            RequestLogin.login(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(result)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(result, RespLoginBean.class);
                        //保存登录信息
                        ResponseUtils.setUserToken(respLoginBean.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        //获取个人信息
                        getUserInfo();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives third-party auth results started in authLogin and turns a completed auth into a
     * server login.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map" + data);
            Log.d(TAG, "onComplete" + platform);
            // 登录平台：2 微信，3 QQ
            String platformStr = "2";
            if (platform == SHARE_MEDIA.QQ) {
                platformStr = "3";
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                platformStr = "2";
            }
            // ResponseUtils converts the auth data map and the platform code into the login
            // request.
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(data, platformStr);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, "onError" + platform);
            // Closes the loading dialog shown in authLogin so a failed auth does not leave it
            // spinning.
            promptDialog.dismiss();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(TAG, "onCancel" + platform);
            promptDialog.dismiss();
        }
    };

    /**
     * Does nothing when logged out. The token is read straight from SPUtils key "login_token", and
     * a network error logs the user out.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("manage");
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        String responseData = ResponseBaseUtils.getRealResponse(response);
                        // On success it stores name, avatar, user type and end date through
                        // ResponseUtils before updating the header, so later isLogin and expiry
                        // reads see fresh values.
                        if (ResponseUtils.isSuccess(responseData)) {
                            RespUserInfoBean loginBean = new Gson().fromJson(responseData, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = loginBean.getData();
                            ResponseUtils.setUserName(data.getUserName());
                            ResponseUtils.setUserAvatar(data.getAvatar());
                            ResponseUtils.setUserType(data.getUserType());
                            ResponseUtils.setExpiresDate(data.getEndDate());
                            tv_user_name.setText(data.getUserName());
                            // An empty avatar falls back to the bundled default image.
                            if (StringUtils.isEmpty(data.getAvatar())) {
                                Glide.with(activity).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
                            } else {
                                Glide.with(activity).load(data.getAvatar()).fitCenter().into(my_user_head);
                            }
                            // User type "1" shows the stored expiry date reformatted as
                            // yyyy-MM-dd; if no date is stored, tv_vip_desc keeps its previous
                            // text.
                            if ("1".equals(data.getUserType())) {
                                String dateStr = ResponseUtils.getExpiresDate("yyyy-MM-dd");
                                if (EmptyUtils.isNotEmpty(dateStr)) {
                                    // 转Date类型
                                    Date parse = DateUtils.parseDate(dateStr, "yyyy-MM-dd");
                                    SimpleDateFormat smft = new SimpleDateFormat("yyyy-MM-dd");
                                    String smftStr = smft.format(parse);
                                    tv_vip_desc.setText("会员到期日: " + smftStr);
                                }
                            } else {
                                tv_vip_desc.setText("开通会员享更多特权");
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header is refreshed every time the screen returns, for example after the pay page or
     * login closes; on first start this follows the fetch already made in onCreate.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        if (ResponseUtils.isLogin()) {
            getUserInfo();
        } else {
            tv_user_name.setText("登录/注册");
            tv_vip_desc.setText("登录后查看更多");
            Glide.with(this).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same transition-aware finish as the back icon.
        supportFinishAfterTransition();
    }
}
