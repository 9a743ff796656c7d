/*
 * Shows the user's recorded lessons as a paged list with pull-to-refresh and load-more. initViews
 * builds the adapter over the shared records list, wires the listeners in initRecycler and starts
 * the first load. Each load goes through loadData, which either asks the presenter or, offline,
 * reads the disk cache, and then feeds showMyLessons and loadMyLessonsComplete. The page counter
 * is reset by a refresh and advanced only when a load-more page actually arrives. Tapping a lesson
 * first checks storage access and opens the detail screen only when access is already held.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerMyRecordLessonComponent;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.presenter.MyLessonsContract;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.NetUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class MyRecordLessonFragment extends BaseFragment implements MyLessonsContract.View, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "OnLineMovieFragment";
    @Inject
    MyLessonsPresenter myLessonsPresenter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(com.brarovia.newyunketang.R.id.top_view)
    View topView;
    @BindView(com.brarovia.newyunketang.R.id.switch_sort_type)
    TextView switchSortTypeTV;
    /**
     * Item clicks read this list by adapter position, and a refresh refills it in place and hands
     * it back to the adapter, so it must stay the list the adapter is showing.
     */
    private final ArrayList<MyLessonInfo> records = new ArrayList<>();
    private MyRecordLessonAdapter adapter;
    /**
     * One-based page number. A refresh resets it to 1, and each load-more page that arrives
     * advances it.
     */
    private int page = 1;
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Only asked for below SDK 30; from 30 on, all-files access is checked instead.
     */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_on_line_movie;
    }

    @Override
    protected void initInjector() {
        DaggerMyRecordLessonComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .myLessonsModule(new MyLessonsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter must exist before initRecycler, which attaches it to the RecyclerView and
        // registers the refresh, load-more and click listeners on it.
        adapter = new MyRecordLessonAdapter(records);
        initRecycler();
        loadData(true);
    }

    private void loadData(boolean refresh) {
        // The lesson type string is the first part of the offline cache key.
        String model_type = LessonType.LESSON_TYPE_RECORD.getLessonType();
        if (refresh) {
            page = 1;
        }
        // Load-more asks for the page after the last one shown without changing page yet: with
        // page at 2, a load-more requests 3, and page becomes 3 only when that data is shown. A
        // refresh always requests 1.
        int requestPage = refresh ? page : page + 1;
        // Offline, the page is read from the disk cache under lesson type + page + API path, e.g.
        // type, page 2 and the path joined together. If nothing is cached, the list is left as it
        // was. Either way the refresh spinner and the load-more footer are stopped.
        if (!NetUtil.isNetworkAvailable(getContext())) {
            MyLessonsEntity entity = CacheDiskUtils.getInstance().getParcelable(model_type + requestPage + "index.php?app=api&mod=Video&act=GetMyCourse",
                    MyLessonsEntity.CREATOR);
            if (entity != null) {
                showMyLessons(entity, refresh);
            }
            loadMyLessonsComplete();
        } else {
            // The refresh flag travels with the request so the result can be told apart as a
            // replacement or an appended page.
            myLessonsPresenter.loadMyLessons(LessonType.LESSON_TYPE_RECORD, requestPage, refresh);
        }
    }

    private void initRecycler() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Shown by the adapter while the list has no items; inflated without a parent since the
        // adapter places it itself.
        View emptyLayout = LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.empty_on_line_movie, null, false);
        adapter.setEmptyView(emptyLayout);
        adapter.openLoadAnimation();
        // The load-more listener is tied to recyclerView so scrolling near the bottom triggers it.
        adapter.setEnableLoadMore(true);
        // The cache key and request both use the page after the last one loaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When true is returned a dialog or permission request is already on screen and
                // this tap is dropped; the user has to tap again once access is granted.
                if (requestPermission()) {
                    return;
                }
                // The tapped lesson is passed whole to the detail screen together with the record
                // lesson type.
                MyLessonInfo myLessonInfo = records.get(position);
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", myLessonInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMyLessons(MyLessonsEntity entity, boolean refresh) {
        // Only code 0 counts as success; any other code is handed to UserManager to show the
        // error, and the list and page stay as they were.
        if (entity.getCode() == 0) {
            List<MyLessonInfo> responses_temp = entity.getData();
            if (refresh) {
                // Clearing before adding makes a refresh replace the old pages instead of
                // appending to them.
                records.clear();
                records.addAll(responses_temp);
                adapter.setNewData(records);
            } else {
                // page moves forward only here, so a failed or empty-cache load-more leaves it
                // unchanged and the next attempt asks for the same page again.
                page++;
                adapter.addData(responses_temp);
            }
            // An empty page, from a refresh or a load-more, tells the adapter there is nothing
            // more to load, which stops further load-more requests.
            if (responses_temp.size() == 0) {
                adapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }

    /**
     * Runs after each online request, and after each offline read of the cache, to stop the
     * pull-to-refresh spinner and the load-more footer.
     */
    @Override
    public void loadMyLessonsComplete() {
        // A load-more also ends here, so the spinner is finished only when a pull-to-refresh is
        // actually running.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.finishRefresh();
        }
        adapter.loadMoreComplete();
    }

    /**
     * Returns true when storage access is missing and a prompt has been shown, false when the
     * caller may go on.
     */
    private Boolean requestPermission() {
        //判断本地文件读写权限
        if (Build.VERSION.SDK_INT >= 30) {//安卓11及以上版本
            if (Environment.isExternalStorageManager()) {
                //拥有全盘文件访问权限，可以读写删改sdcard下所有文件
                return false;
            } else {
                //弹出对话框，申请权限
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
                                dialog.dismiss();//直接跳转到权限界面进行手动赋权
                                // The result of this settings screen is not observed here; access
                                // is checked again on the next tap.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                getContext().startActivity(intent);
                            }
                        })
                        .create().show();
                return true;
            }
        } else {//安卓11以下的版本
            // Below SDK 30 both runtime permissions are needed; EasyPermissions shows the
            // rationale and the outcome comes back through onRequestPermissionsResult.
            if (!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。", REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The fixed request code and the delivered permissions are passed on, so every result here
        // counts as the storage request.
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }

    /**
     * Nothing resumes after a grant, so the pending tap is not replayed.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the user has blocked further prompts the system will not ask again, so the only
        // route left is the app's settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(getContext(), "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    private void gotoSetting() {
        new AlertDialog.Builder(getContext())
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package Uri points the settings screen at this app's own details page.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }).setNegativeButton("取消", null).show();
    }
}
