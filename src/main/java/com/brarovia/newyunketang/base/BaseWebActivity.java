/*
 * Shows one web address in a WebView, with an optional title bar, a close button and an error
 * layout, and lets page script call JSCallJavaInterface under the name "Android". start or
 * startForResult put the title, address and nav flag into the Intent, and initViews reads them
 * back. initViews then adds a fromapp marker to the address and calls initWebView, which sets up
 * the WebView, loads the page and installs clients that keep the title, close button and error
 * layout current. Page file inputs open the system image picker, and onActivityResult hands the
 * chosen images back to the waiting page callback.
 */
package com.brarovia.newyunketang.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseWebActivity extends BaseActivity {
    /**
     * Extra keys that both launch methods write and initViews reads, so the three must stay in
     * step.
     */
    private final static String EXTRA_TITLE = "EXTRA_TITLE";//标题
    private final static String EXTRA_URL = "EXTRA_URL";
    private final static String EXTRA_IS_SHOW_NAV = "EXTRA_IS_SHOW_NAV";//是否显示头部标题导航

    /**
     * A null title is simply left out of the Intent, so initViews reads null and the title bar
     * starts empty.
     */
    public static void start(Activity mActivity, String title, String url, boolean isShowNav) {
        Intent intent = new Intent();
        intent.setClass(mActivity, BaseWebActivity.class);
        if (title != null)
            intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_SHOW_NAV, isShowNav);
        mActivity.startActivity(intent);

    }

    /**
     * Puts the same extras as start, but starts with requestCode so the calling activity's
     * onActivityResult is matched to this launch.
     */
    public static void startForResult(Activity mActivity, String title, String url, boolean isShowNav, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mActivity, BaseWebActivity.class);
        if (title != null)
            intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_SHOW_NAV, isShowNav);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.close)
    View closeBtn;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(com.brarovia.newyunketang.R.id.navLayout)
    View navLayout;
    @BindView(butterknife.R.id.title)
    TextView titleTV;
    @BindView(com.brarovia.newyunketang.R.id.errorLayout)
    View errorLayout;

    /**
     * Starts as the address from the Intent, has the fromapp marker appended in initViews, and is
     * then also read by onReceivedTitle.
     */
    private String url;
    private String titleString;
    private boolean isShowNav;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.activity_base_web;
    }

    @Override
    protected void initInjector() {

    }


    @Override
    protected void initViews() {
        url = getIntent().getStringExtra(EXTRA_URL);
        titleString = getIntent().getStringExtra(EXTRA_TITLE);
        // Defaults to true only when the extra is missing, but both launch methods always set it.
        isShowNav = getIntent().getBooleanExtra(EXTRA_IS_SHOW_NAV, true);
        if (isShowNav) {
            navLayout.setVisibility(View.VISIBLE);
            titleTV.setText(titleString);
        } else {
            navLayout.setVisibility(View.GONE);
            ImmerseModeUtils.openStatusBarDarkMode(this);
        }
        Uri uri = Uri.parse(url);
        Set<String> names = uri.getQueryParameterNames();
        if (names.size() > 0) {
            url += "&fromapp=1";
        } else {
            url += "?fromapp=1";
        }
        LogUtils.d("url=%s", url);
        initWebView();
    }

    /**
     * Applies settings and the script bridge, then loads the page with an extra header, then
     * installs the two clients that keep the title, close button and error layout in sync.
     */
    private void initWebView() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        WebSettings settings = webView.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSupportZoom(true);   //support zoom
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //配置js可以打开popup
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(false); //禁用定位
        // Replaces the whole user agent string with "Android" rather than adding to the default
        // one.
        settings.setUserAgentString("Android");

        //参数配置完成，接下来为客户端和html之间的交互做准备。
        settings.setJavaScriptEnabled(true);
        JSCallJavaInterface jsCallJavaInterface = new JSCallJavaInterface(BaseWebActivity.this);
        // Page script reaches the methods of jsCallJavaInterface through the global name
        // "Android".
        webView.addJavascriptInterface(jsCallJavaInterface, "Android");
        // The fromapp header goes only with this first request, while the query parameter added in
        // initViews stays in the address.
        Map<String, String> headers = new HashMap<>();
        headers.put("fromapp", "1");
        webView.loadUrl(url, headers);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                LogUtils.d("loadUrl:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows the close button only while there is page history, so the user can leave
                // in one tap instead of going back through every page.
                if (webView != null && webView.canGoBack()) {
                    closeBtn.setVisibility(View.VISIBLE);
                } else {
                    closeBtn.setVisibility(View.GONE);
                }

                String currentTitle = view.getTitle();
                // Here url is the page address passed in. A title that is empty, or that is just
                // part of that address, does not replace the current text in the title bar.
                if (!TextUtils.isEmpty(currentTitle) && !url.contains(currentTitle)) {
                    LogUtils.d("标题：" + currentTitle);
                    titleTV.setText(currentTitle);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                String currentTitle = view.getTitle();
                if (!TextUtils.isEmpty(currentTitle) && !url.contains(currentTitle)) {
                    LogUtils.d("标题：" + currentTitle);
                    titleTV.setText(currentTitle);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document shows the error layout, so a failed image or
                // script leaves the page on screen.
                if (request.isForMainFrame()) {
                    showErrorView(true);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url:" + url);
                // 调起微信支付
                if (url.startsWith("weixin://wap/pay?")) { // 如果url是微信支付的链接
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri
                                .parse(url)));
                    } catch (Exception e) {
                        LogUtils.d("拉起支付失败" + e.getLocalizedMessage());
                        ToastUtil.getToast().show(getApplicationContext(), "请确保您的设备上已经安装微信或者支付宝");
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) { // 如果url是支付宝支付的链接
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri
                                .parse(url)));
                    } catch (Exception e) {
                        LogUtils.d("拉起支付失败" + e.getLocalizedMessage());
                        ToastUtil.getToast().show(getApplicationContext(), "请确保您的设备上已经安装微信或者支付宝");
                    }
                    return true;
                }
                // Every other address gets the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At full progress, re-checks the history and shows or hides the close button, the
                // same way as onPageFinished.
                if (newProgress >= 100) {
                    if (webView != null && webView.canGoBack()) {
                        closeBtn.setVisibility(View.VISIBLE);
                    } else {
                        closeBtn.setVisibility(View.GONE);
                    }
                }
            }

            // These openFileChooser overloads store the single-Uri callback in uploadResult and
            // open the picker; onActivityResult answers it later.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadResult = valueCallback;
                selectImage();

            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadResult = valueCallback;
                selectImage();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                uploadResult = valueCallback;
                selectImage();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, android.webkit.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadResultAboveL = filePathCallback;
                selectImage();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Here url is the activity field, the loaded address with fromapp, not the page's
                // current address.
                if (!TextUtils.isEmpty(title) && !url.contains(title)) {
                    LogUtils.d("标题：" + title);
                    titleTV.setText(title);
                }
            }
        });

    }

    private void showErrorView(boolean isVisible) {
        errorLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the error layout before reloading; if the reload fails again, onReceivedError shows it
     * again.
     */
    private void retry() {
        showErrorView(false);
        webView.reload();
    }

    /**
     * Goes back one page if there is history, otherwise closes the activity, and hides the error
     * layout in both cases.
     */
    private void errorToBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        showErrorView(false);
    }

    @Override
    protected void onDestroy() {
        // Stops loading and destroys the WebView before super.onDestroy; the null check allows for
        // a field that was never set.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back works like system back, while close ends the activity whatever the history holds.
     */
    @OnClick({R.id.back, com.brarovia.newyunketang.R.id.error_refresh_btn, com.brarovia.newyunketang.R.id.error_goback_btn, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;
            case com.brarovia.newyunketang.R.id.error_refresh_btn:
                retry();
                break;
            case com.brarovia.newyunketang.R.id.error_goback_btn:
                errorToBack();
                break;
            default:
                break;
        }
    }


    //////////////////////////图片上传///////////////////////////////
    private ValueCallback<Uri> uploadResult;                            //5.0以下回调
    private android.webkit.ValueCallback<Uri[]> uploadResultAboveL;     //5.0以上回调
    /**
     * Request code for the picker; onActivityResult ignores results with any other code.
     */
    private int picker_images_code = 1;            //文件选择请求码
    /**
     * Asks for any openable image through a system chooser; the result comes back in
     * onActivityResult under picker_images_code.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), picker_images_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == picker_images_code){
            // With no waiting callback there is no one to answer, so the result is dropped.
            if(this.uploadResult == null && uploadResultAboveL == null){
                return;
            }
            Uri result = null;
            // A cancelled or empty pick leaves result null, and the page is still answered with
            // that null.
            if(intent != null && resultCode == RESULT_OK){
                result = intent.getData();
            }
            // The Uri[] callback wins when both are set, and only the callback that answers is
            // cleared.
            if (uploadResultAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadResult != null) {
                uploadResult.onReceiveValue(result);
                uploadResult = null;
            }
        }
    }

    /**
     * Builds the answer for the Uri[] callback. Picking two images through clip data with no data
     * string gives an array of 2. When a data string is present it replaces the clip array with a
     * single entry. The callback is cleared after use so it never receives a second answer.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != picker_images_code || uploadResultAboveL == null){
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null){
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null){
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++){
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadResultAboveL.onReceiveValue(results);
        uploadResultAboveL = null;
    }



}
