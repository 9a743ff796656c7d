/*
 * Bottom-sheet dialog that shares a lesson link and can open a report page for the lesson. WeChat
 * chat and timeline shares go through the WeChat SDK; Weibo, QQ and QZone shares go through
 * OnekeyShare. Arguments supply lesson objects and optional title, URL and text. When both lesson
 * objects are present, loadData rebuilds the title and text and asks the injected presenter for a
 * share URL, which comes back through showLoadShareUrl. A tap shares at once if shareUrl is
 * non-empty; otherwise it sets sharePending and reloads, and the presenter callback replays the
 * share using the platform and isWxTimelineShare values that the tap left behind.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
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
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerShareComponent;
import com.brarovia.newyunketang.injector.modules.ShareUrlModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.presenter.ShareUrlContract;
import com.brarovia.newyunketang.presenter.ShareUrlPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import javax.inject.Inject;

public class ShareDialog extends BaseDialog implements ShareUrlContract.View {
    /**
     * Argument keys read in initShareInfo: the two lesson keys hold Parcelables and the other
     * three hold Strings.
     */
    public static final String EXTRACT_LESSON_INFO = "ShareDialog_EXTRACT_LESSON_INFO";
    public static final String EXTRACT_LESSON_DETAIL_INFO = "ShareDialog_EXTRACT_LESSON_DETAIL_INFO";
    public static final String EXTRACT_SHARE_TITLE = "ShareDialog_EXTRACT_SHARE_TITLE";
    public static final String EXTRACT_SHARE_URL = "ShareDialog_EXTRACT_SHARE_URL";
    public static final String EXTRACT_SHARE_CONTENT = "ShareDialog_EXTRACT_SHARE_CONTENT";


    @BindView(R.id.wechat)
    TextView wechatTV;
    @BindView(R.id.wechat_circle)
    TextView wechatCircleTV;
    @BindView(R.id.qq)
    TextView qqTV;
    @BindView(R.id.qq_circle)
    TextView qqCircleTV;
    @BindView(R.id.wei_bo)
    TextView weiBoTV;
    @Inject
    ShareUrlPresenter shareUrlPresenter;

    private BaseLessonInfo lessonInfo;
    private LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;
    /**
     * Set by the last Weibo, QQ or QZone tap and cleared by a WeChat tap; showLoadShareUrl uses
     * null to mean the pending share goes to WeChat.
     */
    private Platform platform = null;
    /**
     * Set when a tap found no URL, and cleared only by a response with code 0, which then replays
     * the share.
     */
    private boolean sharePending = false;
    /**
     * Starts as "", but getString in initShareInfo returns null for a missing key;
     * TextUtils.isEmpty treats null and "" alike, so both mean the URL is not loaded yet.
     */
    private String shareUrl = "";
    private String shareContent = "";
    private String shareTitle = "";
    /**
     * Lesson cover URL; when it is empty, the bundled ic_dhf16 image is used as the share picture
     * in both share paths.
     */
    private String shareImageUrl = "";
    private boolean isWxTimelineShare = false;
    /**
     * Last WeChat thumbnail; bmpToByteArray is called on it with needRecycle true, so once a
     * message is sent it refers to a recycled bitmap and must not be drawn again.
     */
    private Bitmap share_bitmap = null;
    private OnShareWithListener onShareWithListener;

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
        // Order matters: initShareInfo injects shareUrlPresenter, and loadData calls it.
        initShareInfo();
        loadData();
    }


    private void initShareInfo() {
        // The module is given this dialog as the contract view, so the presenter's results come
        // back to showLoadShareUrl and loadShareUrlComplete.
        DaggerShareComponent.builder()
                .shareUrlModule(new ShareUrlModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
        //此处根据业务去获取自己需要分享到各个平台的自定义内容，通过arguments传入进来。
        if (getArguments() != null) {
            // Any key that is absent leaves its field null, including the three strings, which
            // overwrite their "" defaults.
            lessonInfo = getArguments().getParcelable(EXTRACT_LESSON_INFO);
            lessonDetailInfo = getArguments().getParcelable(EXTRACT_LESSON_DETAIL_INFO);
            shareTitle = getArguments().getString(EXTRACT_SHARE_TITLE);
            shareUrl = getArguments().getString(EXTRACT_SHARE_URL);
            shareContent = getArguments().getString(EXTRACT_SHARE_CONTENT);
        }
        wechatTV.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
        wechatCircleTV.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
        qqTV.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
        qqCircleTV.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
        weiBoTV.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);

        LogUtils.d("lessonInfo:" + lessonInfo);
    }


    /**
     * Does nothing unless both lesson objects arrived; in that case the title, text and URL from
     * the arguments are kept and no request is sent.
     */
    private void loadData() {
        if (lessonInfo != null && lessonDetailInfo != null) {
            shareTitle = lessonInfo.getVideo_title();
            if (!TextUtils.isEmpty(lessonDetailInfo.getIntro())) {
                // The intro is HTML. Converting it with fromHtml and calling toString drops the
                // tags, and trim removes the outer whitespace.
                shareContent = HtmlCompat.fromHtml(lessonDetailInfo.getIntro(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
            }
            // With an empty intro, shareContent may still be the null from getString; it is reset
            // here so the replace below cannot throw.
            if (shareContent == null) {
                shareContent = "";
            }
            // fromHtml puts U+FFFC, the object replacement character, where an embedded image such
            // as an img tag stood; removing it keeps placeholder glyphs out of the share text.
            shareContent = shareContent.replace("\ufffc", "");
            LogUtils.d("shareContent:" + shareContent, "shareContentLength:" + shareContent.length() + "lessonDetailInfo:" + lessonDetailInfo);

            // The resulting URL arrives through showLoadShareUrl; the lesson type and id select
            // which link the presenter loads.
            shareUrlPresenter.loadShareUrl(lessonInfo.getLessonType(), (int) lessonInfo.getId());
            shareImageUrl = lessonInfo.getCover();
        }
    }

    @Override
    public void loadShareUrlComplete() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom edge each time the dialog starts, matching the
        // slide-bottom theme.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @OnClick({R.id.wechat, R.id.wechat_circle, R.id.wei_bo, R.id.qq_circle,
            R.id.qq, R.id.reportBtn})
    public void onClick(View view) {
        // Both WeChat cases and the report case return from inside the switch; Weibo, QQ and QZone
        // only pick a platform and continue to the shared code after the switch.
        switch (view.getId()) {
            case R.id.wechat: {
                // Clearing platform tells showLoadShareUrl to replay through WeChat if the URL is
                // still missing.
                platform = null;
                isWxTimelineShare = false;
                if (!TextUtils.isEmpty(shareUrl)) {
                    shartToWx(isWxTimelineShare);
                } else {
                    Toast.makeText(YKTApplication.getInstance(), "数据初始化中...", Toast.LENGTH_SHORT).show();
                    //重新拉取分享链接
                    sharePending = true;
                    loadData();
                }
                return;

            }
            case R.id.wechat_circle: {
                platform = null;
                isWxTimelineShare = true;
                if (!TextUtils.isEmpty(shareUrl)) {
                    shartToWx(isWxTimelineShare);
                } else {
                    Toast.makeText(YKTApplication.getInstance(), "数据初始化中...", Toast.LENGTH_SHORT).show();
                    //重新拉取分享链接
                    sharePending = true;
                    loadData();
                }
                return;
            }
            case R.id.wei_bo:
                platform = new SinaWeibo();
                break;
            case R.id.qq:
                platform = new QQ();
                break;
            case R.id.qq_circle:
                platform = new QZone();
                break;
            case R.id.reportBtn:
                if (lessonInfo == null) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "课程信息异常");
                    return;
                }
                H5ConfigEntity.H5ConfigInfo h5ConfigInfo = UserManager.getH5Config(UserManager.getAgencytoken());
                if (h5ConfigInfo != null && h5ConfigInfo.report != null && !TextUtils.isEmpty(h5ConfigInfo.report.url)) {
                    UserInfo userInfo = UserManager.getInstance().getLoginUser();
                    // Example: for base URL U, id 42 and a live lesson, the result starts
                    // U?id=42&type=2, followed by the user's two oauth values and the agency
                    // token. The type is "2" for live lessons and "1" for every other type.
                    // Locale.CHINA fixes how %d is formatted.
                    String reportURL = String.format(Locale.CHINA, "%s?id=%d&type=%s&oauth_token=%s&oauth_token_secret=%s&agencytoken=%s",
                            h5ConfigInfo.report.url, lessonInfo.getId(),
                            lessonInfo.getLessonType() == LessonType.LESSON_TYPE_LIVE ? "2" : "1",
                            userInfo.getOauth_token(), userInfo.getOauth_token_secret(), UserManager.getAgencytoken());
                    // The page title is passed in, and the navigation bar is shown only when
                    // show_nav equals 1.
                    BaseWebActivity.start(getActivity(), "举报", reportURL, h5ConfigInfo.report.show_nav == 1);
                } else {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "举报配置获取失败");
                }
                return;
            default:
                break;
        }
        // The listener hears about the tap before the URL check, so it is told even when the share
        // itself waits for the URL.
        if (onShareWithListener != null && platform != null) {
            onShareWithListener.shareTo(platform.getName());
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            // Passing the platform name makes OnekeyShare send straight to that platform.
            shareTo(platform.getName());
        } else {
            Toast.makeText(YKTApplication.getInstance(), "数据初始化中...", Toast.LENGTH_SHORT).show();
            //重新拉取分享链接
            sharePending = true;
            loadData();
        }
    }

    /**
     * Draws the source at the top-left of a fixed 200×200 white canvas. A larger source is cropped
     * to that corner, and a smaller one leaves white margins. Transparent pixels end up white,
     * which matters because the thumbnail is later encoded as JPEG, which has no alpha.
     */
    private Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        int width = 200;
        int height = 200;
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return newBitmap;
    }

    /**
     * Crops to the largest top-left square, whose side is the shorter edge; for example, 300×200
     * becomes the left 200×200. It then redraws that square as RGB_565 and encodes it as JPEG at
     * quality 100. With needRecycle true, the source is recycled only after it has been drawn,
     * because drawBitmap still reads it. The returned bytes become WeChat's thumbData.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        int x = 0;
        int y = 0;
        if (bmp.getHeight() > bmp.getWidth()) {
            x = bmp.getWidth();
            y = bmp.getWidth();
        } else {
            x = bmp.getHeight();
            y = bmp.getHeight();
        }
        Bitmap newBmp = Bitmap.createBitmap(x, y, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBmp);
        canvas.drawBitmap(bmp, new Rect(0, 0, x, y), new Rect(0, 0, x, y), null);
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        newBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // The copy can be recycled here because its pixels are already encoded into the stream.
        newBmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }
        return result;
    }

    /**
     * Checks that the WeChat API exists and the client is installed, then builds a thumbnail. With
     * no cover it uses the bundled image at once; otherwise Glide loads the cover asynchronously.
     * The success and failure callbacks both send, so a failed cover load still shares, using the
     * default image.
     */
    private void shartToWx(boolean isWxTimelineShare) {
        IWXAPI wxAPi = YKTApplication.getInstance().getWxApi();
        if (wxAPi != null) {
            if (!wxAPi.isWXAppInstalled()) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "您还未安装微信客户端！");
                return;
            }
            if (TextUtils.isEmpty(shareImageUrl)) {
                share_bitmap = drawableBitmapOnWhiteBg(YKTApplication.getInstance(), BitmapFactory.decodeResource(YKTApplication.getInstance().getResources(), R.mipmap.ic_dhf16));
                shartToWx(isWxTimelineShare, share_bitmap);
                return;
            }
            Glide.with(YKTApplication.getInstance()).asBitmap().load(shareImageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    share_bitmap = drawableBitmapOnWhiteBg(YKTApplication.getInstance(), resource);
                    shartToWx(isWxTimelineShare, share_bitmap);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    share_bitmap = drawableBitmapOnWhiteBg(YKTApplication.getInstance(), BitmapFactory.decodeResource(YKTApplication.getInstance().getResources(), R.mipmap.ic_dhf16));
                    shartToWx(isWxTimelineShare, share_bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "微信无法登录，项目配置错误");
        }
    }

    /**
     * Sends a webpage message carrying the current shareUrl, title and text; the bitmap passed in
     * is recycled while its thumbnail bytes are built.
     */
    private void shartToWx(boolean isWxTimelineShare, Bitmap bitmap) {
        IWXAPI wxAPi = YKTApplication.getInstance().getWxApi();
        boolean mTargetScene = isWxTimelineShare;   // 微信朋友圈:1,聊天界面：0
        WXWebpageObject wxObject = new WXWebpageObject();
        wxObject.webpageUrl = shareUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxObject);
        wxMediaMessage.mediaObject = wxObject;
        wxMediaMessage.title = shareTitle;
        wxMediaMessage.description = shareContent;
        wxMediaMessage.thumbData = bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // True sends to the timeline, false to a chat session.
        req.scene = mTargetScene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxAPi.sendReq(req);
    }

    private void shareTo(String platformName) {
        final OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (!TextUtils.isEmpty(platformName)) {
            oks.setPlatform(platformName);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(shareTitle);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(shareContent);
        oks.setUrl(shareUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareUrl);
        // Uses the bundled image as a bitmap when there is no cover, and otherwise gives
        // OnekeyShare the cover URL.
        if (TextUtils.isEmpty(shareImageUrl)) {
            oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_dhf16));
        } else {
            oks.setImageUrl(shareImageUrl);
        }
        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * The URL is replaced only when the response code is 0. A share is repeated automatically only
     * if a button tap found the URL empty and requested it. Otherwise the response just stores it.
     */
    @Override
    public void showLoadShareUrl(ShareUrlEntity shareUrlEntity) {
        // A non-zero code leaves sharePending set, so a later successful response still replays
        // the tapped share.
        if (shareUrlEntity.getCode() == 0) {
            // The flag is copied and cleared before sharing, so a later response does not repeat
            // the same share.
            boolean shareRequested = sharePending;
            sharePending = false;
            shareUrl = shareUrlEntity.getData();
            if (shareRequested) {
                if (platform != null) {
                    shareTo(platform.getName());
                } else {
                    shartToWx(isWxTimelineShare);
                }
            }
        }
    }

    /**
     * The listener gets the platform name on each Weibo, QQ or QZone tap, but never on a WeChat
     * tap.
     */
    public void setOnShareWithListener(OnShareWithListener onShareWithListener) {
        this.onShareWithListener = onShareWithListener;
    }

    public interface OnShareWithListener {
        void shareTo(String name);
    }
}
