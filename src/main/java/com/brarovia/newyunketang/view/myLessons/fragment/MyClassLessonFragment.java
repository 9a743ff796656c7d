/*
 * Shows the user's class lessons in a paged list with pull-to-refresh and load-more, and opens
 * lesson detail for a tapped row. The adapter is built over a list that a reload fills and then
 * hands to the adapter. Load-more pages are appended through the adapter. The presenter passes
 * each result to showMyLessons along with the isReLoad flag it was given, then calls
 * loadMyLessonsComplete. Before opening a lesson, a tap first checks storage access and is dropped
 * whenever a permission prompt is shown.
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
import android.os.Parcelable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerMyClassLessonComponent;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.presenter.MyLessonsContract;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class MyClassLessonFragment extends BaseFragment implements MyLessonsContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Inject
    MyLessonsPresenter myLessonsPresenter;

    private MyClassLessonAdapter classAdapter;

    /**
     * A reload clears and refills this list and passes it to setNewData, so the adapter then holds
     * this list itself.
     */
    private final ArrayList<MyLessonInfo> classes = new ArrayList<>();
    /**
     * Pages start at 1. A reload resets this to 1, and each load-more page that arrives raises it.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_lives;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        classAdapter = new MyClassLessonAdapter(classes);
        initRecycler();
        // The first load runs as a reload, so it requests page 1.
        loadData(true);
    }

    @Override
    protected void initInjector() {
        DaggerMyClassLessonComponent.builder()
                .myLessonsModule(new MyLessonsModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    private void initRecycler() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view appears whenever the adapter has no rows, including after a reload that
        // returns nothing.
        classAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.empty_on_line_movie, null, false));
        recyclerView.setAdapter(classAdapter);

        // Passing the recycler lets the adapter fire this callback when the list is scrolled to
        // its end.
        classAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This call asks for the page after the last one loaded.
                loadData(false);
            }
        }, recyclerView);

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result means a dialog or system prompt is now showing, so this tap is
                // dropped. The user must tap again once access is granted.
                if (requestPermission()) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                // The cast needs MyLessonInfo to be Parcelable; otherwise it throws
                // ClassCastException.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) classAdapter.getItem(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                startActivity(intent);
            }
        });
    }

    /**
     * Worked example: a reload sets page to 1 and requests page 1. A load-more then asks for page
     * + 1, which is 2, and page becomes 2 only when that page arrives. If the request fails, page
     * stays 1, so the next load-more asks for page 2 again.
     */
    private void loadData(boolean isReLoad) {
        if (isReLoad)
            this.page = 1;
        myLessonsPresenter.loadMyLessons(LessonType.LESSON_TYPE_CLASS, isReLoad ? page : page + 1, isReLoad);
    }

    @Override
    public void showMyLessons(MyLessonsEntity body, boolean isReLoad) {
        if (body.getCode() == 0) {
            List<MyLessonInfo> lessons = body.getData();
            if (isReLoad) {
                // The list is cleared and refilled rather than replaced, because the adapter is
                // built over this same object.
                classes.clear();
                classes.addAll(lessons);
                classAdapter.setNewData(classes);
            } else {
                // page only rises after a page arrives with code 0, so it always names the last
                // page shown.
                page++;
                classAdapter.addData(lessons);
            }

            // An empty page ends load-more, whether it came from a reload or a load-more. Passing
            // true hides the load-more footer.
            if (lessons.size() == 0) {
                classAdapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), body);
        }
    }

    @Override
    public void loadMyLessonsComplete() {
        // This runs after both kinds of load. finishRefresh is only needed when a pull started the
        // load, while loadMoreComplete always resets the footer.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        classAdapter.loadMoreComplete();
    }

    //--------------------------------------------------下载权限---------------------------------------------------
    //请求权限code
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    //请求写外存权限
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * On Android 11 and later this checks all-files access and sends the user to the system
     * settings screen for it. Earlier versions ask for read and write storage through
     * EasyPermissions. It returns false when access is already held and true when the user has
     * just been asked.
     */
    private Boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11权限判断
            if (Environment.isExternalStorageManager()) {
                return false;
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        getContext().startActivity(intent);
                    }
                }).create().show();
                return true;
            }

        } else {
            // EasyPermissions shows the rationale and then the system prompt. The answer comes
            // back through onRequestPermissionsResult.
            if (!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(this,
                        "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS,
                        REQUIRED_PERMISSIONS);
                return true;
            }
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets EasyPermissions match the request code and call
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing follows a grant here. The original tap was already dropped, so the user taps the
     * lesson again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the system will no longer show the prompt, only the settings page can grant access,
        // so the user is sent there. Otherwise a short toast reports the refusal.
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
                    // The package URI opens this app's own details page rather than the general
                    // settings list.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //--------------------------------------------------下载权限---------------------------------------------------
}
