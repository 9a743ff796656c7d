/*
 * Shows a course's lesson catalog as an expandable list with pull-to-refresh, and hands a tapped
 * video's URL to the hosting detail activity for playback. initViews reads the lesson info from
 * the arguments, wires the list and starts the first load, and the injected presenter answers
 * through showLoadLessonCatalog and loadLessonCatalogComplete. The list and the adapter share one
 * ArrayList, so rows are edited in place and the adapter is then notified. Each play request is
 * gated by a storage permission check and by the auth info from the latest successful response.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLessonCatalogComponent;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogContract;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.LessonCatalogAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.utils.LessonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated()
public class LessonCatalogFragment extends BaseFragment implements LoadLessonCatalogContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Inject
    LoadLessonCatalogPresenter loadLessonCatalogPresenter;
    /**
     * Final and shared with the adapter, so every update clears and refills it in place before
     * notifying.
     */
    private final ArrayList<MultiItemEntity> list = new ArrayList<>();
    private final LessonCatalogAdapter adapter = new LessonCatalogAdapter(list); // binds the LessonCatalogInfo rows this list holds
    private String[] permission = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Passed to EasyPermissions with the request and handed back to the grant and deny callbacks.
     */
    private final int REQUEST_CODE_PERMISSION = 110;//文件权限
    @BindString(R.string.app_name)
    String appName;

    private int courseId;
    private LessonInfoEntity.LessonInfo lessonInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_lesson_catalog_swipe; // fragment_lesson_catalog holds a SmartRefreshLayout for LessonDetailListFragment
    }

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        initResources();
        initRecyclerView();
        loadData();
    }

    @Override
    protected void initInjector() {
        // The presenter is built around this fragment as its view, so results come back through
        // showLoadLessonCatalog and loadLessonCatalogComplete.
        DaggerLessonCatalogComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .loadLessonCatalogModule(new LoadLessonCatalogModule(this))
                .videoModule(new VideoModule(null))
                .build().inject(this);
    }

    private void initResources() {
        // Needs arguments that carry a LessonInfo parcelable under this key; the course id is read
        // from it.
        Bundle bundle = getArguments();
        lessonInfo = bundle.getParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO");
        courseId = lessonInfo.getId();
    }

    private void loadData() {
        // The spinner is turned on even when no request goes out; only loadLessonCatalogComplete
        // turns it off.
        refreshLayout.setRefreshing(true);
        if (courseId > 0) {
            // The device id is sent along with the course id.
            loadLessonCatalogPresenter.loadLessonCatalog(courseId, AndroidUtil.getDeviceId(getContext()));
        }
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        // Pull-to-refresh reruns the same load, which replaces the rows when it succeeds.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A tapped video goes to DiscoverDetailActivity's player, as LessonCatalogActivity's list
        // plays its own.
        adapter.setOnVideoItemClickListener(new LessonCatalogAdapter.OnVideoItemClickListener() {
            @Override
            public void onClickVideo(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
                // Below Android 11 the storage permissions are requested and the tap is dropped,
                // so the user must tap again after granting. From Android 11 on, missing legacy
                // permissions are accepted if all-files access is held; otherwise the system
                // settings page for that access opens.
                if (!EasyPermissions.hasPermissions(getContext(), permission)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        EasyPermissions.requestPermissions(LessonCatalogFragment.this, "在线播放加密视频需要获取存储卡的读写权限，请授予" + appName + "云课堂读写存储卡的权限", REQUEST_CODE_PERMISSION, permission);
                        return;
                    } else if (!Environment.isExternalStorageManager()) {
                        startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                        return;
                    }
                }
                // authInfo comes from the last successful catalog response. Overproof 1 blocks
                // playback, watch_online 0 means download only, and only in every other case is
                // the URL sent.
                if (authInfo.getOverproof() == 1) {
                    showErrorDialog("该网校服务器流量额度已经耗尽请联系网校负责人。");
                } else if (authInfo.getWatch_online() == 0) {
                    showErrorDialog("当前视频只供下载，暂未提供在线观看，请离线播放。");
                } else {
                    // The URL goes out as a local broadcast with ACTION_PLAY_URL, so a receiver
                    // registered for that action in the same process starts playing it.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(DiscoverDetailActivity.ACTION_PLAY_URL)
                            .putExtra(DiscoverDetailActivity.EXTRA_PLAY_URL, LessonUtil.getRealUrl(videoInfo)));
                }
            }
        });
    }

    private LessonCatalogEntity.LessonInfo.AuthInfo authInfo;

    @Override
    public void showLoadLessonCatalog(LessonCatalogEntity loadLessonCatalogEntity) {
        // Code 0 means success; any other code is reported through UserManager.
        if (loadLessonCatalogEntity.getCode() == 0) {
            authInfo = loadLessonCatalogEntity.getData().getAuth();//文件权限信息
            ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalogInfos = loadLessonCatalogEntity.getData().getVideolist();//目录list
            // An empty video list leaves the rows already on screen.
            if (catalogInfos.size() > 0) {
                if (list.size() > 0){
                    list.clear();
                }
                // Each section's videos are attached as sub-items so the adapter can nest them
                // under their section row. For example, sections with 3 and 0 videos give 2
                // top-level rows, and only the first has children.
                for (int i = 0; i < catalogInfos.size(); i++) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo catalogInfo = catalogInfos.get(i);
                    if (catalogInfos.get(i).getData() != null){
                        for (int j = 0; j < catalogInfos.get(i).getData().size(); j++) {
                            catalogInfo.addSubItem(catalogInfos.get(i).getData().get(j));
                        }
                    }

                    list.add(catalogInfo);
                }
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    // After notifying, the first section is collapsed and then every section is
                    // expanded, so all videos show under their headers.
                    adapter.collapse(0);
                }
                adapter.expandAll();//全部展开
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), loadLessonCatalogEntity);
        }

    }

    @Override
    public void loadLessonCatalogComplete() {
        // Stops the spinner that loadData started.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // The dialog is shown for a denied read permission; a denial of the write permission alone
        // shows nothing.
        if (list.size() > 0) {
            for (String permission : list) {
                if (permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                    showErrorDialog("授予读写存储卡权限失败，请到手机设置中心为" + appName + "开启存储卡读写权限");
                }
            }
        }

    }

    /**
     * Shows a TipsDialog with the platform's alert title and the given message, under the tag
     * errorDialog.
     */
    private void showErrorDialog(String error) {
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, getString(android.R.string.dialog_alert_title));
        bundle.putString(TipsDialog.DIALOG_MSG, error);
        tipsDialog.setArguments(bundle);
        tipsDialog.show(getFragmentManager(), "errorDialog");
    }


}
