/*
 * Shows a web page under a title, both read from the launching intent, and asks for confirmation
 * before leaving. initViews stores the title, sets the dark status bar, configures the WebView and
 * only then loads the URL. The on-screen back view first steps back through the page history. With
 * no history left, or on the system back key, a dialog opens whose OK finishes the activity. The
 * close view finishes at once, and onDestroy tears the WebView down before the base class.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

@Deprecated
public class ExamActivity extends BaseActivity {

    /**
     * Intent extra keys; a caller must put the page title and URL under these exact names before
     * starting the activity.
     */
    public static final String EXTRA_TITLE = "ExamActivity_EXTRA_TITLE";
    public static final String EXTRA_URL = "ExamActivity_EXTRA_URL";

    @BindView(butterknife.R.id.title) TextView titleTV;
    @BindView(R.id.web_view) WebView webView;

    /**
     * Kept after initViews so that showTips can put the title in the leave message.
     */
    private String title;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.activity_exam;
    }

    @Override
    protected void initInjector() { }

    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        this.title = title;
        titleTV.setText(title);

        ImmerseModeUtils.openStatusBarDarkMode(this);
        // Settings go in before loadUrl so the first page already runs with JavaScript and DOM
        // storage enabled.
        initWebView();
        webView.loadUrl(url);
    }

    @OnClick({R.id.back, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Example: after following two links inside the page, two taps go back to the
                // start page, and a third tap opens the confirmation dialog.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    showTips();
                }
                break;
            case R.id.close:
                this.finish();
                break;
        }
    }

    /**
     * super is not called, so the system back key never closes the activity on its own; only the
     * dialog's OK does.
     */
    @Override
    public void onBackPressed() {
        showTips();
    }

    private void showTips() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle arguments = new Bundle();
        // MultiChoiceDialog reads its text under these keys: a fixed prompt plus the stored title,
        // and the platform's alert title string.
        arguments.putString("Tips_Dialog_DIALOG_MSG", "您即将离开" + title);
        arguments.putString("Tips_Dialog_DIALOG_TITLE", getResources().getString(android.R.string.dialog_alert_title));
        dialog.setArguments(arguments);
        dialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                ExamActivity.this.finish();
            }
            @Override
            public void clickCancel() { }
        });
        dialog.show(getSupportFragmentManager(), "multiChoiceDialog");
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // An HTTPS page may not load plain HTTP resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true); //设置是否开启DOM存储API权限，默认false
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(false);
        // With a WebViewClient set, links open inside this WebView rather than in an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDestroy() {
        // Stops loading, detaches child views and destroys the WebView before the base teardown,
        // so its native resources are released with the activity.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
