/*
 * Fragment for a lesson's introduction: lesson name, price, study count, lesson count, teacher
 * details and an HTML intro shown in a WebView. It gets data only when its host is
 * LessonDetailActivity, by observing two LiveData streams in onAttach. Each change calls initInfo
 * with one argument set and the other null, so the intro half and the basic-info half update
 * independently. initViews prepares the WebView with a blank page, and onDestroy stops and
 * destroys it. setLessonCount is a public setter for the lesson count text.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

public class LessonDetailInfoFragment extends BaseFragment {

    @BindView(R.id.lesson_name)
    TextView lessonNameTV;
    @BindView(R.id.study_count)
    TextView studyCountTV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.price)
    TextView priceTV;
    @BindView(R.id.teacher_head)
    ImageView teacherHeadIV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.teacher_name)
    TextView teacherNameTV;
    @BindView(R.id.teacher_title)
    TextView teacherTitleTV;
    @BindView(R.id.lesson_count)
    TextView lessonCountTV;
    @BindView(R.id.price_sign)
    TextView priceSignTV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.web_view)
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lesson_detail_info;
    }

    @Override
    protected void initInjector() {

    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initWeb();
    }

    /**
     * Writes straight to the bound view, so it needs the bindings to be in place.
     */
    public void setLessonCount(String lessonCount) {
        lessonCountTV.setText(lessonCount);
        LogUtils.d("课程数量：" + lessonCount);
    }

    private void initWeb() {
        WebSettings webSettings = webView.getSettings();
        //设置UA
        webSettings.setUserAgentString(HeaderUtil.getUserAgent());
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //webview开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //支持保存数据
        webSettings.setDomStorageEnabled(true);
        //关闭应用缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        //关闭定位
        webSettings.setGeolocationEnabled(false);


        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Shows an empty page until intro HTML arrives through initInfo.
        webView.loadUrl("about:blank");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is the lifecycle owner, so updates arrive only while it is started and the
        // observers go away on destroy. With any other host activity, nothing fills the screen.
        if (getActivity() instanceof LessonDetailActivity) {
            ((LessonDetailActivity) getActivity()).getLessonDetailIntroInfoMutableLiveData()
                    .observe(this, new Observer<LessonDetailIntroEntity.LessonDetailIntroInfo>() {
                        @Override
                        public void onChanged(LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailIntroInfo) {
                            initInfo(lessonDetailIntroInfo, null);
                        }
                    });

            ((LessonDetailActivity) getActivity()).getLessonInfoMutableLiveData().observe(this, new Observer<BaseLessonInfo>() {
                @Override
                public void onChanged(BaseLessonInfo baseLessonInfo) {
                    initInfo(null, baseLessonInfo);
                }
            });
        }
    }

    /**
     * 初始化信息
     *
     * @param info       课程详情信息
     * @param lessonInfo 基本课程信息
     */
    private void initInfo(LessonDetailIntroEntity.LessonDetailIntroInfo info, BaseLessonInfo lessonInfo) {

        // Intro half, which runs only when the intro LiveData emits.
        if (null != info) {

            // getTeacherIntro must not be null; trim removes the surrounding whitespace before it
            // is shown.
            teacherTitleTV.setText(info.getTeacherIntro().trim());
            String intro = info.getIntro();
            //屏幕缩放密度
            float scale = ScreenUtils.getScreenDensity();
            //PX宽度
            int screenWidth = ScreenUtils.getScreenWidth();
            float padPx = DensityUtils.dp2px(50f);
            // Converts the screen width minus a 50dp margin from pixels to CSS pixels by dividing
            // by density. For example, 1080px at density 3, with padPx 150, gives (1080-150)/3 =
            // 310.
            float showWidth = (screenWidth - padPx) / scale;

            // An empty or null expiry fills the first format slot with 未知, and getLearn fills the
            // second.
            studyCountTV.setText(getString(R.string.study_count_format,
                    TextUtils.isEmpty(info.getExpire()) ? "未知" : info.getExpire(),
                    info.getLearn()));
            LogUtils.d("showWidth:" + showWidth);
            // Appended before the body wrapping, so this style rule ends up inside the body along
            // with the intro.
            intro = intro + "<style>img{width:" + showWidth + "px !important} </style>";
            webView.getSettings().setJavaScriptEnabled(true);

            intro = "<body>" + intro + "</body>";
            intro = "<html>" + intro + "</html>";
            // Appended after the closing html tag; once the page is parsed, the script sets each
            // img to width 100% and height auto.
            intro = intro + "<script type=\"text/javascript\">"
                    + "var imgs = document.getElementsByTagName('img');"
                    + "for(var i = 0; i<imgs.length; i++){"
                    + "imgs[i].style.width = '100%';"
                    + "imgs[i].style.height = 'auto';"
                    + "}" + "</script>";
            // Base URL and history URL are null, and the string is loaded as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
            // The teacher avatar is circle-cropped, and geren_01 shows if loading fails.
            GlideApp.with(getContext()).load(info.getTeacherPic()).circleCrop().error(R.mipmap.geren_01).into(teacherHeadIV);
        }

        // Basic-info half, driven by the lesson info LiveData.
        if (null != lessonInfo) {
            lessonNameTV.setText(lessonInfo.getVideo_title());

            float price = lessonInfo.getV_price();
            //判断价格如果是0元，则显示免费
            if (price <= 0) {
                priceTV.setText("免费");
                priceTV.setTextColor(getResources().getColor(R.color.text_green));
                priceSignTV.setVisibility(View.GONE);
            } else {
                priceTV.setText(getString(R.string.price_format_no_sign, price));
                priceTV.setTextColor(getResources().getColor(R.color.text_pink));
                priceSignTV.setVisibility(View.VISIBLE);
            }

            // A null or empty teacher name falls back to 暂无讲师.
            teacherNameTV.setText(TextUtils.isEmpty(lessonInfo.getTeacherName()) ?
                    "暂无讲师" : lessonInfo.getTeacherName());
        }
    }

    @Override
    public void onDestroy() {
        //主动销毁WebView
        if (webView != null) {
            // Stops loading, detaches child views and destroys the WebView before the base class's
            // onDestroy runs.
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
