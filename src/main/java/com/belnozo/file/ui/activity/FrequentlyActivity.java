/*
 * Screen that shows a help section either as a remote web page or as plain text, depending on a
 * server config value. onCreate reads a config keyword and a title from the launching intent, then
 * calls getConfig with that keyword. When the first config entry's value is "0", the callback
 * shows the WebView and loads that entry's remark as a URL through setData. Every other value
 * shows the text view instead. Nothing changes on a request error or an unsuccessful response.
 */
package com.belnozo.file.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.belnozo.file.R;
import com.belnozo.file.util.ResponseUtils;
import com.belnozo.file.util.StatusBarUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class FrequentlyActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.web_common_view)
    WebView webPrivacy;
    @BindView(R.id.txtFrequently)
    TextView txtFrequently;
    private boolean frequentlyBoole = false;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Holds the config keyword taken from the intent; it is null if the extra is absent.
     */
    private String frequently = "";//常见问题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        //for AppCompat
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.activity_frequently);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        // Both extras come from whoever starts this screen. A missing title just leaves the title
        // text empty.
        frequently = getIntent().getStringExtra("frequently");//常见问题
        txtTitle.setText(getIntent().getStringExtra("txtTitle"));

        // The request is sent only once, here; onResume does not refresh it.
        getConfig(frequently);
    }

    /**
     * 获取配置
     *
     * @param frequently
     */
    private void getConfig(String frequently) {
        try {
            ReqConfig rp = new ReqConfig();
            rp.setAppId("manage");
            rp.setKeyword(frequently);
            rp.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            rp.setAppCode("1.1.4");
            // The request is asynchronous, so the views keep their layout visibility until a
            // successful response arrives.
            RequestConfig.getData(rp, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(String s, int i) {
                    s = ResponseBaseUtils.getRealResponse(s);
                    Log.d("TAG", "常见问题: "+s);
                    // Responses that ResponseUtils does not treat as success are skipped entirely.
                    if (ResponseUtils.isSuccess(s)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(s, ConfigBean.class);
                        // "-1" is the fallback for a missing or empty data list, so that case
                        // takes the text branch. For example, data [{configValue "0", remark
                        // "<page>"}] yields "0" and the page is loaded; an empty list yields "-1"
                        // and the text is shown.
                        String configValue = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            configValue = configBean.getData().get(0).getConfigValue();
                        }
                        // The "0" literal comes first in equals, so a null configValue goes to the
                        // text branch without throwing.
                        if ("0".equals(configValue)) {
                            webPrivacy.setVisibility(View.VISIBLE);
                            txtFrequently.setVisibility(View.GONE);
                            if (configBean.getData().size() > 0) {
                                // The remark of the first entry is used directly as the URL to
                                // load.
                                setData(configBean.getData().get(0).getRemark());
                            }
                        } else {
                            webPrivacy.setVisibility(View.GONE);
                            txtFrequently.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the URL to display, installs the client and settings, and starts the load last so the
     * settings apply to it.
     */
    private void setData(String privacy) {
        webPrivacy.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向页面
                view.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书校验失败时取消加载
                // A page with a failing certificate is cancelled and not shown.
                handler.cancel();
            }

        });
        //加载需要显示的网页
        WebSettings setting = webPrivacy.getSettings();
        setting.setJavaScriptEnabled(true); // 设置与Js交互的权限
        setting.setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许JS弹窗
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);  //设置支持缩放
        setting.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        setting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        setting.setAllowFileAccess(true);  //设置可以访问文件
        setting.setDomStorageEnabled(true); //设置支持 DOM 存储 API
        setting.setDatabaseEnabled(true); //设置开启 database 存储
        setting.setBlockNetworkLoads(false);  // 允许加载网络资源
        // No cache mode is set here, unlike the filing screen, so the WebView's default cache
        // behaviour applies.
        webPrivacy.loadUrl(privacy);
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.imageBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
        }
    }
}
