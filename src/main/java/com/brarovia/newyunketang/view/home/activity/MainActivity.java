/*
 * Hosts the main screen: a tab bar over a non-swiping pager whose tabs come from
 * MainTabPagerAdapter2 for the logged-in user's school. Each tab has a custom view whose icon is
 * loaded by URL and swapped between its chosen and default image on selection. initViews runs the
 * startup sequence using the four presenters that initInjector injects through Dagger: receiver
 * registration, tab setup, background sync, handling of a file opened from outside, the message
 * count and the school authorization load. Presenter results come back through the contract view
 * callbacks, which set shared static flags, save the H5 config, publish the message count or
 * rebuild the tabs. A broadcast receiver switches tabs on request and, for a matching download id,
 * leads into the install-permission and install flow. Back presses first let a web tab navigate
 * back, and otherwise need two presses within two seconds to leave.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.base.RippingRefreshEvent;
import com.brarovia.newyunketang.injector.components.DaggerMainComponent;
import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.MessageNumberModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.MessageNumberEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.presenter.CheckVersionContract;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.HighCustomContract;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.MessageNumberContract;
import com.brarovia.newyunketang.presenter.MessageNumberPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.utils.AppUtils;
import com.brarovia.newyunketang.utils.ClipBoardUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.Downloader;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ShareSDKUtil;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UriToPathUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.Utils;
import com.brarovia.newyunketang.view.home.adapter.MainTabPagerAdapter2;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.widget.NoScrollViewPager;
import com.brarovia.newyunketang.widget.dialog.UpdateDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        CheckVersionContract.View, MessageNumberContract.View, HighCustomContract.View, SchoolAuthContract.View {
    /**
     * Last tab reported by onTabSelected; onBackPressed reads its position and falls back to 0
     * while it is still null.
     */
    private TabLayout.Tab currentTab;
    /**
     * Data URI the activity was launched with, set by receiveOpenFile and returned by getUri; it
     * stays null when the launch intent carries no data.
     */
    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    /**
     * downloadReceiver acts on a broadcast with this action only when it carries
     * EXTRA_SWITCH_TAB_INDEX, and then selects that tab through switchTab(int).
     */
    public static final String ACTION_SWITCH_TAB = "MainActivity_ACTION_SWITCH_TAB";
    public static final String EXTRA_SWITCH_TAB_INDEX = "MainActivity_EXTRA_SWITCH_TAB_INDEX";
    /**
     * Request code for screens whose return should refresh the message count; onActivityResult
     * reloads the count for it whatever the resultCode.
     */
    public static final int REQUEST_REFRESH_MESSAGES = 103;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindString(R.string.app_name)
    String appName;

    @Inject
    CheckVersionPresenter checkVersionPresenter;
    @Inject
    MessageNumberPresenter messageNumberPresenter;

    @Inject
    HighCustomPresenter highCustomPresenter;
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;

    @Override
    protected void initInjector() {
        // Each module gets this activity as its view, so the presenters deliver their results to
        // the contract callbacks below; the network component comes from NetComponentHelper.
        DaggerMainComponent.builder().messageNumberModule(new MessageNumberModule(this))
                .checkVersionModule(new CheckVersionModule(this))
                .highCustomModule(new HighCustomModule(this))
                .netComponent(NetComponentHelper.getNetComponent()).schoolAuthModule(new SchoolAuthModule(this))
                .build().inject(this);
    }

    /**
     * Holds the icon and label of one custom tab view; the constructor binds both through
     * ButterKnife, which throws if either id is missing from the inflated view.
     */
    class TabViewHolder {
        @BindView(R.id.tab_icon)
        ImageView tabIconIV;
        @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_name)
        TextView tabNameTV;

        private TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private MainTabPagerAdapter2 adapter;
    /**
     * onPermissionsGranted calls checkVersion only when the granted list has the same length as
     * this array.
     */
    private String[] perm = new String[0];
    private final int REQUEST_NORMAL_PERMISSION_CODE = 100;
    private final int REQUEST_INSTALL_PERMISSION_CODE = 101;
    private final int REQUEST_INSTALL_CODE = 102;
    /**
     * Set in the update dialog's ok handler when a download starts, and cleared on a
     * download-complete broadcast; while it is true, further ok taps only show a toast.
     */
    private boolean isUpdating = false;
    private DownloadManager downloadManager;
    /**
     * True until the home tab is first selected, so that first selection does not call reloadData
     * and each later one does.
     */
    private boolean firstLoadData = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // installUpdate needs this service to resolve a finished download to its file.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerReceiver();
        initTabs();
        syncData();
        receiveOpenFile();
        checkPermission();
        loadMessageCount();
        // getUser supplies the school id here, while initTabs uses getLoginUser and falls back to
        // 0 when it returns null.
        long schoolId = UserManager.getInstance().getUser().getAboutSchoolId();
        LogUtils.d("取得schoolId=" + schoolId);
        // The id is sent as a string; the result arrives in showLoadSchoolAuth.
        schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
        YKTApplication.getInstance().initX5Webview();
        ShareSDKUtil.Companion.initShareSDK(this);
        YKTApplication.getInstance().initThirdSdk();
    }

    /**
     * Only forwards to checkVersion; no runtime permission is requested here.
     */
    private void checkPermission() {
        checkVersion();
    }

    //接受外部打开的文件
    private void receiveOpenFile() {
        // A launch intent with data (a file opened from another app) has its URI kept; with no
        // logged-in user, a long toast is shown, EnterSchoolActivity is started and this activity
        // finishes.
        Intent intent = getIntent();
        LogUtils.d("receiveIntent=" + intent);
        if (intent != null && intent.getData() != null) {
            uri = intent.getData();
            LogUtils.d("uri" + uri);
            if (!UserManager.getInstance().isLogin()) {
                Toast.makeText(getApplicationContext(), "用户未登录，请先登录。", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, EnterSchoolActivity.class));
                finish();
            }
        }
    }

    //同步后台数据
    private void syncData() {
        // When Utils.isBackground reports the app as backgrounded, neither the service start nor
        // the delayed broadcast happens.
        if (Utils.isBackground(this)) {
            return;
        }
        //同步数据service
        final Intent intent = new Intent(this, SyncDataService.class);
        // The service is started with the bare intent; the same intent object then gets the extra
        // and action and is sent as a local broadcast 3000 ms later through a Handler on this
        // thread.
        startService(intent);
        intent.putExtra("SyncDataService_EXTRA_START_SYNC_DATA", "start");
        intent.setAction("SyncDataService_ACTION_SYNC_DATA");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
            }
        }, 3000);
    }

    //注册Receiver
    private void registerReceiver() {
        // Only ACTION_SWITCH_TAB is added to the filter, so this registration delivers tab switch
        // requests to downloadReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SWITCH_TAB);
        registerReceiver(downloadReceiver, intentFilter);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped before the switch, because switching on a null
            // string would throw.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // The finished id is compared with the id stored under SP_APP_DOWNLOAD_ID
                    // (default 0; the broadcast extra defaults to -1). A completion for another
                    // download still clears isUpdating but starts no installation.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    SharedPreferences preferences = context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", MODE_PRIVATE);
                    long currentDownloadId = preferences.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
                    LogUtils.d("下载完成：downloadId=" + downloadId);
                    isUpdating = false;
                    if (currentDownloadId == downloadId) {
                        checkInstallPermission(downloadId);
                    }
                    break;
                case ACTION_SWITCH_TAB:
                    if (intent.hasExtra(EXTRA_SWITCH_TAB_INDEX)) {
                        // The default 0 never applies, because hasExtra is checked first.
                        switchTab(intent.getIntExtra(EXTRA_SWITCH_TAB_INDEX, 0));
                    }
                    break;
            }
        }
    };

    private void unRegisterReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    //校验安装权限
    private void checkInstallPermission(long downloadId) {
        //判断是否具有安装权限
        boolean installAllowed = getPackageManager().canRequestPackageInstalls();
        // Without install permission, the system's unknown-sources settings screen for this
        // package is opened and onActivityResult continues under REQUEST_INSTALL_PERMISSION_CODE;
        // otherwise installation starts at once.
        if (!installAllowed) {
            LogUtils.d("没有安装权限，请求权限");
            Uri packageURI = Uri.fromParts("package", getPackageName(), null);
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            startActivityForResult(intent, REQUEST_INSTALL_PERMISSION_CODE);
        } else {
            LogUtils.d("有安装权限，直接安装");
            installUpdate(downloadId);
        }
    }

    //安装更新
    private void installUpdate(long downloadId) {
        // The download's content URI is turned into a file path. A missing file shows a short
        // failure toast and installs nothing; installApp gets REQUEST_INSTALL_CODE, so the
        // installer's result returns to onActivityResult, which only logs it.
        Uri fileUri = downloadManager.getUriForDownloadedFile(downloadId);
        String filePath = UriToPathUtil.getRealFilePath(this, fileUri);
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.installApp(this, filePath, REQUEST_INSTALL_CODE);
        LogUtils.d("下载完成：开始安装 downloadId=" + downloadId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions receives the result and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("resultCode:" + resultCode, "requestCode:" + requestCode, "data:" + data);
        // After the settings screen returns OK, the download id is read back from preferences,
        // because checkInstallPermission does not keep the broadcast's id; 0 means none was saved,
        // and a toast is shown instead.
        if (requestCode == REQUEST_INSTALL_PERMISSION_CODE && resultCode == RESULT_OK) {
            SharedPreferences preferences = getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", MODE_PRIVATE);
            long currentDownloadId = preferences.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            if (currentDownloadId == 0) {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                return;
            }
            installUpdate(currentDownloadId);
        } else if (requestCode == REQUEST_INSTALL_CODE) {
            LogUtils.d("resultCode=" + resultCode, "data=" + data);
        } else if (requestCode == REQUEST_REFRESH_MESSAGES) {
            LogUtils.d("REQUEST_REFRESH_MESSAGES Main");
            loadMessageCount();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // When CustomMadeUtil.isCustomMade() is true, the grant is ignored and checkVersion is not
        // called.
        if (CustomMadeUtil.isCustomMade()) {
            return;
        }
        if (requestCode == REQUEST_NORMAL_PERMISSION_CODE && perms.size() == perm.length) {
            checkVersion();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void checkVersion() {

    }

    @Override
    public void checkVersionComplete() {

    }

    /**
     * Public entry point for a refresh; the presenter delivers the count to showMessageNumber.
     */
    public void loadMessageCount() {
        messageNumberPresenter.loadMessageNumber();
    }

    @Override
    public void loadMessageNumberComplete() {

    }

    private void reloadHomeData(HomeFragment homeFragment) {
        // Only the first call clears the flag without reloading; every later call reloads the
        // given home fragment.
        if (!firstLoadData) {
            homeFragment.reloadData();
        } else {
            firstLoadData = false;
        }
    }

    //离线登录时跳转到我的课程页
    private void switchToLocal() {
        // Does nothing unless the user is logged in offline. Otherwise it toasts at once and,
        // after 1000 ms, selects the first tab holding a MyLessonFragment, or tab 0 if none does.
        if (!OutLineLoginUtils.getInstance().isLogin()) {
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int targetIndex = 0;
                for (int i = 0; i < adapter.getTabItems().size(); i++) {
                    if (adapter.getTabItems().get(i).getTabFragment() instanceof MyLessonFragment) {
                        targetIndex = i;
                        break;
                    }
                }
                tabLayout.getTabAt(targetIndex).select();
            }
        }, 1000);
        Toast.makeText(getApplicationContext(), "您当前处于离线模式,即将跳转", Toast.LENGTH_SHORT).show();
    }

    private void toggleControlBanner(boolean isStart) {
        // Every tab item holding a HomeFragment has its banner started or paused; other fragments
        // are left alone.
        for (int i = 0; i < adapter.getTabItems().size(); i++) {
            if (adapter.getTabItems().get(i).getTabFragment() instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) adapter.getTabItems().get(i).getTabFragment();
                if (isStart) {
                    homeFragment.startBanner();
                } else {
                    homeFragment.pauseBanner();
                }
            }
        }
    }

    /**
     * Called from initViews and again from showLoadHighCustom after a new config is stored; each
     * call builds a fresh adapter and tab views and registers its listeners again.
     */
    private void initTabs() {
        viewPager.requestDisallowInterceptTouchEvent(true);
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        adapter = new MainTabPagerAdapter2(getSupportFragmentManager(), userInfo == null ? 0 : userInfo.getAboutSchoolId());
        // With zero tabs the pager is hidden; the refresh listener below then retries the config
        // load on pull.
        viewPager.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        // A limit of 4 keeps four pages on each side of the current one alive, so up to nine tab
        // fragments keep their state across switches.
        viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager comes before setAdapter; TabLayout listens for the adapter change and
        // builds its tabs from it, so the loop below finds tabs to give custom views.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the school config only while no tabs exist.
                // loadHighCustomComplete ends the refresh animation, and a successful result
                // rebuilds the tabs.
                if (adapter != null && adapter.getCount() == 0) {
                    long schoolId = UserManager.getInstance().getUser().getAboutSchoolId();
                    highCustomPresenter.loadHighCustom(schoolId);
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentTab is recorded before the empty check, so onBackPressed has a position
                // even when no items exist.
                currentTab = tab;
                int nowTabPos = tab.getPosition();
                if (adapter.getTabItems().size() == 0) {
                    return;
                }
                Fragment fragment = adapter.getTabItems().get(nowTabPos).getTabFragment();
                // Each branch sets the status bar mode (light only for SetCenterFragment2) and
                // starts banners only for HomeFragment. switchToLocal runs for every fragment type
                // except MyLessonFragment and SetCenterFragment2.
                if (fragment instanceof HomeFragment) {
                    ImmerseModeUtils.openStatusBarDarkMode(MainActivity.this);
                    switchToLocal();
                    reloadHomeData((HomeFragment) fragment);
                    toggleControlBanner(true);
                    LogUtils.d("home");
                } else if (fragment instanceof MyLessonFragment) {
                    ImmerseModeUtils.openStatusBarDarkMode(MainActivity.this);
                    toggleControlBanner(false);
                    LogUtils.d("lesson");
                } else if (fragment instanceof CustomWebFragment) {
                    switchToLocal();
                    ImmerseModeUtils.openStatusBarDarkMode(MainActivity.this);
                    toggleControlBanner(false);
                    LogUtils.d("exam");
                } else if (fragment instanceof SetCenterFragment2) {
                    ImmerseModeUtils.openStatusBarLightMode(MainActivity.this);
                    toggleControlBanner(false);
                    LogUtils.d("set");
                } else {
                    switchToLocal();
                    ImmerseModeUtils.openStatusBarDarkMode(MainActivity.this);
                    toggleControlBanner(false);
                    LogUtils.d("other");
                }
                // The selected tab gets its choose icon from its URL; onTabUnselected restores the
                // default icon for the tab left behind.
                MainTabPagerAdapter2.MainTabItem tabItem = adapter.getTabItems().get(tab.getPosition());
                View customView = tab.getCustomView();
                //设置选中的icon图
                if (customView != null) {
                    ImageView imageView = customView.findViewById(R.id.tab_icon);
                    setTabSelected(imageView, tabItem.getChooseIcon());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MainTabPagerAdapter2.MainTabItem tabItem = adapter.getTabItems().get(tab.getPosition());
                if (tab.getCustomView() != null) {
                    ImageView imageView = tab.getCustomView().findViewById(R.id.tab_icon);
                    setTabSelected(imageView, tabItem.getDefaultIcon());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Offline login starts on tab index 1 when a second tab exists.
        if (OutLineLoginUtils.getInstance().isLogin()) {
            switchTab(1);
        }

    }

    private void setTabSelected(ImageView view, String url) {
        GlideApp.with(this).load(url).into(view);
    }

    private void showUpdateDialog(final VersionEntity.VersionInfo info) {
        // A forced update (isForceUpdate == 1) always shows the dialog. Otherwise the dialog shows
        // unless the version equals the one saved under SP_CHECK_VERSION by an earlier cancel.
        // Example: cancelling non-forced version A stores A, so a later offer of A is logged as
        // skipped, while version B is shown.
        final SharedPreferences versionPreferences = getSharedPreferences("com.brarovia.newyunketang.SP_CHECK_VERSION", MODE_PRIVATE);
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("UpdateDialog_EXTRA_UPDATE_INFO", info);
        dialog.setArguments(bundle);
        // This check comes after the bundle is built; a null info leaves the dialog unshown and
        // without a listener.
        if (info == null) {
            return;
        }
        if (info.getIsForceUpdate() == 1) {
            LogUtils.d("updateApp：" + info.getVersion() + "强制更新");
            dialog.show(getSupportFragmentManager(), "updateDialog");
        } else if (!info.getVersion().equals(versionPreferences.getString("com.brarovia.newyunketang.SP_CHECK_VERSION", ""))) {
            dialog.show(getSupportFragmentManager(), "updateDialog");
            LogUtils.d("updateApp：" + info.getVersion() + "请求更新");
        } else {
            LogUtils.d("updateApp" + info.getVersion() + "此版本被跳过");
        }
        dialog.setOnUpdateDialogClickListener(new UpdateDialog.OnUpdateDialogClickListener() {
            @Override
            public void ok() {
                // While a download is running, a toast blocks a second one. Otherwise downLoadApk
                // starts the download, its return value is only logged, and isUpdating stays true
                // until downloadReceiver sees a completion.
                if (isUpdating) {
                    Toast.makeText(getApplicationContext(), "更新下载中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtils.d("开始下载更新" + Downloader.downLoadApk(MainActivity.this,
                        info.getDownloadUrl(), info.getVersion()) + "  path=" + info.getDownloadUrl());
                isUpdating = true;
            }

            @Override
            public void cancel() {
                // Cancelling a forced update finishes every activity in YKTApplication's stack; a
                // non-forced cancel records the version as skipped.
                if (info.getIsForceUpdate() == 1) {
                    for (Activity activity : YKTApplication.getActivityStack()) {
                        activity.finish();
                    }
                } else {
                    versionPreferences.edit().putString("com.brarovia.newyunketang.SP_CHECK_VERSION", info.getVersion()).apply();
                }
            }
        });
    }

    /**
     * An out-of-range index, including -1 from switchTab(Class, int), makes getTabAt return null,
     * so nothing is selected.
     */
    public void switchTab(int index) {
        TabLayout.Tab targetTab = tabLayout.getTabAt(index);
        if (targetTab != null) {
            targetTab.select();
        }
    }

    /**
     * Finds the first tab whose fragment has exactly this class, so subclasses do not match. For
     * CustomWebFragment, the fragment's getType must also equal type, because several web tabs can
     * coexist. Example: with tabs [Home, Web type 1, Web type 2],
     * switchTab(CustomWebFragment.class, 2) selects index 2, and an absent type gives -1 and no
     * switch.
     */
    public void switchTab(Class clazz, int type) {
        ArrayList<MainTabPagerAdapter2.MainTabItem> items = adapter.getTabItems();
        int targetTab = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTabFragment().getClass() == clazz) {
                if (clazz == CustomWebFragment.class) {
                    if (type == ((CustomWebFragment) items.get(i).getTabFragment()).getType()) {
                        targetTab = i;
                        break;
                    }
                } else {
                    targetTab = i;
                    break;
                }

            }
        }
        switchTab(targetTab);
    }

    private View getTabView(int index) {
        // Index 0 starts with its choose icon and the others with their default icon, matching the
        // pager's initial page 0.
        View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null, false);
        TabViewHolder viewHolder = new TabViewHolder(view);
        MainTabPagerAdapter2.MainTabItem item = adapter.getTabItems().get(index);
        if (item == null) {
            return view;
        }
        GlideApp.with(this).load(index == 0 ? item.getChooseIcon() : item.getDefaultIcon()).into(viewHolder.tabIconIV);
        viewHolder.tabNameTV.setText(item.getNavName());

        // The label uses the school's bottom_navigation_selected_color from HighCustomDao when
        // pressed, checked or selected, and text_black otherwise. A missing user, a missing config
        // or a bad color string throws, is caught here, and leaves the default text color.
        try {
            UserInfo loginUser = UserManager.getInstance().getLoginUser();
            ColorStateList colorStateList = createColorStateList(Color.parseColor(HighCustomDao.getInstance().findHighCustomBySchoolId(loginUser.getAboutSchoolId()).getBottom_navigation_selected_color()),
                    getResources().getColor(R.color.text_black));
            viewHolder.tabNameTV.setTextColor(colorStateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private ColorStateList createColorStateList(int activeColor, int inactiveColor) {
        // State sets are matched in order and the empty set matches any state, so it must stay
        // last as the fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        int[] colors = new int[]{
                activeColor,
                activeColor,
                activeColor,
                inactiveColor
        };
        return new ColorStateList(states, colors);
    }

    @Override
    public void showCheckVersion(VersionEntity versionEntity) {
        // Only code 0 is treated as success; any other code shows nothing.
        if (versionEntity.getCode() == 0L) {
            showUpdateDialog(versionEntity.getData());
        }
    }

    /**
     * The message count is published with postValue, so it can be set from any thread; observers
     * get it through getMessageNumData.
     */
    private MutableLiveData<Integer> messageNumData = new MutableLiveData<>();

    public MutableLiveData<Integer> getMessageNumData() {
        return messageNumData;
    }

    @Override
    public void showMessageNumber(MessageNumberEntity messageNumberEntity) {
        if (messageNumberEntity.getCode() == 0L) {
            int count = messageNumberEntity.getData().getNumbers();
            messageNumData.postValue(count);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoadHighCustom(long schoolId, HighCustomEntity highCustomEntity) {
        // On success the school config is stored, then initTabs rebuilds the tabs from it.
        if (highCustomEntity.getCode() == 0L) {
            HighCustomInfo highCustomInfo = highCustomEntity.getData();
            HighCustomDao.getInstance().insert(highCustomInfo);
            initTabs();

        }

    }

    @Override
    public void loadHighCustomError(String msg) {
        // The error text is both shown as a toast and copied to the clipboard.
        ToastUtil.getToast().show(getApplicationContext(),"获取配置信息异常："+msg);
        ClipBoardUtil.Companion.copy2ClipBoard(getApplicationContext(),"获取配置信息异常："+msg);
    }

    @Override
    public void loadHighCustomComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadH5ConfigComplete(H5ConfigEntity h5ConfigEntity) {
        if (h5ConfigEntity != null && h5ConfigEntity.getData() != null) {
            // The H5 config is saved under the current agency token.
            UserManager.saveH5Config(UserManager.getAgencytoken(),h5ConfigEntity.getData());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the H5 config, but only once an agency token
        // exists.
        if (!TextUtils.isEmpty(UserManager.getAgencytoken())) {
            highCustomPresenter.loadH5Config(UserManager.getAgencytoken());
        }
    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        if (schoolAuthEntity != null && schoolAuthEntity.getData() != null) {
            LogUtils.d("取得schoolAuthInfo数据:open_ripping=" + schoolAuthEntity.getData().getOpen_ripping() + ",ScreenShotEnable=" + schoolAuthEntity.getData().getScreenShotEnable());
            // The values go into static fields on CSDConstant, and a missing open_ripping becomes
            // "1". A RippingRefreshEvent is then posted on the default EventBus so that
            // subscribers can react.
            CSDConstant.OPEN_RIPPING = schoolAuthEntity.getData().getOpen_ripping();
            if (CSDConstant.OPEN_RIPPING==null) {
                CSDConstant.OPEN_RIPPING="1";
            }
            CSDConstant.SCREENSHOTENABLE = schoolAuthEntity.getData().getScreenShotEnable();
            EventBus.getDefault().post(new RippingRefreshEvent());
            // The token from the auth result is adopted only when none is stored yet; the H5
            // config load that onResume skips while the token is empty then runs here.
            if (TextUtils.isEmpty(UserManager.getAgencytoken())) {
                UserManager.setAgencytoken(
                        schoolAuthEntity.getData().getAgency_token());
                highCustomPresenter.loadH5Config(UserManager.getAgencytoken());
            }
        }
    }

    @Override
    public void loadSchoolAuthComplete() {
        LogUtils.d("schoolAuthInfo");
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always toast.
     */
    private long backTime = 0;

    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration made in initViews.
        unRegisterReceiver();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Without a recorded tab, position 0 is used. A web tab first tries its own back
        // navigation, and the exit logic runs only when goBack returns false.
        int position = currentTab == null ? 0 : currentTab.getPosition();
        if (adapter.getCount() > 0 && (adapter.getItem(position) instanceof CustomWebFragment)) {
            if (!((CustomWebFragment) adapter.getItem(position)).goBack()) {
                realBack();
            }
        } else {
            realBack();
        }
    }

    private void realBack() {
        // Presses more than 2000 ms apart only toast and record the time, and a press within 2000
        // ms runs the default back behavior. Example: presses at 10000 and 11500 ms exit, while
        // presses at 10000 and 12500 ms just toast again.
        long curTime = System.currentTimeMillis();
        if ((curTime - backTime) > 2000) {
            backTime = curTime;
            ToastUtil.getToast().show(MainActivity.this, "再按一次返回退出" + getString(R.string.app_launch_name));
        } else {
            super.onBackPressed();
        }
    }
}
