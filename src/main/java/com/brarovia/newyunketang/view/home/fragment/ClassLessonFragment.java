/*
 * Shows a paged list of class lessons with pull-to-refresh, and opens a lesson's detail screen on
 * tap. initInjector connects a search presenter to this view. loadData asks the presenter for a
 * page, and the answer comes back through showSearchLessons, followed by
 * loadSearchLessonsComplete. The fields page and isRefresh carry state from a request to its
 * answer. A tap opens nothing until storage access is granted.
 */
package com.brarovia.newyunketang.view.home.fragment;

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
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.injector.components.DaggerClassLessonsComponent;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.presenter.SearchLessonContract;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.SearchClassLessonAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 班课 top tab of the home page (any top_nav id other than 1-3): a paged list of class lessons
 * from the lesson search. Opening one needs storage access, as in the other lesson lists.
 */
public class ClassLessonFragment extends BaseFragment implements SearchLessonContract.View {
    /**
     * These are checked below Android 11; from Android 11 on, all-files access is checked instead.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Inject
    SearchLessonPresenter searchLessonPresenter;

    private SmartRefreshLayout refreshLayout;
    private final ArrayList<SearchLessonInfo> lessons = new ArrayList<>();
    private final SearchClassLessonAdapter adapter = new SearchClassLessonAdapter(lessons);
    /**
     * The last page shown; a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a request is made and read when its answer arrives, to choose between replacing and
     * appending.
     */
    private boolean isRefresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lives;
    }

    @Override
    protected void initInjector() {
        // searchLessonPresenter stays null until this injection runs, and loadData needs it.
        DaggerClassLessonsComponent.builder()
                .searchLessonModule(new SearchLessonModule(this))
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
        // Reaching the end of the list asks for the next page without resetting page.
        adapter.setOnLoadMoreListener(() -> {
            loadData(false);
        }, recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Without storage access, the tap only asks for it; the user taps again once it is
            // granted.
            if (requestPermission()) return;
            Intent intent = new Intent(getContext(), LessonDetailActivity.class);
            // The lesson is passed whole as an extra, so SearchLessonInfo must be Serializable or
            // Parcelable.
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", adapter.getItem(position));
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
            startActivity(intent);
        });
        loadData(true);
    }

    void reloadData() {
        loadData(true);
    }

    private void loadData(boolean refresh) {
        isRefresh = refresh;
        if (refresh) page = 1;
        // Example: after page 1, a load-more asks for page 2, and page becomes 2 only when that
        // answer succeeds. If it fails, page stays at 1 and the next load-more asks for 2 again.
        searchLessonPresenter.loadSearchLessons(null, null, LessonType.LESSON_TYPE_CLASS, SortType.MULTI_SORT, refresh ? page : page + 1);
    }

    @Override
    public void showSearchLessons(SearchLessonEntity entity) {
        // A non-zero code is shown as an error and leaves both the list and page unchanged.
        if (entity.getCode() != 0) {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
            return;
        }
        List<SearchLessonInfo> data = entity.getData() == null ? new ArrayList<>() : entity.getData();
        if (isRefresh) {
            lessons.clear();
            lessons.addAll(data);
            adapter.setNewData(lessons);
        } else {
            // page advances on any successful load-more answer, even an empty one.
            page++;
            adapter.addData(data);
        }
        // An empty page, from a refresh or a load-more, ends paging; passing true hides the
        // end-of-list footer.
        if (data.size() == 0) adapter.loadMoreEnd(true);
    }

    @Override
    public void loadSearchLessonsComplete() {
        // Stops whichever indicator is running: the pull-to-refresh header or the load-more
        // footer.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
    }

    /** True when storage access is missing and the user was asked for it. */
    private boolean requestPermission() {
        // From Android 11 on, the legacy storage permissions no longer grant broad file access.
        // All-files access is checked instead, and the user is sent to its settings screen.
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
        if (EasyPermissions.hasPermissions(getContext(), PERMISSIONS)) return false;
        // 1001 is the request code; the answer comes back through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。", 1001, PERMISSIONS);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to EasyPermissions so its callbacks run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
