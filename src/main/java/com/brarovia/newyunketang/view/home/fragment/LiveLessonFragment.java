/*
 * Shows a paged list of live lessons under a row of tabs, where each tab picks a lesson type, and
 * opens a lesson's detail screen when a row is tapped and file-storage access is already held.
 * Dagger supplies the presenter, then initViews builds the tabs and the list and requests page 1.
 * A tab switch, pull-to-refresh and load-more all go through loadData, which records the mode in
 * isRefresh and asks the presenter for a page. The presenter answers through showLives, which
 * replaces or appends rows, and through loadLivesComplete, which stops both loading indicators.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLiveLessonsComponent;
import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.presenter.LivesContract;
import com.brarovia.newyunketang.presenter.LivesPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.LiveLessonAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("NonConstantResourceId")
public class LiveLessonFragment
        extends BaseFragment
        implements LivesContract.View,
            EasyPermissions.PermissionCallbacks {

    /**
     * Passed to EasyPermissions both when asking and when forwarding the result, so the two sides
     * match.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    //需要申请的运行时权限
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The ViewBinding class fills these view fields and the tab-name array from the layout before
     * initViews runs.
     */
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindArray(R.array.live_lesson_tab_name)
    String[] liveLessonTabName;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by the members injector during initInjector, and used by every loadData call.
     */
    @Inject
    LivesPresenter livesPresenter;

    private final ArrayList<LiveDto> liveLessons = new ArrayList<>();
    /**
     * The adapter is built on the same list that showLives refills, and item clicks index into
     * liveLessons by adapter position.
     */
    private final LiveLessonAdapter liveLessonAdapter = new LiveLessonAdapter(liveLessons);

    /**
     * Lesson type sent with each request; it starts at 1, the value the first tab maps to.
     */
    private int currentType = 1;
    /**
     * One-based page number. A refresh resets it to 1, and each load-more page that arrives
     * increments it.
     */
    private int page = 1;
    /**
     * Mode of the latest loadData call; showLives reads it to choose between replacing the list
     * and appending to it.
     */
    private boolean isRefresh;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_live_lesson;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initInjector() {
        // Builds the component from a module holding this fragment as the presenter's view, plus
        // the shared network component; inject then sets livesPresenter.
        DaggerLiveLessonsComponent.builder()
                .livesModule(new LivesModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initTabLayout();
        initRecycler();
        //加载直播列表数据
        loadData(true);
    }

    private void initTabLayout() {
        // One tab per entry of the tab-name array, each with a custom view showing that name.
        for (int i = 0; i < liveLessonTabName.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(liveLessonTabName[i], i == 0)));
        }
        // Added after the tabs, so the automatic selection of the first tab added does not start a
        // second load beside the one in initViews.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Runs the same full refresh as pull-to-refresh, restarting at page 1 for the current type.
     */
    void reloadData() {
        loadData(true);
    }

    private void initRecycler() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveLessonAdapter);
        // The empty view is inflated with no parent and is shown by the adapter while it has no
        // rows.
        liveLessonAdapter.setEnableLoadMore(true);
        liveLessonAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null,false));
        // Passing recyclerView lets the adapter fire this listener when the list is scrolled to
        // its end.
        liveLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadData(false) fetches the page after the last one loaded.
                loadData(false);
            }
        }, recyclerView);
        liveLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("点了一下：" +position);
                // The click position maps straight to liveLessons, which holds the rows in adapter
                // order.
                goLive(liveLessons.get(position));
            }
        });
    }

    //从直播列表点击ITem后，启动LessonDetailActivity
    private void goLive(LiveDto live) {
        //请求读写文件权限
        if(requestPermission()){
            //若返回true，为未申请到权限，已弹出权限申请
            return;
        }
        // Converts the list row into the detail screen's lesson info. id and auth are unboxed with
        // intValue, so a missing value in either throws here.
        BaseLessonInfo lessonInfo = new BaseLessonInfo(
                live.getId().intValue(),
                live.getVideo_title(),
                live.getCover(),
                live.getV_price(),
                live.getConcessional_price(),
                live.getIs_vip_free(),
                live.getTeacherName(),
                "",
                live.getAuth().intValue(),
                live.getTeacherPic());

        Intent intent = new Intent();
        intent.setClass(getContext(), LessonDetailActivity.class);
        // Extras are keyed by fixed strings; the type extra marks the lesson as live.
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lessonInfo);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
        startActivity(intent);
    }

    /**
     * A refresh restarts at page 1. Load-more asks for the page after the last one loaded.
     */
    private void loadData(boolean isRefresh) {
        // Records the mode before the request goes out, because the answer arrives later through
        // showLives.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        }
        // Example: after two load-more pages arrive, page is 3, so the next load-more asks for
        // page 4 and a refresh asks for page 1.
        livesPresenter.loadLives(isRefresh ? page : page + 1, currentType);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab positions map to types as 0 to 1, 1 to 0, and any other position to 2.
            if (tab.getPosition() == 0) {
                currentType = 1;
            } else if (tab.getPosition() == 1) {
                currentType = 0;
            } else {
                currentType = 2;
            }
            // Clears the old type's rows at once, so they are not shown while the new type loads.
            liveLessonAdapter.getData().clear();
            liveLessonAdapter.notifyDataSetChanged();
            loadData(true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Inflates a fresh tab view with no parent and sets its label through a throwaway
     * TabViewHolder.
     */
    private View getTabView(String name, boolean isSelected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_normal, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(name);
        return view;
    }

    /**
     * Exists only to let ButterKnife find tabNameTV in one tab view; it is not kept after
     * getTabView returns.
     */
    class TabViewHolder{
        @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_name)
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加载直播课程回调
     * @param livesEntity 加载到的直播课程信息
     */
    @Override
    public void showLives(LivesEntity livesEntity) {
        // A code of 0 means success; any other code is passed to the shared error display, and the
        // list is left as it was.
        if (livesEntity.getCode() == 0L) {
            List<LiveDto> lives = livesEntity.getData().getLive();
            if (isRefresh) {
                // On refresh the backing list is emptied and refilled, and the adapter is reset
                // onto that same list.
                liveLessons.clear();
                liveLessons.addAll(lives);
                liveLessonAdapter.setNewData(liveLessons);
            } else {
                // page advances only when a load-more answer succeeds, even one with no rows, so a
                // failed load-more asks for the same page again.
                page++;
                liveLessonAdapter.addData(lives);
            }
            // An empty page ends load-more; with true the adapter hides its end-of-list footer. An
            // empty refresh ends it too.
            if (lives.size() == 0) {
                liveLessonAdapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), livesEntity);
        }
    }

    @Override
    public void loadLivesComplete() {
        // finishRefresh is called only for a running pull refresh, while loadMoreComplete always
        // resets load-more so the next scroll can trigger it again.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        liveLessonAdapter.loadMoreComplete();
    }

    /**
     * Returns true when the caller must stop because a prompt is now showing, and false when
     * access is already held; goLive unboxes the result.
     */
    private Boolean requestPermission() {
        /**
         * 功能：申请文件读写权限
         * 说明：Android版本不同，申请跳转方式不同，以Android 11为分界：
         *      1、Android 11 以上版本，跳转系统设置页，配置判断依据
         *      2、Android 10 及以下版本，弹出动态权限申请框，EasyPermissions
         */
        int androidVersion = Build.VERSION.SDK_INT;
        // On Android 11 and later the check is for all-files access, which can only be granted
        // from a system settings page. The method returns true while the dialog is shown, so the
        // user has to tap the lesson again after granting access.
        if(androidVersion >= Build.VERSION_CODES.R){
            if(Environment.isExternalStorageManager()){
                return false;
            }
            //消息提示
            AlertDialog dialog_notice = new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("请授权「外部文件管理」权限以进行全盘搜索及写缓存操作。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intentToAccessSetting = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            // Opens the system page where all-files access is switched on.
                            getContext().startActivity(intentToAccessSetting);
                        }
                    })
                    .create();
            dialog_notice.show();
            return true;
        }else{
            //判断是否存在在上述文件读写权限
            if(!EasyPermissions.hasPermissions(getContext(), REQUIRED_PERMISSIONS)){
                // Shows the runtime permission dialog with this rationale; the answer comes back
                // through onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(
                        this,
                        "应用在播放/下载视频时，需要本地文件读写权限来写入缓存文件，请授权相应权限。",
                        REQUEST_CODE_PERMISSIONS,
                        REQUIRED_PERMISSIONS
                );
                return true;//已调用系统方法申请权限，未得到授权
            }
        }
        // Reached only below Android 11 when both storage permissions are already held.
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the fixed code and the delivered permissions, so grantResults are matched to that
        // array's order.
        EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_PERMISSIONS, permissions, grantResults, this);
    }

    /**
     * Nothing opens after a grant; the user has to tap the lesson again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //申请成功
    }

    // 当权限被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // If a permission was denied with "don't ask again", the app can no longer ask for it, so
        // the user is sent to settings; a plain denial only shows a toast.
        boolean isAlwaysDenied = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        if (isAlwaysDenied) {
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
                    // The package URI points at this app's own details page in system settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消",null)
                .show();
    }
}
