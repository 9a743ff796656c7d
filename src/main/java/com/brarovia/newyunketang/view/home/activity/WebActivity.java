/*
 * Shows a web page inside the app. The page address comes from the launching intent under
 * EXTRA_URL, and the title bar shows the logged-in user's agency name. BaseActivity inflates the
 * layout given by attachLayoutRes, and initViews darkens the status bar, then configures and loads
 * the WebView. The back button closes the screen, and onDestroy releases the WebView.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager;

@Deprecated
public class WebActivity extends BaseActivity {

    @BindView(com.brarovia.newyunketang.R.id.web)
    WebView webView;
    @BindView(R.id.title)
    TextView titleTV;

    /**
     * Intent extra key that the caller fills with the page address; iniWebView reads it once while
     * the views are being set up.
     */
    public static final String EXTRA_URL = "WebBannerActivity_EXTRA_URL";

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.activity_web_banner;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);


        iniWebView();
    }

    @OnClick(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back)
    public void onClick(View view) {
        // The handler receives any View, so the id check limits finish to the back button.
        if (view.getId() == com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back) {
            finish();
        }
    }


    private void iniWebView() {
        // Needs UserManager to hold a logged-in user with school info present, because the chain
        // dereferences each result in turn.
        titleTV.setText(UserManager.getInstance().getLoginUser().getAboutSchoolInfo().getAgency_name());
        String url = getIntent().getStringExtra(EXTRA_URL);

        LogUtils.d("url=" + url);

        //WebView加载web资源
        WebSettings setting = webView.getSettings();
        // 设置浏览器请求Header里User-Agent
        setting.setUserAgentString(HeaderUtil.getUserAgent());
        //是否现在网页里的JavaScript
        setting.setJavaScriptEnabled(true);
        // 是否缩放网页
        setting.setSupportZoom(true);
        // 是否支持多窗口
        setting.setSupportMultipleWindows(true);
        // 是否自动加载图片
        setting.setLoadsImagesAutomatically(true);
        // 是否开启DOMStorage
        setting.setDomStorageEnabled(true);
        // 是否开启应用缓存
        setting.setAppCacheEnabled(false);
        // 设置默认的文字编码
        setting.setDefaultTextEncodingName("utf-8");
        //是否允许提供地理位置
        setting.setGeolocationEnabled(false);

        // A plain WebViewClient makes clicked links load in this WebView instead of going to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy before the field was bound; the WebView is stopped,
        // emptied and destroyed before the activity's own teardown runs.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

}
