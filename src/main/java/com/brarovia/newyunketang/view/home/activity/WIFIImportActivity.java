/*
 * Runs the Wi-Fi import screen. Once storage access is present, it shows the phone's Wi-Fi
 * address, starts WebService and listens for local upload broadcasts. Progress broadcasts update
 * the bar and labels. A completion broadcast stores the file path, reads the file's sign and seed
 * into config, and asks VideoPresenter for authorization; the reply writes lesson and video rows
 * to the local databases. filePath and config are shared between the request and its reply. While
 * progress is strictly between 0 and 100, leaving the screen asks for confirmation.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerWIFIImportComponent;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.newyunketang.wifi.FileUploadHolder;
import com.brarovia.newyunketang.wifi.WebService;
import com.brarovia.newyunketang.wifi.WifiUtils;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class WIFIImportActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, VideoContract.View {
    private static final String TAG = WIFIImportActivity.class.getSimpleName();
    /**
     * Created lazily in loadVideoAuth and filled from the imported file;
     * showLoadLocalVideoAuthInfo reads its seed and sign back.
     */
    private Config config;
    @BindView(R.id.wifi_name)
    TextView wifiNameTV;
    @BindView(R.id.ip)
    TextView ipTV;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.file_name)
    TextView fileNameTV;
    @BindView(R.id.file_progress)
    TextView fileProgressTV;
    @BindView(R.id.question)
    TextView questionTV;
    @Inject
    VideoPresenter videoPresenter;
    /**
     * Path of the most recently completed upload; while it is empty, loadVideoAuth sends no
     * request.
     */
    private String filePath = "";
    private final int REQUEST_CODE_PERMISSION = 110;

    @Override
    protected void initInjector() {
        // Builds the component that fills videoPresenter through the members injector, using the
        // shared network component and a VideoModule bound to this view.
        DaggerWIFIImportComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .videoModule(new VideoModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        if (CustomMadeUtil.isCustomMade()) {
            questionTV.setVisibility(View.GONE);
        }
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Below API 30, the three permissions are requested through EasyPermissions and startup
        // continues in onPermissionsGranted. From API 30, the code checks all-files access
        // instead; if it is missing, it opens the system settings page and stops here. If
        // all-files access is already granted, startup proceeds even though hasPermissions
        // returned false.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            if (Build.VERSION.SDK_INT < 30) {
                String appName = mContext.getResources().getString(R.string.app_name);
                EasyPermissions.requestPermissions(this, appName + "需要存储卡读写权限来进行导入操作，以及写入在线视频的缓存操作，请授予" + appName + "读写存储卡的权限。", 100, perms);
                return;
            } else if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                return;
            }
        }
        // Startup order is: show the Wi-Fi state, start the upload server, then listen for its
        // broadcasts; onPermissionsGranted repeats the same three steps.
        checkWiFiState();
        // 启动WebService
        WebService.start(this);
        registerReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode,
                                     @NonNull List<String> perms) {
        checkWiFiState();
        // 启动WebService
        WebService.start(this);
        registerReceiver();
        // Reads the SSID again one second after startup and overwrites whatever checkWiFiState
        // wrote; the Handler created here posts the update back on this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wifiNameTV.setText(WifiUtils.getWiFiSSID(getApplicationContext()));
            }
        }, 1000);

    }

    @Override
    public void onPermissionsDenied(int requestCode,
                                    @NonNull List<String> perms) {

    }

    @OnClick({R.id.ip, R.id.question, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                // Confirmation appears only while a transfer is partway. At progress 0 (nothing
                // received) or 100 (finished), the screen closes at once; onBackPressed uses the
                // same rule.
                if (progressBar.getProgress() < 100 && progressBar.getProgress() > 0) {
                    showTipsDialog(new MultiChoiceDialog.OnDialogClickListener() {
                        @Override
                        public void clickOk() {
                            finish();
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
                } else {
                    finish();
                }
                break;
            // ipTV is disabled while it shows a valid address, so this branch runs only when it
            // shows the open-wifi prompt, and re-checking may then fill in the address.
            case R.id.ip:
                checkWiFiState();
                break;
            case R.id.question: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("WebBannerActivity_EXTRA_URL", "http://www.wifi-help.example/act.php?to=wifiHelp");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Sends an authorization request for the file at filePath. NativeFile.getFileByte gets the
     * path and config, then the presenter receives config's file sign, the device id and the
     * random seed. A seed of 0 is sent as "1" and any other seed as its decimal text, e.g. 42
     * becomes "42". The answer arrives in showLoadLocalVideoAuthInfo.
     */
    private void loadVideoAuth() {
        if (config == null) {
            config = new Config();
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        NativeFile.getFileByte(filePath, config);
        LogUtils.d("解析文件:" + config, "path:" + filePath);
        videoPresenter.loadLocalVideoAuthInfo(null, config.getFileSign(),
                AndroidUtil.getDeviceId(this),
                String.valueOf(config.getRandomSeed_Enc() != 0 ? config.getRandomSeed_Enc() : 1));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Progress and completion messages both arrive under the "UPLOAD_FILE_INFO" action,
            // the only one registered; the extras decide which kind each message is.
            if ("UPLOAD_FILE_INFO".equals(action)) {
                if (intent.hasExtra("UPLOAD_FILE_INFO")) {
                    FileUploadHolder fileUploadHolder = intent.getParcelableExtra("UPLOAD_FILE_INFO");
                    if (fileUploadHolder == null) {
                        return;
                    }
                    // Multiplying by 100 before dividing keeps the whole percentage, e.g. 512 of
                    // 2048 bytes gives 51200 / 2048 = 25.
                    int progress = (int) (fileUploadHolder.getTotalSize() * 100 / fileUploadHolder.getFileSize());
                    progressBar.setProgress(progress);
                    fileNameTV.setText(fileUploadHolder.getFileName());
                    fileProgressTV.setText(progress + "%");
                } else if (intent.hasExtra("UPLOAD_FILE_COMPETE")) {
                    progressBar.setProgress(100);
                    fileProgressTV.setText("100%");
                    // The completion extra carries the saved path. It replaces filePath even for a
                    // .tmp file, but only other paths go on to the authorization request.
                    filePath = intent.getStringExtra("UPLOAD_FILE_COMPETE");
                    // 如果是.tmp 文件 则不加载
                    if (!filePath.contains(".tmp")){
                        loadVideoAuth();
                    }
                }
            }
        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPLOAD_FILE_INFO");
        // Registered through LocalBroadcastManager, so only broadcasts sent through the same
        // manager inside this process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private void checkWiFiState() {
        // 获取WiFi状态
        NetworkInfo.State wifiConnectState = WifiUtils.getWifiConnectState(getApplicationContext());
        // Any other state, including disconnected, leaves the address and name labels as they
        // were.
        if (wifiConnectState == NetworkInfo.State.CONNECTED || wifiConnectState == NetworkInfo.State.CONNECTING) {
            String wifiIp = WifiUtils.getWifiIp(getApplicationContext());
            if (!TextUtils.isEmpty(wifiIp)) {
                // The address is built from the Wi-Fi IP and the web service's fixed port.
                ipTV.setText(getString(R.string.http_address_format, wifiIp, Constants.HTTP_PORT));
                // Disabling the label while it shows a valid address stops taps from re-running
                // this check. An empty IP shows the open-wifi prompt and leaves the label
                // tappable.
                ipTV.setEnabled(false);
            } else {
                ipTV.setText(getString(R.string.open_wifi));
                ipTV.setEnabled(true);
            }
            wifiNameTV.setText(WifiUtils.getWiFiSSID(getApplicationContext()));
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            LogUtils.d(connectionInfo);
        }
    }

    @Override
    public void onBackPressed() {
        if (progressBar.getProgress() < 100 && progressBar.getProgress() > 0) {
            showTipsDialog(new MultiChoiceDialog.OnDialogClickListener() {
                @Override
                public void clickOk() {
                    // The qualified super call reaches the activity's default back handling from
                    // inside the listener, where a plain super would not refer to the activity.
                    WIFIImportActivity.super.onBackPressed();
                }

                @Override
                public void clickCancel() {
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    private void showTipsDialog(MultiChoiceDialog.OnDialogClickListener onDialogClickListener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        // The dialog reads its title and message from these argument keys; the tag "cancelImport"
        // identifies the fragment in the fragment manager.
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", "文件传输中，关闭此页面将可能导致文件传输失败，是否关闭此页面？");
        dialog.setArguments(bundle);
        dialog.setOnDialogClickListener(onDialogClickListener);
        dialog.show(getSupportFragmentManager(), "cancelImport");
    }

    @Override
    protected void onDestroy() {
        // Stops the upload server and detaches the receiver whenever the screen is destroyed.
        WebService.stop(this);
        unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wifi_import;
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask downloadTask, LocalVideoAuthEntity result) {
        // Reads filePath and config as they are when the reply arrives, so a later completed
        // upload changes which file gets recorded.
        File file = new File(filePath);
        // Code 0 with a non-empty list counts as success. Code 0 with no entries shows failure
        // "1", and any other code shows failure "2".
        if (result.getCode() == 0) {
            List<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfoList = result.getData();
            if (authInfoList != null && authInfoList.size() > 0) {
                // Only the first authorization entry is used; its id fills both the Long and the
                // int id slots of the lesson row.
                LocalVideoAuthEntity.LocalVideoAuthInfo authInfo = authInfoList.get(0);
                LocalLessonDto lessonDto = new LocalLessonDto(
                        Long.valueOf(authInfo.getId().longValue()),
                        authInfo.getId().intValue(),
                        authInfo.getVideo_title(),
                        authInfo.getCover(),
                        config.getRandomSeed_Enc(),
                        authInfo.getAuthCode(),
                        0L,
                        0,
                        0,
                        0,
                        "",
                        authInfo.getAuth(),
                        authInfo.getTeacherName(),
                        authInfo.getOnLearn());
                LocalLessonDao.getInstance().insert(lessonDto);

                // 插入本地文件数据
                String fileSign = config.getFileSign();
                // The file sign must be decimal digits that fit in a long. Otherwise
                // Long.parseLong throws NumberFormatException after the lesson row is already
                // inserted and before the video row is.
                LocalVideoDto localVideoDto = new LocalVideoDto(filePath, file.getName(), Long.parseLong(fileSign), 0L, false);
                LocalVideoDao.getInstence().insert(localVideoDto);

                Toast.makeText(getApplicationContext(), "导入文件" + file.getName() + "成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "导入文件" + file.getName() + "失败1", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "导入文件" + file.getName() + "失败2", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String errorMsg) {

    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {

    }
}
