/*
 * Shows one kind of lesson list (recorded, live or class), chosen by a fragment argument. The list
 * has pull-to-refresh, paged load-more, and a tap that opens the lesson's detail screen once
 * storage access is in place. initViews picks the kind, builds the one matching adapter, wires it
 * to the RecyclerView and asks the injected presenter for page 1. The presenter answers through
 * showLoadStudyRecordLessons and then loadStudyRecordLessonsComplete, which update the adapter,
 * the page counter and the refresh and load-more indicators. requestPermission gates each tap,
 * with runtime results routed through EasyPermissions.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerStudyRecordComponent;
import com.brarovia.newyunketang.injector.modules.StudyRecordModule;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.presenter.StudyRecordContract;
import com.brarovia.newyunketang.presenter.StudyRecordPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class StudyRecordFragment extends BaseFragment implements StudyRecordContract.View, EasyPermissions.PermissionCallbacks  {
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Runtime storage permissions, checked and requested through EasyPermissions only on devices
     * below API 30; from API 30 up, requestPermission checks all-files access instead.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Argument key holding the lesson-type string; when the key is absent, initCollectInfo falls
     * back to the recorded type.
     */
    public final static String EXTRA_LESSON_TYPE = "MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE";
    private LessonType lessonType;
    @Inject
    StudyRecordPresenter studyRecordPresenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Starting data for whichever adapter is created; it is cleared and refilled on every
     * successful refresh, while load-more pages are handed to the adapter through addData.
     */
    private final ArrayList<CollectEntity.CollectLessonInfo> collectLessonInfos = new ArrayList<>();
    /**
     * 1-based page number: a refresh sets it to 1, and each load-more page that arrives raises it
     * (1, then 2, 3...).
     */
    private int page = 1;
    /**
     * Only one of these three adapters is created, the one matching lessonType; the other two stay
     * null, so every switch over lessonType touches just the created one.
     */
    private MyRecordLessonAdapter recordLessonAdapter;
    private MyLiveLessonAdapter liveLessonAdapter;
    private MyClassLessonAdapter myClassLessonAdapter;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_normal_list;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The adapter must exist before initRecycler attaches it, and loadData(true) then fetches
        // the first page through the injected presenter.
        initCollectInfo();
        initRecycler();
        loadData(true);
    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component with this fragment as the contract view, which fills
        // studyRecordPresenter; loadData depends on that field, so injection has to have run
        // before initViews.
        DaggerStudyRecordComponent.builder()
                .studyRecordModule(new StudyRecordModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    private void initCollectInfo(){
        // getArguments() must be non-null here; a missing key yields the recorded type's string,
        // which parseLessonType maps back to the enum.
        String tmp = getArguments().getString(EXTRA_LESSON_TYPE, LessonType.LESSON_TYPE_RECORD.getLessonType());
        lessonType = LessonType.parseLessonType(tmp);
        if(lessonType == null) return;//null safe
        switch (lessonType){
            case LESSON_TYPE_RECORD:
                recordLessonAdapter = new MyRecordLessonAdapter(collectLessonInfos);
                break;
            case LESSON_TYPE_LIVE:
                liveLessonAdapter = new MyLiveLessonAdapter(collectLessonInfos);
                // Only the live adapter is flagged as showing live lessons.
                liveLessonAdapter.setLiveLesson(true);
                break;
            case LESSON_TYPE_CLASS:
                myClassLessonAdapter = new MyClassLessonAdapter(collectLessonInfos);
                break;
        }
    }

    private void initRecycler() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches the adapter initCollectInfo built and gives it an empty-state view, a load-more
        // listener tied to this RecyclerView and an item-click handler. The three branches differ
        // only in the adapter and in the lesson type sent to the detail screen.
        switch (lessonType){
            case LESSON_TYPE_RECORD:
                recyclerView.setAdapter(recordLessonAdapter);
                // Inflated with no parent; this layout shows whenever the adapter has no items,
                // for example after a refresh returns an empty page.
                recordLessonAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.empty_on_line_movie, null, false));
                recordLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // loadData(false) asks the presenter for the page after the last one
                        // loaded.
                        loadData(false);
                    }
                }, recyclerView);
                recordLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A true return means a permission prompt or dialog was shown. The tap is
                        // dropped and not replayed after access is granted, so the user taps the
                        // item again.
                        if (requestPermission()) return;//如果返回true，就直接返回，如果返回false，就继续往下走
                        CollectEntity.CollectLessonInfo collectLessonInfo = recordLessonAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", collectLessonInfo);
                        // The detail screen receives the lesson object and its type under these
                        // two literal keys.
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",LessonType.LESSON_TYPE_RECORD.getLessonType());
                        startActivity(intent);
                    }
                });
                break;
            case LESSON_TYPE_LIVE:
                recyclerView.setAdapter(liveLessonAdapter);
                liveLessonAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.empty_on_line_movie, null, false));
                liveLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadData(false);
                    }
                }, recyclerView);
                liveLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (requestPermission()) return;//如果返回true，就直接返回，如果返回false，就继续往下走
                        CollectEntity.CollectLessonInfo collectLessonInfo = liveLessonAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", collectLessonInfo);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",LessonType.LESSON_TYPE_LIVE.getLessonType());
                        startActivity(intent);
                    }
                });
                break;
            case LESSON_TYPE_CLASS:
                recyclerView.setAdapter(myClassLessonAdapter);
                myClassLessonAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.empty_on_line_movie, null, false));
                myClassLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadData(false);
                    }
                }, recyclerView);
                myClassLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (requestPermission()) return;//如果返回true，就直接返回，如果返回false，就继续往下走
                        CollectEntity.CollectLessonInfo collectLessonInfo = myClassLessonAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", collectLessonInfo);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",LessonType.LESSON_TYPE_CLASS.getLessonType());
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    private void loadData(boolean refresh){
        if(refresh){
            page = 1;
        }
        // Worked example: after a refresh, page is 1 and page 1 is requested. The first load-more
        // asks for 2, and only on success does showLoadStudyRecordLessons raise page to 2, so the
        // next load-more asks for 3. A failed load-more leaves page unchanged, so the same page is
        // requested again.
        studyRecordPresenter.loadStudyRecordLessons(lessonType, refresh ? page : page + 1, refresh);
    }

    @Override
    public void showLoadStudyRecordLessons(CollectEntity collectEntity, boolean refresh) {
        // Code 0 is the success case. Any other code goes to the shared error display and leaves
        // the list, page and load-more state untouched.
        if (collectEntity.getCode() == 0) {
            List<CollectEntity.CollectLessonInfo> tmp = collectEntity.getData();
            // A refresh replaces all content with the new first page; a load-more appends after
            // the current items.
            if (refresh) {
                collectLessonInfos.clear();
                collectLessonInfos.addAll(tmp);
                switch (lessonType){
                    case LESSON_TYPE_RECORD:
                        recordLessonAdapter.setNewData(collectLessonInfos);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveLessonAdapter.setNewData(collectLessonInfos);
                        break;
                    case LESSON_TYPE_CLASS:
                        myClassLessonAdapter.setNewData(collectLessonInfos);
                        break;
                }
            }else{
                // page advances only when a load-more page actually arrives, keeping it equal to
                // the last page loaded.
                page++;
                switch (lessonType){
                    case LESSON_TYPE_RECORD:
                        recordLessonAdapter.addData(tmp);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveLessonAdapter.addData(tmp);
                        break;
                    case LESSON_TYPE_CLASS:
                        myClassLessonAdapter.addData(tmp);
                        break;
                }
            }
            // Only an empty page ends paging. A short but non-empty page still allows one more
            // load-more request, which then comes back empty and stops it.
            if(tmp.size() == 0){
                LogUtils.d("开始结束");
                switch (lessonType){
                    case LESSON_TYPE_RECORD:
                        // Marks the list as fully loaded, so reaching the bottom no longer
                        // requests more pages.
                        recordLessonAdapter.loadMoreEnd(true);
                        LogUtils.d("录播结束");
                        break;
                    case LESSON_TYPE_LIVE:
                        liveLessonAdapter.loadMoreEnd(true);
                        LogUtils.d("直播结束");
                        break;
                    case LESSON_TYPE_CLASS:
                        myClassLessonAdapter.loadMoreEnd(true);
                        LogUtils.d("课程结束");
                        break;
                }
            }
        }else{
            UserManager.getInstance().showError(YKTApplication.getInstance(), collectEntity);
        }
    }

    @Override
    public void loadStudyRecordLessonsComplete() {
        // Checking isRefreshing first keeps a load-more completion from touching the
        // pull-to-refresh header.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // No refresh flag reaches this method, so the adapter's loading state is reset whichever
        // request finished, letting the next scroll to the bottom trigger another load-more.
        switch (lessonType){
            case LESSON_TYPE_RECORD:
                recordLessonAdapter.loadMoreComplete();
                break;
            case LESSON_TYPE_LIVE:
                liveLessonAdapter.loadMoreComplete();
                break;
            case LESSON_TYPE_CLASS:
                myClassLessonAdapter.loadMoreComplete();
                break;
        }
    }

    /**
     * Returns true when access is missing and a prompt has been shown, so the caller must stop;
     * false means storage access is already in place. From API 30 up, only all-files access is
     * checked. Below that, the READ/WRITE permissions are requested under
     * REQUEST_CODE_PERMISSIONS.
     */
    private Boolean requestPermission() {
        // 权限申请
        if (Build.VERSION.SDK_INT >= 30) {
            // All-files access already granted lets the tap continue straight away.
            if (Environment.isExternalStorageManager()) {
                return false;
            }
            new AlertDialog.Builder(getContext()).setTitle("温馨提示")
                    .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {//此处Android 11或更高版本用于申请MANAGE_ALL_FILE_ACCESS_PERMISSION权限
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    getContext().startActivity(intent);
                }
            }).create().show();
            // The dialog is shown without waiting for an answer, so true is returned whichever
            // button the user later picks.
            return true;
        }
        if (!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。", REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
            // The outcome arrives later through onRequestPermissionsResult and the EasyPermissions
            // callbacks below.
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限被拒绝，如果权限组中有一个权限是已被拒绝的，且选择了下次不再提示，则执行gotoSetting()方法
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            gotoSetting();
        else  //权限被拒绝
            Toast.makeText(getContext(), "申请被拒绝", Toast.LENGTH_SHORT).show();
    }

    //如果存在权限被拒绝，且选择了下次不再提示，则跳转到应用的权限设置页面，手动开启所需权限
    private void gotoSetting(){
        // Points the user to this app's system details page, where storage access can be turned on
        // by hand; the cancel button just closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's package name makes the settings screen open
                    // on this app rather than a general list.
                    intent.setData(Uri.fromParts("package",getContext().getPackageName(),null));
                    startActivity(intent);
                })
                .setNegativeButton("取消",null).show();
    }
}
