/*
 * Opens an H5 order page in a WebView and lets it read the order parameters and set this screen's
 * result through a JavaScript bridge named Android. initViews must build payOrderInfo from the
 * Intent before initWebView, because initWebView reads its oum to choose between the confirm-order
 * page and the cashier page. The WebViewClient sends weixin and alipay links to outside apps.
 * onBackPressed walks web history except on those two entry pages.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.model.dto.PayOrderInfo;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Hybrid App支付
 * 通过js和Native的交互，Native拉起支付宝、微信客户端进行支付
 */
public class PayActivity2 extends BaseActivity {

    /**
     * 支付订单使用到的参数
     */
    public static final String EXTRA_LESSON_ID = "PayActivity2_EXTRA_LESSON_ID";
    public static final String EXTRA_LESSON_TYPE = "PayActivity2_EXTRA_LESSON_TYPE";
    public static final String EXTRA_ORDER_OUM = "PayActivity2_EXTRA_ORDER_OUM";

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Both entry URLs differ only in their hash route; onBackPressed compares the current URL with
     * them by exact string.
     */
    private final String  URL_CONFIRM_ORDER = "https://live.example/h5inapp/#/confirmorder" ;     //生成确认订单的h5页面
    private final String  URL_REPAY_ORDER = "https://live.example/h5inapp/#/cashdesk";           //重新支付订单的h5页面
    private PayOrderInfo payOrderInfo;
    private Gson gson = new GsonBuilder().create();


    @Override
    protected int attachLayoutRes() {
        return  com.brarovia.newyunketang.R.layout.activity_h5_base;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        //设置状态栏文字为深色
        ImmerseModeUtils.openStatusBarDarkMode(PayActivity2.this);

        initPayOrderInfo();
        initWebView();
    }


    private void initWebView() {

        final WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//禁止https页面加载http资源

        mWebSettings.setSupportZoom(true);                              // 支持缩放
        mWebSettings.setSupportMultipleWindows(true);                   // 支持多窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);    // 允许Js自动打开窗口
        mWebSettings.setJavaScriptEnabled(true);                        // 支持与JS交互
        mWebSettings.setLoadsImagesAutomatically(true);                 // 自动加载图片
        mWebSettings.setDomStorageEnabled(true);                        // DOM存储API打开
        mWebSettings.setAppCacheEnabled(false);                         // 关闭应用缓存
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached order
        // pages.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);           //禁止缓存
        mWebSettings.setDefaultTextEncodingName("utf-8");               // 设置编码
        mWebSettings.setGeolocationEnabled(false);                      // 关闭地理定位

        // 添加js调用安卓接口
        webView.addJavascriptInterface(new JsCallJavaPayInterface(PayActivity2.this), "Android");


        // TextUtils.isEmpty treats a missing (null) oum and an empty one alike, so both open the
        // confirm-order page; any other oum means an existing order and opens the cashier.
        if (TextUtils.isEmpty(payOrderInfo.getOum())) {// 没有匹配订单
            webView.loadUrl(URL_CONFIRM_ORDER);//生成确认支付的页面
        } else {
            webView.loadUrl(URL_REPAY_ORDER);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("onPageStarted url:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url:" + url);
                // 微信支付、支付宝的url
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // startActivity throws when no app handles the scheme; the catch turns that
                    // into a toast, and returning true keeps the WebView from loading the link
                    // itself.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        LogUtils.d("拉起支付失败" + e.getLocalizedMessage());
                        ToastUtil.getToast().show(PayActivity2.this.getApplicationContext(),"请确保您的设备上已经安装微信或者支付宝");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {    //生成订单和重新支付页面直接退出，不在网页内返回
        // Web history is used only when there is a page to return to and the current page is
        // neither entry URL; e.g. on the cashier page, back leaves the activity even if earlier
        // pages exist.
        if (webView != null && webView.canGoBack()
                && !webView.getUrl().equals(URL_CONFIRM_ORDER)
                && !webView.getUrl().equals(URL_REPAY_ORDER) ) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initPayOrderInfo() {
        /*传递参数：
           lesson_id, type, oum 三个参数
            */
        int lessonId = getIntent().getIntExtra(EXTRA_LESSON_ID, 0);
        String type = getIntent().getStringExtra(EXTRA_LESSON_TYPE);
        String orderOum = getIntent().getStringExtra(EXTRA_ORDER_OUM);

        // Missing extras become lessonId 0 and a null type and oum.
        payOrderInfo = new PayOrderInfo(lessonId, type, orderOum);

    }

    /**
     * Exposed to page script as Android; its methods are called on a WebView background thread,
     * not the main thread.
     */
    public class JsCallJavaPayInterface extends JSCallJavaInterface {
        public JsCallJavaPayInterface(AppCompatActivity activity) {
            super(activity);
        }

        @JavascriptInterface
        @Override
        public void refreshData(boolean isNeedReload) {
            LogUtils.d("JSCall：" + isNeedReload);
            // true maps to -1 and false to 0, the values of Activity.RESULT_OK and
            // RESULT_CANCELED, for the activity that started this one.
            final int isReload = isNeedReload ? -1:0;
            setResult(isReload);            //根据js的结果设置返回码
        }

        @JavascriptInterface
        public String getPayOrderInfo() {
            //传递给js的订单信息（json）
            LogUtils.d("jsCall:" + payOrderInfo);
            // Serialises the order fields with Gson, so the page receives a JSON string; the
            // result is null only if initPayOrderInfo has not run.
            return payOrderInfo != null ? gson.toJson(payOrderInfo) : null;
        }

    }

}
