/*
 * Shows one kind of the user's collected lessons (record, live or class, chosen by a string in the
 * fragment arguments) as a list with pull-to-refresh and paged load-more. At start it parses the
 * type and builds the matching adapter over a shared list. It then wires refresh, load-more, tap
 * and long-press, and asks MyCollectLessonsPresenter for page 1; pages come back through
 * showLoadMyCollectLessons and loadMyCollectLessonsComplete. A long press asks the user to confirm
 * removing the lesson from the collection, sends the request through CollectLessonPresenter, and
 * drops the row in showCollectLesson using the position stored at confirm time. A tap first checks
 * storage access (all-files access from Android 11, runtime read/write permissions below) and
 * opens the lesson detail screen only when access is already held.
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
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerMyCollectLessonsComponent;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.MyCollectLessonModule;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.presenter.CollectLessonContract;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.MyCollectLessonsContract;
import com.brarovia.newyunketang.presenter.MyCollectLessonsPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的收藏课程
 */
public class MyCollectFragment extends BaseFragment implements MyCollectLessonsContract.View, CollectLessonContract.View,
        EasyPermissions.PermissionCallbacks {

    /**
     * Argument key holding a lesson type string that LessonType.parseLessonType turns into
     * lessonType; when the key is absent the record type is used.
     */
    public static final String EXTRA_LESSON_TYPE = "MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE";

    /**
     * Request code given to EasyPermissions for the read/write request below Android 11.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Checked only on devices below Android 11; from Android 11 requestPermission checks all-files
     * access instead.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sends the collection change for a confirmed long press; its answer arrives in
     * showCollectLesson.
     */
    @Inject
    CollectLessonPresenter collectLessonPresenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Loads pages of collected lessons; answers arrive in showLoadMyCollectLessons and
     * loadMyCollectLessonsComplete.
     */
    @Inject
    MyCollectLessonsPresenter myCollectLessonsPresenter;

    /**
     * Only the adapter matching lessonType is created; the other two stay null, and every switch
     * in this class picks that same one.
     */
    private MyRecordLessonAdapter recordLessonAdapter;
    private MyLiveLessonAdapter liveLessonAdapter;
    private MyClassLessonAdapter myClassLessonAdapter;
    private LessonType lessonType;

    /**
     * Backing list handed to whichever adapter is built; a refresh clears and refills this same
     * object rather than replacing it.
     */
    private final ArrayList<CollectEntity.CollectLessonInfo> collectLessonInfos = new ArrayList<>();
    /**
     * Page numbers start at 1. A refresh resets the page to 1, and each load-more page that
     * arrives increments it, e.g. the second load-more asks for page 3.
     */
    private int page = 1;

    /**
     * Adapter position of the row awaiting removal, written when the dialog is confirmed and read
     * when showCollectLesson gets the server's answer.
     */
    private int notifyItemPosition;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_normal_list;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the adapter is created here before initRecycler attaches it, and the
        // first load runs only after all listeners are wired.
        initCollectInfo();
        initRecycler();
        loadData(true);
    }

    @Override
    protected void initInjector() {
        // Both modules get this fragment as their view, so the two presenters report back into the
        // callbacks below; this must run before either presenter is used.
        DaggerMyCollectLessonsComponent.builder()
                .myCollectLessonModule(new MyCollectLessonModule(this))
                .collectLessonModule(new CollectLessonModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
    }

    private void initCollectInfo() {
        Bundle arguments = getArguments();
        // The fragment must be created with arguments, since getString is called on them directly.
        String lessonTypeStr = arguments.getString(EXTRA_LESSON_TYPE, LessonType.LESSON_TYPE_RECORD.getLessonType());
        lessonType = LessonType.parseLessonType(lessonTypeStr);
        // An unparsable type string leaves lessonType null and creates no adapter.
        if (lessonType == null) {
            return;
        }

        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordLessonAdapter = new MyRecordLessonAdapter(collectLessonInfos);
                break;

            case LESSON_TYPE_LIVE:
                liveLessonAdapter = new MyLiveLessonAdapter(collectLessonInfos);
                break;

            case LESSON_TYPE_CLASS:
                myClassLessonAdapter = new MyClassLessonAdapter(collectLessonInfos);
                break;

            default:
                break;
        }
    }

    private void initRecycler() {
        // Pull-to-refresh always reloads from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each branch does the same wiring for its adapter: reaching the list end loads the next
        // page, a tap opens the detail screen, and a long press offers removal.
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recyclerView.setAdapter(recordLessonAdapter);
                recordLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadData(false);
                    }
                }, recyclerView);
                recordLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // requestPermission returns true while access is still missing; the tap is
                        // then dropped, and since onPermissionsGranted does nothing, the lesson
                        // has to be tapped again once access is granted.
                        if (requestPermission()) {
                            return;
                        }
                        CollectEntity.CollectLessonInfo info = recordLessonAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        // Passes the tapped entry and the record type string as extras.
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                        startActivity(intent);
                    }
                });
                // 长按取消收藏
                recordLessonAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo info = recordLessonAdapter.getItem(position);
                        // The id and position are captured now; the position is only stored once
                        // the dialog is confirmed.
                        showCancelCollectLessonDialog(info.getId(), lessonType, position);
                        // Returning true consumes the long press so it does not also count as a
                        // tap.
                        return true;
                    }
                });
                break;

            case LESSON_TYPE_LIVE:
                recyclerView.setAdapter(liveLessonAdapter);
                liveLessonAdapter.setLiveLesson(true);
                liveLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadData(false);
                    }
                }, recyclerView);
                liveLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (requestPermission()) {
                            return;
                        }
                        // Same flow as the record branch, sending the live type string instead.
                        CollectEntity.CollectLessonInfo info = liveLessonAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        startActivity(intent);
                    }
                });
                // 长按取消收藏
                liveLessonAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo info = liveLessonAdapter.getItem(position);
                        showCancelCollectLessonDialog(info.getId(), lessonType, position);
                        return true;
                    }
                });
                break;

            case LESSON_TYPE_CLASS:
                recyclerView.setAdapter(myClassLessonAdapter);
                myClassLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadData(false);
                    }
                }, recyclerView);
                myClassLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (requestPermission()) {
                            return;
                        }
                        // Same flow as the record branch, sending the class type string instead.
                        CollectEntity.CollectLessonInfo info = myClassLessonAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                        startActivity(intent);
                    }
                });
                // 长按取消收藏
                myClassLessonAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo info = myClassLessonAdapter.getItem(position);
                        showCancelCollectLessonDialog(info.getId(), lessonType, position);
                        return true;
                    }
                });
                break;

            default:
                break;
        }
    }

    // 取消收藏
    private void showCancelCollectLessonDialog(long lessonId, LessonType lessonType, int notifyItemPosition) {
        // The dialog reads its title and message from these argument keys.
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "提示");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "你确定要取消收藏该课程吗？");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "cancelCollectDialog");
        dialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // On confirm the request carries the lesson id cast to int and the current type;
                // Cancel does nothing and sends no request.
                collectLessonPresenter.collectLesson(0,(int) lessonId, lessonType);
                // The qualified name is needed because the parameter shadows the field of the same
                // name.
                MyCollectFragment.this.notifyItemPosition = notifyItemPosition;
            }

            @Override
            public void clickCancel() { }
        });
    }

    /**
     * With refresh, the page restarts at 1. Otherwise the page after the last one loaded is asked
     * for. The flag travels to the presenter and comes back in showLoadMyCollectLessons.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // page itself is advanced only when a load-more answer with code 0 arrives, so a load-more
        // answered with any other code leaves page unchanged and the next load-more asks for the
        // same page again.
        myCollectLessonsPresenter.loadMyCollectLessons(lessonType, refresh ? page : page + 1, refresh);
    }

    // 显示已收藏课程
    @Override
    public void showLoadMyCollectLessons(CollectEntity collectEntity, boolean refreshFlag) {
        // Code 0 counts as success; any other code is shown to the user through UserManager and
        // the list is left as it was.
        if (collectEntity.getCode() == 0) {
            List<CollectEntity.CollectLessonInfo> collectLessonInfoList = collectEntity.getData();
            if (refreshFlag) {
                // Clearing and refilling keeps the same list object the adapter was built with.
                collectLessonInfos.clear();
                collectLessonInfos.addAll(collectLessonInfoList);
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordLessonAdapter.setNewData(collectLessonInfos);
                        break;

                    case LESSON_TYPE_LIVE:
                        liveLessonAdapter.setNewData(collectLessonInfos);
                        break;

                    case LESSON_TYPE_CLASS:
                        myClassLessonAdapter.setNewData(collectLessonInfos);
                        break;

                    default:
                        break;
                }
            } else {
                // page advances on every successful load-more, even an empty one: after a refresh
                // page is 1, load-more asks for 2, and on success page becomes 2.
                page++;
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordLessonAdapter.addData(collectLessonInfoList);
                        break;

                    case LESSON_TYPE_LIVE:
                        liveLessonAdapter.addData(collectLessonInfoList);
                        break;

                    case LESSON_TYPE_CLASS:
                        myClassLessonAdapter.addData(collectLessonInfoList);
                        break;

                    default:
                        break;
                }
            }
            // 没有更多数据，结束加载更多
            if (collectLessonInfoList.size() == 0) {
                LogUtils.d("开始结束");
                // Runs for an empty refresh as well as an empty load-more, so after either one the
                // adapter stops asking for more pages.
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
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

                    default:
                        break;
                }
            }
        } else {
            // Uses the application context, so the error can be shown independent of this
            // fragment's lifecycle.
            UserManager.getInstance().showError(YKTApplication.getInstance(), collectEntity);
        }
    }

    @Override
    public void loadMyCollectLessonsComplete() {
        // Called after each load to stop the refresh spinner if it is showing and to reset the
        // adapter's load-more state so the next page request can fire.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordLessonAdapter.loadMoreComplete();
                break;

            case LESSON_TYPE_LIVE:
                liveLessonAdapter.loadMoreComplete();
                break;

            case LESSON_TYPE_CLASS:
                myClassLessonAdapter.loadMoreComplete();
                break;

            default:
                break;
        }
    }

    /**
     * Nothing to do here; the list change happens in showCollectLesson.
     */
    @Override
    public void collectLessonComplete() {

    }

    @Override
    public void showCollectLesson(SimpleEntity simpleEntity) {
        // The row is removed only when the code is 0 and data is true, at the position stored when
        // the dialog was confirmed.
        if (simpleEntity.getCode() == 0) {
            if (simpleEntity.isData()) {
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordLessonAdapter.remove(notifyItemPosition);
                        break;

                    case LESSON_TYPE_LIVE:
                        liveLessonAdapter.remove(notifyItemPosition);
                        break;

                    case LESSON_TYPE_CLASS:
                        myClassLessonAdapter.remove(notifyItemPosition);
                        break;

                    default:
                        break;
                }
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), simpleEntity);
        }
    }

    // 权限处理，返回 true 表示尚未获得权限
    private Boolean requestPermission() {
        // From Android 11 only all-files access is checked; when it is missing, a dialog offers
        // the system settings screen and true is returned at once, whatever the user picks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return false;
            }
            new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // This action opens the system screen for granting all-files access.
                            Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                            getContext().startActivity(intent);
                        }
                    }).create().show();
            return true;
        } else {
            // Below Android 11 the runtime request goes through EasyPermissions, whose answer
            // returns via onRequestPermissionsResult to onPermissionsGranted or
            // onPermissionsDenied.
            if (!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)) {
                EasyPermissions.requestPermissions(this,
                        "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。", REQUEST_CODE_PERMISSIONS, REQUIRED_PERMISSIONS);
                return true;
            }
        }
        return false;
    }

    /**
     * Hands the system's result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }

    /**
     * Granting does not reopen the lesson that was tapped.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission is permanently denied the system no longer shows its own prompt, so
        // the user is pointed to the app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            gotoSetting();
        } else {
            Toast.makeText(getContext(), "申请被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转到系统设置权限页面
     */
    private void gotoSetting() {
        // The positive button opens this app's system details page, built from a package URI,
        // where permissions can be switched on by hand.
        new AlertDialog.Builder(getContext())
                .setTitle("权限提醒")
                .setMessage("应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请前往设置开启相应权限。")
                .setPositiveButton("前往设置开启", (dialog, which) -> {
                    // 前往设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }).setNegativeButton("取消", null).show();
    }
}
