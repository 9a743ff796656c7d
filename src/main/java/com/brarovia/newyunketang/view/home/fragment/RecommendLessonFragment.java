/*
 * Builds a home recommendation page: a card-style banner carousel on top, then sections of record,
 * live and class lessons, with pull-to-refresh reloading both banners and lessons. On setup it
 * sets a footer logo, wires the three lists and asks the banner and recommend presenters for data.
 * Results come back through the contract callbacks, which refill the fragment's own lists in place
 * and rebuild or show the matching views. Opening a lesson, whether from a list or from a course
 * banner, first passes requestPermission, and a course banner fetches the lesson's details through
 * the lesson info presenter before LessonDetailActivity is started. The "more" buttons hand a tab
 * index to the parent HomeFragment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerHomeRecommendComponent;
import com.brarovia.newyunketang.injector.modules.HomeRecommendModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.presenter.HomeRecommendContract;
import com.brarovia.newyunketang.presenter.HomeRecommendPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoContract;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerContract;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.adapter.ClassLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.LiveLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonAdapter;
import com.brarovia.newyunketang.widget.SpacesItemDecoration;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.RoundImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for three presenters and as the EasyPermissions callback target, so all
 * network results and permission results return to this one instance.
 */
@Deprecated
public class RecommendLessonFragment extends BaseFragment implements LoadBannerContract.View,
        LessonInfoContract.View , HomeRecommendContract.View, EasyPermissions.PermissionCallbacks{
    @BindView(R.id.banner)                                          Banner banner;
    @BindView(R.id.view_pager_indicator)                            ViewPagerIndicator indicator;

    @BindView(R.id.logo_icon)                                       ImageView logoIconIV;
    @BindView(R.id.support_inc)                                     TextView supportIncTV;
    @BindView(R.id.web_site)                                        TextView webSiteTV;

    /**
     * The three containers wrap each list's whole section, so showLoadRecommendLessons can hide a
     * section whose list came back empty.
     */
    @BindView(com.brarovia.newyunketang.R.id.recycler_record_lesson)     RecyclerView recordRecycler;
    @BindView(com.brarovia.newyunketang.R.id.recycler_live_lesson)       RecyclerView liveRecycler;
    @BindView(com.brarovia.newyunketang.R.id.recycler_class_lesson)      RecyclerView classRecycler;
    @BindView(com.brarovia.newyunketang.R.id.record_container)           View recordContainer;
    @BindView(com.brarovia.newyunketang.R.id.live_container)             View liveContainer;
    @BindView(com.brarovia.newyunketang.R.id.class_container)            View classContainer;

    @BindView(R.id.refresh_layout)                                  SmartRefreshLayout refreshLayout;

    /**
     * Filled by initInjector; each presenter was built with this fragment as its view, and they
     * stay null until injection runs.
     */
    @Inject     LoadBannerPresenter loadBannerPresenter;
    @Inject     LessonInfoPresenter lessonInfoPresenter;
    @Inject     HomeRecommendPresenter homeRecommendPresenter;

    /**
     * Backing list of the carousel; click positions index straight into it, including any
     * duplicate entries initBanner adds.
     */
    private ArrayList<BannerEntity.BannerInfo> bannerInfos = new ArrayList<>();

    /**
     * Shared intent reused by the live-list click, the web banner click and the course-detail
     * launch; the record and class clicks build their own.
     */
    private Intent intent = new Intent();
    private ArrayList<RecordLessonInfo> recordLessons = new ArrayList<>();
    /**
     * Each adapter is constructed over the list beside it, so updates refill that same list object
     * rather than assigning a new one.
     */
    private RecordLessonAdapter recordLessonAdapter = new RecordLessonAdapter(recordLessons);
    private ArrayList<LiveDto> liveLessons = new ArrayList<>();
    private LiveLessonAdapter liveLessonAdapter = new LiveLessonAdapter(liveLessons);
    private ArrayList<ClassLessonInfo> classLessons = new ArrayList<>();
    private ClassLessonAdapter classLessonAdapter = new ClassLessonAdapter(classLessons);

    /**
     * Request code and permission set used with EasyPermissions on devices below API 30.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Maps each "more" button to a parent tab index: record to 1, live to 2, class to 3.
     */
    @OnClick({com.brarovia.newyunketang.R.id.more_record, com.brarovia.newyunketang.R.id.more_live,
            com.brarovia.newyunketang.R.id.more_class})
    public void onClick(View view) {
        switch (view.getId()){
            case com.brarovia.newyunketang.R.id.more_record:
                LogUtils.d("点了一下更多录播");
                switchTab(1);
                break;
            case com.brarovia.newyunketang.R.id.more_live:
                switchTab(2);
                break;
            case com.brarovia.newyunketang.R.id.more_class:
                switchTab(3);
                break;
        }
    }

    private void switchTab(int tabIndex){
        // Does nothing unless the parent fragment is a HomeFragment, so the buttons are inert when
        // hosted anywhere else.
        if (getParentFragment() instanceof HomeFragment){
            ((HomeFragment)getParentFragment()).switchTab(tabIndex);

        }
    }

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_recommend;
    }

    @Override
    protected void initInjector() {
        // Builds the component with one module per presenter, each given this fragment as its
        // view, plus the shared network component; inject then fills the three presenter fields.
        DaggerHomeRecommendComponent.builder()
                .loadBannerModule(new LoadBannerModule(this))
                .lessonInfoModule(new LessonInfoModule(this))
                .homeRecommendModule(new HomeRecommendModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    /**
     * Image loader handed to the banner; each page is a CardView whose first child is expected to
     * be the ImageView.
     */
    class GlideImageLoader extends RoundImageLoader<BannerEntity.BannerInfo> {

        @Override
        public void displayImage(Context context, BannerEntity.BannerInfo path, CardView cardView) {
            // Skips the page when the card has no children or its first child isn't an ImageView,
            // rather than adding a view itself.
            if (cardView.getChildCount() > 0 && cardView.getChildAt(0) instanceof ImageView){
                ImageView imageView =
                        (ImageView) cardView.getChildAt(0);
                // 显示图片的代码
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Elevation 7dp and radius 5dp are converted to pixels, so the card looks the same
                // across screen densities.
                cardView.setCardElevation(DensityUtils.dp2px(7));
                cardView.setRadius(DensityUtils.dp2px(5));
                // Loads the banner's cover; if loading fails, the fallback mipmap is shown.
                GlideApp.with(context)
                        .load(path.getCover())
                        .error(com.brarovia.newyunketang.R.mipmap.img_avatar05)
                        .into(imageView);
            }
        }


    }

    @Override
    protected void initViews(View mRootView, Bundle savedInstanceState) {
        // Both requests are sent only after all three recyclers have adapters, so results arrive
        // in lists that are already attached.
        initCustomView();
        loadBanner();
        initRecordRecycler();
        initLiveRecycler();
        initClassRecycler();
        loadData();
        // Pull-to-refresh repeats both requests; the spinner is stopped in
        // LoadRecommendLessonsComplete, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                loadBanner();
                loadData();
            }
        });
    }

    private void initCustomView() {
        // Looks up the per-school customization by the logged-in user's school id and loads its
        // bottom icon into the footer logo.
        long aboutSchoolID = UserManager.getInstance().getLoginUser().getAboutSchoolId();
        HighCustomInfo highCustomInfo =
                HighCustomDao.getInstance().findHighCustomBySchoolId(aboutSchoolID);
        GlideApp
                .with(this)
                .load(highCustomInfo.getBottom_icon())
                .into(logoIconIV);

        supportIncTV.setText("");
        webSiteTV.setText("");
    }

    private void loadBanner() {
        loadBannerPresenter.loadBanner();
    }


    private void loadData() {
        homeRecommendPresenter.loadRecommendLessons();
    }

    private void initRecordRecycler() {
        // Phones get two columns; tablets fit as many 170dp items as the width allows, and the
        // leftover width is split evenly across the gaps. E.g. width 1600px, item 340px: 4
        // columns, 240px left over, 5 gaps, 48px each.
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemWidth = DensityUtils.dp2px(170);
        int itemNum = 2;
        if (ScreenUtils.isTablet()){
            itemNum = screenWidth / itemWidth;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), itemNum);

        int spaceCount = itemNum + 1;
        int lastWidth = screenWidth - itemWidth * itemNum;
        int itemSpace = lastWidth / spaceCount;
        recordRecycler.addItemDecoration(new SpacesItemDecoration(itemSpace, 0));
        recordRecycler.setLayoutManager(gridLayoutManager);
        recordRecycler.setAdapter(recordLessonAdapter);
        recordRecycler.setNestedScrollingEnabled(false);
        // Every list click runs requestPermission first; a true result means a prompt was shown,
        // and the click is dropped, not replayed after a grant.
        recordLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (requestPermission()){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",
                        LessonType.LESSON_TYPE_RECORD.getLessonType());
                // Passes the record item itself, cast to Parcelable, as the lesson extra.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) recordLessons.get(position));
                startActivity(intent);
            }
        });
    }

    private void initLiveRecycler() {
        liveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        liveRecycler.setAdapter(liveLessonAdapter);
        liveRecycler.setNestedScrollingEnabled(false);
        liveLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (requestPermission()){
                    return;
                }
                // Live items are converted into a BaseLessonInfo, carrying the item's own vip-free
                // flag, before being sent to the detail screen.
                LiveDto liveDto = (LiveDto) liveLessonAdapter.getItem(position);
                BaseLessonInfo baseLessonInfo = new BaseLessonInfo(liveDto.getId(),
                        liveDto.getVideo_title(), liveDto.getCover(),
                        liveDto.getV_price(), liveDto.getConcessional_price(),
                        liveDto.getIs_vip_free(), liveDto.getTeacherName(),
                        "", liveDto.getAuth(), liveDto.getTeacherPic());
                // Uses the shared intent field, so extras set by earlier launches stay on it and
                // are overwritten only by key.
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", baseLessonInfo);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",
                        LessonType.LESSON_TYPE_LIVE.getLessonType());
                startActivity(intent);
            }
        });
    }

    private void initClassRecycler() {
        classRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        classRecycler.setAdapter(classLessonAdapter);
        classRecycler.setNestedScrollingEnabled(false);

        classLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (requestPermission()){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",
                        LessonType.LESSON_TYPE_CLASS.getLessonType());
                // Like the record list, the class item itself is passed as a Parcelable extra with
                // the class lesson type.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) classLessons.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops while the fragment is paused and restarts on resume; the null checks
        // cover calls made before the banner view is bound.
        pauseBanner();
    }


    void pauseBanner(){
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    void startBanner(){
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
    }

    /**
     * Left empty; the banner result needs no completion step here.
     */
    @Override
    public void loadBannerComplete() {
    }

    @Override
    public void showLoadBanner(BannerEntity bannerEntity) {
        // Presenter results can arrive after the host activity is gone or finishing; such results
        // are dropped before any view is touched.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()){
            return;
        }
        // A code of 0 means success: the banner list is replaced and the carousel rebuilt; any
        // other code is passed to showError.
        if (bannerEntity.getCode() == 0){
            if (bannerInfos.size() > 0){
                bannerInfos.clear();
            }
            bannerInfos.addAll(bannerEntity.getData());
            initBanner();
        }else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), bannerEntity);
        }
    }

    private void initBanner(){
        // Page widths are 90% and 80% of the screen, leaving side padding of 5% and 10%. E.g.
        // width 1080px: bigPadding 54, smallPadding 108.
        float bigWidth = ScreenUtils.getScreenWidth() * 0.9f;
        float smallWidth = ScreenUtils.getScreenWidth() * 0.8f;
        float bigPadding = (ScreenUtils.getScreenWidth() - bigWidth) / 2;
        float smallPadding = (ScreenUtils.getScreenWidth() - smallWidth) / 2;
        // A single banner is copied twice, leaving three identical entries, so the carousel and
        // indicator get three pages.
        if (bannerInfos.size() == 1){
            for (int index = 0; index < 2; index++) {
                bannerInfos.add(bannerInfos.get(0));
            }
        }
        // The negative margin is -(smallPadding + bigPadding/2): for width 1080, -(108 + 27) =
        // -135px. The banner is rebuilt on each successful load, including refreshes.
        banner.setImages(bannerInfos)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Card)
                .setPageMargin((int)-(smallPadding + bigPadding/2))
                .start();

        // The indicator width is 8dp per page plus 12dp. E.g. density 3 and three pages: 12 × 3 ×
        // 2 + 36 = 108px.
        indicator.setViewPager(banner.getViewPager(), bannerInfos.size());
        ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(4) * bannerInfos.size() * 2
                + DensityUtils.dp2px(12);
        indicator.setLayoutParams(layoutParams);
        LogUtils.d("初始化banner：" + bannerInfos);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.d("你在点banner："+position);
                // The type decides the click: 0 does nothing, 1 opens WebActivity with the action
                // as its URL, 2 treats the action as a lesson id; any other type is ignored.
                switch (bannerInfos.get(position).getType()){
                    case 0:
                        LogUtils.d("banner 无动作");
                        break;
                    case 1:
                        LogUtils.d("banner 跳转url");
                        intent.setClass(getContext(), WebActivity.class);
                        intent.putExtra("WebBannerActivity_EXTRA_URL",
                                bannerInfos.get(position).getAction());
                        startActivity(intent);
                        break;
                    case 2:
                        LogUtils.d("banner 跳转课程详情" + bannerInfos.get(position).getAction());
                        // isDigitsOnly rejects signs and letters, but a digit string too large for
                        // an int, such as "99999999999", still throws in parseInt, so that case is
                        // caught and only logged.
                        if (TextUtils.isDigitsOnly(bannerInfos.get(position).getAction())){
                            try {
                                loadLessonInfo(Integer.parseInt(bannerInfos.get(position).getAction()));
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
    public void loadLessonInfoComplete() {

    }

    /**
     * Starts an asynchronous fetch; the result comes back in showLoadLessonInfo, which opens the
     * detail screen.
     */
    private  void loadLessonInfo(int lessonId){
        lessonInfoPresenter.loadLessonInfo(lessonId);
    }

    @Override
    public void showLoadLessonInfo(LessonInfoEntity entity) {

        // The permission check runs only after the lesson lookup succeeds, so a refused prompt
        // discards the fetched details and the banner must be tapped again.
        if (entity.getCode() == 0){
            if (requestPermission()){
                return;
            }
            intent.setClass(getContext(), LessonDetailActivity.class);
            LessonInfoEntity.LessonInfo data = entity.getData();
            // Builds the extra from the fetched lesson with the constant 1 in the slot where the
            // live path passes its item's vip-free flag, and always opens it with the record
            // lesson type.
            BaseLessonInfo baseLessonInfo = new BaseLessonInfo(data.getId(), data.getVideo_title(),
                    data.getCover(), data.getV_price(), data.getConcessional_price(),
                    1, data.getTeacherName(), "", data.getAuth(), data.getTeacherPic());
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", baseLessonInfo);
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
            startActivity(intent);
        }else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }


    @Override
    public void showLoadRecommendLessons(HomeRecommendEntity homeRecommendEntity) {
        // A list that is null leaves its section untouched; an empty list clears the section and
        // hides its container; a non-empty list refills the shared list, notifies the adapter and
        // shows the container.
        if (homeRecommendEntity.getCode() == 0){
            HomeRecommendEntity.HomeRecommendInfo info = homeRecommendEntity.getData();
            List<LiveDto> lives = info.getLiveLessons();
            if (lives != null){
                liveLessons.clear();
                liveLessons.addAll(lives);
                liveLessonAdapter.notifyDataSetChanged();
                liveContainer.setVisibility(lives.size() > 0 ? View.VISIBLE : View.GONE);
            }
            List<RecordLessonInfo> records = info.getRecordLessons();
            if (records != null){
                recordLessons.clear();
                recordLessons.addAll(records);
                recordLessonAdapter.notifyDataSetChanged();
                recordContainer.setVisibility(records.size() > 0 ? View.VISIBLE : View.GONE);
            }
            List<ClassLessonInfo> classes = info.getClassLessons();
            if (classes != null){
                classLessons.clear();
                classLessons.addAll(classes);
                classLessonAdapter.notifyDataSetChanged();
                classContainer.setVisibility(classes.size() > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), homeRecommendEntity);
        }
    }

    @Override
    public void LoadRecommendLessonsComplete() {
        // Called after initial loads as well as refreshes, so finishRefresh runs only when a pull
        // is actually in progress.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Returns false when storage access is already held; returns true after showing a prompt,
     * telling the caller to abandon its action.
     */
    private Boolean requestPermission(){
        // From API 30 it checks all-files access, which can only be granted from a system settings
        // screen, so a dialog offers to open that screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()){
                return false;
            } else {
                /* API 30需要检查「所有文件访问权限」，这个权限无法自动申请。需要引导用户,去到一个授权界面 */
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                getContext().startActivity(intent);
                            }
                        })
                        .create()
                        .show();
                return true;
            }
        } else {
            // Below API 30 it checks the two storage permissions and, if either is missing, asks
            // for them through EasyPermissions with a rationale.
            if (EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)){
                return false;
            } else {
                EasyPermissions.requestPermissions(this,
                        "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS,
                        REQUIRED_PERMISSIONS);
                return true;
            }
        }
    }

    /**
     * Hands the platform's result to EasyPermissions, which reports back through
     * onPermissionsGranted or onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }

    /**
     * Left empty: after a grant the user has to tap the lesson again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // If the user chose never to be asked again, only the app settings page can grant the
        // permission, so a dialog points there; otherwise a short toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(getContext(), "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this app's system details page, addressed by a package URI built from the context's
     * package name, where storage permissions can be turned on by hand.
     */
    private void gotoSetting() {
        new AlertDialog.Builder(getContext())
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
