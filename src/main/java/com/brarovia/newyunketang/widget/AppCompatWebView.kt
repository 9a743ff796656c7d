/*
 * Builds a WebView that always uses the application context instead of the caller's, and installs
 * a default WebViewClient. With that client set, links load inside the view rather than being
 * handed to another app.
 */
package com.brarovia.newyunketang.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class AppCompatWebView : WebView {
    /**
     * Delegates to the two-argument constructor, so init runs twice here; the second call only
     * swaps in another default client.
     */
    constructor(context: Context) : this(context.applicationContext, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context.applicationContext, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context.applicationContext,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context.applicationContext, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    fun init() {
        webViewClient = WebViewClient()
    }
}
