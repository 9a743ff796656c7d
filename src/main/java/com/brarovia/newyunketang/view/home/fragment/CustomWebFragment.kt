/*
 * Shows a WebView page whose URL and title come from the fragment arguments, after buildUrl adds
 * device and login credentials as query parameters. initViews drives setup: it reads the type,
 * configures the WebView and its clients, loads the page, then prepares the refresh layout.
 * loadUrl raises needClearHistory, and the chrome client consumes it once the page reaches full
 * progress, so back history from before each load is dropped. goBack and setBackViewVisible keep
 * the on-screen back button matched to the WebView's history, and onDestroy tears the WebView
 * down.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.js.JSCallJavaInterface
import com.brarovia.newyunketang.utils.AndroidUtil
import com.brarovia.newyunketang.utils.HeaderUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.utils.UserManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_custom_web.*

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CustomWebFragment : BaseFragment() {

    var type: Int = 0

    private var customWebTitle: String? = ""

    /**
     * Set by loadUrl and reset to false after one clearHistory at full progress, so history is
     * cleared once per load.
     */
    private var needClearHistory = false

    private val scrollEnableLiveData = MutableLiveData<Boolean>()


    @OnClick(R.id.back)
    fun onClick(v: View) {
        if (v.id == com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back) {
            activity?.onBackPressed()
        }
    }

    protected override fun attachLayoutRes(): Int = R.layout.fragment_custom_web

    protected override fun initInjector() {
    }

    protected override fun initViews(view: View, savedInstanceState: Bundle?) {
        ImmerseModeUtils.fitsStatusBarPadding(activity, decor_view)

        // getInt returns 0 when the key is absent, but the !! throws if the fragment has no
        // arguments at all.
        type = arguments?.getInt(EXTRA_TYPE, 0)!!
        initWeb()
        initRefreshLayout()
    }

    private fun initWeb() {
        customWebTitle = arguments?.getString(EXTRA_TITLE)
        title.text = customWebTitle
        val setting = web_view.settings
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW //禁止http、https混合加载模式
        setting.userAgentString = HeaderUtil.getWebUserAgent()
        setting.javaScriptCanOpenWindowsAutomatically = true
        setting.javaScriptEnabled = true
        setting.loadsImagesAutomatically = true
        setting.domStorageEnabled = true
        setting.setAppCacheEnabled(false)
        setting.defaultTextEncodingName = "utf-8"
        setting.setGeolocationEnabled(false)
        // Page scripts reach JSCallJavaInterface through the global name Android, which also
        // receives this page's title.
        web_view.addJavascriptInterface(
            JSCallJavaInterface(activity as AppCompatActivity, customWebTitle),
            "Android"
        )
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Guards against the layout view being gone when a late progress callback arrives.
                if (refresh_layout != null) {
                    // Progress can report 100 more than once, so each step here must be safe to
                    // repeat.
                    if (newProgress >= 100) {
                        if (refresh_layout.isRefreshing) {
                            refresh_layout.finishRefresh()
                        }
                        if (needClearHistory) {
                            view?.clearHistory()
                            needClearHistory = false
                        }
                        setBackViewVisible()
                    }
                }
            }
        }
        web_view.setOnTouchListener { v, event ->
            scrollEnableLiveData.postValue(true)
            // Stops parent views from taking over the gesture; returning false still lets the
            // WebView handle the touch itself.
            web_view.requestDisallowInterceptTouchEvent(true)
            false
        }
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request gives the text "null", which matches no payment prefix and falls
                // through to the default handling.
                val url: String = request?.getUrl().toString()
                LogUtils.d("url:" + url)
                // Payment schemes are handed to an outside app through ACTION_VIEW, and returning
                // true keeps the WebView from trying to load them. Any URL starting with alipays
                // also matches the plain alipay prefix.
                return if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:") || url.startsWith(
                        "alipay"
                    )
                ) {
                    try { //处理支付问题
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (ex: Exception) {
                        LogUtils.d("拉起支付失败" + ex.localizedMessage)
                        ToastUtil.getToast().show(context?.applicationContext, "请确保您的设备上已经安装微信或者支付宝")
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        loadUrl()
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh starts disabled; when a refresh does run, the listener reloads the page
        // from the original argument URL.
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadUrl()
            }
        })
    }

    private fun loadUrl() {
        // With no URL argument, targetUrl stays null and nothing is loaded, though
        // needClearHistory is still set.
        val loadUrl: String? = arguments?.getString(EXTRA_LOAD_URL)

        var targetUrl: String? = null

        LogUtils.d("新版定制网页开始1:" + customWebTitle  + " ,url:" + loadUrl)

        // A missing agency token becomes empty, which buildUrl treats as nothing to add.
        val agencytoken = UserManager.getAgencytoken() ?: ""

        loadUrl?.let {
            targetUrl = buildUrl(activity as AppCompatActivity, agencytoken, it)
        }

        LogUtils.d("新版定制网页开始:" + customWebTitle)
        needClearHistory = true
        targetUrl?.let { web_view?.loadUrl(it) }
    }


    /**
     * Returns true only when the WebView used the back press, so the caller can fall back to
     * normal back handling otherwise.
     */
    fun goBack(): Boolean {
        var handle = false
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack()
            setBackViewVisible()
            handle = true
        }
        return handle
    }

    /**
     * Shows the back button only while the WebView has earlier pages in its history.
     */
    fun setBackViewVisible() {
        if(web_view == null){
            back.visibility = View.GONE
        } else {
            if(web_view.canGoBack()) {
                back.visibility = View.VISIBLE
            } else {
                back.visibility = View.GONE
            }
        }
    }

    /**
     * Stops, empties and destroys the WebView before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        if (web_view != null) {
            web_view.stopLoading()
        }
        if (web_view != null) {
            web_view.removeAllViews()
        }
        if (web_view != null) {
            web_view.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TYPE = "CustomWebFragment_EXTRA_TYPE"
        const val EXTRA_TITLE = "CustomWebFragment_EXTRA_TITLE"
        const val EXTRA_LOAD_URL = "CustomWebFragment_EXTRA_LOAD_URL"


        /**
         * Parses the URL with OkHttp and adds each of mac, oauth_token, oauth_token_secret and
         * agencytoken only when the original query lacks it or has it empty. For example, a query
         * of mac=&x=1 has its empty mac replaced by the device id, while x=1 is kept. A URL that
         * cannot be parsed as http or https leaves the builder null, so every edit is skipped and
         * the result is the text "null".
         */
        fun buildUrl(
            context: Context,
            agencyToken: String,
            url: String
        ): String {
            val loginUser =
                UserManager.getInstance().getLoginUser()

            var urlBuilder =
                url.toHttpUrlOrNull()?.newBuilder()

            var urlInner = url.toHttpUrlOrNull()

            // Values are checked on the untouched parsed URL, while edits go to the separate
            // builder.
            val mac = urlInner?.queryParameter("mac")
            if (mac.isNullOrEmpty()) {
                // Removing first keeps an existing empty mac= from staying next to the new value.
                urlBuilder?.removeAllQueryParameters("mac")
                urlBuilder?.addQueryParameter(
                    "mac",
                    AndroidUtil.getDeviceId(
                        context.applicationContext
                    )
                )

            }
            val oathToken = urlInner?.queryParameter("oauth_token")
            if (oathToken.isNullOrEmpty()) {
                urlBuilder?.removeAllQueryParameters("oauth_token")
                urlBuilder?.addQueryParameter(
                    "oauth_token",
                    loginUser.oauth_token
                )
            }
            val oathSecret = urlInner?.queryParameter("oauth_token_secret")
            if (oathSecret.isNullOrEmpty()) {
                urlBuilder?.removeAllQueryParameters("oauth_token_secret")
                urlBuilder?.addQueryParameter(
                    "oauth_token_secret",
                    loginUser.oauth_token_secret
                )
            }

            //机构的token
            if (agencyToken.isNotEmpty()) {
                val agencytoken = urlInner?.queryParameter("agencytoken")
                if (agencytoken.isNullOrEmpty()) {
                    urlBuilder?.removeAllQueryParameters("agencytoken")
                    urlBuilder?.addQueryParameter(
                        "agencytoken",
                        agencyToken
                    )
                }
            }
            var mUrl =  urlBuilder?.build()
            return  mUrl.toString()
        }
    }
}
