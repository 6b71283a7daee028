/*
 * Screen that shows one fixed web page in a WebView inside a pull-to-refresh container with a
 * spring-back effect. onCreate styles the bars, binds the views and then calls initView, which
 * sets up the refresh layout. It then calls setData, which installs the WebView client and
 * settings and only then starts the load. The back image finishes the activity.
 */
package com.belnozo.file.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnozo.file.R;
import com.belnozo.file.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FilingActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.filingView)
    WebView filingView;
    @BindView(R.id.topBar)
    View topBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar(); //for AppCompat
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_filing);
        ButterKnife.bind(this);
        // topBar is only available after ButterKnife.bind, so this call has to stay below it.
        StatusBarUtil.setMyBarHeight(topBar, this);
        initView();
        setData();
    }

    private void initView() {
        // Looked up by hand instead of bound, so a missing id gives null here and the next line
        // fails.
        SmoothRefreshLayout mPtrFrame = findViewById(R.id.smoothRefreshLayout_test_scale_effect);
        mPtrFrame.setDisableLoadMore(false);
        mPtrFrame.setMode(1);
        // The layout takes 550 ms to close.
        mPtrFrame.setDurationToClose(550);
        // 回弹插值：略微越过终点后回落
        mPtrFrame.setSpringBackInterpolator(input -> {
            float delta = input - 1.0F;
            return (float) (delta * delta * (delta * 2.7 + 1.7) + 1.0);
        });
    }


    private void setData() {
        // The client must be installed before loadUrl so that navigation and certificate errors go
        // through it.
        filingView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向页面
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {//证书校验失败时取消加载
                // Cancelling means a page whose certificate fails validation is not shown at all;
                // no error page is loaded.
                handler.cancel();
            }

        });
        //加载需要显示的网页
        WebSettings setting = filingView.getSettings();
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
        // Cached content is used whenever it exists, even if stale; the network is used only when
        // nothing is cached.
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置支持缓存
        // Settings are applied first because they affect how this load is carried out.
        filingView.loadUrl("https://beian.miit.gov.cn/#/home");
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
