/*
 * A home-screen fragment that turns a tap on a file-category entry into either an asynchronous
 * scan of local storage for a set of file extensions or a launch of the ZFile browser. A tap can
 * first be gated by a rewarded video ad. It then passes a storage-permission check and, for most
 * entries, a login check. Scan results are shown in a SuperDialog. Browser selections and login
 * results both come back through onActivityResult. The ZFile helper's global configuration and
 * load listener are shared state: this fragment changes them per entry and restores them in
 * onDestroy. The chosen category is also written to SPUtils under FILE_TYPE.
 */
package com.belnozo.file.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belnozo.file.R;
import com.belnozo.file.diy.MyQWFileListener;
import com.belnozo.file.ui.activity.MembershipCenterActivity;
import com.belnozo.file.ui.dialog.SuperDialog;
import com.belnozo.file.util.LoginUtil;
import com.belnozo.file.util.MineUtil;
import com.belnozo.file.util.PermissionUtilss;
import com.belnozo.file.util.ResponseUtils;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.view.BaseFragment;
import com.belnozo.file.widget.DeviceUuidFactory;
import com.google.gson.Gson;
import com.kathline.library.async.ZFileAsyncImpl;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.util.PermissionUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.List;
import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * ButterKnife binds the view fields below and routes the ten entry ids listed on onClick to that
 * method. Those bindings exist only after onSubViewLoaded has run.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the layout inflated in onSubViewLoaded, the same view that ButterKnife binds against.
     */
    private View view;
    @BindView(R.id.super_defaultRadio)
    RadioButton superDefaultRadio;
    @BindView(R.id.super_diyRadio)
    RadioButton superDiyRadio;
    @BindView(R.id.super_resultTxt)
    TextView superResultTxt;
    @BindView(R.id.super_group)
    RadioGroup superGroup;
    /**
     * The ten entry layouts are the click targets; checkAndOpen tells them apart by view id.
     */
    @BindView(R.id.linWeChatFile)
    LinearLayout linWeChatFile;
    @BindView(R.id.linQQFile)
    LinearLayout linQQFile;
    @BindView(R.id.linFile)
    LinearLayout linFile;
    @BindView(R.id.linDrawableFile)
    LinearLayout linDrawableFile;
    @BindView(R.id.linVideoFile)
    LinearLayout linVideoFile;
    @BindView(R.id.linAudioFrequencyFile)
    LinearLayout linAudioFrequencyFile;
    @BindView(R.id.linWPSFile)
    LinearLayout linWPSFile;
    @BindView(R.id.linAPKFile)
    LinearLayout linAPKFile;
    @BindView(R.id.linInternalStorageFile)
    LinearLayout linInternalStorageFile;
    @BindView(R.id.linPlaceholderLatticeFile)
    LinearLayout linPlaceholderLatticeFile;

    /**
     * Passed to SuperDialog.setList together with each non-empty scan result.
     */
    @BindView(R.id.fileView)
    View fileView;
    @BindView(R.id.topBar)
    View topBar;

    /**
     * The eight tab views are hidden by setTabView each time it runs.
     */
    @BindView(R.id.itemTabViw01)
    RelativeLayout itemTabViw01;
    @BindView(R.id.itemTabViw02)
    RelativeLayout itemTabViw02;
    @BindView(R.id.itemTabViw03)
    RelativeLayout itemTabViw03;
    @BindView(R.id.itemTabViw04)
    RelativeLayout itemTabViw04;
    @BindView(R.id.itemTabViw05)
    RelativeLayout itemTabViw05;
    @BindView(R.id.itemTabViw06)
    RelativeLayout itemTabViw06;
    @BindView(R.id.itemTabViw07)
    RelativeLayout itemTabViw07;
    @BindView(R.id.itemTabViw08)
    RelativeLayout itemTabViw08;

    static String TAG = "HomePageFragment";
    /**
     * Stays null unless an interstitial is built; onDestroy detaches its listeners only when it is
     * non-null.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Bundle key under which newInstance stores the section string.
     */
    private static final String SECTION_STRING = "fragment_string";

    /**
     * Builds a fresh fragment whose arguments Bundle carries sectionString under SECTION_STRING;
     * each call returns a new object.
     */
    public static HomePageFragment newInstance(String sectionString) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, sectionString);
        fragment.setArguments(bundle);
        return fragment;
    }
    // 双重检查加锁实现单例
    private static volatile HomePageFragment instance;

    /**
     * The volatile field together with the second null check inside the lock means that concurrent
     * first calls create only one fragment, and later calls return it without taking the lock.
     * That fragment is created with no arguments Bundle, unlike the ones from newInstance.
     */
    public static HomePageFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Inflates the layout without attaching it to viewGroup and returns it to the caller.
     */
    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.home_page_fragment_itme, viewGroup, false);
        // Binding must happen here, before onViewCreated, because onViewCreated and initView use
        // the bound fields right away.
        ButterKnife.bind(HomePageFragment.this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the top bar for the status bar height, so the content starts below it.
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        // Created before initView so showDialog can use it. It is not cancelable, so only the scan
        // callback, or onDestroy, closes it.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("获取中，请稍后...");
        dialog.setCancelable(false);
        initView();
        setTabView();
        // Loads a banner ad into the ad_banner view of this fragment's layout, passing an empty
        // string and false.
        MineUtil.getBannerAd(requireActivity(), "", view.findViewById(R.id.ad_banner), false);
    }

    /**
     * Hides all eight tabs no matter the login state, so every call leaves the same result. It is
     * called from onViewCreated, from onResume when logged in, and after a successful login
     * result.
     */
    private void setTabView() {
            itemTabViw01.setVisibility(View.GONE);
            itemTabViw02.setVisibility(View.GONE);
            itemTabViw03.setVisibility(View.GONE);
            itemTabViw04.setVisibility(View.GONE);
            itemTabViw05.setVisibility(View.GONE);
            itemTabViw06.setVisibility(View.GONE);
            itemTabViw07.setVisibility(View.GONE);
            itemTabViw08.setVisibility(View.GONE);
    }

    /**
     * Switching the radio group replaces the load listener on the global ZFile helper. The default
     * label falls through to the super_defaultRadio case, so any unexpected id also clears the
     * listener. The listener outlives this view until onDestroy clears it.
     */
    private void initView() {
        superGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    default:
                    case R.id.super_defaultRadio:
                        ZFileContent.getZFileHelp().setQWFileLoadListener(null);
                        break;
                    case R.id.super_diyRadio:
                        ZFileContent.getZFileHelp().setQWFileLoadListener(new MyQWFileListener());
                        break;
                }
            }
        });
    }


    @OnClick({R.id.linAPKFile,
            R.id.linVideoFile,
            R.id.linWPSFile,
            R.id.linAudioFrequencyFile,
            R.id.linInternalStorageFile,
            R.id.linQQFile,
            R.id.linFile,
            R.id.linWeChatFile,
            R.id.linDrawableFile,
            R.id.linPlaceholderLatticeFile})
    @Override
    public void onClick(View v) {
        // When checkAd is true, the feature opens only through the reward callbacks. skipped shows
        // an error and never calls checkAndOpen.
        if (MineUtil.checkAd()){
            // The listener methods run later, on the ad's outcome, and each captures the tapped
            // view v so the right entry opens.
            MineUtil.getVideoAd("YOUR_REWARD_POS_ID", "YOUR_ADSENSE_ID", requireActivity(), new MineUtil.MineListener() {

                @Override
                public void allow() {
                    checkAndOpen(v);
                    // After the feature opens, the counter app.reward.num is overwritten with
                    // app.reward.num.init, defaulting to "0". For example, a stored init of "3"
                    // sets the counter to "3".
                    SPUtils.getInstance().put("app.reward.num",SPUtils.getInstance().getString("app.reward.num.init", "0"));
                }

                @Override
                public void skipped() {
                    //未达到奖励标准，弹窗提示
                    MineUtil.showError(requireActivity());
                }

                // This outcome opens the feature without touching the reward counter.
                @Override
                public void e66() {
                    checkAndOpen(v);
                }
            });
        }else {
            checkAndOpen(v);
        }
    }

    /**
     * Runs the app's own storage-permission prompt with an explanatory message and acts only when
     * the result is true. The internal-storage entry opens without a login check. Every other
     * entry with a case below needs ResponseUtils.isLogin, or else sends the user to login
     * instead.
     */
    private void checkAndOpen(View v){
        PermissionUtilss.check(requireActivity(), "当前功能需要访问本地媒体存储权限，用于文件检索，是否允许申请？",
                PermissionUtilss.permissions, new PermissionUtilss.PermissionListener() {
            @Override
            public void allow(boolean asBoolean) {
                if (asBoolean){
                    switch (v.getId()){
                        // FILE_TYPE holds a digit string per category: 1 images, 2 video, 3 audio,
                        // 4 text, 5 office documents, 6 apk, 7 and 8 the two chat-folder entries,
                        // 9 internal storage.
                        case R.id.linAPKFile:
                            if (ResponseUtils.isLogin()){
                                String[] apkType = { "apk" };
                                // showDialog only starts a permission request and returns, so
                                // FILE_TYPE is written right after the call, before any scan
                                // result.
                                showDialog(apkType);
                                SPUtils.getInstance().put("FILE_TYPE","6");
                            }else {
                                setLogin();
                            }
                            break;
                        // Audio scans match the extensions mp3, aac and wav.
                        case R.id.linAudioFrequencyFile:
                            if (ResponseUtils.isLogin()){
                                SPUtils.getInstance().put("FILE_TYPE","3");
                                String[] musicType={"mp3","aac","wav"};
                                showDialog(musicType);
                            }else {
                                setLogin();
                            }
                            break;
                        // Images are matched by png, jpeg, jpg and gif; extension matching happens
                        // inside ZFileAsyncImpl.
                        case R.id.linDrawableFile:
                            if (ResponseUtils.isLogin()){
                                SPUtils.getInstance().put("FILE_TYPE","1");
                                //图片
                                String[] imgType={"png","jpeg","jpg","gif"};
                                showDialog(imgType);
                            }else {
                                setLogin();
                            }
                            break;
                        // Plain text data formats, namely txt, json and xml, share the FILE_TYPE
                        // code 4.
                        case R.id.linFile:
                            if (ResponseUtils.isLogin()){
                                SPUtils.getInstance().put("FILE_TYPE","4");
                                String[] txtType={"txt","json","xml"};
                                showDialog(txtType);
                            }else {
                                setLogin();
                            }
                            break;
                        // This is the only entry here that skips the login check and opens the
                        // browser instead of the scanner.
                        case R.id.linInternalStorageFile:
                            SPUtils.getInstance().put("FILE_TYPE","9");
                            // These settings go into the shared configuration from getZFileConfig;
                            // the path and box style are set here too, since jump() changes them,
                            // and jump() resets the rest before it opens the chat folders.
                            ZFileConfiguration configuration = ZFileContent.getZFileConfig();
                            configuration.setFilePath(null); // 存储根目录
                            configuration.setBoxStyle(ZFileConfiguration.STYLE_1); // 风格
                            // 配置ZFile
                            configuration.setNeedLongClick(false); // 不需要长按菜单
                            // With only folders listed and long-click turned off, this entry
                            // browses directories, sorted by date, ascending.
                            configuration.setOnlyFolder(true);     // 只显示文件夹
                            configuration.setSortordBy(ZFileConfiguration.BY_DATE);  // 排序方式
                            configuration.setSortord(ZFileConfiguration.ASC);  // 排序顺序
                            // 得到助手类并启动
                            ZFileContent.getZFileHelp().setConfiguration(configuration).start(HomePageFragment.this);
                            break;
                        // Opens the browser at the path key ZFILE_QQ_FILE_PATH through toQW, then
                        // records FILE_TYPE 7.
                        case R.id.linQQFile:
                            if (ResponseUtils.isLogin()){
                                toQW("ZFILE_QQ_FILE_PATH");
                                SPUtils.getInstance().put("FILE_TYPE","7");
                            }else {
                                setLogin();
                            }
                            break;
                        // Video scans match mp4 and 3gp.
                        case R.id.linVideoFile:
                            if (ResponseUtils.isLogin()){
                                SPUtils.getInstance().put("FILE_TYPE","2");
                                //视频
                                String[] videoType={"mp4","3gp"};
                                showDialog(videoType);
                            }else {
                                setLogin();
                            }
                            break;
                        // Office document scans match docx, xlsx, pptx and pdf. As with apk,
                        // FILE_TYPE is written after showDialog returns.
                        case R.id.linWPSFile:
                            if (ResponseUtils.isLogin()){
                                String[] wpsType={"docx","xlsx","pptx","pdf"};
                                showDialog(wpsType);
                                SPUtils.getInstance().put("FILE_TYPE","5");
                            }else {
                                setLogin();
                            }
                            break;
                        // Same as the linQQFile case with the key ZFILE_WECHAT_FILE_PATH and
                        // FILE_TYPE 8.
                        case R.id.linWeChatFile:
                            if (ResponseUtils.isLogin()){
                                toQW("ZFILE_WECHAT_FILE_PATH");
                                SPUtils.getInstance().put("FILE_TYPE","8");
                            }else {
                                setLogin();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Starts the login screen for a result. Request code 2457 must match the check in
     * onActivityResult. The resultKey extra names the key under which the token comes back, and
     * onActivityResult reads that same key.
     */
    private void setLogin() {
        Intent loginIntent = new Intent(getActivity(), LoginBaseActivity.class);
        loginIntent.putExtra("myAppId", "manage");
        loginIntent.putExtra("requestCode", 2457);
        loginIntent.putExtra("resultKey", "resultKey");
        loginIntent.putExtra("appVersion", "1.1.4");
        // The channel number falls back to "umeng" when app_channel_no was never stored.
        loginIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
        loginIntent.putExtra("platform", "android");
        startActivityForResult(loginIntent, 2457);
    }

    private void setDialogShow(int what){
            SelectDialog.show(getContext(), "温馨提醒", "此功能需观看短暂的广告才能解锁\n开通VIP直接解锁,是否继续？", "升级VIP", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setVipShow();
                }
            }, "免费解锁", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setGGShow(what);
                }
            }).setCanCancel(true);
    }

    private void setGGShow(int what){
        if (what == 1){
            String[] wpsType={"docx","xlsx","pptx","pdf"};
            showDialog(wpsType);
        }else if (what == 2){
            String[] apkType = { "apk" };
            showDialog(apkType);
        }
        else if (what == 3){
            toQW("ZFILE_QQ_FILE_PATH");
        }
        else if (what == 4){
            toQW("ZFILE_WECHAT_FILE_PATH");
        }
    }

    private void setVipShow() {
        startActivity(new Intent(getContext(), MembershipCenterActivity.class));
    }


    /**
     * Package-private and null until onViewCreated creates it, so showDialog, the scan callback
     * and onDestroy each check it for null before use.
     */
    ProgressDialog dialog = null;

    private void getPlatformAd() {
        try {
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("inscreen");
            bean.setAppId("manage");//应用ID
            bean.setAdPosition("index");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.1.4");
            bean.setAdsenseCode("YOUR_ADSENSE_ID");
            // 拿设备ID
            String androidId = String.valueOf(DeviceUuidFactory.getInstance(getContext()).getDeviceUuid());
            String mAoid = SPUtils.getInstance().getString("app_aoid");
            bean.setDeviceNo(!StringUtils.isEmpty(mAoid) ? mAoid : androidId);
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean bean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {
                                // 使用TopOn
                                ATSDK.init(getContext(), bean.getData().getAdAppId(), bean.getData().getRemark());
                                //创建插屏对象
                                mInterstitialAd = new ATInterstitial(getContext(), bean.getData().getAdCodeId());
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {

                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(getActivity());
                                        }
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                        mInterstitialAd.load();
                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                    }
                                });

                                //加载广告
                                mInterstitialAd.load();
                            } else {
                                ReqAdParamBean params = bean.getData();
                                params.setReqPermission(false);//不请求权限
                                params.setDownloadPopup(false);//下载弹窗
                                AdCommonUtils.sendAdRequest(params, getContext(), getActivity(), null, null, false);
                            }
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
     * Only logs two notes about which files can be reached, then hands the path key to jump
     * unchanged.
     */
    private void toQW(String where){
        Log.e("ZFileManager", "请注意：QQ、微信目前只能获取用户手动保存到手机里面的文件，且保存文件到手机的目录用户没有修改");
        Log.i("ZFileManager", "由于权限与隐私安全问题，App，部分文件无法获取");
        jump(where);
    }

    /**
     * reset runs first so that the folder-only, no-long-click, date-sorted settings left by the
     * internal-storage entry do not carry over. Box style 2 and the given path are then set on
     * that same shared configuration before launch.
     */
    private void jump(String where){
        reset();
        ZFileConfiguration configuration = ZFileContent.getZFileConfig();
        configuration.setBoxStyle(ZFileConfiguration.STYLE_2); // 风格
        // The path is the key string as passed, for example "ZFILE_QQ_FILE_PATH", and is not
        // resolved here.
        configuration.setFilePath(where); // 指定路径
        // 得到助手类并启动
        ZFileContent.getZFileHelp().setConfiguration(configuration).start(HomePageFragment.this);
    }

    /**
     * Asks the library's PermissionUtil for write and read external storage, on top of the check
     * already done in checkAndOpen. On grant it shows the progress dialog and starts an
     * asynchronous scan for the given extensions, for example {"apk"}. The lambda receives the
     * matching list when the scan ends.
     */
    private void showDialog(String[] what){
        PermissionUtil.getInstance().with(HomePageFragment.this)
                .requestPermissions(new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                        new PermissionUtil.PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (dialog != null) dialog.show();
                        // 初始化异步扫描的类
                        ZFileAsyncImpl async =
                                new ZFileAsyncImpl(HomePageFragment.this.getContext(), list -> {
                                    // Dismiss before either outcome. The progress dialog is not
                                    // cancelable, so only this callback and onDestroy close it.
                                    if (dialog != null) dialog.dismiss();
                                    // A scan that ends after the fragment has left shows nothing.
                                    if (!isAdded()) return;
                                    // A non-empty list is logged as JSON and shown in a new
                                    // SuperDialog each time.
                                    if (list != null && !list.isEmpty()){
                                        Log.d(TAG, "文件数据: "+new Gson().toJson(list));
                                        SuperDialog superDialog = new SuperDialog();
                                        superDialog.setOnListener(new SuperDialog.OnListener() {
                                            @Override
                                            public void onInit() {
                                                // The list is handed over only when SuperDialog
                                                // calls onInit, not before show.
                                                superDialog.setList(list,fileView, getContext());
                                            }
                                        });
                                        // Using the child fragment manager ties the dialog to this
                                        // fragment rather than to the activity.
                                        superDialog.show(getChildFragmentManager(), "SuperDialog");
                                    }else{
                                        // A null or empty result shows a short "no data" toast
                                        // instead of a dialog.
                                        Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        // 开始扫描指定的文件类型
                        async.start(what);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // Denial only shows a toast; the rationale callback below does nothing, so
                        // no explanation is shown.
                        ZFileContent.toast(getContext(), "权限申请失败");
                    }

                    @Override
                    public void onShouldShowRationale(List<String> permissions) {

                    }
                });
    }

    /**
     * Handles both the login screen's result and the ZFile browser's result. Every result is first
     * forwarded to UMShareAPI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // A login result counts only with code 2457 and an Intent. A non-empty token is stored,
        // the user-data flag is set to "1" and the tabs are hidden again. Exceptions here are
        // printed so the file-selection step below still runs.
        if (requestCode == 2457 && data != null) {
            try {
                String result = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(result)) {
                    ResponseUtils.setUserToken(result);
                    ResponseUtils.setUserDataUpdate("1");
                    setTabView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every result, not just the browser's, and each bean's text is followed by a
        // blank line. For two beans A and B the text is "A\n\nB\n\n"; an empty list clears the
        // result text.
        List<ZFileBean> found = ZFileContent.getZFileHelp().getSelectData(getContext(), requestCode, resultCode, data);
        StringBuilder b = new StringBuilder();
        for (ZFileBean bean: found){
            b.append(bean).append("\n\n");
        }
        superResultTxt.setText(b.toString());
    }

    /**
     * Restores four settings on the shared configuration: long-click on, all files shown, sort by
     * name, ascending. Box style and file path are left alone, because jump and the
     * internal-storage entry set them each time.
     */
    private void reset(){
        ZFileConfiguration configuration = ZFileContent.getZFileConfig();
        configuration.setNeedLongClick(true); // 需要长按菜单
        configuration.setOnlyFolder(false);     // 不只显示文件夹
        configuration.setSortordBy(ZFileConfiguration.BY_NAME);  // 排序方式
        configuration.setSortord(ZFileConfiguration.ASC);  // 排序顺序
    }

    /**
     * Order of teardown: close the progress dialog, undo the radio group's listener choice,
     * restore the shared configuration, then detach the three interstitial listeners if an
     * interstitial exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scan's progress dialog closes with the fragment.
        if (dialog != null) dialog.dismiss();
        ZFileContent.getZFileHelp().setQWFileLoadListener(null);
        // Restores the shared configuration changed by the internal-storage entry: long-click on,
        // all files shown, sorted by name. The order stays ascending.
        reset();
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }


    private void toLogin(){
        LoginUtil.toLogin(getActivity(),
                HomePageFragment.this,
                new PromptDialog(Objects.requireNonNull(getActivity())), new LoginUtil.DataInfoListener() {
                    @Override
                    public void success(RespUserInfoBean.UserInfo infos) {
                    }

                    @Override
                    public void error(String s) {
                    }
                });
    }

    /**
     * On each return to the foreground while logged in, the tabs are hidden again. Logged out,
     * their visibility is left as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ResponseUtils.isLogin()){
            setTabView();
        }
    }
}
