/*
 * Shows an exam web page in a WebView and tracks whether touches inside it should scroll the page.
 * initViews sets up the WebView first, then asks examPresenter to load the exam. The presenter
 * answers through showLoadExam, which loads the returned URL with the device id added as a "mac"
 * query parameter. The back and close buttons are shown only while the WebView has history, and
 * they are rechecked when a page finishes and after each goBack. scrollEnableLiveData publishes
 * touch decisions from one of two listeners, and JsScrollHeight replaces the first one once the
 * page reports its height.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import butterknife.OnClick
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.injector.components.DaggerExamMainComponent
import com.brarovia.newyunketang.injector.modules.ExamModule
import com.brarovia.newyunketang.model.entity.ExamEntity
import com.brarovia.newyunketang.presenter.ExamContract
import com.brarovia.newyunketang.presenter.ExamPresenter
import com.brarovia.newyunketang.utils.AndroidUtil
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.widget.AppCompatWebView
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Deprecated("使用通用类 CustomWebFragment",ReplaceWith("CustomWebFragment", "com.brarovia.newyunketang.view.home.fragment"),DeprecationLevel.ERROR)
class ExamFragment : BaseFragment(), ExamContract.View {

    @Inject
    lateinit var examPresenter: ExamPresenter
    /**
     * Gets true or false from the WebView touch listeners, never from the fragment itself;
     * observers read it to decide whether the web content or its container should take scrolling.
     */
    val scrollEnableLiveData:MutableLiveData<Boolean> = MutableLiveData()

    override fun initInjector() {
        DaggerExamMainComponent.builder()
                .examModule(ExamModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_main
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Pads decor_view for the status bar before any content loads.
        ImmerseModeUtils.fitsStatusBarPadding(activity, requireView().findViewById<ConstraintLayout>(R.id.decor_view))
        // The WebView must be configured before loadExam, because the presenter's reply goes
        // straight to loadUrl.
        initWebView()
        examPresenter.loadExam()

    }

    private fun initWebView() {
        val settings = requireView().findViewById<AppCompatWebView>(R.id.web_view).getSettings();

        // 禁止混合模式加载
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;

        // JavaScript, DOM storage and pop-up windows are turned on, while caching and geolocation
        // are turned off.
        settings.setSupportZoom(true);//支持缩放
        settings.setSupportMultipleWindows(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);// 开启DOM storage API 功能
        settings.setAppCacheEnabled(false);//关闭application Cache功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");//默认文本编码
        settings.setGeolocationEnabled(false)
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The button visibility is rechecked only once a page has fully loaded, because
                // canGoBack may not reflect a navigation until then.
                if (newProgress>=100){
                    setBackViewVisible()
                }
            }

        })

        requireView().findViewById<AppCompatWebView>(R.id.web_view).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.d("url:$url")
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        LogUtils.d("拉起支付失败${e.localizedMessage}")
                        ToastUtil.getToast().show(context?.applicationContext, "请确保您的设备上已经安装微信或者支付宝")
                    }

                } else {
                    // Every other URL falls through to the default handling.
                    return super.shouldOverrideUrlLoading(view, url)
                }
                return true
            }
        })

        // This is the first touch policy. Every touch posts true and stops parent views from
        // intercepting the gesture. It returns false so the WebView still gets the event.
        // getScrollHeight later replaces this listener.
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                scrollEnableLiveData.postValue(true)
                requireView().findViewById<AppCompatWebView>(R.id.web_view).requestDisallowInterceptTouchEvent(true)
                return false
            }

        })

    }

    override fun showLoadExam(examEntity: ExamEntity?) {
        // A URL is loaded only when the response is present and its code is 0; any other result
        // leaves the WebView unchanged.
        if (examEntity != null && examEntity.code == 0L) {
            requireView().findViewById<AppCompatWebView>(R.id.web_view).loadUrl(examEntity.data?.url?.newBank?.toHttpUrlOrNull()?.newBuilder()?.addQueryParameter("mac", AndroidUtil.getDeviceId(context?.applicationContext))?.build().toString()
            )
        }

    }

    /**
     * This is left empty; loading progress is reported through the WebChromeClient instead.
     */
    override fun loadExamComplete() {

    }

    @OnClick(R.id.back, R.id.close)
    fun onClick(view: View) {
        when (view.id) {
            com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back -> activity?.onBackPressed()
            com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.close -> activity?.finish()
            else -> {
            }
        }
    }

    /**
     * Returns true when the WebView used up the back press by going back in its history. It
     * returns false when there is no history, so the caller should then handle back itself.
     */
    fun goBack(): Boolean {
        return if (requireView().findViewById<AppCompatWebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<AppCompatWebView>(R.id.web_view).goBack()
            setBackViewVisible()
            true
        } else
            false
    }

    fun setBackViewVisible(){
        // Both buttons share one state: they are visible only while there is web history to return
        // to.
        if (requireView().findViewById<AppCompatWebView>(R.id.web_view)?.canGoBack()==true){
            requireView().findViewById<ImageView>(R.id.back)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.back)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.close)?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The WebView is stopped, emptied of child views and destroyed before super.onDestroy. If
        // the view is already gone, the safe calls skip all three steps.
        view?.findViewById<AppCompatWebView>(R.id.web_view)?.stopLoading();
        view?.findViewById<AppCompatWebView>(R.id.web_view)?.removeAllViews();
        view?.findViewById<AppCompatWebView>(R.id.web_view)?.destroy();
        super.onDestroy()
    }

    /**
     * Is a JavaScript bridge whose method lets the page report how tall its scrollable region is.
     */
    inner class JsScrollHeight {
        @JavascriptInterface
        fun getScrollHeight(height: Int) {
            // Adds 58dp, converted to pixels, to the reported height. For example, if the page
            // reports 600 and dp2px(58f) returns 174, touches are tested against 774.
            val newHeight = height + DensityUtils.dp2px(58f)
            requireView().findViewById<AppCompatWebView>(R.id.web_view).setOnTouchListener(@SuppressLint("ClickableViewAccessibility")
            object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Each down, move or up event posts true only when the touch lies strictly
                    // inside the screen width and above newHeight, and the WebView has no back
                    // history. Any other event, or a touch outside that region, posts false.
                    if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE || event?.action == MotionEvent.ACTION_UP) {
                        if (event.x > 0 && event.x < ScreenUtils.getScreenWidth() && event.y > 0 && event.y < newHeight && !requireView().findViewById<AppCompatWebView>(R.id.web_view).canGoBack()) {
                            scrollEnableLiveData.postValue(true)
                        } else {
                            scrollEnableLiveData.postValue(false)
                        }
                    } else {
                        scrollEnableLiveData.postValue(false)
                    }
                    // Returns false so the WebView keeps handling the touch whatever value was
                    // posted.
                    return false
                }

            })
        }

    }
}
