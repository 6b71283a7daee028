/*
 * Runs the launch screen. It shows a privacy dialog first, and only after the user agrees does it
 * set up the file picker helpers, analytics, dialog styling and utilities. It then sends a batch
 * of asynchronous config requests whose values are cached in SPUtils for the rest of the app.
 * Moving to MainActivity always goes through goToMainActivity, which defers toMainActivity by 500
 * ms. toMainActivity, onResume and onPause share the canJump flag, so a request made while the
 * screen is paused waits for the next resume. getPlatformAd loads a splash ad into
 * mSplashContainer and routes the ad's outcomes into that same navigation path.
 */
package com.belnozo.file.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belnozo.file.App;
import com.belnozo.file.R;
import com.belnozo.file.data.InitUmConfig;
import com.belnozo.file.diy.MyFileImageListener;
import com.belnozo.file.diy.MyFileTypeListener;
import com.belnozo.file.ui.dialog.AmDialog;
import com.belnozo.file.util.Preferences;
import com.belnozo.file.util.ResponseUtils;
import com.belnozo.file.util.ScreenUtils;
import com.belnozo.file.util.ToastUtils;
import com.belnozo.file.util.UmUtils;
import com.belnozo.file.widget.DeviceUuidFactory;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kathline.library.content.ZFileContent;
import com.kongzue.dialog.v2.DialogSettings;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

public class StartActivity extends AppCompatActivity {
    /**
     * Gate shared by toMainActivity, onResume and onPause. It starts false, becomes true on each
     * resume and is cleared on each pause, so it is true exactly while the screen is in the
     * foreground, unless toMainActivity has armed it during a pause.
     */
    public boolean canJump = false;
    private static final String TAG = "StartUpActivity";
    /**
     * Host view for the splash ad; the ad callbacks add views here and clear them before leaving.
     */
    @BindView(R.id.start_splash_container)
    FrameLayout mSplashContainer;

    @BindView(R.id.main_view)
    FrameLayout rl_splash;
    /**
     * Kept as a field so onAdLoaded can call show on it and onDestroy can detach its listeners; it
     * stays null unless getPlatformAd receives the toponad platform.
     */
    private ATSplashAd splashAd;
    private String event;

    /**
     * Both hold this activity; the anonymous callbacks below use them instead of a qualified this.
     */
    private Activity activity;
    private Context context;
    private String mYs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view and would not find them earlier.
        setContentView(R.layout.acrivity_start);
        ButterKnife.bind(this);

        activity = this;
        context = this;

        // All setup waits on this dialog: success runs the file picker, analytics and config
        // setup, and error exits, so none of that runs before the user agrees.
        AmDialog.showYsDialog(this, new AmDialog.YsDialogListener() {
            @Override
            public void success() {

                // Registers custom image-loading and file-type listeners with the file picker
                // helper.
                ZFileContent.getZFileHelp().init(new MyFileImageListener()).setFileTypeListener(new MyFileTypeListener());

                //友盟预初始化放在隐私协议同意之后
                String channel = UmUtils.getChannelName(context);
                // An empty channel name falls back to the literal "Umeng", so preInit always
                // receives a non-empty channel.
                if (TextUtils.isEmpty(channel)) {
                    channel = "Umeng";
                }
                UMConfigure.preInit(context, InitUmConfig.appKey, channel);

                // initData runs after preInit, so InitUmConfig.init inside it comes after the
                // pre-initialisation.
                initData();
            }

            @Override
            public void error() {
                // Declining ends the app here; none of the setup or requests run.
                App.exitAPP();
            }
        });
    }

    private void initData() {
        // One try covers every step, so an exception in any setup call skips all the config
        // requests after it, including checkSplashAd, whose reply normally leads on. The requests
        // are sent back to back and answered in any order. Only checkSplashAd requests navigation
        // on a normal reply, while each getConfig does so only when its request fails.
        try {
            initView();
            initUtils();
            App.initConfig();
            InitUmConfig.init(this);
            //激励次数
            getConfig("app.reward.num");
            //检查一下看激励和插屏要不要切换
            getConfig("app.rewardorscreen.change");
            //检查广告开关
            checkSplashAd("app.ad.switch");
            //客服QQ
            getConfig("app.contact.qq.url");
            //客服链接
            getConfig("app.contact.url");
            //qq群开关
            getConfig("app.qq.group.switch");
            //群微信开关
            getConfig("app.wx.group.switch");
            //常用功能开关
            getConfig("app.frequently.switch");
            //好评开关
            getConfig("app.positive.reviews");
            //备案开关
            getConfig("app.filing.switch");
        } catch (Exception e) {
            // A failure is only printed; this path itself requests no navigation.
            e.printStackTrace();
        }
    }

    private void initUtils() {
        ToastUtils.init(context);
        Preferences.init(context);
        ScreenUtils.init(context);
    }

    /**
     * DialogSettings fields are static library settings, so these values apply to every dialog the
     * library shows afterwards, not only on this screen.
     */
    private void initView() {
        // 代码的方式设置
        DialogSettings.use_blur = true; // true使用模糊效果
        DialogSettings.style = 2; // 主题
        DialogSettings.tip_theme = 1; // 提示框主题
        DialogSettings.dialog_theme = 0; // 当前主题
    }

    //检查一下配置开关是否打开开屏
    private void checkSplashAd(String configKey) {
        // Fetches the ad switch config, caches the switch, ad type and pay switch in SPUtils, and
        // requests the move to MainActivity from every reply and network error.
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("manage");
            // The channel comes from the value cached under app_channel_no, defaulting to "Umeng";
            // the app code is the same fixed string in every request of this class.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.1.4");
            reqConfig.setKeyword(configKey);
            String did = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());//获取设备id
            String aoid = SPUtils.getInstance().getString("app_aoid");
            // A non-empty aoid stored in SPUtils replaces the generated device UUID as the device
            // number; otherwise the UUID's string form is sent.
            did = !StringUtils.isEmpty(aoid) ? aoid : did;
            reqConfig.setDeviceNo(did);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error still requests navigation, with nothing cached.
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBeans = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Defaults used when the config list is empty. They are written to SPUtils
                        // regardless, so an empty list stores "-1", "csjad" and "-1", overwriting
                        // earlier cached values.
                        String adSwitch = "-1";
                        String adType = "csjad";
                        String paySwitch = "-1";
                        if (configBeans != null && configBeans.getData() != null && configBeans.getData().size() > 0) {
                            adSwitch = configBeans.getData().get(0).getConfigValue();
                            adType = configBeans.getData().get(0).getAdType();
                            paySwitch = configBeans.getData().get(0).getPayType();
                            // Only the first config entry is read; an empty ad type in it also
                            // falls back to "csjad".
                            if (EmptyUtils.isEmpty(adType)) {
                                adType = "csjad";
                            }
                        }
                        SPUtils.getInstance().put("app.ad.switch", adSwitch);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", paySwitch);
                        // Both branches request navigation, so the cached switch matters only to
                        // code that reads SPUtils later.
                        if ("0".equals(adSwitch)) {
                            // 跳转到主页面
                            goToMainActivity();
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        // A non-success reply caches nothing and still moves on.
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is only printed, without a
            // navigation request.
            e.printStackTrace();
        }
    }

    /**
     * Fetches app.popular.aria and caches its first config value under the same key, or "-1" when
     * the list is empty. It sends no device number. A network error requests navigation, while a
     * non-success reply is ignored.
     */
    private void onPopularAria() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("manage");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.1.4");
            reqConfig.setKeyword("app.popular.aria");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBeans = new Gson().fromJson(realResponse, ConfigBean.class);
                        String adSwitch = "-1";
                        if (configBeans != null && configBeans.getData() != null && configBeans.getData().size() > 0) {
                            adSwitch = configBeans.getData().get(0).getConfigValue();
                        }
                        SPUtils.getInstance().put("app.popular.aria", adSwitch);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server which ad platform and placement to use for the splash, then shows the ad in
     * mSplashContainer. A successful reply naming toponad goes to ATSDK; any other platform goes
     * through AdCommonUtils. A non-success reply is sorted by its code: "66" requests a customad
     * splash, "77" treats the body as placement data, and anything else moves on.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqConfig = new ReqPlatAdBean();
            reqConfig.setAdType("splash");
            reqConfig.setAppId("manage");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));
            reqConfig.setAppCode("1.1.4");
            reqConfig.setAdsenseCode("1101171265017741312");
            String did = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());//获取设备id
            String aoid = SPUtils.getInstance().getString("app_aoid");
            did = !StringUtils.isEmpty(aoid) ? aoid : did;
            reqConfig.setDeviceNo(did);
            RequestPlatAd.getAdsenseData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            // The platform match ignores case, so "TOPONAD" also takes this
                            // branch.
                            if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // The device info reported for test mode is only logged.
                                ATSDK.testModeDeviceInfo(context, deviceInfo -> Log.i(TAG, "deviceInfo: " + deviceInfo));
                                // The app key is the reply's remark when it is non-empty,
                                // otherwise its adKey; for example, remark "" and adKey "k1" sends
                                // "k1".
                                ATSDK.init(context, respPlatAdBean.getData().getAdAppId(), StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ? respPlatAdBean.getData().getAdKey() : respPlatAdBean.getData().getRemark());
                                String adSetting = respPlatAdBean.getData().getAdSetting();
                                // 5000 is passed as the load timeout, and the reply's adSetting is
                                // passed through unchanged.
                                splashAd = new ATSplashAd(context, respPlatAdBean.getData().getAdCodeId(), new ATSplashExListener() {
                                    @Override
                                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                                        Log.d(TAG, "TopOn SDK onDeeplinkCallback: ");
                                    }

                                    @Override
                                    public void onDownloadConfirm(Context context,
                                                                  ATAdInfo atAdInfo,
                                                                  ATNetworkConfirmInfo atNetworkConfirmInfo) {
                                        Log.d(TAG, "TopOn SDK onDownloadConfirm: ");
                                    }

                                    @Override
                                    public void onAdLoaded(boolean isTimeout) {
                                        Log.d(TAG, "TopOn SDK onAdLoaded: " + isTimeout);
                                        // A load flagged as timed out is not shown, so only an
                                        // on-time ad reaches mSplashContainer.
                                        if (!isTimeout) {
                                            splashAd.show(activity, mSplashContainer);
                                        }
                                    }

                                    @Override
                                    public void onAdLoadTimeout() {
                                        Log.d(TAG, "TopOn SDK onAdLoadTimeout: ");
                                        // Timeout, no fill and dismissal each request navigation,
                                        // while show and click only log, so the screen stays while
                                        // the ad is displayed.
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onNoAdError(AdError adError) {
                                        Log.d(TAG, "TopOn SDK onNoAdError: " + adError.getCode() + adError.getDesc());
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdShow(ATAdInfo atAdInfo) {
                                        Log.d(TAG, "TopOn SDK onAdShow: ");
                                    }

                                    @Override
                                    public void onAdClick(ATAdInfo entity) {
                                        Log.d(TAG, "TopOn SDK onAdClick: ");
                                    }

                                    @Override
                                    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                                        Log.d(TAG, "TopOn SDK onAdDismiss: ");
                                        // After a click has taken the user away, onPause has
                                        // cleared canJump, so this call only arms the gate and
                                        // onResume performs the jump.
                                        goToMainActivity();
                                    }

                                }, 5000, adSetting);

                                // Loading starts only after the ad object is assigned, so
                                // onAdLoaded can refer to splashAd.
                                splashAd.loadAd();
                            } else {
                                // The reply's data object itself becomes the request parameters,
                                // with permission prompts and download popups switched off before
                                // sending.
                                ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                                reqAdParamBean.setReqPermission(false);
                                reqAdParamBean.getAdCodeId();
                                reqAdParamBean.setDownloadPopup(false);
                                AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String adName) {
                                        // Each of these outcomes clears the container before the
                                        // delayed jump, so the ad view is gone when toMainActivity
                                        // runs.
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String msg) {

                                    }

                                }, false);
                            }
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        // A non-success body is parsed again as RespCommon to read its code.
                        RespCommon respPlatAd = new Gson().fromJson(realResponse, RespCommon.class);
                        if ("66".equals(respPlatAd.getCode())) {
                            // ip_66 is cached as true for later readers, and a splash from the
                            // customad platform is requested without placement data from the
                            // server.
                            SPUtils.getInstance().put("ip_66", true);
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();
                            reqAdParamBean.setDownloadPopup(false);
                            reqAdParamBean.setReqPermission(false);
                            reqAdParamBean.setAdType("splash");
                            reqAdParamBean.setAdPlatform("customad");
                            // Unlike the success branch, these handlers leave the container as it
                            // is, and close also requests navigation.
                            AdCommonUtils.sendAdRequest(reqAdParamBean, activity, activity, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String adName) {
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void error(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void close(String msg) {
                                    goToMainActivity();
                                }
                            });
                        } else if ("77".equals(respPlatAd.getCode())) {
                            // Under code "77" the body is parsed a third time as RespPlatAdBean
                            // and its data is passed on unchanged; without data the screen moves
                            // on.
                            RespPlatAdBean respPlatAdBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                            if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                                AdCommonUtils.sendAdRequest(respPlatAdBean.getData(), activity, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String adName) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String msg) {
                                        goToMainActivity();
                                    }
                                });
                            } else {
                                goToMainActivity();
                            }
                        } else {
                            goToMainActivity();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Unlike checkSplashAd, an exception here also requests navigation.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            goToMainActivity();
        }
    }

    //获取配置
    private void getConfig(String configkey) {
        // Fetches one config key and caches its first value, or "-1" when the list is empty. Keys
        // are stored under their own name. app.reward.num is also copied to app.reward.num.init,
        // and app.frequently.switch also stores the entry's remark under "frequently". A
        // non-success reply stores nothing.
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("manage");
            reqConfig.setKeyword(configkey);
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.1.4");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    // A network error for any key requests navigation, so each failed config
                    // request in initData can lead off this screen.
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, "配置：" + realResponse);
                        ConfigBean configBeans = new Gson().fromJson(realResponse, ConfigBean.class);
                        String type = "-1";
                        if (configBeans != null && configBeans.getData() != null && configBeans.getData().size() > 0) {
                            type = configBeans.getData().get(0).getConfigValue();
                        }
                        // This check is separate from the chain below, so app.reward.num also
                        // reaches the final else: a value "3" is stored under both
                        // app.reward.num.init and app.reward.num.
                        if (configkey.equals("app.reward.num")) {
                            SPUtils.getInstance().put("app.reward.num.init", type);
                        }
                        // These branches write the same key the final else would; only
                        // app.frequently.switch adds anything.
                        if (configkey.equals("app.qq.group.switch")) {
                            SPUtils.getInstance().put("app.qq.group.switch", type);
                        } else if (configkey.equals("app.contact.qq.url")) {
                            SPUtils.getInstance().put("app.contact.qq.url", type);
                        } else if (configkey.equals("app.contact.url")) {
                            SPUtils.getInstance().put("app.contact.url", type);
                        } else if (configkey.equals("app.frequently.switch")) {
                            SPUtils.getInstance().put(configkey, type);
                            // The remark is stored only when an entry exists; with an empty list
                            // the earlier "frequently" value stays as it was.
                            if (configBeans != null && configBeans.getData() != null && configBeans.getData().size() > 0) {
                                SPUtils.getInstance().put("frequently", configBeans.getData().get(0).getRemark());
                            }
                        } else if (configkey.equals("app.filing.switch")) {
                            SPUtils.getInstance().put("app.filing.switch", type);
                        } else {
                            SPUtils.getInstance().put(configkey, type);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending this request also requests navigation.
            goToMainActivity();
        }
    }

    private void goToMainActivity() {
        // Each call posts its own toMainActivity 500 ms later on the current thread's looper;
        // repeated calls are absorbed there by canJump and the isFinishing check.
        new Handler().postDelayed(this::toMainActivity, 500);
    }

    private void toMainActivity() {
        // The first call while canJump is false only arms the gate. The move to MainActivity then
        // happens on the next call or the next onResume, once: later calls find this screen
        // finishing.
        if (isFinishing()) return;
        if (canJump) {
            //跳转页面代码
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            // The container is emptied here too, covering paths that arrive without clearing it.
            mSplashContainer.removeAllViews();
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume finds canJump false and only sets it, so a later goToMainActivity jumps
        // at once. A resume that follows a request armed during a pause finds it true and jumps
        // here.
        if (canJump) {
            //跳转页面代码
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            this.finish();
        }
        // Set after the check, so it stays true while resumed even when no jump happened.
        canJump = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a navigation request arriving while paused, such as an ad dismissal after a
        // click, only arms the gate and the jump waits for onResume.
        canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listeners leaves the ad holding no callbacks into this destroyed activity.
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }
}
