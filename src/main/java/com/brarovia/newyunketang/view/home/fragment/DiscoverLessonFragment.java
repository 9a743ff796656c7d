package com.brarovia.newyunketang.view.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerDiscoverLessonComponent;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.RecommendLiveModule;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryContract;
import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.DiscoverLessonContract;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonCategoryContract;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoContract;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerContract;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.RecommendLiveContract;
import com.brarovia.newyunketang.presenter.RecommendLivePresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.GlideRoundTransform;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.adapter.DiscoverAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.LiveListActivity;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

@Deprecated
public class DiscoverLessonFragment extends BaseFragment implements DiscoverLessonContract.View, LoadBannerContract.View,
        LessonInfoContract.View, DiscoverLessonCategoryContract.View, LessonCategoryContract.View, RecommendLiveContract.View {

    private static final String TAG = DiscoverLessonFragment.class.getName();
    /***  recyclerview ***/
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * The adapter is built over this same list, and setNewData is later given it back, so clearing
     * or filling it here changes what the grid shows.
     */
    final private ArrayList<RecordLessonInfo> onLineMovieList = new ArrayList<>();
    private final DiscoverAdapter adapter = new DiscoverAdapter(onLineMovieList);

    /***  banner  ***/
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Passed to banner.setImages and indexed by click position in OnBannerClick, so its order must
     * match the banner pages.
     */
    private final ArrayList<BannerEntity.BannerInfo> bannerInfos = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Reused for the search, web-banner and lesson-detail launches; extras are only ever added to
     * it in this class, so each launch also carries any extras put by earlier ones.
     */
    private Intent intent = new Intent();
    @BindView(com.brarovia.newyunketang.R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(com.brarovia.newyunketang.R.id.bar_layout)
    AppBarLayout barLayout;

    @BindView(com.brarovia.newyunketang.R.id.header_container)
    View headerContainer;

    @BindView(com.brarovia.newyunketang.R.id.back_top)
    ImageView backTopIV;

    @BindView(com.brarovia.newyunketang.R.id.school_name)
    TextView schoolNameTV;

    @BindView(com.brarovia.newyunketang.R.id.lesson_name)
    TextView lessonNameTV;

    @BindView(com.brarovia.newyunketang.R.id.lesson_pic)
    ImageView lessonPicIV;

    @BindView(com.brarovia.newyunketang.R.id.start_time)
    TextView lessonStartTimeTV;

    @BindView(R.id.teacher_name)
    TextView teacherNameTV;

    @BindView(com.brarovia.newyunketang.R.id.teacher_head)
    ImageView teacherHeadIV;

    @BindView(com.brarovia.newyunketang.R.id.buy_lesson)
    TextView buyLessonTV;

    @BindView(com.brarovia.newyunketang.R.id.mark)
    TextView markTV;

    @BindView(com.brarovia.newyunketang.R.id.go_live)
    View recommendLiveView;

    /***  presenter ***/
    @Inject
    DiscoverLessonPresenter discoverLessonPresenter;

    @Inject
    LoadBannerPresenter loadBannerPresenter;

    @Inject
    LessonInfoPresenter lessonInfoPresenter;

    @Inject
    DiscoverLessonCategoryPresenter categoryPresenter;

    @Inject
    LessonCategoryPresenter lessonCategoryPresenter;

    @Inject
    RecommendLivePresenter recommendLivePresenter;

    private final ArrayList<RecordLessonEntity.RecordLessonDto.CateInfo> cateInfos = new ArrayList<>();
    private final ArrayList<LessonCategoryEntity.LessonLV1> categorys = new ArrayList<>();
    /**
     * Number of the last lesson page that has arrived; a load-more request asks for page + 1.
     */
    private int page;
    private GlideRoundTransform glideRoundTransform;
    /**
     * Shown in the header while the app bar is not fully collapsed; stays empty when the user has
     * no school info.
     */
    private String schoolName = "";
    /**
     * Mode of the most recent lesson request, read by showLoadDiscoverLesson to replace or append
     * and by loadDiscoverLessonComplete to pick which indicator to stop.
     */
    private boolean isRefresh;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {

        // Status-bar padding is applied before the login check, so the layout fits the status bar
        // even when the early return below skips all loading.
        ImmerseModeUtils.fitsStatusBarPadding(getActivity(), new View[]{rootView.findViewById(R.id.decor_view)});
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // isLogin was checked just above, so getLoginUser is relied on to return a user here.
        AboutSchoolInfo aboutSchoolInfo = UserManager.getInstance().getLoginUser().getAboutSchoolInfo();
        if (aboutSchoolInfo != null) {
            schoolName = aboutSchoolInfo.getAgency_name();
        }
        // The list and its refresh/load-more listeners are set up first; the lesson list itself is
        // not requested here because it needs currentCateId, which only
        // ShowLoadDiscoverLessonCategory sets.
        initRecyclerView();
        loadBanner();
        loadCategory();
        loadRecommend();
        ViewPager2 viewPager2 = new ViewPager2(getContext());
        viewPager2.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {

            }
        });

        // 用于 ViewPager2 一屏多项
        viewPager2.setPageTransformer((page, position) -> {
            // Offset is -(2*2+1)*position = -5*position pixels; e.g. position 0.4 gives
            // translationX -2, and position -2 gives currentItemOffset 10, applied negated as -10.
            float normalizeOffset = 2;
            float currentItemOffset = -(normalizeOffset * 2 + 1) * position;
            if (position < -1) {
                page.setTranslationX(-currentItemOffset);
            } else if (position <= 1) {
                // Scale peaks at position 1/7 and is floored at 0.7: position 0 gives 1 - 1/7 ≈
                // 0.857, position 1 gives max(0.7, 0.143) = 0.7; the same value drives alpha.
                float scale = Math.max(0.7f, 1 - Math.abs(position - 1 / 7f));
                page.setTranslationX(currentItemOffset);
                page.setScaleY(scale);
                page.setAlpha(scale);
            } else {
                // Pages more than one position to the right are fully transparent.
                page.setAlpha(0);
                page.setTranslationX(currentItemOffset);
            }
        });
    }

    @OnClick({com.brarovia.newyunketang.R.id.back_top, com.brarovia.newyunketang.R.id.my_lesson,
            com.brarovia.newyunketang.R.id.search, com.brarovia.newyunketang.R.id.go_live,
            com.brarovia.newyunketang.R.id.go_exam, com.brarovia.newyunketang.R.id.search_manager,
            com.brarovia.newyunketang.R.id.go_live_list, com.brarovia.newyunketang.R.id.lesson_fine})
    public void onClick(View v) {
        // back_top needs both steps because the header lives in the AppBarLayout and scrolls
        // separately from the RecyclerView; my_lesson and go_exam cast the host to MainActivity,
        // so the fragment must sit in that activity.
        switch (v.getId()) {
            case com.brarovia.newyunketang.R.id.back_top:
                barLayout.setExpanded(true, true);
                recyclerView.scrollToPosition(0);
                break;
            case com.brarovia.newyunketang.R.id.my_lesson:
                ((MainActivity) getActivity()).switchTab(0);
                break;
            case com.brarovia.newyunketang.R.id.search:
                // The search type extra is put before loadLessonCategory because that method may
                // launch at once or only later from showLoadLessonCategory, and the extra must
                // already be on the shared intent either way.
                intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 0);
                loadLessonCategory();
                break;
            case com.brarovia.newyunketang.R.id.search_manager:
                intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1);
                loadLessonCategory();
                break;
            case com.brarovia.newyunketang.R.id.go_live:
                // liveInfo stays null until showRecommendLive receives a live with a non-null id.
                if (liveInfo == null) return;
                Intent liveIntent = new Intent(getContext(), LiveActivity.class);
                liveIntent.putExtra("LiveActivity_EXTRA_LESSON_INFO", liveInfo);
                startActivity(liveIntent);
                break;
            case com.brarovia.newyunketang.R.id.go_exam:
                ((MainActivity)getActivity()).switchTab(2);
                break;
            case com.brarovia.newyunketang.R.id.go_live_list:
                Intent listIntent = new Intent(getContext(), LiveListActivity.class);
                startActivity(listIntent);
                break;
            case com.brarovia.newyunketang.R.id.lesson_fine:

                // Collapses the app bar so the lesson grid fills the screen.
                barLayout.setExpanded(false, true);
                break;

        }
    }

    /**
     * Categories are fetched at most until the first success: with a non-empty cache the search
     * screen opens directly, otherwise the presenter is asked and showLoadLessonCategory opens it
     * once the data arrives.
     */
    private void loadLessonCategory() {
        if (categorys.size() > 0) {
            intent.setClass(getContext(), SearchManagerActivity.class);
            intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY", categorys);
            startActivity(intent);
        } else {
            lessonCategoryPresenter.loadLessonCategory(UserManager.getInstance().getLoginUser().getAboutSchoolId());
        }
    }

    private void loadCategory() {
        categoryPresenter.loadDiscoverLessonCategory();
    }

    private void loadBanner() {
        loadBannerPresenter.loadBanner();
    }


    private void loadRecommend() {
        recommendLivePresenter.loadRecommendLive();
    }

    /**
     * isRefresh is kept so the list and complete callbacks know whether to replace or append, and
     * which indicator to stop. A refresh resets to page 1 and each load-more page that arrives adds
     * one, so a refresh followed by two load-mores requests page 3.
     */
    private void loadLessonData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            // Only a refresh shows the swipe spinner; load-more relies on the adapter's footer,
            // and loadDiscoverLessonComplete stops whichever applies.
            refreshLayout.setRefreshing(true);
        }
        // page only grows when a load-more page actually arrives, so a failed or empty load-more
        // asks for the same page number again next time.
        discoverLessonPresenter.loadDiscoverLesson(isRefresh ? page : page + 1, null, currentCateId, null, null);
    }

    /**
     * Runs on every successful banner load, so the images, loader and click listener are set again
     * each time.
     */
    private void initBanner() {

        // 裁剪图片
        float screenWidth = DensityUtils.px2dp(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(10));
        float bannerHeight = DensityUtils.dp2px(180);
        // Stored in a field because GlideImageLoader reads it when each banner image is displayed,
        // which only happens after this assignment and banner.start.
        glideRoundTransform = new GlideRoundTransform(
                DensityUtils.dp2px(8), true,
                DensityUtils.dp2px(screenWidth), bannerHeight);
        glideRoundTransform.setScaleType(1);
        banner.setImages(bannerInfos);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type 0 does nothing, 1 opens the action as a web address, 2 treats the action as
                // a lesson id; any other type is ignored.
                int bannerType = bannerInfos.get(position).getType();
                switch (bannerType) {
                    case 0:
                        LogUtils.d("banner 无动作");
                        break;
                    case 1:
                        LogUtils.d("banner 跳转url");
                        intent.setClass(getContext(), WebActivity.class);
                        intent.putExtra("WebBannerActivity_EXTRA_URL", bannerInfos.get(position).getAction());
                        startActivity(intent);
                        break;
                    case 2:
                        LogUtils.d("banner 跳转课程详情" + bannerInfos.get(position).getAction());
                        // The digits-only check lets "123" through, but a long digit string such
                        // as "99999999999" still overflows int, so parseInt throws and the catch
                        // only logs it.
                        if (!TextUtils.isEmpty(bannerInfos.get(position).getAction())
                                && TextUtils.isDigitsOnly(bannerInfos.get(position).getAction())) {
                            try {
                                int lessonId = Integer.parseInt(bannerInfos.get(position).getAction());
                                // The lesson details come back in showLoadLessonInfo, which opens
                                // the detail screen.
                                loadLessonInfo(lessonId);
                            } catch (NumberFormatException e) {
                                LogUtils.d("banner 课程id无效" + bannerInfos.get(position).getAction());
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLoadBanner(BannerEntity bannerEntity) {
        // Banner results can arrive after the host activity is gone, so the view is not touched in
        // that case.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing())
            return;
        // A code of 0 is treated as success: the old items are replaced by the new ones and the
        // banner is rebuilt; any other code goes to the shared error display.
        if (bannerEntity.getCode() == 0) {
            if (bannerInfos.size() > 0) {
                bannerInfos.clear();
            }
            LogUtils.d("banner" + bannerEntity.getData());
            bannerInfos.addAll(bannerEntity.getData());
            initBanner();
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), bannerEntity);
        }
    }

    @Override
    public void loadBannerComplete() {
        // Pull-to-refresh reloads banner, categories and recommendation; the spinner is stopped
        // when the banner request finishes.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadLessonInfo(LessonInfoEntity lessonInfoEntity) {
        // Reuses the shared intent, so extras from earlier search launches are also sent to the
        // detail screen.
        if (lessonInfoEntity.getCode() == 0) {
            intent.setClass(getContext(), DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", lessonInfoEntity.getData());
            startActivity(intent);
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), lessonInfoEntity);
        }
    }

    @Override
    public void loadLessonInfoComplete() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Category id passed to every lesson request; 0 until the first category list arrives, then
     * the first category or the selected tab.
     */
    private int currentCateId;

    @Override
    public void ShowLoadDiscoverLessonCategory(RecordLessonEntity recordLessonEntity) {
        // The tabs are rebuilt from the new list before currentCateId is set, and only the very
        // first arrival starts a lesson load; after that, tab selection triggers the loads.
        if (recordLessonEntity.getCode() == 0) {
            this.cateInfos.clear();
            cateInfos.addAll(recordLessonEntity.getData().getCate());
            initTabLayout();
            if (recordLessonEntity.getData().getCate().size() > 0) {
                // 默认加载第一个tab
                currentCateId = recordLessonEntity.getData().getCate().get(0).getZy_video_category_id();
                if (isFirstLoadData) {
                    loadLessonData(true);
                    isFirstLoadData = false;
                }
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), recordLessonEntity);
        }
    }

    @Override
    public void loadDiscoverLessonCategoryComplete() {
    }

    @Override
    public void showLoadLessonCategory(LessonCategoryEntity lessonCategoryEntity) {
        if (lessonCategoryEntity.getCode() == 0) {
            intent.setClass(getContext(), SearchManagerActivity.class);
            // Adds to the cache that loadLessonCategory checks, so later searches skip the
            // request.
            this.categorys.addAll(lessonCategoryEntity.getData());
            intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY", categorys);
            startActivity(intent);
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), lessonCategoryEntity);
        }
    }

    @Override
    public void loadLessonCategoryComplete() {

    }

    /**
     * Live passed to LiveActivity when the recommended card is tapped.
     */
    private LiveDto liveInfo;

    @Override
    public void showRecommendLive(RecommendLiveEntity recommendLiveEntity) {
        // The card is hidden when there is no recommendation or its live has no id; a non-zero
        // code leaves the card as it was.
        if (recommendLiveEntity.getCode() == 0) {
            RecommendLiveEntity.RecommendLiveInfo recommendLiveInfo = recommendLiveEntity.getData();
            if (recommendLiveInfo != null) {
                recommendLiveView.setVisibility(View.VISIBLE);
                LiveDto liveInfo = recommendLiveInfo.getLive();
                if (liveInfo.getId() == null) {
                    recommendLiveView.setVisibility(View.GONE);
                    return;
                }
                this.liveInfo = liveInfo;
                lessonNameTV.setText(liveInfo.getVideo_title());
                GlideApp.with(getContext()).load(liveInfo.getCover()).into(lessonPicIV);
                if (liveInfo.getStartTime() == null) {
                    lessonStartTimeTV.setText("未知");
                } else {
                    // Start time is multiplied by 1000 to turn seconds into the epoch milliseconds
                    // that getRelativeTimeSpanString expects.
                    lessonStartTimeTV.setText(DateUtils.getRelativeTimeSpanString(liveInfo.getStartTime() * 1000));
                }
                GlideApp.with(getContext()).load(liveInfo.getTeacherPic()).circleCrop().into(teacherHeadIV);
                teacherNameTV.setText(liveInfo.getTeacherName());
                // auth 0 shows the blue enroll prompt; any other value shows the gray
                // already-enrolled state.
                if (liveInfo.getAuth() == 0) {
                    buyLessonTV.setText("立即报名");
                    buyLessonTV.setTextColor(getResources().getColor(com.brarovia.newyunketang.R.color.text_white));
                    buyLessonTV.setBackgroundResource(com.brarovia.newyunketang.R.drawable.shape_rect_round_blue_entity);
                } else {
                    buyLessonTV.setBackgroundResource(com.brarovia.newyunketang.R.drawable.shape_rect_round_15_gray_entity);
                    buyLessonTV.setTextColor(getResources().getColor(com.brarovia.newyunketang.R.color.text_gray));
                    buyLessonTV.setText("已报名");
                }
                Drawable drawable = getResources().getDrawable(com.brarovia.newyunketang.R.mipmap.sy_ic12);
                if (liveInfo.getStatus() == 0) {
                    // getTimeInMillis is epoch milliseconds whatever the Calendar's time zone, so
                    // marginTime is start minus now; e.g. a start in 10 minutes gives 600000,
                    // within the 1800000 limit, so the starting-soon label is used. A null start
                    // gives 0 and falls to the else branch.
                    long marginTime = liveInfo.getStartTime() == null ? 0 : liveInfo.getStartTime() * 1000 - Calendar.
                            getInstance(TimeZone.getTimeZone("GMT+8")).getTimeInMillis();
                    if (marginTime <= 30 * 60 * 1000 && marginTime > 0) {
                        markTV.setText("即将开始");
                        markTV.setBackgroundResource(com.brarovia.newyunketang.R.drawable.shape_rect_round_lb_rb_5_blue_light_to_blue_dark);
                        drawable = getResources().getDrawable(com.brarovia.newyunketang.R.mipmap.sy_ic19);
                    } else {
                        drawable = getResources().getDrawable(com.brarovia.newyunketang.R.mipmap.sy_ic12);
                        markTV.setText("火热报名中");
                        markTV.setBackgroundResource(com.brarovia.newyunketang.R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
                    }
                } else if (liveInfo.getStatus() == 1) {
                    drawable = getResources().getDrawable(com.brarovia.newyunketang.R.mipmap.zb_ic03);
                    markTV.setText("正在直播");
                    markTV.setBackgroundResource(com.brarovia.newyunketang.R.drawable.shape_rect_round_lb_rb_5_red_light_to_red_dark);
                } else if (liveInfo.getStatus() == 2) {
                    drawable = getResources().getDrawable(com.brarovia.newyunketang.R.mipmap.sy_ic12);
                    markTV.setText("火热报名中");
                    markTV.setBackgroundResource(com.brarovia.newyunketang.R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
                }
                // setCompoundDrawables uses the drawable's own bounds, which must be set first or
                // the icon has zero size and does not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                markTV.setCompoundDrawables(drawable, null, null, null);
            } else {
                recommendLiveView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadRecommendLiveComplete() {
    }

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_discover_lesson;
    }

    @Override
    protected void initInjector() {
        // Every module receives this fragment as the view its presenter reports to, and inject
        // fills all six @Inject presenter fields.
        DaggerDiscoverLessonComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .discoverLessonModule(new DiscoverLessonModule(this))
                .loadBannerModule(new LoadBannerModule(this))
                .lessonInfoModule(new LessonInfoModule(this))
                .discoverLessonCategoryModule(new DiscoverLessonCategoryModule(this))
                .lessonCategoryModule(new LessonCategoryModule(this))
                .recommendLiveModule(new RecommendLiveModule(this))
                .build().inject(this);
    }

    private void initRecyclerView() {

        // verticalOffset is 0 when fully expanded and negative while collapsing, so
        // pull-to-refresh works only when fully expanded; once the bar has scrolled by at least
        // the header height (e.g. offset -600 with a 600px header) the back-top button and the
        // fixed title appear.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                if (-verticalOffset >= headerContainer.getHeight()) {
                    backTopIV.setVisibility(View.VISIBLE);
                    schoolNameTV.setText(getString(com.brarovia.newyunketang.R.string.discover_fine_lesson));
                } else {
                    backTopIV.setVisibility(View.GONE);
                    schoolNameTV.setText(schoolName);
                }
            }
        });
        refreshLayout.setColorSchemeResources(com.brarovia.newyunketang.R.color.green);
        refreshLayout.setEnabled(true);
        // Two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBanner();
                loadCategory();
                loadRecommend();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadLessonData(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list shared with the adapter; the lesson id is narrowed to
                // int for the detail request.
                loadLessonInfo((int) onLineMovieList.get(position).getId());
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void initTabLayout() {
        // Rebuilt on each category result; the first tab is styled as selected to match TabLayout
        // selecting the first added tab.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        for (int i = 0; i < cateInfos.size(); i++) {
            View view = createTabView(cateInfos.get(i).getTitle(), i == 0);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // 刷新时会再次调用，避免重复注册
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab views come from createTabView, so each has a custom view containing tab_name.
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tab_name);
            setTabSelected(textView, true);
            // Tabs are created in cateInfos order, so the tab position indexes the matching
            // category.
            currentCateId = cateInfos.get(tab.getPosition()).getZy_video_category_id();
            loadLessonData(true);
            LogUtils.d("选中了" + currentCateId);

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tab_name);
            setTabSelected(textView, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Selected tabs use fake-bold 15sp text and unselected ones plain 12sp, the same styles
     * createTabView applies at creation.
     */
    private void setTabSelected(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    private View createTabView(String tabName, boolean isSelected) {
        // Inflated without a parent; TabLayout sets the layout params when the tab is added.
        View view = LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.custum_tab, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(tabName);
        holder.tabNameTV.setMaxLines(1);
        holder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);
        if (isSelected) {
            holder.tabNameTV.getPaint().setFakeBoldText(true);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            holder.tabNameTV.getPaint().setFakeBoldText(false);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        return view;
    }

    private boolean isFirstLoadData = true;

    private void loadLessonInfo(int lessonId) {
        lessonInfoPresenter.loadLessonInfo(lessonId);
    }

    @Override
    public void showLoadDiscoverLesson(RecordLessonEntity recordLessonEntity) {
        // A non-empty page either replaces the list (refresh) or is appended with page incremented
        // (load-more); e.g. after refresh page 1, a load-more of page 2 arriving sets page to 2,
        // and an empty page 3 later leaves page at 2.
        if (recordLessonEntity.getCode() == 0) {
            Log.d(TAG, "showLoadDiscoverLesson: page=" + page + "  size="
                    + recordLessonEntity.getData().getList().size());
            if (recordLessonEntity.getData().getList().size() > 0) {
                if (isRefresh) {
                    if (onLineMovieList.size() > 0) {
                        onLineMovieList.clear();
                    }
                    onLineMovieList.addAll(recordLessonEntity.getData().getList());
                    adapter.setNewData(onLineMovieList);
                } else {
                    page++;
                    adapter.addData(recordLessonEntity.getData().getList());
                }
            } else {
                // An empty refresh also empties the grid; in both cases the adapter is told there
                // is nothing more to load.
                if (isRefresh) {
                    onLineMovieList.clear();
                    adapter.setNewData(onLineMovieList);
                }
                adapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), recordLessonEntity);
        }
    }

    @Override
    public void loadDiscoverLessonComplete() {
        // isRefresh still holds the mode of the request that just finished, unless a newer request
        // has changed it meanwhile.
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * Pads each banner image 16dp on both sides and loads its cover as a bitmap through
     * glideRoundTransform, the field initBanner sets before the banner starts.
     */
    public class GlideImageLoader extends ImageLoader<BannerEntity.BannerInfo> {

        @Override
        public void displayImage(Context context, BannerEntity.BannerInfo bannerInfo, ImageView imageView) {
            imageView.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
            GlideApp.with(context)
                    .asBitmap()
                    .load(bannerInfo.getCover())
                    .apply(RequestOptions.bitmapTransform(glideRoundTransform))
                    .into(imageView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay starts in onStart and stops in onPause.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }


    /**
     * ButterKnife.bind fills tabNameTV through the generated
     * DiscoverLessonFragment$TabViewHolder_ViewBinding, which fails if the view has no tab_name.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name)
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
