/*
 * Shows a notice at the bottom of the screen, with a title and a body that are built at runtime
 * from three fragment arguments stored under the EXTRA_ keys. initWidget reads the arguments, sets
 * the title, creates a TextView for the body and appends it to the bound container. When a usable
 * URL is present, the body becomes an escaped HTML anchor that opens the address in a browser on
 * tap. onStart pins the window to the bottom edge, and the close button dismisses the dialog.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ToastUtil;

public class LiveNoticeDialog extends BaseDialog {

    @BindView(R.id.tv_title_live_notice)
    TextView tv_title_live_notice;
    @BindView(R.id.ib_close_live_notice)
    ImageButton ib_close_live_notice;
    @BindView(R.id.layout_live_notice)
    RelativeLayout layout_live_notice;

    /**
     * Argument keys: callers put String values under these keys in the Bundle they set as this
     * dialog's arguments before showing it.
     */
    public static final String EXTRA_TITLE ="NoticeDialog_EXTRA_TITLE";
    public static final String EXTRA_CONTENT ="NoticeDialog_EXTRA_CONTENT";
    public static final String EXTRA_URL ="NoticeDialog_EXTRA_URL";




    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_live_notice;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {
        Bundle bundle = getArguments();
        // With no arguments nothing is bound: the title keeps its layout text, no body view is
        // added and the close button gets no click listener.
        if (bundle == null){
            return;
        }
        // A missing key yields the system unknownName string, which is later used as the "no URL
        // given" marker for url.
        String title = bundle.getString(EXTRA_TITLE, getString(android.R.string.unknownName));
        String content = bundle.getString(EXTRA_CONTENT,getString(android.R.string.unknownName));
        String url = bundle.getString(EXTRA_URL,getString(android.R.string.unknownName));
        tv_title_live_notice.setText(title);

       // The body view is created in code rather than inflated, and is added to layout_live_notice
       // with default layout params.
       TextView tv_content =new TextView(getContext());
       tv_content.setText(content);
       // The link path runs only when a URL was supplied and is non-empty; otherwise the body
       // stays plain text.
       if (!TextUtils.equals(getString(android.R.string.unknownName),url)&&!TextUtils.isEmpty(url)){
           tv_content.setLinkTextColor(getResources().getColor(R.color.blue));
           if (!url.startsWith("http")){
               url ="http://"+url;
           }
           // url is reassigned above, so it is not effectively final; this copy lets the click
           // listener capture it.
           String linkUrl = url;
           // Both parts are HTML-escaped, so quotes or angle brackets in the URL or the content
           // cannot break out of the href attribute or the anchor text.
           tv_content.setText(Html.fromHtml("<a href='" + TextUtils.htmlEncode(url) + "'>"
                   + TextUtils.htmlEncode(content) + "</a>"));
           // LinkMovementMethod makes the URLSpan that Html.fromHtml produces respond to taps.
           tv_content.setMovementMethod(LinkMovementMethod.getInstance());
           tv_content.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // If no activity handles the VIEW intent, or the URI is rejected, the exception
                   // is caught: a toast reports a bad address and the error is logged instead of
                   // crashing.
                   try {
                       Intent browserIntent = new Intent();
                       browserIntent.setAction(Intent.ACTION_VIEW);
                       browserIntent.setData(Uri.parse(linkUrl));
                       startActivity(browserIntent);
                   } catch (Exception e) {
                       ToastUtil.getToast().show(getContext(), "网址错误。");
                       LogUtils.e(e.toString());
                   }

               }
           });
       }
        layout_live_notice.addView(tv_content);
        ib_close_live_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }





    @Override
    public void onStart() {
        // 使弹出框位于底部
        super.onStart();
        // Gravity is set on every start and places the dialog at the bottom edge; with a
        // MATCH_PARENT width it spans the screen.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Delegates unchanged to the superclass.
        super.show(manager, tag);
    }








}
