/*
 * Shows recorded lessons under category tabs, with pull-to-refresh, paged load-more and a search
 * button. initViews sets up the list and requests categories. ShowLoadDiscoverLessonCategory
 * rebuilds the tabs and, on the first reply only, loads page 1 of the first category. Tab
 * selection and load-more go through loadLessonData, which records in isRefresh whether the reply
 * replaces the list or appends to it; the presenter callbacks read that flag. Opening a lesson is
 * gated by a storage permission check that prompts and drops the click when access is missing.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.injector.components.DaggerRecordLessonComponent;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryContract;
import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.DiscoverLessonContract;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @name RecordLessonFragment 点播课程页
 */
public class RecordLessonFragment extends BaseFragment implements DiscoverLessonContract.View, DiscoverLessonCategoryContract.View,
        EasyPermissions.PermissionCallbacks{

    private final String TAG = RecordLessonFragment.class.getName();

    /**
     * Both presenters are filled when initInjector runs the component's inject, and they are null
     * before that.
     */
    @Inject
    DiscoverLessonCategoryPresenter categoryPresenter;
    @Inject
    DiscoverLessonPresenter discoverLessonPresenter;

    @BindView(R.id.tab_layout)TabLayout tabLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)SmartRefreshLayout refreshLayout;

    /**
     * True when the latest lesson request is a refresh (page 1, replace the list) and false for a
     * load-more (next page, append). The callbacks read it when the reply arrives, so it always
     * describes the most recent request. page holds the last page received, and currentCateId the
     * category sent with each request.
     */
    private boolean isRefresh;

    // 当前页码
    private int page;
    // 当前分类id
    private int currentCateId;

    /**
     * The adapter is built over this list, and item clicks index into it by adapter position.
     */
    private final ArrayList<RecordLessonInfo> recordLessons = new ArrayList<>();
    private final RecordLessonAdapter recordLessonAdapter = new RecordLessonAdapter(recordLessons, RecordLessonViewType.TYPE_HORIZONTAL);

    /**
     * Kept in the same order as the tabs, so a tab's position is also its index here. It is
     * refilled on each successful category reply.
     */
    private List<RecordLessonEntity.RecordLessonDto.CateInfo> cateInfos = new ArrayList<>();
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Example: with categories whose ids are 7 and 12, selecting the second tab sets
            // currentCateId to 12 and reloads from page 1.
            currentCateId = cateInfos.get(tab.getPosition()).getZy_video_category_id();
            loadLessonData(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    // 第一次加载数据, 获取分类之后，开始加载第一个分类下对应的课程.
    private boolean isFirstLoadData = true;

    @Override
    protected void initInjector() {
        DaggerRecordLessonComponent.builder()
                .discoverLessonCategoryModule(new DiscoverLessonCategoryModule(this))
                .discoverLessonModule(new DiscoverLessonModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_record_lesson;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initRecycler();

        // Only categories are requested here. Lessons follow once the category reply arrives.
        loadCategory();
    }

    @OnClick(R.id.search)
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), SearchRecordLessonActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化分类tab
     */
    private void initTabLayout() {
        if (cateInfos == null) {
            return;
        }

        // Old tabs are cleared so that a repeated category reply (refresh or reloadData) does not
        // append duplicates.
        tabLayout.removeAllTabs();

        for (int i = 0; i < cateInfos.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(getTabView(cateInfos.get(i).getTitle()));
            tabLayout.addTab(tab);
        }

        // The listener is added only after all tabs exist, so building the tabs does not start a
        // load. The first category's lessons are loaded from ShowLoadDiscoverLessonCategory
        // instead.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Works like pull-to-refresh and requests categories only. Once the first reply has cleared
     * isFirstLoadData, this does not reload the lesson list.
     */
    public void reloadData() {
        loadCategory();
    }

    private void initRecycler() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads categories, and loadDiscoverLessonCategoryComplete stops the
                // spinner.
                loadCategory();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recordLessonAdapter);
        // The adapter shows this view while the list is empty, for example for a category with no
        // lessons.
        recordLessonAdapter.setEmptyView(LayoutInflater.from(getContext())
                .inflate(com.brarovia.newyunketang.R.layout.empty_on_line_movie, null, false));

        recordLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // When requestPermission shows a prompt, it returns true and the click is dropped.
            // After granting, the user has to tap the lesson again.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 权限申请
                if (requestPermission()) {
                    return;
                }

                Intent intent = new Intent();
                // position comes from the adapter and indexes recordLessons directly. The cast
                // selects the BaseLessonInfo overload of putExtra.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (BaseLessonInfo) recordLessons.get(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                intent.setClass(getContext(), LessonDetailActivity.class);
                startActivity(intent);
            }
        });

        // Passing recyclerView lets the adapter watch scrolling to decide when to request more.
        recordLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one loaded. After a refresh (page 1), the first
                // load-more asks for page 2.
                loadLessonData(false);
            }
        }, recyclerView);
    }

    private void loadCategory(){
        categoryPresenter.loadDiscoverLessonCategory();
    }

    /**
     * A refresh restarts at page 1; a load-more asks for the next page, and page goes up only when
     * that page arrives.
     */
    private void loadLessonData(boolean isRefresh){
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        }

        // Example: after page 1 arrives, page is 1 and a load-more sends 2. If that reply fails,
        // page stays 1 and the next attempt asks for 2 again. The remaining parameters are left
        // null.
        discoverLessonPresenter.loadDiscoverLesson(isRefresh ? page : page + 1, null,
                currentCateId, null, null);
    }

    /**
     * Inflates the tab layout without a parent and sets its title through a TabViewHolder bound by
     * ButterKnife.
     */
    private View getTabView(String title){
        View tab = LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.item_indicator_normal, null, false);
        TabViewHolder tabViewHolder = new TabViewHolder(tab);
        tabViewHolder.tabNameTV.setText(title);
        return tab;
    }

    @Override
    public void showLoadDiscoverLesson(RecordLessonEntity entity) {
        // Code 0 is the success case. Any other code is handed to UserManager for display.
        if (entity.getCode() == 0L) {
            List<RecordLessonInfo> recordLessonEntities = entity.getData().getList();

            // A refresh replaces the whole list. A load-more appends and only then advances page,
            // so page always matches the last page actually received.
            if (isRefresh) {
                recordLessons.clear();
                recordLessons.addAll(recordLessonEntities);
                recordLessonAdapter.setNewData(recordLessons);
            } else {
                page++;
                recordLessonAdapter.addData(recordLessonEntities);
            }

            // An empty page, from either a refresh or a load-more, ends loading more. Passing true
            // hides the end footer.
            if (recordLessonEntities.size() == 0) {
                recordLessonAdapter.loadMoreEnd(true);
            }

        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }

    /**
     * Runs after each lesson request ends. isRefresh decides which indicator to stop.
     */
    @Override
    public void loadDiscoverLessonComplete() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            recordLessonAdapter.loadMoreComplete();
        }
    }

    @Override
    public void ShowLoadDiscoverLessonCategory(RecordLessonEntity entity) {
        if (entity.getCode() == 0L) {
            cateInfos.clear();
            // The category list is copied in tab order before the tabs are rebuilt from it.
            cateInfos.addAll(entity.getData().getCate());

            initTabLayout();

            // An empty category list leaves currentCateId and the lesson list unchanged.
            if (entity.getData().getCate().size() > 0) {
                // Every successful category reply resets the current category to the first one,
                // which is the first tab.
                currentCateId = entity.getData().getCate().get(0).getZy_video_category_id();
                // Lessons load automatically only for the first category reply. Later replies from
                // refresh or reloadData leave the list as it is.
                if (isFirstLoadData) {
                    loadLessonData(true);
                    isFirstLoadData = false;
                }
            }

        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }

    @Override
    public void loadDiscoverLessonCategoryComplete() {
        // isRefreshing is checked too, because a pull-to-refresh only reloads categories and
        // isRefresh may still be false from an earlier load-more.
        if (isRefresh || refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Holds the name view of one custom tab view and is bound through
     * RecordLessonFragment$TabViewHolder_ViewBinding.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name) TextView tabNameTV;

        public TabViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Returns true when it showed a prompt instead of confirming access, which tells the caller to
     * stop. Returns false when access is already present.
     */
    private Boolean requestPermission() {
        // From API 30, all-files access is granted on a system settings screen, not through a
        // runtime permission dialog.
        if (Build.VERSION.SDK_INT >= 30) {
            //先判断当前系统版本
            if (Environment.isExternalStorageManager()) {
                return false;
            } else {
                new AlertDialog.Builder(getContext()).setTitle("温馨提示")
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
                        }).create().show();
                // The dialog is only shown here, and the click is abandoned whatever the user
                // chooses.
                return true;
            }
        } else {

            // Below API 30, read and write storage are runtime permissions. The answer comes back
            // through onRequestPermissionsResult.
            if (!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
                return true;
            } else {
                return false;
            }

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }

    /**
     * Nothing to do here. The user opens the lesson by tapping it again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Permanently denied permissions can no longer be requested by dialog, so the user is
        // pointed to the app's settings page instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(getContext(), "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    private void gotoSetting() {
        new AlertDialog.Builder(getContext()).setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI selects this app's own details page.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null).show();
    }
}
