/*
 * Hosts a general web page given by the EXTRA_URL intent extra. The title comes from EXTRA_TITLE,
 * or from the logged-in user's agency name when the extra is missing. The page gets the
 * JSCallJavaInterface bridge, and links with payment-app schemes are handed to other apps instead
 * of being loaded. The close button is shown only while the web view has history. Back handling
 * has special cases for bank_details and exam pages, and it works with the needClearHistory flag
 * that the chrome client consumes once a page finishes loading.
 */
package com.brarovia.newyunketang.view.home.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.js.JSCallJavaInterface
import com.brarovia.newyunketang.utils.HeaderUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.utils.UserManager
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class HomeWebActivity : BaseActivity() {
    /**
     * Set by onBackPressed when it reloads homePage. onProgressChanged clears it at 100 percent,
     * so the reloaded home page becomes the start of the history.
     */
    private var needClearHistory = false
    /**
     * Stays empty when no URL extra was given; onBackPressed compares it with the current page.
     */
    private var homePage = ""

    /**
     * Back walks the web history, while close finishes the activity at once, whatever the history
     * holds.
     */
    @OnClick(R.id.back, R.id.close)
    fun onClick(view: View) {
        when (view.id) {
            com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back -> onBackPressed()
            com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.close -> finish()
        }
    }

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        val title = intent.getStringExtra(EXTRA_TITLE)
        val agencyName = UserManager.getInstance().loginUser.aboutSchoolInfo.agency_name
        // Both a missing title and an empty one fall back to the agency name.
        if (title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.activity_title).text = agencyName
        } else {
            findViewById<TextView>(R.id.activity_title).text = title
        }
        iniWebView()
    }

    private fun iniWebView() {
        val url = intent.getStringExtra(EXTRA_URL)
        if (!url.isNullOrEmpty()) {
            homePage = url
        }
        LogUtils.d("url=$url")
        // The !! throws if the web view returns no settings.
        val webSettings = findViewById<WebView>(R.id.web_view).settings!!
        webSettings.userAgentString = HeaderUtil.getUserAgent()
        webSettings.setJavaScriptEnabled(true)//设置WebView属性，能够执行Javascript脚本
        webSettings.setSupportZoom(true)
        webSettings.setSupportMultipleWindows(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式
        webSettings.setGeolocationEnabled(false)
        // Page scripts reach JSCallJavaInterface under the name Android.
        findViewById<WebView>(R.id.web_view).addJavascriptInterface(JSCallJavaInterface(this), "Android")
        findViewById<WebView>(R.id.web_view).loadUrl(url)
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            // Returns true only for the payment schemes below, which are opened as ACTION_VIEW
            // intents; every other URL gets the default handling. For example, a link starting
            // with alipays: is intercepted and never loaded in the page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val strUrl = request?.url.toString()
                LogUtils.d("url:$strUrl")
                if (strUrl.toString().startsWith("weixin://wap/pay?") || strUrl.toString().startsWith("alipays:") || strUrl.toString().startsWith("alipay")) {
                    // 以 weixin 或 alipay 开头表示唤起微信或支付宝支付
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUrl.toString()))
                        startActivity(intent)
                    } catch (ex: Exception) {
                        // 抛错表示未安装微信或支付宝
                        LogUtils.d("拉起支付失败" + ex.localizedMessage)
                        ToastUtil.getToast().show(applicationContext, "请确保您的设备上已经安装微信或者支付宝")
                    }
                    // Returns true even when no app could be started, so the web view never tries
                    // to load the scheme itself.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // The close button follows canGoBack here and in onProgressChanged, so it updates both
            // during loading and when the page finishes.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view == null) {
                    findViewById<ImageView>(R.id.close)?.visibility = View.GONE
                } else if (view.canGoBack()) {
                    findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.close)?.visibility = View.GONE
                }
            }
        }
        findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (view == null) {
                    findViewById<ImageView>(R.id.close)?.visibility = View.GONE
                } else if (view.canGoBack()) {
                    findViewById<ImageView>(R.id.close)?.visibility =
                            View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.close)?.visibility =
                            View.GONE
                }
                // Clearing waits until the page is fully loaded and the activity is still alive,
                // so history from before the reload of homePage is dropped and the next Back
                // leaves.
                if (!isDestroyed && newProgress >= 100 && needClearHistory) {
                    view?.clearHistory()
                    needClearHistory = false
                }
            }
        }
    }

    /**
     * Order of checks: when homePage and the current page are both bank_details pages, the
     * activity closes. When homePage is host/exam?id=1 and the current page is
     * host/bank_details?id=2, homePage is reloaded and marked for history clearing. Any other case
     * goes back one page, or closes when there is no history.
     */
    override fun onBackPressed() {
        LogUtils.d("返回  url：${findViewById<WebView>(R.id.web_view).url}")
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            if (homePage.contains("/bank_details?")) {
                val url = findViewById<WebView>(R.id.web_view).url
                if (url.contains("/bank_details?")) {
                    super.onBackPressed()
                    return
                }
            }
            if (homePage.contains("/exam?")) {
                val url = findViewById<WebView>(R.id.web_view).url
                if (url.contains("/bank_details?")) {
                    needClearHistory = true
                    findViewById<WebView>(R.id.web_view)?.loadUrl(homePage)
                    return
                }
            }
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stops and destroys the web view before super.onDestroy, so the page does not outlive the
     * activity.
     */
    override fun onDestroy() {
        findViewById<WebView>(R.id.web_view)?.stopLoading();
        findViewById<WebView>(R.id.web_view)?.removeAllViews();
        findViewById<WebView>(R.id.web_view)?.destroy();
        super.onDestroy()
    }

    override fun initInjector() {}
    override fun attachLayoutRes(): Int {
        return R.layout.activity_web_normal
    }

    companion object {
        /**
         * Intent extra keys that callers use to pass the URL and title read in iniWebView and
         * initViews.
         */
        val EXTRA_URL = "HomeWebActivityEXTRA_URL"
        val EXTRA_TITLE = "HomeWebActivityEXTRA_TITLE"
    }
}
