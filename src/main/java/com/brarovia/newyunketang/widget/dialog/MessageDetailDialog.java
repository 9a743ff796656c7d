/*
 * Shows one message in a dialog that is 90% of the screen width. initWidget reads a message type
 * and a parcelled MessageInfo from the fragment arguments, picks the type label, formats the time
 * and passes the HTML content to initWebView, which sets up the WebView and renders the string.
 * The type label is set before the null check on the message, so a dialog opened without a
 * MessageInfo still shows its type, with empty time and body. The bound view fields must be filled
 * before initWidget runs, because it writes to them directly.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.utils.TimeUtils;

@Deprecated
public class MessageDetailDialog extends BaseDialog {

    @BindView(com.brarovia.newyunketang.R.id.message_title)
    TextView messageTitleTV;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.message_time)
    TextView messageTimeTV;
    @BindView(R.id.message_type)
    TextView messageTypeTV;

    public static final String EXTRA_MESSAGE_INFO = "MessageDetailDialog_EXTRA_MESSAGE_INFO";

    /**
     * Selects the type label. 0 means the school label and any other value means the lesson label.
     * Bundle.getInt returns 0 for a missing key, so a dialog opened without a type shows as a
     * school message.
     */
    private int messageType = 0;

    @Override
    protected Integer setDialogLayout() {
        return com.brarovia.newyunketang.R.layout.dialog_message;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        // Rounds the 90% width to whole pixels. For example, a 1080 px wide screen gives
        // round(972.0) = 972 px.
        return Math.round(ScreenUtils.getScreenWidth() * 0.90f);
    }

    @Override
    protected void initWidget() {
        // The key is the MessageFragment argument name rather than one of this class's constants,
        // so callers must put the type under exactly this string.
        messageType = getArguments().getInt("MessageFragment_EXTRA_MESSAGE_TYPE");
        messageTypeTV.setText(messageType == 0 ? com.brarovia.newyunketang.R.string.message_type_school
                : com.brarovia.newyunketang.R.string.message_type_lesson);
        MessageEntity.Data.MessageInfo info = getArguments().getParcelable(EXTRA_MESSAGE_INFO);
        if (info == null) {
            return;
        }
        // getTime is in seconds, so it is scaled to milliseconds. The long literal makes the
        // product long, so a large int seconds value cannot wrap. For example, 1,600,000,000 s
        // becomes 1,600,000,000,000 ms.
        messageTimeTV.setText(TimeUtils.millis2String(info.getTime() * 1000L));
        initWebView(info.getContent());
    }

    /**
     * Renders the content exactly as given, without wrapping it in html or body tags. With a null
     * base URL, relative paths in the content have no origin to resolve against.
     */
    private void initWebView(String content) {

        WebSettings settings = webView.getSettings();
        // 允许 https 页面加载 http 资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setUserAgentString(HeaderUtil.getUserAgent());
        // 让JavaScript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许执行JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 关闭 WebView 中缓存
        settings.setAppCacheEnabled(false);
        // 设置webView的字符集
        settings.setDefaultTextEncodingName("utf-8");
        // 禁用浏览器的 Geolocation API
        settings.setGeolocationEnabled(false);
        // 让页面在 WebView 内部载入，不调起默认浏览器
        webView.setWebViewClient(new WebViewClient());
        // 加载要显示的html内容
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

}
