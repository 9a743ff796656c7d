/*
 * Bottom sheet that shows a titled HTML notice in a WebView, with a checkbox that animates the
 * content area between a small and a big height. The window height is fixed at big, and only
 * decorView's height changes inside it. initWidget sizes decorView, fills the title, builds and
 * loads the HTML, and after the first layout shifts the WebView down by the title bar's height.
 * Tapping cancel or the decor parent dismisses the dialog, and onDestroy tears the WebView down
 * before the base class is destroyed.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

/**
 * 消息详情对话框
 * 同时支持大，小两个尺寸
 *
 */
public class NoticeDialog extends BaseDialog {

    @BindView(butterknife.R.id.title)
    TextView titleTV;
    @BindView(com.brarovia.newyunketang.R.id.title_container)
    View titleContainer;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(com.brarovia.newyunketang.R.id.size_switch)
    CheckBox sizeSwitchCB;
    @BindView(R.id.decor_view)
    View decorView;

    public static final String EXTRA_TITLE = "NoticeDialog_EXTRA_TITLE";
    public static final String EXTRA_CONTENT = "NoticeDialog_EXTRA_CONTENT";

    /**
     * Both heights are computed once per instance from the screen height. For example, a 2000 px
     * tall screen gives small = round(640.0) = 640 and big = round(1200.0) = 1200.
     */
    private int small = Math.round(0.32f * ScreenUtils.getScreenHeight());
    private int big = Math.round(0.6f * ScreenUtils.getScreenHeight());

    @Override
    protected Integer setDialogLayout() {
        return com.brarovia.newyunketang.R.layout.dialog_notice;
    }

    @Override
    protected Integer setDialogThem() {
        return com.brarovia.newyunketang.R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        // The window keeps the big height the whole time, so shrinking only changes decorView
        // inside the window.
        return big;
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {
        ViewGroup.LayoutParams layoutParams = decorView.getLayoutParams();
        // decorView starts at the big height, matching the window height.
        layoutParams.height = big;
        decorView.setLayoutParams(layoutParams);
        Bundle bundle = getArguments();
        // Without arguments, the title and web view keep their layout state and the title offset
        // listener is never added.
        if (bundle == null) {
            return;
        }
        // The system unknownName string is used only when a key is absent or maps to null. An
        // empty string is shown as is.
        String title = bundle.getString(EXTRA_TITLE, getString(android.R.string.unknownName));
        String content = bundle.getString(EXTRA_CONTENT, getString(android.R.string.unknownName));
        titleTV.setText(title);
        initWebView(content);
        // The title bar's height is 0 until it has been measured, so the offset is computed in the
        // first global layout pass.
        titleContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the offset is computed only once.
                titleContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = titleContainer.getHeight();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
                // The WebView overlaps the title bar by 12 dp. For example, a 150 px title at
                // density 3 gives 150 - 36 = 114 px.
                params.topMargin = height - DensityUtils.dp2px(12);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the window exists. Gravity is set here as well as through
        // the slide style.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({com.brarovia.newyunketang.R.id.cancel, com.brarovia.newyunketang.R.id.decor_view_parent})
    public void onClick(View v) {
        int id = v.getId();
        // Both ids from the OnClick annotation lead to dismiss, so tapping either view closes the
        // dialog.
        if (id == com.brarovia.newyunketang.R.id.cancel || id == com.brarovia.newyunketang.R.id.decor_view_parent) {
            dismiss();
        }
    }

    @OnCheckedChanged(com.brarovia.newyunketang.R.id.size_switch)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggles that arrive after the dialog is gone do nothing.
        if (getDialog() == null) return;
        // When checked, the area grows to big and the label is set to the other size, "小". When
        // unchecked, it shrinks to small and the label becomes "大".
        if (isChecked) {
            sizeSwitchCB.setText("小");
            animate(small, big);
            LogUtils.d("我要变大");
        } else {
            sizeSwitchCB.setText("大");
            animate(big, small);
            LogUtils.d("我要变小");
        }
    }

    /**
     * 快速动画
     */
    private void animate(int start, int end) {
        // Each animation frame writes the animated int into decorView's height and reassigns the
        // layout params so the view re-lays out. The run lasts 400 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(400);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = decorView.getLayoutParams();
                layoutParams.height = value;
                decorView.setLayoutParams(layoutParams);
            }
        });
    }

    private void initWebView(String content) {

        float density = ScreenUtils.getScreenDensity() ;
        // Converts the usable width to CSS pixels. For example, with a 1080 px screen, density 3
        // and 30 dp = 90 px, (1080 - 90) / 3 = 330.0, which gives the rule img{width:330.0px
        // !important}.
        float width = (ScreenUtils.getScreenWidth()-DensityUtils.dp2px(30))/density ;
        String imgCss = "<style>img{width:"+width+"px !important} </style>" ;
        // The style block goes after the content, inside body, so it overrides image widths set in
        // the content.
        content = content + imgCss ;
        String body = "<body>" + content + "</body>";
        String html = "<html>" + body + "</html>";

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
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroy() {
        // Guarded because the binding's unbind sets webView to null.
        if (webView != null) {
            // Loading is stopped and child views are removed before destroy, and all of this
            // happens before super.onDestroy.
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
