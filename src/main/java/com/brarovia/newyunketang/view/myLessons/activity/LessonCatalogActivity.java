/*
 * Shows a course's lesson catalog as an expandable list and starts online playback, offline
 * playback or download of its videos. Dagger injects two presenters. loadData asks one presenter
 * for the catalog, or reads a disk cache when there is no network, and showLoadLessonCatalog fills
 * the shared list, json and authInfo that later taps depend on. A video tap checks storage access,
 * the quota and online-watch flags and the non-Wi-Fi opt-in. It then opens the player directly for
 * non-.vep URLs, fetches the key config on a background thread and requests play authorization
 * (answered in showLoadLocalVideoAuthInfo), or plays a local download when offline. A download tap
 * records the URL in DownloadDao and broadcasts it, while downloadRunning and downloadComplete map
 * task progress back onto list rows.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerLessonCatalogComponent;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogContract;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CacheDiskUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.NetUtil;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VideoCacheUtil;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.adapter.LessonCatalogAdapter;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.I;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.utils.GetKeyFromUrl;
import com.brarovia.video.utils.HttpUrlUtil;
import com.brarovia.video.utils.LessonUtil;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class LessonCatalogActivity extends BaseActivity implements LoadLessonCatalogContract.View, VideoContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Intent extra keys: callers pass the title and the course id as an int under these names; a
     * missing id reads as -1, which loadData rejects.
     */
    public static final String COURSE_ID = "LessonCatalogActivity_COURSE_ID";
    public static final String TITLE = "LessonCatalogActivity_TITLE";
    @BindString(R.string.app_name)
    String appName;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(butterknife.R.id.title)
    TextView titleTV;

    @Inject
    LoadLessonCatalogPresenter loadLessonCatalogPresenter;

    private static final String TAG = com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity.class.getName();

    private String title;
    private int courseId;

    /**
     * Holds the non-Wi-Fi opt-in flags for online watching and downloading; it is assigned in
     * initResources, which must run before either tap handler reads it.
     */
    private SharedPreferences sp;

    /**
     * Points to the most recently shown loading dialog, because showLoadingDialog creates a new
     * instance each call; it is dismissed on error paths, after a direct player start, and in
     * loadLocalVideoAuthInfoComplete.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created on the main looper in onStart and passed to getKey, so the background key fetch can
     * post error codes that end up as toasts on the UI thread.
     */
    private Handler handler;


    /**
     * Backing list shared with the adapter: top-level rows are chapter entries with their videos
     * as sub-items, and adapter positions index straight into it.
     */
    private final ArrayList<MultiItemEntity> list =  new ArrayList<>();
    private final LessonCatalogAdapter adapter = new LessonCatalogAdapter(list);
    /**
     * Raw catalog response text, kept so LessonUtil.getRealUrl can resolve each video's playable
     * URL; it stays empty until a catalog arrives.
     */
    private String json = "";
    /**
     * Course-wide flags (overproof, watch_online, download) that both tap handlers check before
     * doing anything.
     */
    private LessonCatalogEntity.LessonInfo.AuthInfo authInfo;
    /**
     * Chapter list from the last catalog response, handed to VideoCacheUtil so the player can
     * reach the other online videos.
     */
    private ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> tempLessonCatalogInfos;
    @Inject
    VideoPresenter videoPresenter;

    /**
     * URL of the video being opened online; it is set on tap and read again when the authorization
     * answer arrives.
     */
    private String videoPath;
    /**
     * Key configuration written by the background thread; its file sign and random seed are needed
     * again in showLoadLocalVideoAuthInfo to decrypt the returned auth code.
     */
    private VideoConfig videoConfig;
    private String[] permission = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Request code EasyPermissions passes back to the permission callbacks for the storage
     * request.
     */
    private final int REQUEST_CODE_PERMISSION = 110;
    private final GetKeyFromUrl getKeyFromUrl = new GetKeyFromUrl();


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lesson_catalog;
    }

    /**
     * Order matters: loadData needs courseId from initResources, and the recycler must have its
     * adapter before catalog data fills the list.
     */
    @Override
    protected void initViews() {
        initResources();
        initRecyclerView();
        loadData();
    }

    @Override
    protected void initInjector() {
        DaggerLessonCatalogComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .loadLessonCatalogModule(new LoadLessonCatalogModule(this))
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    /******************************************* 点击事件 *******************************************/

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back})
    public void onClick(View view) {
        if (view.getId() == com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back) {
            finish();
        }
    }

    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * The handler is rebuilt on every start; it turns the three error codes the key fetcher can
     * post into toasts and ignores any other message.
     */
    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case I.Handler.NET_WORK_ERROR:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        break;
                    case I.Handler.UnEncryptFile:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_SHORT).show();
                        break;
                    case I.Handler.URL_WRONG:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };

    }

    /************************************** 初始化数据 ************************************************/

    private void initResources() {
        title = getIntent().getStringExtra(TITLE);
        // Defaults to -1 when the extra is absent; loadData treats any value of 0 or below as an
        // error.
        courseId = getIntent().getIntExtra(COURSE_ID, -1);
        titleTV.setText(title);
        sp = getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", MODE_PRIVATE); // read by the non-Wi-Fi check on a video tap

    }

    /**
     * 请求课程目录
     */
    private void loadData() {
        // With no network the catalog is read from a disk cache keyed by the course id followed by
        // the API path, e.g. course 12 reads key
        // "12index.php?app=api&mod=Video&act=getCourseVideo"; if nothing is cached the list stays
        // empty.
        if (courseId > 0) {
            if (!NetUtil.isNetworkAvailable(this)) {
                String cacheKey = courseId + "index.php?app=api&mod=Video&act=getCourseVideo";
                LessonCatalogEntity lessonCatalogEntity = CacheDiskUtils.getInstance().getParcelable(cacheKey, LessonCatalogEntity.CREATOR);
                if (lessonCatalogEntity != null) {
                    showLoadLessonCatalog(lessonCatalogEntity);
                }
            } else {
                // With a network the presenter fetches the catalog for this device id, and the
                // result arrives through showLoadLessonCatalog.
                loadLessonCatalogPresenter.loadLessonCatalog(courseId, AndroidUtil.getDeviceId(this));
            }
        } else {
            Toast.makeText(getApplicationContext(), "course id error", Toast.LENGTH_LONG).show();
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //设置item点击监听
        adapter.setOnVideoItemClickListener(new LessonCatalogAdapter.OnVideoItemClickListener() {
            @Override
            public void onClickVideo(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
                // Storage access is needed to play encrypted video: below Android 11 the runtime
                // permission is requested, and on Android 11 or later the user is sent to the
                // all-files-access settings unless it is already granted. In both request cases
                // this tap ends and must be repeated.
                if (!EasyPermissions.hasPermissions(LessonCatalogActivity.this, permission)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        EasyPermissions.requestPermissions(LessonCatalogActivity.this, "在线播放加密视频需要获取存储卡的读写权限，请授予" + appName + "云课堂读写存储卡的权限", REQUEST_CODE_PERMISSION, permission);
                        return;
                    } else if (!Environment.isExternalStorageManager()) {
                        //启动存储权限
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                        return;
                    }
                }


                // Checks run in order: an exhausted server quota blocks everything, then a course
                // without online watching, then mobile data without the saved opt-in.
                if (authInfo.getOverproof() == 1) {
                    showTipsDialog("提示", "该网校服务器流量额度已经耗尽请联系网校负责人。", null);
                } else if (authInfo.getWatch_online() == 0) {
                    showTipsDialog("提示", "当前视频只供下载，暂未提供在线观看，请离线播放。", null);
                } else {
                    //检测网络状况
                    if (NetUtil.isNetworkAvailable(LessonCatalogActivity.this) &&
                            !NetUtil.isWifiConnected(LessonCatalogActivity.this)&&
                            !sp.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false)) {
                        //检测到当前用户使用的是非wifi网络
                        showTipsDialog(getResources().getString(android.R.string.dialog_alert_title),
                                "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的在线观看功能？",
                                new MultiChoiceDialog.OnDialogClickListener() {
                                    @Override
                                    public void clickOk() {
                                        // Accepting only stores the opt-in synchronously; the user
                                        // has to tap the video again to start playback.
                                        sp.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", true).commit();
                                    }

                                    @Override
                                    public void clickCancel() {

                                    }
                                });
                    } else {
                        // The loading dialog stays up until one of the branches below dismisses
                        // it.
                        showLoadingDialog();
                        String url = LessonUtil.getRealUrl(videoInfo, json).getUrl();
                        // An empty URL means the stored catalog could not resolve this video, so
                        // the catalog is reloaded to refresh json before a retry.
                        if(TextUtils.isEmpty(url)) {
                            Toast.makeText(LessonCatalogActivity.this, "播放地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                            loadData();
                            return;
                        }
                        LogUtils.d("点了一下 url=" + url);
                        videoPath = url;
                        if (NetUtil.isNetworkAvailable(LessonCatalogActivity.this)) {
                            // Only the part before the query string decides the path:
                            // "a/b.m3u8?t=1" goes straight to the player, while "a/b.vep?t=1"
                            // needs a key fetch first.
                            String urls[] = url.split("\\?");
                            if (!urls[0].endsWith(".vep")) {
                                Intent intent = new Intent();
                                intent.setClass(LessonCatalogActivity.this, VideoPlayActivity.class);
                                intent.putExtra("isLocalVideo", false);
                                intent.putExtra("videoPath", videoPath);
                                intent.putExtra("videoId", videoInfo.getFid().intValue());
                                intent.putExtra("isM3U8", true);
                                // Gives the player the whole chapter list, and the extra marks
                                // that list as the online one.
                                VideoCacheUtil.getInstance().putOnlineVideos(tempLessonCatalogInfos);
                                intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", true);
                                startActivity(intent);
                                loadingDialog.dismiss();
                                return;
                            }

                            // getKey needs network access, so it runs off the main thread; its
                            // failures come back as handler messages.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    videoConfig = getKeyFromUrl.getKey(LessonCatalogActivity.this, url, true, true, handler, "testVideo", String.valueOf(courseId), "testVideo");
                                    // Authorization is requested only when a config was parsed.
                                    // The parsed config is cached for one day (86400 seconds),
                                    // keyed by the URL without its query. The request sends the
                                    // file sign and the encryption random seed, with a seed of 0
                                    // sent as 1, and the answer arrives in
                                    // showLoadLocalVideoAuthInfo.
                                    if (videoConfig != null && videoConfig.getConfig() != null){
                                        CacheDiskUtils.getInstance().put(url.split("\\?")[0], videoConfig, 60 * 60 * 24);
                                        //请求播放认证
                                         videoPresenter.loadLocalVideoAuthInfo(null, videoConfig.getConfig().getFileSign(), AndroidUtil.getDeviceId(LessonCatalogActivity.this), String.valueOf( videoConfig.getConfig().getRandomSeed_Enc()!=0?  videoConfig.getConfig().getRandomSeed_Enc():1));
                                    } else {
                                        loadingDialog.dismiss();
                                        LogUtils.d("解析失败" + url);
                                    }
                                }
                            }).start();
                        } else {
                            // With no network, tries to play a copy that was already downloaded.
                            outLinePlayDownloadVideo(url, videoInfo);
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        });
        //设置按钮点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                if (view.getId() == R.id.download) {
                    LogUtils.d("下载=" + authInfo.getDownload());
                    // Same gate order as for playback: quota first, then the course's download
                    // flag, then the mobile-data opt-in.
                    if (authInfo.getOverproof() == 1) {
                        showTipsDialog("提示", "该网校服务器流量额度已经耗尽请联系网校负责人。", null);
                    } else if (authInfo.getDownload() == 0) {
                        Toast.makeText(getApplicationContext(), "当前文件暂未提供下载功能", Toast.LENGTH_SHORT).show();
                    } else {
                        //检测网络状况
                        if (NetUtil.isNetworkAvailable(LessonCatalogActivity.this)
                                && !NetUtil.isWifiConnected(LessonCatalogActivity.this)
                                && !sp.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false)) {
                            //检测到当前用户使用的是非wifi网络
                            showTipsDialog(getResources().getString(android.R.string.dialog_alert_title),
                                    "检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的下载功能？",
                                    new MultiChoiceDialog.OnDialogClickListener() {
                                        @Override
                                        public void clickOk() {
                                            sp.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", true).commit();
                                        }

                                        @Override
                                        public void clickCancel() {

                                        }
                                    });
                        } else {
                            // The adapter position indexes list directly, so only video rows, not
                            // chapter headers, pass the type check and can be downloaded.
                            MultiItemEntity multiItemEntity = list.get(position);
                            if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;

                                String url = LessonUtil.getRealUrl(videoInfo, json).getUrl();
                                if(TextUtils.isEmpty(url)) {
                                    Toast.makeText(LessonCatalogActivity.this, "下载地址解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                    if (loadingDialog != null)
                                        loadingDialog.dismiss();
                                    loadData();
                                    return;
                                }

                                // Only .vep files can be downloaded; other formats are rejected
                                // here before any record is made.
                                String urls[] = url.split("\\?");
                                if (!urls[0].endsWith(".vep")) {
                                    Toast.makeText(getApplicationContext(), "当前文件不提供下载功能", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // A download counts as existing when any stored record has the
                                // same path without query; the full URL, query included, is what
                                // gets broadcast and saved as downloadPath.
                                List<DownloadDto> all = DownloadDao.getInstance().findAll();
                                boolean isExit = false;
                                for (DownloadDto dto : all) {
                                    if (dto.getPath().equals(urls[0])) {
                                        isExit = true;
                                    }
                                }
                                if (!isExit) {
                                    // Sends the full URL as a one-element list through a local
                                    // broadcast, so it stays inside this app.
                                    Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
                                    ArrayList<String> data = new ArrayList<>();
                                    data.add(url);
                                    intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", data);
                                    LocalBroadcastManager.getInstance(LessonCatalogActivity.this).sendBroadcast(intent);

                                    //数据库添加下载
                                    DownloadDto downloadDto = new DownloadDto();
                                    // The query-less path is the key that the duplicate check
                                    // above compares against, and compete false marks the record
                                    // as not yet finished.
                                    downloadDto.setPath(urls[0]);
                                    downloadDto.setDownloadPath(url);
                                    downloadDto.setCompete(false);
                                    downloadDto.setVideoName(videoInfo.getVideo_name());
                                    downloadDto.setLessonName(title);
                                    downloadDto.setSize(videoInfo.getSize());
                                    DownloadDao.getInstance().insert(downloadDto);
                                    Toast.makeText(getApplicationContext(), "添加下载成功", Toast.LENGTH_SHORT).show();
                                    //刷新item
                                    adapter.notifyItemChanged(position);
                                } else {
                                    Toast.makeText(getApplicationContext(), "当前视频已下载", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides whether a video was downloaded before. It uses a completed DownloadDao record for
     * its path without query, or, when no record exists, a file in the download folder whose name
     * equals the URL's file name and whose size equals the catalog size. If the video qualifies,
     * it decrypts the play key and opens the player on the local file.
     */
    private void outLinePlayDownloadVideo(String url, LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo info) {
        //离线播放使用
        //判断有没有下载过。
        boolean isLoadDown = false;
        // The record lookup uses the catalog's own URL without query, while the file-name match
        // below uses the resolved url passed in.
        String urls[] = info.getUrl().split("\\?");
        String path = urls[0];
        //没有下载记录时，按文件名和文件大小匹配本地已下载的文件
        DownloadDto downloadInfo = DownloadDao.getInstance().loadDownloadInfoByPath(path);
        String[] localNames = LessonUtil.getDownloadVideos();
        if (downloadInfo == null && localNames != null) {
            for (String name : localNames) {
                if (name.equals(HttpUrlUtil.getRealFileName(url))) {
                    //下载过。
                    long videoSize = LessonUtil.getVideoSize(name);
                    // The size must match exactly, e.g. a 1048576-byte catalog entry rejects a
                    // same-named file of 524288 bytes, so a partial file is not played.
                    if (videoSize == info.getSize()) {
                        isLoadDown = true;
                        break;
                    }
                }
            }
        }
        //已经下载了或者数据库有下载完成的了
        if (!(isLoadDown || downloadInfo != null && downloadInfo.getCompete())) {
            Toast.makeText(getApplicationContext(), "请联网后再试", Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.d("当前文件下载过，请求直接播放");
            SharedPreferences sp = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE);
            // Saved authorization is valid for 24 hours (86,400,000 ms); a missing timestamp reads
            // as 0, which is older than any valid window.
            long authTime = sp.getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0);
            if ((System.currentTimeMillis() - authTime) > 1000 * 60 * 60 * 24 ) {
                Toast.makeText(getApplicationContext(), "本地授权已过期，请联网重新获取授权信息。", Toast.LENGTH_LONG).show();
                return;
            }
            //开始计算 解密配置和下载完成的路径
            String name = downloadInfo != null ? downloadInfo.getLocalName() : HttpUrlUtil.getRealFileName(url);
            //下载目录中的本地路径
            String outPath = Constants.getDownloadDir() + name;
            // Without a local video entry for that path the method returns with no message.
            LocalVideoDto localVideoDto = LocalVideoDao.getInstence().findLocalVideoByPath(outPath);
            if (localVideoDto == null) {
                return;
            }
            // The file sign also serves as the id of the local lesson that holds the stored auth
            // code.
            int fileSign = (int) localVideoDto.getFileSign();
            LocalLessonDto lesson = LocalLessonDao.getInstance().findLessonById(fileSign);
            String authCode = lesson.getAuthCode();
            Config config = new Config();
            //获取配置
            NativeFile.getFileByte(localVideoDto.getPath(), config);

            String videoPathKey;
            // When OutLineLoginUtils reports a login, the stored auth code is decrypted directly.
            // Otherwise it is first decrypted with this device id, the file sign and the random
            // seed into JSON, and that JSON's str field is decrypted instead.
            if (OutLineLoginUtils.getInstance().isLogin()) {
                videoPathKey = LessonUtil.decrypt(authCode, config);
            } else {
                String json = NativeFile.decryptAuthCode(authCode, AndroidUtil.getDeviceId(this), Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                KeyDto keyDto = new GsonBuilder().create().fromJson(json, KeyDto.class);
                LogUtils.d("本地json=" + keyDto.getStr() + config.toString());
                videoPathKey = LessonUtil.decrypt(keyDto.getStr(), config);
            }
            List<LocalLessonDto> lessons = new ArrayList<>();
            lessons.add(lesson);
            Intent intent = new Intent();
            intent.setClass(LessonCatalogActivity.this, VideoPlayActivity.class);
            // For local playback the lesson id is the file sign, not the courseId that online
            // playback sends.
            intent.putExtra("lessonId", (int) localVideoDto.getFileSign());
            intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false);
            intent.putExtra("videoPath", localVideoDto.getPath());
            intent.putExtra("isLocalVideo", true);
            intent.putExtra("key", videoPathKey);
            startActivity(intent);
        }
    }


    /**
     * Hands the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied with the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void downloadRunning(DownloadTask task) {
        String key = task.getKey();
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity multiItemEntity = list.get(i);
            if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
                String url = LessonUtil.getRealUrl(video).split("\\?")[0];
                try {
                    if (URLDecoder.decode(key.split("\\?")[0], "UTF-8").equals(url)) {
                        position = i;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // The adapter receives the task itself so the row can read its progress.
        adapter.setProgress(position, task);
    }

    /**
     * Uses the same row lookup as downloadRunning and passes the finished task to setProgress so
     * the row can show the final state.
     */
    public void downloadComplete(DownloadTask task) {
        String key = task.getKey();
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity multiItemEntity = list.get(i);
            if (multiItemEntity instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo video = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) multiItemEntity;
                String url = LessonUtil.getRealUrl(video).split("\\?")[0];
                try {
                    if (URLDecoder.decode(key.split("\\?")[0], "UTF-8").equals(url)) {
                        position = i;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        adapter.setProgress(position, task);
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog(String title, String msg, MultiChoiceDialog.OnDialogClickListener listener) {
        MultiChoiceDialog tipsDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", title);
        bundle.putString("Tips_Dialog_DIALOG_MSG", msg);
        tipsDialog.setArguments(bundle);
        tipsDialog.setOnDialogClickListener(listener);
        tipsDialog.show(getSupportFragmentManager(), "tips");
    }

    @Override
    public void loadLessonCatalogComplete() {

    }

    @Override
    public void showLoadLessonCatalog(LessonCatalogEntity lessonCatalogEntity) {
        // Code 0 means success; any other code is shown through UserManager's error display.
        if (lessonCatalogEntity.getCode() == 0) {
            // json, authInfo and the chapter list are stored before the rows are rebuilt because
            // every tap handler reads them.
            json = lessonCatalogEntity.getJson();
            authInfo = lessonCatalogEntity.getData().getAuth();
            tempLessonCatalogInfos = lessonCatalogEntity.getData().getVideolist();
            // An empty chapter list leaves the previous rows in place.
            if (tempLessonCatalogInfos.size() > 0) {
                if (list.size() > 0) {
                    list.clear();
                }
                for (int i = 0; i < tempLessonCatalogInfos.size(); i++) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo = tempLessonCatalogInfos.get(i);

                    // Each chapter's videos are attached as sub-items so the adapter can expand
                    // and collapse them; a chapter with null data becomes an empty group.
                    if (tempLessonCatalogInfos.get(i).getData() != null) {
                        for (int j = 0; j < tempLessonCatalogInfos.get(i).getData().size(); j++) {
                            lessonCatalogInfo.addSubItem(tempLessonCatalogInfos.get(i).getData().get(j));
                        }
                    }
                    list.add(lessonCatalogInfo);
                }
                adapter.notifyDataSetChanged();
                // Opens the first chapter so its videos are visible right away.
                if (list.size() > 0) {
                    int index = 0;
                    adapter.expand(index);
                }
            }
        } else {
            UserManager.getInstance().showError(getApplicationContext(), lessonCatalogEntity);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity data) {
        // Only the first auth entry is used. Its auth code is decrypted with the device id and the
        // videoConfig saved on the key thread into JSON with a str field. LessonUtil.decrypt turns
        // that field into the play key, which is sent to the player together with the config.
        if (data.getCode() == 0) {
            if (data.getData() != null && data.getData().size() > 0) {
                LocalVideoAuthEntity.LocalVideoAuthInfo localVideoAuthInfo = data.getData().get(0);
                String json = NativeFile.decryptAuthCode(localVideoAuthInfo.getAuthCode(), AndroidUtil.getDeviceId(getApplicationContext()), Integer.parseInt(videoConfig.getConfig().getFileSign()), videoConfig.getConfig().getRandomSeed_Enc());
                LogUtils.d("json=" + json);
                String videoPathKey;
                KeyDto keyDto = new GsonBuilder().create().fromJson(json, KeyDto.class);
                videoPathKey = LessonUtil.decrypt(keyDto.getStr(), videoConfig.getConfig());
                LogUtils.d("播放密钥=" + videoPathKey + videoConfig.getConfig().toString());
                Intent intent = new Intent();
                intent.setClass(LessonCatalogActivity.this, VideoPlayActivity.class);
                intent.putExtra("isLocalVideo", false);
                intent.putExtra("videoPath", videoPath);
                // Online playback sends the course id as lesson id, unlike local playback, which
                // sends the file sign.
                intent.putExtra("lessonId", courseId);
                intent.putExtra("videoId", localVideoAuthInfo.getId().intValue());
                intent.putExtra("key", videoPathKey);
                intent.putExtra("videoConfig", videoConfig);
                VideoCacheUtil.getInstance().putOnlineVideos(tempLessonCatalogInfos);
                intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", true);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "解析失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserManager.getInstance().showError(getApplicationContext(), data);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String msg) {

    }


    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Closes the loading dialog opened on the video tap, if one was shown.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a denied read permission shows the settings hint; a denial of the write permission
        // alone shows nothing.
        if (list.size() > 0) {
            for (String per : list) {
                if (per.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                    showErrorDialog("授予读写存储卡权限失败，请到手机设置中心为" + appName + "开启存储卡读写权限");
                }
            }
        }
    }

    /**
     * Uses the system alert title and shows the message in a tips dialog under its own tag,
     * separate from the loading dialog.
     */
    private void showErrorDialog(String msg) {
        TipsDialog loadingDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.DIALOG_TITLE, getString(android.R.string.dialog_alert_title));
        bundle.putString(TipsDialog.DIALOG_MSG, msg);
        loadingDialog.setArguments(bundle);
        loadingDialog.show(getSupportFragmentManager(), "errorDialog");
    }
}
