/*
 * Shows a lesson's teacher photo, name and introduction, plus the lesson's HTML description in a
 * WebView. initViews reads a BaseLessonInfo from the arguments, asks the injected presenter to
 * load the intro by lesson id, fills the teacher header and configures the WebView. The presenter
 * answers through showLoadLiveIntro, which sets the intro text and renders the description with
 * images scaled to the screen. loadData needs liveIntroPresenter to have been set by initInjector
 * beforehand.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLiveDetailComponent;
import com.brarovia.newyunketang.injector.modules.LiveIntroModule;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.presenter.LiveIntroContract;
import com.brarovia.newyunketang.presenter.LiveIntroPresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;

import javax.inject.Inject;

@Deprecated
public class LiveDetailFragment extends BaseFragment implements LiveIntroContract.View {

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.web_view)
    WebView webView;
    @BindView(R.id.teacher_head)
    ImageView teacherHeadIV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name)
    TextView teacherNameTV;
    @BindView(R.id.teacher_intro)
    TextView teacherIntroTV;

    @Inject
    LiveIntroPresenter liveIntroPresenter;

    /**
     * Set from the arguments in initViews and read by loadData and initView. The fragment must be
     * created with arguments holding a parcelable under LiveActivity_EXTRA_LESSON_INFO, or those
     * reads hit a null value.
     */
    private BaseLessonInfo liveInfo;


    public LiveDetailFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_live_detail;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        liveInfo = getArguments().getParcelable("LiveActivity_EXTRA_LESSON_INFO");
        loadData();
        initView();
        initWebView();
    }

    @Override
    protected void initInjector() {
        // Builds the component from the shared network component and a module bound to this view,
        // then fills the @Inject field.
        DaggerLiveDetailComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .liveIntroModule(new LiveIntroModule(this))
                .build()
                .inject(this);
    }

    private void loadData() {
        liveIntroPresenter.loadLiveIntro((int) liveInfo.getId());
    }

    /**
     * Glide is bound to this fragment, so the load follows its lifecycle; circleCrop crops the
     * photo to a circle.
     */
    private void initView() {
        GlideApp
                .with(this)
                .load(liveInfo.getTeacherPic())
                .circleCrop()
                .into(teacherHeadIV);
        teacherNameTV.setText(liveInfo.getTeacherName());

    }

    /**
     * JavaScript, DOM storage and script-opened windows are turned on so the description HTML can
     * run its scripts, and the user agent comes from HeaderUtil. A plain WebViewClient keeps link
     * navigation inside this WebView instead of handing it to another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {


        WebSettings settings = webView.getSettings();

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置UA
        settings.setUserAgentString(HeaderUtil.getUserAgent());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(false);
        webView.setWebViewClient(new WebViewClient());

    }

    /**
     * The WebView is stopped and destroyed before super.onDestroyView, while the field still
     * refers to it. The null check covers a view that was never bound.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void loadLiveIntroComplete() {

    }

    /**
     * Only response code 0 updates the screen; any other code leaves the intro text empty and the
     * WebView without content.
     */
    @Override
    public void showLoadLiveIntro(LiveIntroEntity liveIntroEntity) {
        if (liveIntroEntity.getCode() == 0) {
            LiveIntroEntity.LiveIntro liveIntro = liveIntroEntity.getData();
            teacherIntroTV.setText(liveIntro.getTeacherIntro());

            //获取的屏幕密度，即 1dp的像素值
            float density = ScreenUtils.getScreenDensity();
            //获取屏幕宽度
            int screenWidth = ScreenUtils.getScreenWidth();
            //用屏幕宽度 - 50个dp  再转成总共有多少个dp
            float showWidth = (screenWidth - DensityUtils.dp2px(50)) / density;
            LogUtils.d("showWidth:" + showWidth);

            // Wraps the description in body and html tags with a style that forces every img to
            // showWidth CSS pixels. Example: if the screen is 1080 px wide at density 3.0 and
            // dp2px(50) gives 150, showWidth is (1080 - 150) / 3.0 = 310.0. The null base URL
            // leaves relative links in the description with no base to resolve against.
            String content = "<body>"
                    + liveIntro.getVideo_intro()
                    + "<style>img{width:" + showWidth + "px !important} </style>"
                    + "</body>";

            String webContent = "<html>"
                    + content
                    + "</html>";
            webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
        }
    }
}
