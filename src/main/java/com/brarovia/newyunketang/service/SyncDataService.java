/*
 * Runs as a started service, not a bound one, and reacts to two local broadcasts: a sync request,
 * which refreshes the authorization of local lessons and resumes unfinished downloads, and a
 * request to upload a study record. The receiver registered in onCreate turns each broadcast into
 * a Handler message on the main looper, so syncData and syncStudyInfoData run one at a time on the
 * main thread. The presenters injected in onCreate make the network calls and report back through
 * the VideoContract and SyncStudyRecordContract view methods. Of those callbacks, only the
 * authorization result does anything. Injection runs before the receiver is registered, so
 * presenters exist before any broadcast can reach them.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.injector.components.DaggerSyncDataComponent;
import com.brarovia.newyunketang.injector.modules.SyncStudyRecordModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.SyncStudyRecordContract;
import com.brarovia.newyunketang.presenter.SyncStudyRecordPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.StudyRecordUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.utils.LessonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SyncDataService extends Service implements VideoContract.View, SyncStudyRecordContract.View {
    @Inject
    VideoPresenter videoPresenter;
    @Inject
    SyncStudyRecordPresenter syncStudyRecordPresenter;

    public static final String ACTION_SYNC_DATA = "SyncDataService_ACTION_SYNC_DATA";
    public static final String EXTRA_START_SYNC_DATA = "SyncDataService_EXTRA_START_SYNC_DATA";
    public static final String ACTION_SYNC_STUDY_DATA = "SyncDataService_ACTION_SYNC_STUDY_DATA";
    public static final String EXTRA_SYNC_STUDY_DATA = "SyncDataService_EXTRA_SYNC_STUDY_DATA";


    /**
     * Message codes the handler switches on; the receiver posts WHAT_SYNC for sync requests and
     * WHAT_SYNC_STUDY_INFO for study records.
     */
    private final int WHAT_SYNC = 10;
    private final int WHAT_SYNC_STUDY_INFO = 11;


    /**
     * Cache of every local lesson from the last sync. showLoadLocalVideoAuthInfo applies the
     * returned authorization data to this same list, so it should still match the lessons the
     * request was built from.
     */
    private final ArrayList<LocalLessonDto> localLessonInfos = new ArrayList<>();


    public SyncDataService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("创建数据同步服务");
        DaggerSyncDataComponent.builder()
                .videoModule(new VideoModule(this))
                .syncStudyRecordModule(new SyncStudyRecordModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
        registerReceiver();
        initHandler();
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null makes the service unbindable; it is driven only by startService and local
        // broadcasts.
        return null;
    }

    private Handler handler;

    private void initHandler() {
        // Uses the main looper, so every sync step and the presenter calls it starts run on the
        // main thread, one message at a time.
        handler = new Handler(getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case WHAT_SYNC:
                        syncData();
                        break;
                    case WHAT_SYNC_STUDY_INFO:
                        syncStudyInfoData(message);
                        break;
                }
                return false;
            }
        });
    }

    private void syncData() {
        LogUtils.d("开始数据同步");
        // When findAll returns null, the old cache is kept and no authorization request is sent,
        // but downloads still resume below.
        if (LocalLessonDao.getInstance().findAll() != null) {
            if (localLessonInfos.size() > 0) {
                localLessonInfos.clear();
            }
            localLessonInfos.addAll(LocalLessonDao.getInstance().findAll());
            loadVideoAuth();
        }
        resumeDownload();
    }

    private void syncStudyInfoData(Message message) {
        // Only a StudyRecordInfo payload is uploaded; any other obj is dropped without a log line.
        if (message.obj instanceof StudyRecordUtil.StudyRecordInfo) {
            StudyRecordUtil.StudyRecordInfo studyRecordInfo = (StudyRecordUtil.StudyRecordInfo) message.obj;
            LogUtils.d("上传学习进度");
            syncStudyRecordPresenter.sendStudyRecord(studyRecordInfo.getVideoId(), studyRecordInfo.getWatchTime(), studyRecordInfo.getLessonType(), studyRecordInfo.getRealTime());
        }
    }

    private void loadVideoAuth() {
        // No request is made when logged out or when there are no lessons; the lesson ids and
        // random values are both derived from the same cached list.
        if (UserManager.getInstance().isLogin() && localLessonInfos.size() > 0) {
            videoPresenter.loadLocalVideoAuthInfo(null,
                    LessonUtil.getLessonIds(localLessonInfos),
                    AndroidUtil.getDeviceId(this),
                    LessonUtil.getLessonRandom(localLessonInfos)
            );
        }
    }


    private void resumeDownload() {
        List<DownloadDto> downloadDtos = DownloadDao.getInstance().findAll();
        // A null or empty download table means there is nothing to resume and DownloadService is
        // not started.
        if (downloadDtos == null || downloadDtos.size() == 0) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (DownloadDto down : downloadDtos) {
            // Only unfinished records are kept; for example, three records with one complete give
            // two URLs.
            if (!down.isCompete()) {
                urls.add(down.getDownloadPath());
            }
        }
        if (urls.size() > 0) {
            //启动下载服务
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction("DownloadService_ACTION_DOWNLOAD_URL");
            // DownloadService is started first and the URL list follows 3000 ms later, since a
            // local broadcast reaches only receivers registered when it is sent.
            startService(intent);
            // new Handler() binds to the current thread's looper, which is the main one here
            // because syncData runs from the main-looper handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
                    intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urls);
                    LocalBroadcastManager.getInstance(SyncDataService.this).sendBroadcast(intent);
                    LogUtils.d("开始请求继续下载" + urls.size());
                }
            }, 3000);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("数据同步服务已启动");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity localVideoAuthEntity) {

        // A non-zero code returns before the timestamp is saved or any lesson is changed.
        if (localVideoAuthEntity.getCode() != 0L) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The preferences file and the key share one name; each successful response overwrites the
        // stored time with the current millis.
        SharedPreferences sharedPreferences = getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", MODE_PRIVATE);
        sharedPreferences.edit().putLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", currentTime).apply();
        //更新课程授权信息，并发送广播
        if (localVideoAuthEntity.getData() != null && localVideoAuthEntity.getData().size() > 0) {
            // Authorization data is merged into the cached lessons, and then a local broadcast
            // tells other components to reload it.
            LessonUtil.updateLesson(localLessonInfos, localVideoAuthEntity.getData());
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_UPDATA_LOACAL_VIDEO_AUTH"));
        }

    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String error) {

    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {

    }

    @Override
    public void showStudyRecord() {
    }

    @Override
    public void sendStudyRecordCompete() {

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action are ignored, which also keeps the switch below from being
            // handed a null string.
            if (intent != null && intent.getAction() != null) {
                LogUtils.d("收到广播:" + intent.getAction() + "广播type：" + intent.hasExtra(EXTRA_SYNC_STUDY_DATA));
                switch (intent.getAction()) {
                    case ACTION_SYNC_DATA:
                        if (intent.hasExtra(EXTRA_START_SYNC_DATA)) {
                            LogUtils.d("收到数据同步请求");
                            String type = intent.getStringExtra(EXTRA_START_SYNC_DATA);
                            // Only the value "start" triggers a sync; any other value is ignored.
                            if (type.equals("start")) {
                                handler.sendEmptyMessage(WHAT_SYNC);
                            }
                        }
                        break;
                    case ACTION_SYNC_STUDY_DATA:
                        if (intent.hasExtra(EXTRA_SYNC_STUDY_DATA)) {
                            // A missing or unreadable record yields null and nothing is sent.
                            StudyRecordUtil.StudyRecordInfo studyRecordInfo = intent.getParcelableExtra(EXTRA_SYNC_STUDY_DATA);
                            if (studyRecordInfo != null) {
                                // The record is passed through the handler so that the upload runs
                                // on the main looper in order with sync messages.
                                Message message = new Message();
                                message.what = WHAT_SYNC_STUDY_INFO;
                                message.obj = studyRecordInfo;
                                handler.sendMessage(message);
                            }
                        }
                        break;
                }
            }
        }
    };

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SYNC_DATA);
        intentFilter.addAction(ACTION_SYNC_STUDY_DATA);
        // LocalBroadcastManager delivers only broadcasts sent inside this process, so the two
        // actions cannot come from other apps.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver() {
        // Pairs with registration in onCreate; without it, the manager would keep a reference to
        // the destroyed service and keep calling its handler.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
