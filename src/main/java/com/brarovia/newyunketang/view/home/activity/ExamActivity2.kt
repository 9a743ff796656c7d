/*
 * Shows an exam page in a web view whose address comes from the server. On initViews it darkens
 * the status bar, configures the web view and asks the injected presenter to load the exam. The
 * loaded entity comes back through showLoadExam, which builds the page address from it and loads
 * it. The Back key and the back button both step through the web view's history before leaving the
 * activity. examPresenter is lateinit, so initInjector must have run before initViews uses it.
 */
package com.brarovia.newyunketang.view.home.activity

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.injector.components.DaggerExamMainComponent
import com.brarovia.newyunketang.injector.modules.ExamModule
import com.brarovia.newyunketang.model.entity.ExamEntity
import com.brarovia.newyunketang.presenter.ExamContract
import com.brarovia.newyunketang.presenter.ExamPresenter
import com.brarovia.newyunketang.utils.AndroidUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.widget.AppCompatWebView

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ExamActivity2 : BaseActivity(), ExamContract.View {
    /**
     * Filled by DaggerExamMainComponent in initInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var examPresenter: ExamPresenter

    @OnClick(R.id.back)
    fun onClick(view: View?) {
        onBackPressed()
    }

    /**
     * Returns to the previous web page while one exists; only with an empty history does the
     * activity close.
     */
    override fun onBackPressed() {
        if (findViewById<AppCompatWebView>(R.id.web_view).canGoBack()) {
            findViewById<AppCompatWebView>(R.id.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun initWebView() {
        val webSettings = findViewById<AppCompatWebView>(R.id.web_view).settings
        // Blocks plain HTTP resources on an HTTPS page.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setGeolocationEnabled(false)
        // With a WebViewClient set, links open inside this view rather than in an external
        // browser.
        findViewById<AppCompatWebView>(R.id.web_view).webViewClient = WebViewClient()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_exam
    }

    /**
     * The module is bound to this activity as the contract view, and network dependencies come
     * from the shared net component.
     */
    override fun initInjector() {
        DaggerExamMainComponent.builder()
                .examModule(ExamModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this)
    }

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        initWebView()
        // The answer arrives later through the View callback showLoadExam.
        examPresenter.loadExam()

    }

    /**
     * The page is stopped and destroyed before super.onDestroy, so it does not keep loading or
     * running scripts after the activity ends.
     */
    override fun onDestroy() {
        findViewById<AppCompatWebView>(R.id.web_view)?.stopLoading();
        findViewById<AppCompatWebView>(R.id.web_view)?.removeAllViews();
        findViewById<AppCompatWebView>(R.id.web_view)?.destroy();
        super.onDestroy()
    }

    override fun loadExamComplete() {

    }

    /**
     * Only code 0 loads a page; any other code leaves the web view as it is.
     */
    override fun showLoadExam(examEntity: ExamEntity) {
        if (examEntity.code == 0L) {
            val bankUrl = examEntity.data.url.newBank
            // encodedPath replaces the path and keeps the existing query, so a base of
            // host/bank?x=1 becomes host/userExam?x=1&mac=<device id>; a null or unparsable base
            // gives null.
            val examUrl = bankUrl?.toHttpUrlOrNull()?.newBuilder()?.encodedPath("/userExam")
                    ?.addQueryParameter("mac", AndroidUtil.getDeviceId(applicationContext))
                    ?.build()
            LogUtils.d("exam url:$examUrl")
            findViewById<AppCompatWebView>(R.id.web_view).loadUrl(examUrl.toString())
        }
    }

}
