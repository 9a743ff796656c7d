/*
 * Non-cancelable consent dialog showing a title and styled text with two tappable links, to a
 * service agreement and a privacy policy. The text then explains why storage and phone permissions
 * are requested. OK and Cancel each notify the registered OnDialogClick, then dismiss. Tapping a
 * link opens it through an ACTION_VIEW intent.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;

public class AgreementDialog extends BaseDialog {


    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.agreementTextView)
    TextView agreementTextView;

    private OnDialogClick onDialogClick;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        // 85% of the screen width, rounded; for example, 1080 px gives 918.
        return Math.round(ScreenUtils.getScreenWidth() * 0.85f);
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected void initWidget() {
        // The user must pick OK or Cancel; the back key and outside taps do not close it.
        setCancelable(false);
        titleText.setText(String.format(getString(R.string.agree_title2), getString(R.string.app_name)));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，在您使用我们的产品前，请认真阅读");
        // Each link title is appended with its span covering just that text.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right after it.
        builder.append(String.format("《%s服务协议》", getString(R.string.app_name)),
                new HyperlinkSpan("https://site.example/news/detail/2415"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("和");
        builder.append(String.format("《%s隐私政策》", getString(R.string.app_name)),
                new HyperlinkSpan("https://site.example/news/detail/592"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("的全部内容，同意并接受全部条款后方可开始使用我们的平台。");
        builder.append("\n");
        builder.append(String.format("%s申请使用设备储存权限，用于存放APP缓存以及下载视频，以保证听课，下载等过程可正常进行。", getString(R.string.app_name)));
        builder.append("\n");
        builder.append(String.format("%s申请使用手机权限，用于获取设备标识信息，以保证软件功能可正常使用。", getString(R.string.app_name)));
        builder.append("\n\n\n\n");
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links render
        // but do nothing.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setText(builder);
    }

    @OnClick(R.id.ok)
    public void onOkClick(View view) {
        if (onDialogClick != null) {
            onDialogClick.ok();
        }
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick(View view) {
        if (onDialogClick != null) {
            onDialogClick.cancel();
        }
        dismiss();
    }

    /**
     * A null listener is ignored, so an earlier listener stays in place.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        if (onDialogClick != null) {
            this.onDialogClick = onDialogClick;
        }
    }

    /**
     * Non-static inner span, so it can reach the dialog's resources and startActivity.
     */
    private class HyperlinkSpan extends ClickableSpan {

        private String link;

        HyperlinkSpan(String link) {
            this.link = link;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Link text is drawn without an underline, in the text_green_light color.
            ds.setUnderlineText(false);    //去除超链接的下划线
            ds.setColor(getResources().getColor(R.color.text_green_light));
        }

        @Override
        public void onClick(View widget) {
            // An empty link shows a toast instead of launching anything.
            if (TextUtils.isEmpty(link)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "链接错误");
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(link));
            intent.setAction(Intent.ACTION_VIEW);
            // Needs an app that handles ACTION_VIEW for the URI; otherwise the platform throws
            // ActivityNotFoundException.
            startActivity(intent);
        }
    }


    public interface OnDialogClick {
        void ok();

        void cancel();
    }
}
