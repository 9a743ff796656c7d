/*
 * initWidget reads the arguments into fields. A click on any platform button starts a share from
 * those fields and then closes the sheet; cancel only closes it. For WeChat the thumbnail is
 * loaded first, and the request is sent from the load callback, which can run after the dialog has
 * been dismissed. The other platforms pass the title, text, URL and an optional image to
 * OnekeyShare, shown with the dialog's context before dismiss runs.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Share sheet for a link given in full by a web page (JS share): url, title, content and image
 * come from the arguments, so no share URL is requested. WeChat goes through the WeChat SDK,
 * Weibo, QQ and QZone through OnekeyShare. It uses ShareDialog's layout without the report button.
 */
public class SimpleShareDialog extends BaseDialog {
    /**
     * These are the argument keys. Each value is a string, and a missing value leaves its field
     * null.
     */
    public static final String EXTRACT_SHARE_URL = "SimpleShareDialog_EXTRACT_SHARE_URL";
    public static final String EXTRACT_SHARE_TITLE = "SimpleShareDialog_EXTRACT_SHARE_TITLE";
    public static final String EXTRACT_SHARE_CONTENT = "SimpleShareDialog_EXTRACT_SHARE_CONTENT";
    public static final String EXTRACT_SHARE_IMG_URL = "SimpleShareDialog_EXTRACT_SHARE_IMG_URL";

    @BindView(R.id.reportBtn)
    View reportView;

    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImageUrl;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_share;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected void initWidget() {
        // The shared layout has a report button that this sheet never uses.
        reportView.setVisibility(View.GONE);
        if (getArguments() != null) {
            shareUrl = getArguments().getString(EXTRACT_SHARE_URL);
            shareTitle = getArguments().getString(EXTRACT_SHARE_TITLE);
            shareContent = getArguments().getString(EXTRACT_SHARE_CONTENT);
            shareImageUrl = getArguments().getString(EXTRACT_SHARE_IMG_URL);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. Together with full width and
        // the slide_bottom_dialog style, this places the sheet at the bottom of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.cancel, R.id.wechat, R.id.wechat_circle, R.id.wei_bo, R.id.qq, R.id.qq_circle})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wechat || id == R.id.wechat_circle) {
            shareToWx(id == R.id.wechat_circle);
        } else if (id == R.id.wei_bo) {
            shareTo(new SinaWeibo().getName());
        } else if (id == R.id.qq) {
            shareTo(new QQ().getName());
        } else if (id == R.id.qq_circle) {
            shareTo(new QZone().getName());
        }
        // Runs after every button, even while the WeChat thumbnail is still loading. That load
        // goes through Glide for the application, so it is not tied to this dialog's lifecycle.
        dismiss();
    }

    /**
     * The page's image becomes the thumbnail once Glide has loaded it; without it the link is
     * shared with no thumbnail.
     */
    private void shareToWx(boolean timeline) {
        IWXAPI wxApi = YKTApplication.getInstance().getWxApi();
        // If no WeChat API object is available or WeChat is not installed, the share ends with a
        // toast and nothing is sent.
        if (wxApi == null) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "微信无法登录，项目配置错误");
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "您还未安装微信客户端！");
            return;
        }
        // Loads the image as a 200 by 200 bitmap. A failed load still sends the share, only
        // without thumbData.
        Glide.with(YKTApplication.getInstance()).asBitmap().load(shareImageUrl).into(new CustomTarget<Bitmap>(200, 200) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                sendToWx(wxApi, timeline, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                sendToWx(wxApi, timeline, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void sendToWx(IWXAPI wxApi, boolean timeline, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareTitle;
        message.description = shareContent;
        if (thumb != null) {
            message.thumbData = ShareDialog.bmpToByteArray(thumb, false);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels this request so it can be told apart from
        // others.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // The wechat_circle button posts to the timeline; the wechat button sends to a chat.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private void shareTo(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        // Shares to the one named platform, with SSO authorization turned off.
        oks.setPlatform(platformName);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareContent);
        oks.setUrl(shareUrl);
        // The site name is the app's name, and the site link is the shared URL itself.
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);
        // An empty image URL is left out rather than passed to OnekeyShare.
        if (!TextUtils.isEmpty(shareImageUrl)) {
            oks.setImageUrl(shareImageUrl);
        }
        oks.show(getContext());
    }
}
