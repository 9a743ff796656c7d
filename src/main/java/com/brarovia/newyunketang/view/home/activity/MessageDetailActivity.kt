/*
 * Shows the detail of one message taken from the launching intent. It titles the screen by message
 * type, prints the message time, and renders the HTML body in a web view. It also asks the
 * injected presenter to mark the message read. The presenter answers through showReadMessage,
 * which sets RESULT_OK for the caller. readMessagePresenter must be injected by initInjector
 * before initViews calls it, and onDestroy tears the web view down before the activity goes away.
 */
package com.brarovia.newyunketang.view.home.activity

import android.app.Activity
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import butterknife.OnClick
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.injector.components.DaggerMessageDetailComponent
import com.brarovia.newyunketang.injector.modules.ReadMessageModule
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.newyunketang.model.entity.SimpleEntity
import com.brarovia.newyunketang.presenter.ReadMessageContract
import com.brarovia.newyunketang.presenter.ReadMessagePresenter
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.HeaderUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.widget.AppCompatWebView
import com.brarovia.video.utils.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class MessageDetailActivity : BaseActivity(), ReadMessageContract.View {

    @Inject
    lateinit var readMessagePresenter: ReadMessagePresenter

    override fun initInjector() {
        DaggerMessageDetailComponent.builder().readMessageModule(ReadMessageModule(this))
                .netComponent(NetComponentHelper.getNetComponent()).build().inject(this)
    }

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        val messageInfo = intent.getParcelableExtra<MessageEntity.Data.MessageInfo>(EXTRA_MESSAGE_INFO)
        // Type 0, which is also the default when the extra is missing, selects the school label
        // for both title views; any other value selects the lesson label.
        val messageType = intent.getIntExtra("MessageFragment_EXTRA_MESSAGE_TYPE", 0)
        findViewById<TextView>(R.id.activity_title).setText(
                if (messageType == 0) R.string.message_type_school else R.string.message_type_lesson)
        findViewById<TextView>(R.id.message_type).setText(
                if (messageType == 0) R.string.message_type_school else R.string.message_type_lesson)
        if (messageInfo != null) {
            // time is in seconds, so it is scaled to milliseconds; 1,600,000,000 s becomes
            // 1,600,000,000,000 ms. A null time falls back to 0.
            val currentTime: CharSequence? = TimeUtils.millis2String((messageInfo.time ?: 0L) * 1000, DEFAULT_FORMAT)
            if (currentTime != null && currentTime.isNotEmpty()) {
                findViewById<TextView>(R.id.message_time).text = currentTime
            }
            // The read request is sent only when the message has an id; the id is narrowed with
            // toInt before it goes to the presenter.
            messageInfo.id?.let { readMessagePresenter.readMessage(it.toInt()) }
        }
        // Runs even without a message, so the settings are always applied; the page is loaded only
        // when content is non-null.
        initWebView(messageInfo?.content)
    }

    @OnClick(R.id.back_press)
    fun onClick(view: View) {
        onBackPressed()
    }

    /**
     * Built when the activity is constructed, so it is ready before initViews runs even though it
     * is declared after it.
     */
    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    private fun initWebView(webContent: String?) {
        val webSettings = findViewById<AppCompatWebView>(R.id.web_view).settings
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.userAgentString = HeaderUtil.getUserAgent()
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setGeolocationEnabled(false)
        if (webContent != null) {
            val screenDensity = ScreenUtils.getScreenDensity()
            // Force images to the screen width minus a 50dp margin, in CSS pixels
            val source = webContent + "<style>img{width:" +
                    (ScreenUtils.getScreenWidth().toFloat() - DensityUtils.dp2px(50f)) / screenDensity +
                    "px !important} </style>"
            val newData = "<html><body>$source</body></html>"
            // With a null base URL, relative links in the content have no origin to resolve
            // against.
            findViewById<AppCompatWebView>(R.id.web_view).loadDataWithBaseURL(null, newData, "text/html", "UTF-8", null)
        }
    }

    override fun onDestroy() {
        // Stops loading and drops child views before destroy(), and all of this runs before
        // super.onDestroy().
        findViewById<AppCompatWebView>(R.id.web_view)?.let {
            it.stopLoading()
            it.removeAllViews()
            it.destroy()
        }
        super.onDestroy()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_message_detail

    override fun showReadMessage(simpleEntity: SimpleEntity) {
        // Only a code of 0 together with isData true sets RESULT_OK; any other reply leaves the
        // result unchanged.
        if (simpleEntity.code == 0L) {
            if (simpleEntity.isData) {
                setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun readMessageComplete() {

    }

    companion object {
        /**
         * The intent key for the parcelable message; the type extra read in initViews uses its own
         * literal key.
         */
        const val EXTRA_MESSAGE_INFO = "MessageDetailActivity_EXTRA_MESSAGE_INFO"
    }
}
