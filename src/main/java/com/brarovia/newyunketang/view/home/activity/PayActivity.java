/*
 * Builds a purchase URL from the Intent extras and the logged-in user's OAuth token pair, loads it
 * in a WebView, and hands payment-scheme links from that page to outside apps. initViews picks
 * either a lesson checkout path or a live-course query, appends any order id, configures the
 * WebView and installs a WebViewClient. Its shouldOverrideUrlLoading then intercepts weixin and
 * alipay links and fires ACTION_VIEW intents for them. The WebView is bound through
 * PayActivity_ViewBinding and torn down in onDestroy.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

import okhttp3.HttpUrl;

/**
 * 支持支付宝、微信支付
 * 重写WebViewClient方法，在shouldOverrideUrlLoading方法中开启应用的支付
 * 已弃用
 */
@Deprecated
public class PayActivity extends BaseActivity {
    private static final String TAG = "PayActivity";

    /**
     * Intent keys read in initViews; a missing int extra reads as 0, which skips that purchase
     * branch.
     */
    public static final String EXTRA_LESSON_ID = "PayActivity_EXTRA_LESSON_ID";
    public static final String EXTRA_LIVE_ID = "PayActivity_EXTRA_LIVE_ID";
    public static final String EXTRA_ORDER_ID = "PayActivity_EXTRA_ORDER_ID";

    @BindView(R.id.web)
    WebView webView;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        //设置状态栏文字为深色
        ImmerseModeUtils.openStatusBarDarkMode(this);
        LogUtils.d("支付");

        // When both ids are positive the lesson branch wins; when neither is, httpUrl stays null
        // and the page is never loaded.
        int lesson_id = getIntent().getIntExtra(EXTRA_LESSON_ID, 0);
        int live_id = getIntent().getIntExtra(EXTRA_LIVE_ID, 0);
        String oum = getIntent().getStringExtra(EXTRA_ORDER_ID);
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        String oauth_token = loginUser.getOauth_token();
        String oauth_token_secret = loginUser.getOauth_token_secret();

        // A token containing a slash ends setup here, before any URL is built, so the screen stays
        // blank.
        if (oauth_token.contains("/")) {
            return;
        }

        HttpUrl httpUrl = null;
        if (lesson_id > 0) {
            httpUrl = new HttpUrl.Builder()
                    .scheme("https")
                    .host("pay.example")
                    .addPathSegment("app")
                    .addPathSegment("videoBuy")
                    .addPathSegment(String.valueOf(lesson_id))
                    .addPathSegment(oauth_token)
                    .addPathSegment(oauth_token_secret)
                    .addPathSegment("").build();

        } else if (live_id > 0) {

            // Live purchases go through index.php query parameters, and HttpUrl percent-encodes
            // each value.
            httpUrl = new HttpUrl.Builder()
                    .scheme("https")
                    .host("project.example")
                    .addPathSegment("index.php")
                    .addQueryParameter("app", "live")
                    .addQueryParameter("mod", "Live")
                    .addQueryParameter("act", "toOrder")
                    .addQueryParameter("lid", String.valueOf(live_id))
                    .addQueryParameter("token", String.valueOf(oauth_token))
                    .addQueryParameter("token_secret", String.valueOf(oauth_token_secret))
                    .build();

        }
        if (httpUrl == null) {
            return;
        }
        String url = httpUrl.url().toString();
        // The order id is joined as raw text to the whole URL string: after the lesson URL it
        // lands past the final slash, and after the live URL it follows the last query value,
        // token_secret.
        if (!TextUtils.isEmpty(oum)) {
            url = url + oum;
        }
        LogUtils.d("url=" + httpUrl.host());

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setUserAgentString(HeaderUtil.getUserAgent());
        // 支持缩放
        mWebSettings.setSupportZoom(true);
        // 支持多窗口
        mWebSettings.setSupportMultipleWindows(true);
        // 允许Js自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持Js
        mWebSettings.setJavaScriptEnabled(true);
        // 自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // DOM存储API打开
        mWebSettings.setDomStorageEnabled(true);
        // 关闭应用缓存
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // 关闭地理定位
        mWebSettings.setGeolocationEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("正在跳转url=" + url);
                // Returning true tells the WebView not to load the link itself, and the weixin
                // link goes straight to whatever app handles it.
                if (url.startsWith("weixin://wap/pay?")) {//微信支付
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Any URL starting with alipay, alipays: included, takes this branch.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {//支付宝
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        LogUtils.d("拉起支付宝中....");
                    } catch (Exception e) {
                        LogUtils.d("拉起支付宝失败" + e.getLocalizedMessage());
                        showAlipayDialog(new MultiChoiceDialog.OnDialogClickListener() {
                            @Override
                            public void clickOk() {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                    }
                    return true;
                }

                // 其他url交给默认处理
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.e("url=" + url);
                super.onPageStarted(view, url, favicon);
            }

        });

        webView.loadUrl(url);
    }

    /**
     * Fills a MultiChoiceDialog's arguments with a not-installed title and message and attaches
     * the listener, whose clickOk opens the Alipay download site.
     */
    private void showAlipayDialog(MultiChoiceDialog.OnDialogClickListener onDialogClickListener) {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "支付宝未安装");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "未检测到支付宝客户端，请安装后重试。");
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.setOnDialogClickListener(onDialogClickListener);
    }

    /**
     * Bound to the back view by PayActivity_ViewBinding; closes the screen.
     */
    @OnClick(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back)
    public void onCLick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops loading, detaches child views and destroys the WebView before super.onDestroy; the
        // null check covers a destroy with no bound view.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
