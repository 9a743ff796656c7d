/*
 * Builds the settings screen: Dagger injects three presenters whose results come back through the
 * contract callbacks, and initViews sets up the views, the non-WiFi switches and the cache size.
 * Once a user is logged in, the school permission data is loaded; it decides whether password
 * change is allowed and whether account deletion is shown, and it supplies the token that deletion
 * sends. The update path runs from checkVersion to showCheckVersion and showUpdateDialog, then to
 * Downloader, the download-complete receiver, checkInstallPermission and installUpdate, which
 * verifies the package before installing it. A dialog confirms each cleanup: clearing the cache
 * empties the cache directory, and clearing imports deletes imported video files and their
 * database records, then prunes lessons left with no videos. One SharedPreferences file holds the
 * switches and the skipped-version key; separate files hold the pending download id and the
 * auto-import flag.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerSetComponent;
import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.DestroyUserModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.presenter.CheckVersionContract;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.DestroyUserContract;
import com.brarovia.newyunketang.presenter.DestroyUserPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.utils.AppUtils;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.Downloader;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UriToPathUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.UpdateDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.xtchat.TestXCClientActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 设置页面
 * 1. 检查更新
 * 2. 清除缓存与导入的本地视频数据
 * 3. 激活码绑定、账号注销
 * 4. 修改密码
 * 5. 非WiFi网络下载与观看设置
 * 6. 关于我们
 */
public class SetActivity extends BaseActivity implements CheckVersionContract.View, SchoolAuthContract.View, DestroyUserContract.View {

    /**
     * Shows the installed package's versionName, which getVersionName reads in initViews.
     */
    @BindView(R.id.version_name)
    TextView versionNameTV;

    /**
     * Hidden in initViews, though a click on it still opens TestXCClientActivity through onClick.
     */
    @BindView(R.id.m3u8_test)
    TextView androidLacTV;

    /**
     * Hidden together with the school-entry view when the build is custom-made or no user is
     * logged in.
     */
    @BindView(R.id.check)
    TextView checkTV;

    /**
     * Shows the formatted size of Constants.getCacheDir(), which initCatchSize recomputes after
     * each cache clean.
     */
    @BindView(R.id.catch_count)
    TextView catchCountTV;

    /**
     * Created in initInjector; its results return through showCheckVersion and
     * checkVersionComplete.
     */
    @Inject
    CheckVersionPresenter checkVersionPresenter;

    /**
     * Created in initInjector; its results return through showLoadSchoolAuth and
     * loadSchoolAuthComplete.
     */
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;

    /**
     * Created in initInjector; its results return through destroyUserBack and destroyUserComplete.
     */
    @Inject
    DestroyUserPresenter destroyUserPresenter;

    @BindView(R.id.search_school)
    TextView searchSchoolTV;

    /**
     * Mirrors the SP_ENABLE_3G_DOWNLOAD flag; onCheckedChanged writes each toggle straight back.
     */
    @BindView(R.id.enable_3g_download_video)
    SwitchCompat enable3gDownloadSC;

    /**
     * Mirrors the SP_ENABLE_3G_WATCH_ONLINE flag; onCheckedChanged writes each toggle straight
     * back.
     */
    @BindView(R.id.enable_3g_watch_video)
    SwitchCompat enable3gWatchSC;

    /**
     * Starts hidden and becomes visible only when showLoadSchoolAuth gets code 0, because deletion
     * needs the agency token from schoolAuth.
     */
    @BindView(R.id.destroyUser)
    TextView destroyUserLayout;
    /**
     * Assigned in initViews before the switches are set, so onCheckedChanged, which writes through
     * it, has a target; showUpdateDialog also reads the skipped-version key from it.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Request code for the unknown-sources settings screen; onActivityResult resumes the install
     * when that screen returns RESULT_OK.
     */
    private final int REQUEST_INSTALL_PERMISSION_CODE = 101;

    // 安装apk的请求码
    private final int REQUEST_INSTALL_CODE = 102;

    /**
     * Set to true once ok() in the update dialog starts a download, so further taps while this
     * activity lives only show the "downloading" toast.
     */
    private boolean isUpdating = false;
    /**
     * Last update data accepted by showCheckVersion.
     */
    private VersionEntity.VersionInfo versionInfo;

    // 下载目录
    private File downloadFile = new File(Constants.getDownloadDir());
    /**
     * Null until showLoadSchoolAuth receives code 0; modify_password and the delete confirmation
     * both check for null before using it.
     */
    private SchoolAuthInfo schoolAuth;
    /**
     * Used by installUpdate to turn a download id back into the Uri of the downloaded file.
     */
    private DownloadManager downloadManager;

    /**
     * Each module receives this activity as its view, so each presenter calls back into the
     * contract methods implemented below.
     */
    @Override
    protected void initInjector() {
        DaggerSetComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .checkVersionModule(new CheckVersionModule(this))
                .schoolAuthModule(new SchoolAuthModule(this))
                .destroyUserModule(new DestroyUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        // Layout inflated by the base class; the ButterKnife-bound ids above must exist in it.
        return R.layout.activity_set;
    }

    @Override
    protected void initViews() {
        // Switches the status bar to dark icons for this screen's light header.
        ImmerseModeUtils.openStatusBarDarkMode(this);
        androidLacTV.setVisibility(View.GONE);

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Kept hidden until school permission data arrives, since deletion cannot run without it.
        destroyUserLayout.setVisibility(View.GONE);
        // 定制版或未登录时不显示一键入驻
        boolean isCustomMade = CustomMadeUtil.isCustomMade();
        // Both conditions must hold to show school entry; for example, a logged-in user on a
        // custom-made build sees neither this entry nor the check entry.
        if (!isCustomMade && UserManager.getInstance().isLogin()) {
            searchSchoolTV.setVisibility(View.VISIBLE);
        } else {
            searchSchoolTV.setVisibility(View.GONE);
            checkTV.setVisibility(View.GONE);
        }

        if (UserManager.getInstance().isLogin()) {
            // Unboxes the school id, then loads permissions; the reply arrives asynchronously in
            // showLoadSchoolAuth.
            int aboutSchoolId = UserManager.getInstance().getLoginUser().getAboutSchoolId().intValue();
            // 加载网校权限信息
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(aboutSchoolId));
        }

        sharedPreferences = getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", Context.MODE_PRIVATE);
        // Both flags default to false, so non-WiFi download and playback stay off until the user
        // enables them.
        enable3gDownloadSC.setChecked(sharedPreferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false));
        enable3gWatchSC.setChecked(sharedPreferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false));

        // Fills the cache-size label from the current contents of the cache directory.
        initCatchSize();
        versionNameTV.setText(getVersionName());
        // Called once per creation; onDestroy calls the matching unRegisterReceiver.
        registerReceiver();
    }

    /**
     * Handlers for actions that need an online session; the back, cleanup and logout actions are
     * in onClickOutline.
     */
    @OnClick({R.id.userPy, R.id.ptPy, R.id.check_version, R.id.modify_password, R.id.bind_active_code, R.id.about_us, R.id.m3u8_test, R.id.search_school, R.id.destroyUser})
    public void onClick(View view) {
        // 离线登录模式下这些功能不可用
        if (!UserManager.getInstance().isLogin()) {
            // Blocks these actions only when the user is offline-logged-in and not online; if
            // neither login is active, the click still reaches the switch.
            if (OutLineLoginUtils.getInstance().isLogin()) {
                Toast.makeText(getApplicationContext(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        switch (view.getId()) {
            // 检测版本
            case R.id.check_version:
                // Runs only with a positive version code on a non-custom-made build; otherwise the
                // tap does nothing, and the reply comes in showCheckVersion.
                if (HeaderUtil.getVersionCode() > 0 && !CustomMadeUtil.isCustomMade()) {
                    checkVersionPresenter.checkVersion(HeaderUtil.getVersionCode());
                }
                break;
            // 绑定激活码
            case R.id.bind_active_code:
                startActivity(new Intent(this, BindActiveCodeActivity.class));
                break;
            // 修改密码
            case R.id.modify_password:
                // Two gates: the permissions must have loaded, and the school must allow password
                // change, where open_password 0 means closed.
                if (schoolAuth == null) {
                    Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (schoolAuth.getOpen_password() == 0) {
                    Toast.makeText(getApplicationContext(), "该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;

            // 关于我们
            case R.id.about_us:
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            // Both policy entries open a fixed web page with ACTION_VIEW in whatever app handles
            // the link.
            case R.id.userPy:
                Intent userPolicyIntent = new Intent();
                userPolicyIntent.setData(Uri.parse("https://school.example/news/detail/2415"));
                userPolicyIntent.setAction(Intent.ACTION_VIEW);
                startActivity(userPolicyIntent);
                break;
            case R.id.ptPy:
                Intent privacyPolicyIntent = new Intent();
                privacyPolicyIntent.setData(Uri.parse("https://school.example/news/detail/592"));
                privacyPolicyIntent.setAction(Intent.ACTION_VIEW);
                startActivity(privacyPolicyIntent);
                break;
            // 测试页面
            case R.id.m3u8_test:
                Intent testIntent = new Intent();
                testIntent.setClass(this, TestXCClientActivity.class);
                startActivity(testIntent);
                break;

            // 一键入驻
            case R.id.search_school:
                startActivity(new Intent(this, EnterSchoolActivity.class));
                break;

            // 注销账户,需要先加载到网校信息
            case R.id.destroyUser:
                // Shows a confirmation first; the request is only sent from its OK button.
                destroyUser();
                break;
        }
    }

    /**
     * The listener is attached after show; clickOk sends nothing if schoolAuth is still null, so
     * pressing OK before permissions load has no effect.
     */
    private void destroyUser() {
        // 二次确定是否注销
        MultiChoiceDialog choiceDialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_TITLE", "注销账号");
        args.putString("Tips_Dialog_DIALOG_MSG", "确定注销账号吗？");
        choiceDialog.setArguments(args);
        choiceDialog.show(getSupportFragmentManager(), "destroyUser");
        choiceDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // 提交注销申请到服务器
                if (schoolAuth != null) {
                    // The server's answer arrives in destroyUserBack, which logs the user out on
                    // success.
                    destroyUserPresenter.destroyUser(schoolAuth.getAgency_token());
                }
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    /**
     * These actions bypass the offline-mode gate in onClick; the back id comes from a different R
     * class than the other ids.
     */
    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.clean_catch, R.id.clean_import, R.id.logout})
    public void onClickOutline(View view) {
        switch (view.getId()) {
            // 回退
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            // 清理非本地缓存
            case R.id.clean_catch:
                showDeleteCatchDialog();
                break;
            // 清除用户自主导入的数据
            case R.id.clean_import:
                showDeleteAllFileDialog();
                break;
            // 退出
            case R.id.logout:
                // Online sessions log out directly; offline sessions clear the offline state first
                // and then run the same silent logout; with no session, nothing happens.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().logoutSilence(this, true);
                } else {
                    if (OutLineLoginUtils.getInstance().isLogin()) {
                        OutLineLoginUtils.getInstance().logout();
                        UserManager.getInstance().logoutSilence(this, true);
                    }
                }
                break;
        }
    }

    /**
     * Each change is committed synchronously under its own key, so the value is on disk before
     * this method returns.
     */
    @OnCheckedChanged({R.id.enable_3g_download_video, R.id.enable_3g_watch_video})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // 允许非WiFi网络下载视频
            case R.id.enable_3g_download_video:
                sharedPreferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", isChecked).commit();
                break;
            // 允许非WiFi网络在线观看视频
            case R.id.enable_3g_watch_video:
                sharedPreferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", isChecked).commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("resultCode==" + resultCode + "  data==" + data);
        // Returning from the unknown-sources screen with OK reloads the pending download id; 0 is
        // the default when none was saved, so it is reported as a download error.
        if (requestCode == REQUEST_INSTALL_PERMISSION_CODE && resultCode == RESULT_OK) {
            SharedPreferences sh = getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", MODE_PRIVATE);
            long downloadId = sh.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            if (downloadId == 0) {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                return;
            }
            installUpdate(downloadId);
        } else if (requestCode == REQUEST_INSTALL_CODE) {
            LogUtils.d("resultCode=" + resultCode, "data=" + data);
        }
    }

    /**
     * Only the import records that LocalVideoDao returns are touched; the cache directory is
     * handled separately by showDeleteCatchDialog.
     */
    private void showDeleteAllFileDialog() {

        // 二次确定是否清除本地视频
        MultiChoiceDialog choiceDialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_TITLE", "清除导入视频数据");
        args.putString("Tips_Dialog_DIALOG_MSG", "此操作将会清理掉您导入到本地的视频数据，包括您使用WiFi导入、QQ或百度网盘导入的视频数据，还有其导入过程中产生的垃圾数据。");
        choiceDialog.setArguments(args);
        choiceDialog.show(getSupportFragmentManager(), "deleteAllFileDialog");
        choiceDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // 只清除导入的文件
                List<LocalVideoDto> localVideoDtos = LocalVideoDao.getInstence().findAllImport();
                for (LocalVideoDto videoDto : localVideoDtos) {
                    String path = videoDto.getPath();
                    File file = new File(path);
                    // 保护离线下载的视频不被清除
                    if (file.getAbsolutePath().contains(downloadFile.getAbsolutePath())) {
                        LogUtils.d("下载的文件，禁止扫描");
                        continue;
                    }
                    if (file.exists()) {
                        boolean delete = file.delete();
                        if (delete) {
                            LocalVideoDao.getInstence().delete(videoDto);
                        }
                    }
                }
                // 统计有多少个本地的课，并且该课下有多少个本地的视频数据，如果子视频为空就删除该课的本地数据
                List<LocalLessonDto> localLessonDtos = LocalLessonDao.getInstance().findAll();
                for (LocalLessonDto localLessonDto : localLessonDtos) {
                    localLessonDto.resetLocalVideoInfos();
                }
                // 去除没有本地视频的课
                Iterator<LocalLessonDto> iterator = LocalLessonDao.getInstance().findAll().iterator();
                while (iterator.hasNext()) {
                    LocalLessonDto next = iterator.next();
                    List<LocalVideoDto> localVideoInfos = next.getLocalVideoInfos();
                    if (localVideoInfos == null || localVideoInfos.size() <= 0) {
                        // Removes the lesson from the freshly loaded list and from the DAO, so
                        // emptied lessons vanish from storage.
                        iterator.remove();
                        LocalLessonDao.getInstance().delete(next);
                    }
                }
                ToastUtil.getToast().show(getApplicationContext(), "清除导入的视频数据文件成功");

                // 重新开启自动导入视频
                getSharedPreferences("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", MODE_PRIVATE).edit().putBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", true).commit();

                // 通知本地视频刷新
                LocalBroadcastManager.getInstance(SetActivity.this).sendBroadcast(new Intent("com.brarovia.newyunketang.ACTION_REFRESH_LOCAL_VIDEOS"));
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    /**
     * 安装前检查是否有安装权限
     *
     * @param downloadId 下载任务id
     */
    private void checkInstallPermission(long downloadId) {
        // Without the unknown-sources permission, this opens the per-app settings page, and
        // installation resumes in onActivityResult; with it, installation starts at once.
        if (!getPackageManager().canRequestPackageInstalls()) {
            LogUtils.d("没有安装权限，请求权限");
            Uri packageUri = Uri.fromParts("package", getPackageName(), null);
            Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            startActivityForResult(permissionIntent, REQUEST_INSTALL_PERMISSION_CODE);
        } else {
            LogUtils.d("有安装权限，直接安装");
            installUpdate(downloadId);
        }
    }

    /**
     * 下载完成后安装
     *
     * @param downloadId 下载任务id
     */
    private void installUpdate(long downloadId) {
        // Maps the download id to a file path; a missing file ends the install with a failure
        // toast.
        String realFilePath = UriToPathUtil.getRealFilePath(this, downloadManager.getUriForDownloadedFile(downloadId));
        if (!new File(realFilePath).exists()) {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The package must pass the name and signature check before the system installer is
        // launched.
        if (!isSignedLikeThisApp(realFilePath)) {
            LogUtils.d("安装包签名不一致：" + realFilePath);
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses REQUEST_INSTALL_CODE, whose result onActivityResult only logs.
        AppUtils.installApp(this, realFilePath, REQUEST_INSTALL_CODE);
        LogUtils.d("下载完成：开始安装 downloadId=" + downloadId);
    }

    /**
     * 安装包须与当前应用包名一致且签名相同
     *
     * @param apkPath 安装包路径
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        // Returns true only when the archive parses, has this app's package name, has at least one
        // signature, and its signature array equals the installed one element by element and in
        // order.
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示版本更新对话框
     *
     * @param versionInfo 版本信息内有服务器获取的升级数据
     */
    private void showUpdateDialog(VersionEntity.VersionInfo versionInfo) {
        // A forced update is always shown; otherwise the dialog appears unless the version equals
        // the one stored under SP_CHECK_VERSION, which marks a skipped version.
        UpdateDialog updateDialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putParcelable("UpdateDialog_EXTRA_UPDATE_INFO", versionInfo);
        updateDialog.setArguments(args);

        if (versionInfo == null) {
            return;
        }

        // 强制更新
        if (versionInfo.getIsForceUpdate() == 1) {
            LogUtils.d("updateApp：" + versionInfo.getVersion() + "强制更新");
            updateDialog.show(getSupportFragmentManager(), "updateDialog");
        } else {
            if (!versionInfo.getVersion().equals(sharedPreferences.getString("com.brarovia.newyunketang.SP_CHECK_VERSION", ""))) {
                updateDialog.show(getSupportFragmentManager(), "updateDialog");
                LogUtils.d("updateApp：" + versionInfo.getVersion() + "请求更新");
            } else {
                LogUtils.d("updateApp" + versionInfo.getVersion() + "此版本被跳过");
            }
        }
        // The listener is attached after show; ok() starts at most one download per activity
        // instance, guarded by isUpdating.
        updateDialog.setOnUpdateDialogClickListener(new UpdateDialog.OnUpdateDialogClickListener() {
            @Override
            public void ok() {
                if (isUpdating) {
                    Toast.makeText(getApplicationContext(), "更新下载中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtils.d("开始下载更新" + Downloader.downLoadApk(SetActivity.this, versionInfo.getDownloadUrl(), versionInfo.getVersion()) + "  path=" + versionInfo.getDownloadUrl());
                isUpdating = true;
            }

            @Override
            public void cancel() {

            }
        });
    }

    // 获取当前apk版本号
    private String getVersionName() {
        // Returns an empty string if the package lookup fails, so the label is then blank.
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reports 0 when the cache directory does not exist; for example, two files of 300 and 200
     * bytes give 500, which Formatter turns into a human-readable size.
     */
    private void initCatchSize() {
        long folderSize = 0;
        File file = new File(Constants.getCacheDir());

        if (file.exists()) {
            try {
                folderSize = getFolderSize(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String shu = Formatter.formatFileSize(this, folderSize);
        catchCountTV.setText(shu);
    }

    private void showDeleteCatchDialog() {
        // Passing false keeps the cache root itself and empties only its contents; initCatchSize
        // then refreshes the label.
        MultiChoiceDialog cleanCatchDialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_TITLE", "清除缓存");
        args.putString("Tips_Dialog_DIALOG_MSG", "清除缓存操作将会清空您设备上所缓存的网络资源，其中包括图片资源与在线视频缓存文件，此操作不会清理您导入的本地视频文件。");
        cleanCatchDialog.setArguments(args);
        cleanCatchDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                deleteFolderFile(Constants.getCacheDir(), false);
                initCatchSize();
            }

            @Override
            public void clickCancel() {

            }
        });
        cleanCatchDialog.show(getSupportFragmentManager(), "cleanCatchDialog");
    }

    /**
     * Adds file lengths recursively; for example, a.txt of 100 bytes plus sub/b of 50 bytes gives
     * 150. Any exception, such as listFiles returning null, is caught, and the sum gathered so far
     * is returned.
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File file1 : fileList) {
                if (file1.isDirectory()) {
                    size = size + getFolderSize(file1);
                } else {
                    size = size + file1.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       要删除的路径
     * @param deleteThisPath 是否同时删除该路径本身
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // An empty path does nothing; children are always deleted recursively with true, and a
        // directory itself is removed only when it is empty after that.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果下面还有文件
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCheckVersion(VersionEntity versionEntity) {
        // Code 0 means update data is present; any other code shows the server message as a toast.
        if (versionEntity.getCode() == 0) {
            versionInfo = versionEntity.getData();
            if (versionInfo != null) {
                showUpdateDialog(versionInfo);
            }
        } else {
            ToastUtil.getToast().show(getApplicationContext(), versionEntity.getMsg());
        }
    }

    @Override
    public void checkVersionComplete() {
    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        // Only code 0 stores the permissions and reveals account deletion; any other code leaves
        // schoolAuth null.
        if (schoolAuthEntity.getCode() == 0) {
            schoolAuth = schoolAuthEntity.getData();
            destroyUserLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void loadSchoolAuthComplete() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down the activity.
        unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void destroyUserBack(BaseEntity baseEntity) {
        // On success this uses the same logout branches as the logout entry; a null reply shows a
        // generic failure, and any other code shows the server message.
        if (baseEntity != null && baseEntity.getCode() == 0) {
            Toast.makeText(getApplicationContext(), "账户已注销", Toast.LENGTH_SHORT).show();
            if (UserManager.getInstance().isLogin()) {
                UserManager.getInstance().logoutSilence(this, true);
            } else {
                if (OutLineLoginUtils.getInstance().isLogin()) {
                    OutLineLoginUtils.getInstance().logout();
                    UserManager.getInstance().logoutSilence(this, true);
                }
            }
        } else {
            if (baseEntity != null) {
                Toast.makeText(getApplicationContext(), baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "注销账户失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void destroyUserComplete() {

    }

    private void unRegisterReceiver() {
    }

    private void registerReceiver() {
    }

    /**
     * Acts only when the finished download's id (default -1) equals the id stored under
     * SP_APP_DOWNLOAD_ID, so other downloads are ignored; a match goes on to the install
     * permission check.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            SharedPreferences sh = context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", MODE_PRIVATE);
            long sp_id = sh.getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            LogUtils.d("下载完成：downloadId=" + downloadId);
            if (sp_id == downloadId) {
                checkInstallPermission(downloadId);
            }
        }
    };
}
