/*
 * Decides whether ads run, keeps a reward counter in shared preferences, and loads banner, native,
 * rewarded-video and interstitial ads. Each public loader first gives up when the ad switch is
 * closed or the user is VIP. Otherwise it sends a ReqPlatAdBean through RequestPlatAd and parses
 * the reply with Gson into RespPlatAdBean. In the banner, video and interstitial loaders, a reply
 * whose platform is "toponad" initialises ATSDK and goes to the AT banner, reward or interstitial
 * helpers here, while other platforms go to AdCommonUtils.sendAdRequest. Gated callers pass a
 * MineListener and go on when allow() is called; the interstitial helper keeps its ad in the
 * static field mInterstitial.
 */
package com.belnozo.file.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belnozo.file.App;
import com.belnozo.file.data.InitAdConfig;
import com.belnozo.file.widget.DeviceUuidFactory;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.AdVideoCallBackListener;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

/**
 * All members are static, so every call shares the same preferences and the one interstitial
 * field; nothing is kept per instance.
 */
public class MineUtil {

    public static final String TAG = "MineUtil";
    // 广告位ID

    public static final String REWARD_CODE = "1325836016937861120";
    /**
     * Adsense codes sent through setAdsenseCode. BANNER_CODE and NATIVE_CODE are used directly by
     * getBannerAd and getNativeAd, while getVideoAd and getScreenAd take their codes from the
     * caller.
     */
    public static final String SCREEN_CODE = "1101171590181158912";
    public static final String NATIVE_CODE = "1325836302733541376";
    public static final String BANNER_CODE = "1325836140141346816";
    /**
     * Preference key holding a counter stored as a decimal string. reduce() lowers it by one on
     * each getVideoAd call that passes the ad gate, down to zero, and check() returns true once it
     * reads "0" or is unset.
     */
    public static final String APP_REWARD_NUM = "app.reward.num";
    /**
     * Preference key read by getVideoAd. Any stored value other than "0", including a missing one,
     * sends that call to getScreenAd instead of a rewarded video.
     */
    public static final String APP_REWARDORSCREEN_CHANGE = "app.rewardorscreen.change";


    /**
     * True only when the stored string equals "0". A missing key reads as the default "0", so an
     * unset counter also gives true. Any other text, even "00" or "0 ", gives false.
     */
    public static boolean check() {
        String appRewardNum = SPUtils.getInstance().getString(APP_REWARD_NUM, "0");
        return "0".equals(appRewardNum);
    }


    /**
     * Confirm popup telling the user that unlocking failed. Both listeners are empty, so neither
     * button runs any app code.
     */
    public static void showDialog(Activity context) {
        new XPopup.Builder(context)
                .asConfirm("温馨提示", "解锁失败，请稍后重试...", "取消", "知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                .show();
    }

    /**
     * Light-themed confirm popup asking the user to watch the content fully. The confirm lambda is
     * empty and the cancel listener is null, so neither button runs app code.
     */
    public static void showError(Activity mActivity) {
        new XPopup.Builder(mActivity).isDarkTheme(false)
                .asConfirm("系统提示",
                        "解锁失败，请完整观看内容后解锁内容!"
                        , "取消", "确定",
                        () -> {
                        }, null, false).show();
    }


    /**
     * True only when the ad switch is open and the "ip_66" flag has not been set to true.
     */
    public static boolean checkAd() {
        // A missing "ip_66" flag reads as false, so only an explicit true blocks ads here.
        boolean ip = SPUtils.getInstance().getBoolean("ip_66", false);
        return InitAdConfig.isOpenFlag() && !ip;
    }

    /**
     * Lowers the stored counter by one and writes it back as a string, stopping at zero. For
     * example, "3" becomes "2", while "0" stays "0" and nothing is written. Integer.parseInt
     * throws NumberFormatException on a non-numeric value; when called from getVideoAd, that
     * exception lands in its catch, which calls allow().
     */
    public static void reduce() {
        String appRewardNum = SPUtils.getInstance().getString(APP_REWARD_NUM, "0");
        int num = Integer.parseInt(appRewardNum);
        if (num > 0) {
            num = num - 1;
            SPUtils.getInstance().put(APP_REWARD_NUM, String.valueOf(num));
        }
    }

    /**
     * Banner广告
     */
    public static void getBannerAd(Activity mActivity, String position, final FrameLayout mAdContainer, boolean dialogClose) {

        // Building and sending the request sit in one try block, and exceptions thrown there are
        // only printed. The banner loader has no listener, so the caller is never told about
        // failure.
        try {
            // With the ad switch closed or a VIP user, nothing is requested and the container is
            // left as it is.
            if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) {
                return;
            }
            ReqPlatAdBean reqAdBean = new ReqPlatAdBean();
            // The request carries the fixed app code "1.1.4" and app id "manage". The channel
            // comes from the "app_channel_no" preference and defaults to "xiaomi" here, while
            // getNativeAd and getVideoAd default to "huawei".
            reqAdBean.setAppCode("1.1.4");
            reqAdBean.setAppId("manage");
            reqAdBean.setAdType("banner");
            reqAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            reqAdBean.setAdsenseCode(BANNER_CODE);
            // An empty or null position leaves the ad position unset on the request.
            if (!StringUtils.isEmpty(position))
                reqAdBean.setAdPosition(position);
            RequestPlatAd.getAdsenseData(reqAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String reResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e("聚合SDK banner", reResponse);
                    // Replies that fail isSuccess, or that carry no data, are dropped silently,
                    // and the container stays empty.
                    if (ResponseUtils.isSuccess(reResponse)) {
                        Gson gson = new Gson();
                        RespPlatAdBean retBean = gson.fromJson(reResponse, RespPlatAdBean.class);
                        if (retBean != null && retBean.getData() != null) {
                            ReqAdParamBean params = retBean.getData();
                            // These two flags only reach AdCommonUtils in the else branch; the
                            // toponad branch passes plain ids to showBanner.
                            params.setReqPermission(false);
                            params.setDownloadPopup(true);
                            // Platform names are compared without regard to case here, so
                            // "TOPONAD" also takes this branch, unlike getVideoAd, which needs
                            // exactly "toponad".
                            if (StringUtils.equalsIgnoreCase(retBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // ATSDK is initialised on every toponad reply, using the ad app id
                                // and remark sent by the server, before the banner view is built.
                                ATSDK.init(mActivity, retBean.getData().getAdAppId(), retBean.getData().getRemark());
                                showBanner(mActivity, retBean.getData().getAdCodeId(), mAdContainer);
                            } else {
                                // For the csjad platform, the size from the server is replaced
                                // with 340 by 90. Other platforms keep the values the server sent.
                                if ("csjad".equals(params.getAdPlatform())) {
                                    params.setWidth(340);
                                    params.setHeight(90);
                                }
                                // The application context goes in as the context, and the activity
                                // as the host. Each callback only logs; close does nothing, and
                                // dialogClose is handed through unchanged.
                                AdCommonUtils.sendAdRequest(params, App.context, mActivity, mAdContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String msg) {
                                        show(msg);
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        show(msg);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        show(msg);
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        show(msg);
                                    }

                                    @Override
                                    public void close(String msg) {
                                    }
                                }, dialogClose);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The interstitial of the latest showATInterstitialAd call, created for that call's placement
     * and activity; the listener is bound on each call too.
     */
    private static ATInterstitial mInterstitial;

    /**
     * Builds an AT banner as wide as the screen with wrapped height, adds it to the container,
     * attaches its listener and then loads it. When the banner is closed it removes itself from
     * its parent; every other callback only logs.
     */
    private static void showBanner(Activity mActivity, String adId, FrameLayout mAdContainer) {
        //1.创建ATBannerView
        ATBannerView mBannerView = new ATBannerView(mActivity);
        //2.设置广告位Id
        mBannerView.setPlacementId(adId);
        //3.设置LayoutParams 屏宽*高
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // widthPixels is the full display width, so on a screen 1080 pixels wide the banner is
        // 1080 pixels wide, whatever the width of the container.
        int width = dm.widthPixels;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);

        mBannerView.setLayoutParams(layoutParams);
        //4.添加到adContainer布局中
        mAdContainer.addView(mBannerView);

        // The listener is set before loadAd below, so the loaded and failed callbacks cannot fire
        // before it is attached.
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "onBannerLoaded: showBanner");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d("PlayActivity", "onBannerFailed:showBanner" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.d(TAG, "onBannerClicked: showBanner");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.d(TAG, "onBannerShow: showBanner");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.d(TAG, "onBannerClose: showBanner");
                // getParent() is null once the view has been detached, so this check stops a later
                // close event from casting and using a null parent.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) mBannerView.getParent();
                    parent.removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.d(TAG, "onBannerAutoRefreshed:showBanner ");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d(TAG, "onBannerAutoRefreshFail: showBanner");
                Log.e("PlayActivity", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }

        });
        //5.调用加载广告方法，开始请求广告
        mBannerView.loadAd();

    }


    /**
     * Requests the native adsense and hands the reply straight to AdCommonUtils, with the activity
     * as both contexts. Unlike the banner path, there is no toponad branch, and request errors and
     * exceptions are only logged.
     */
    public static void getNativeAd(Activity activity, final FrameLayout canvasContainer) {
        try {
            Log.e(TAG, "getNativeAd: " + InitAdConfig.isOpenFlag());
            Log.e(TAG, "getNativeAd: " + ResponseUtils.isVipUser());

            if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) {
                return;
            }
            ReqPlatAdBean reqAdBean = new ReqPlatAdBean();
            reqAdBean.setAdType("native");
            reqAdBean.setAppId("manage");
            // The channel defaults to "huawei" here, not "xiaomi" as in the banner and
            // interstitial requests.
            reqAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqAdBean.setAppCode("1.1.4");
            reqAdBean.setAdsenseCode(NATIVE_CODE);
            RequestPlatAd.getAdsenseData(reqAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String reResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + reResponse);
                    if (ResponseUtils.isSuccess(reResponse)) {
                        Gson gson = new Gson();
                        RespPlatAdBean retBean = gson.fromJson(reResponse, RespPlatAdBean.class);
                        if (retBean != null && retBean.getData() != null) {
                            ReqAdParamBean params = retBean.getData();
                            // For csjad, the size is forced to 320 by 120; other platforms keep
                            // the size from the server.
                            if ("csjad".equals(params.getAdPlatform())) {
                                params.setWidth(320);
                                params.setHeight(120);
                            }
                            // A null listener is passed, so the caller learns nothing about
                            // whether the native ad loaded or failed.
                            AdCommonUtils.sendAdRequest(params, activity, activity, canvasContainer, null);
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    /**
     * 获取视频广告
     */
    public static void getVideoAd(String adsenseCode, String screenAdsenseCode, final Activity activity, MineListener listener) {
        // The steps run in order. With ads off or a VIP user, allow() is called at once and the
        // counter is left alone. Otherwise the counter is lowered, and only then can the switch
        // preference send the call to getScreenAd with screenAdsenseCode.
        try {
            if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) {
                // The listener is released right away, so the gated action runs without any ad.
                listener.allow();
                return;
            }
            //修改次数
            reduce();

            //是否穿插插屏广告 非0时展示插屏广告
            String mRewardorscreenChange = SPUtils.getInstance().getString(APP_REWARDORSCREEN_CHANGE);
            // Any value other than "0", a missing one included, gives an interstitial instead. The
            // counter has already been lowered above, so that interstitial also uses up one count.
            if (!"0".equals(mRewardorscreenChange)) {
                getScreenAd(activity, screenAdsenseCode, listener);
                return;
            }

            ReqPlatAdBean reqAdBean = new ReqPlatAdBean();
            reqAdBean.setAdType("video");
            reqAdBean.setAppId("manage");
            reqAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqAdBean.setAppCode("1.1.4");
            reqAdBean.setAdsenseCode(adsenseCode);
            RequestPlatAd.getAdsenseData(reqAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    // A failed request releases the caller with allow(), so a network error never
                    // keeps the user waiting.
                    listener.allow();
                }

                @Override
                public void onResponse(String response, int id) {
                    String reResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(reResponse)) {
                        Gson gson = new Gson();
                        RespPlatAdBean retBean = gson.fromJson(reResponse, RespPlatAdBean.class);
                        if (retBean != null && retBean.getData() != null) {
                            ReqAdParamBean retparams = retBean.getData();
                            // This is an exact, case-sensitive match, unlike the equalsIgnoreCase
                            // check in the banner and interstitial paths.
                            if ("toponad".equals(retparams.getAdPlatform())) {
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.init(activity, retBean.getData().getAdAppId(), retBean.getData().getRemark());
                                showTopOnVideoAd(activity, retBean.getData().getAdCodeId(), listener);
                            } else {
                                // No container is passed, and unlike the other paths, the
                                // permission and download flags are not set on these params.
                                AdCommonUtils.sendAdRequest(retparams, activity, activity, null, new AdVideoCallBackListener() {
                                    @Override
                                    public void skipped() {
                                        listener.skipped();
                                    }

                                    @Override
                                    public void playComplete() {
                                    }

                                    @Override
                                    public void success(String msg) {
                                        // A successful load only releases the caller when the
                                        // server-sent params mark the reward as valid; otherwise
                                        // allow() comes from close() or the failure callbacks.
                                        if (retparams.isRewardValid()) {
                                            listener.allow();
                                        }
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        listener.allow();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        listener.allow();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        listener.allow();
                                    }

                                    @Override
                                    public void close(String msg) {
                                        listener.allow();
                                    }

                                    @Override
                                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                                    }

                                    @Override
                                    public void rewardVerify(boolean isValid, int errCode, String reason) {

                                    }
                                });
                            }
                        } else {
                            // A success code with no data is treated like a failure, and the
                            // caller is allowed through.
                            listener.allow();
                        }
                    } else {
                        // A reply that is not a success is parsed as RespCommon. Code "66" is
                        // reported through e66() instead of allow(), which leaves the next step to
                        // the caller; any other code allows.
                        RespCommon retBean = new Gson().fromJson(reResponse, RespCommon.class);
                        if ("66".equals(retBean.getCode())) {
                            listener.e66();
                        } else {
                            listener.allow();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions thrown before the request goes out, such as a non-numeric counter in
            // reduce(), still release the listener.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            listener.allow();
        }
    }


    /**
     * Loads a rewarded video and shows it as soon as it is ready. allow() fires on load or play
     * failure and on close, whether or not onReward was received.
     */
    private static void showTopOnVideoAd(Activity context, String adId, MineListener listener) {

        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; onReward sets its single entry.
        final boolean[] flag = {false};
        // A new reward ad object is made on each call and is reached only through the reference
        // captured by its listener.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, adId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                // The ad is shown straight from the load callback, and only after isAdReady
                // confirms it.
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(context);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                listener.allow();
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                listener.allow();

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                listener.allow();

            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:");

                flag[0] = true;

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");

            }
        });
        // load() runs after setAdListener, so the loaded callback that shows the ad is already in
        // place.
        mRewardVideoAd.load();

    }

    /**
     * 插屏广告
     */
    public static void getScreenAd(Activity activity, String adsenseCode, MineListener adListener) {

        // The listener gets allow() in these cases: ads are off, the request errors, the reply has
        // no data, the reply is not a success whatever its code, an exception is thrown, or the ad
        // closes or fails.
        try {
            if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) {
                adListener.allow();
                return;
            }
            ReqPlatAdBean reqAdBean = new ReqPlatAdBean();
            //APP版本号
            reqAdBean.setAppCode("1.1.4");
            //(给定)manage
            reqAdBean.setAppId("manage");
            //广告类型
            reqAdBean.setAdType("inscreen");
            //渠道编码huawei xiaomi(给定)
            reqAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            reqAdBean.setAdsenseCode(adsenseCode);
            //广告位置 place:插屏广告
            reqAdBean.setAdPosition("place");
            // The device number sent is the stored "app_aoid" when it is not empty, and otherwise
            // the UUID from DeviceUuidFactory. For example, an empty aoid leads to the UUID being
            // sent.
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            reqAdBean.setDeviceNo((StringUtils.isEmpty(aoid) ? deviceNo : aoid));
            RequestPlatAd.getAdsenseData(reqAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    adListener.allow();
                }

                @Override
                public void onResponse(String response, int id) {
                    String reResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(reResponse)) {
                        Gson gson = new Gson();
                        RespPlatAdBean retBean = gson.fromJson(reResponse, RespPlatAdBean.class);
                        if (retBean != null && retBean.getData() != null) {
                            ReqAdParamBean params = retBean.getData();
                            // These are the same flags as in the banner path; they only take
                            // effect in the AdCommonUtils branch below.
                            params.setReqPermission(false);
                            params.setDownloadPopup(true);
                            if (StringUtils.equalsIgnoreCase(retBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.init(activity, retBean.getData().getAdAppId(), retBean.getData().getRemark());
                                // The server's ad position is used as the scenario id. The wrapper
                                // turns both allow() and skipped() into allow() on the caller's
                                // listener and ignores e66().
                                showATInterstitialAd(activity, retBean.getData().getAdCodeId(), retBean.getData().getAdPosition(), new MineListener() {
                                    @Override
                                    public void allow() {
                                        adListener.allow();
                                    }

                                    @Override
                                    public void skipped() {
                                        adListener.allow();
                                    }

                                    @Override
                                    public void e66() {

                                    }
                                });
                            } else {
                                // No container is given, so the interstitial is drawn by
                                // AdCommonUtils itself. The final false fills the slot that
                                // getBannerAd fills from dialogClose.
                                AdCommonUtils.sendAdRequest(params, activity, activity, null, new AdCallBackListener() {
                                    @Override
                                    public void success(String msg) {
                                        show("getScreenAd" + msg);
                                        adListener.allow();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        show("getScreenAd" + msg);
                                        adListener.allow();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        show("getScreenAd" + msg);
                                        adListener.allow();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        show("getScreenAd" + msg);
                                    }

                                    @Override
                                    public void close(String msg) {
                                        adListener.allow();
                                    }
                                }, false);
                            }
                        } else {
                            adListener.allow();
                        }
                    } else {
                        RespCommon retBean = new Gson().fromJson(reResponse, RespCommon.class);
                        if ("66".equals(retBean.getCode())) {
                            adListener.allow();
                        } else {
                            adListener.allow();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request releases the listener before it
            // is logged.
            adListener.allow();
            Log.e(TAG, "getScreenAd: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Writes msg to the log at error level with a "show: " prefix; nothing is shown on screen.
     */
    private static void show(String msg) {
        Log.e(TAG, "show: " + msg);
    }


    /**
     * Each call creates the interstitial for its placement and activity, and binds the listener,
     * with its scenarioId and caller, before it starts the load.
     */
    public static void showATInterstitialAd(Activity activity, String placementId, String scenarioId, MineListener interstitialListener) {

            //1.创建ATInterstitial
            mInterstitial = new ATInterstitial(activity, placementId);

            //2.设置Listener
            mInterstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    //广告请求成功回调

                    //发送场景进入行为（场景化打点，可选），在Show之前调用
                    ATInterstitial.entryAdScenario(placementId, scenarioId);
                    if (mInterstitial.isAdReady()) {
                        // allow() is called just before show, so the caller goes on while the
                        // interstitial appears and not when it closes; onInterstitialAdClose does
                        // nothing.
                        interstitialListener.allow();
                        //3.调用isAdReady方法检查广告是否加载成功, 确保调用到show的时候已经成功加载
                        //4.展示广告
                        mInterstitial.show(activity);
                    }

                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    //广告请求失败回调
                    Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                    // No ad to show: the caller goes on, as when the ad request fails.
                    interstitialListener.allow();

                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    //广告点击回调

                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    //广告展示回调

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    //广告关闭弹窗回调

                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    //视频广告播放开始回调

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                    //视频广告播放结束回调

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    //视频广告播放失败回调
                    Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    // A video play error also releases the caller.
                    interstitialListener.allow();
                }
            });

        //5.发起广告请求
        mInterstitial.load();


        // The download and ad-source listeners are attached after load() has been called, and they
        // only write to the log.
        mInterstitial.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                //下载中的进度回调
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                //下载暂停回调
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                //下载完成回调
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);

            }

            @Override
            public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                //下载失败回调
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);

            }

            @Override
            public void onInstalled(ATAdInfo entity, String fileName, String appName) {
                //安装完成回调
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonInstalled:\nfileName:" + fileName + "\nappName:" + appName);

            }
        });


        // Bidding and load events for each ad source are logged at info level, with the full error
        // text on failure.
        mInterstitial.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo entity, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + entity.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceLoadFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo entity, AdError error) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + entity.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + error.getFullErrorInfo());
            }
        });
    }


    /**
     * Callback from the ad loaders to the gated caller. allow() lets the caller go on, skipped()
     * is passed through from a skipped video in getVideoAd, and e66() comes from a non-success
     * reply with code "66" in getVideoAd.
     */
    public interface MineListener {
        void allow();

        void skipped();

        void e66();
    }


}
