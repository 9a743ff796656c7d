/*
 * Lists the user's live lessons with pull-to-refresh and paged load-more. Both gestures go through
 * loadData to MyLessonsPresenter, which answers through showMyLessons and then
 * loadMyLessonsComplete. The page counter is shared between the request and the answer. Tapping a
 * row first checks storage access and opens LessonDetailActivity only once access is granted.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerMyLiveLessonComponent;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.presenter.MyLessonsContract;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLiveLessonAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的课程 → 直播 tab (course_nav id 3): the user's live lessons, paged, like MyClassLessonFragment.
 */
public class MyLiveLessonFragment extends BaseFragment implements MyLessonsContract.View {
    /**
     * These legacy read/write storage permissions are checked only below Android 11; later
     * releases use all-files access instead.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Inject
    MyLessonsPresenter myLessonsPresenter;

    private SmartRefreshLayout refreshLayout;
    private final ArrayList<MyLessonInfo> lives = new ArrayList<>();
    /**
     * The adapter is built on the lives list, so clearing and refilling lives changes the
     * adapter's own data.
     */
    private final MyLiveLessonAdapter adapter = new MyLiveLessonAdapter(lives);
    /**
     * Holds the last page that came back successfully, not the page currently being asked for.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lives;
    }

    @Override
    protected void initInjector() {
        // Must run before initViews, because loadData there calls the injected presenter.
        DaggerMyLiveLessonComponent.builder()
                .myLessonsModule(new MyLessonsModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        refreshLayout.setOnRefreshListener(layout -> loadData(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            loadData(false);
        }, recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> {
            // When access is missing, the tap only asks for it; the user must tap the row again
            // after granting it.
            if (requestPermission()) return;
            Intent intent = new Intent(getContext(), LessonDetailActivity.class);
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", adapter.getItem(position));
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
            startActivity(intent);
        });
        loadData(true);
    }

    private void loadData(boolean refresh) {
        if (refresh) page = 1;
        // A refresh asks for page 1. A load-more asks for page + 1 but does not change page yet;
        // with page 2 shown, it asks for page 3.
        myLessonsPresenter.loadMyLessons(LessonType.LESSON_TYPE_LIVE, refresh ? page : page + 1, refresh);
    }

    @Override
    public void showMyLessons(MyLessonsEntity entity, boolean isRefresh) {
        // With a non-zero code the lists are left as they are and only the error is shown.
        if (entity.getCode() != 0) {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
            return;
        }
        List<MyLessonInfo> data = entity.getData() == null ? new ArrayList<>() : entity.getData();
        if (isRefresh) {
            lives.clear();
            lives.addAll(data);
            adapter.setNewData(lives);
        } else {
            // A page is counted only once its answer arrives. In the example, page goes from 2 to
            // 3, even when the page came back empty.
            page++;
            adapter.addData(data);
        }
        // An empty page, whether first or later, stops further load-more and shows the end footer.
        if (data.size() == 0) adapter.loadMoreEnd(true);
    }

    @Override
    public void loadMyLessonsComplete() {
        // Stops whichever spinner is running: the pull spinner if it is refreshing, and the
        // load-more footer in every case.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
    }

    /** True when storage access is missing and the user was asked for it. */
    private boolean requestPermission() {
        // On Android 11 and later, all-files access is needed. Without it, a dialog can send the
        // user to the system settings page, and the tap reports that access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) return false;
            new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("前往开启", (d, w) -> startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)))
                    .show();
            return true;
        }
        // Below Android 11, the runtime storage permissions are requested with code 1001 when they
        // are not already held.
        if (EasyPermissions.hasPermissions(getContext(), PERMISSIONS)) return false;
        EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。", 1001, PERMISSIONS);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, with this fragment as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
