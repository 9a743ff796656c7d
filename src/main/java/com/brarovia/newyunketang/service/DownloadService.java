/*
 * Runs as a background service that downloads lesson files with Aria. After each file finishes, it
 * records the lesson and video data in local DAOs. URL lists arrive through a local broadcast and
 * are posted to a main-thread Handler, which starts one Aria task per URL. Aria then calls
 * taskComplete or taskFail through the listener proxy. A completed file is read by NativeFile into
 * the shared config field. Its sign and seed then drive the lesson id, the auth request through
 * VideoPresenter and the question request through QuestionPresenter, whose answers come back
 * through the contract view methods.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.injector.components.DaggerDownloadComponent;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.presenter.QuestionContract;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dao.VideoKeyDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.utils.HttpUrlUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownloadService extends Service implements VideoContract.View, QuestionContract.View {

    @Inject
    VideoPresenter videoPresenter;

    @Inject
    QuestionPresenter questionPresenter;

    public static final String ACTION_DOWNLOAD_URL = "DownloadService_ACTION_DOWNLOAD_URL";
    public static final String EXTRA_DOWNLOAD_URL = "DownloadService_EXTRA_DOWNLOAD_URL";

    private final int WHAT_START_DOWNLOAD = 10;
    /**
     * Holds the latest batch of URLs without duplicates. It is replaced on each broadcast and read
     * on the main thread by the handler.
     */
    private final ArrayList<String> urls = new ArrayList<String>();

    private Handler handler;
    /**
     * Filled by NativeFile.getFileByte in taskComplete. It is then read by loadVideoAuth and
     * loadVideoQA, so those must run after the file has been read.
     */
    private Config config;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to happen before anything uses the presenters, which the DAO callbacks and
        // completion handling rely on.
        DaggerDownloadComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .videoModule(new VideoModule(this))
                .questionModule(new QuestionModule(this))
                .build()
                .inject(this);
        config = new Config();
        registerReceiver();
        LogUtils.d("创建下载服务");

        // Bound to the main looper, so download runs on the main thread no matter where the
        // broadcast was delivered.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WHAT_START_DOWNLOAD) {
                    download(urls);
                }
            }
        };
        // Registering hooks this service into Aria's task callbacks. It is undone in onDestroy so
        // no callbacks reach a destroyed service.
        Aria.download(this).register();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("服务开启");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unRegisterReceiver();
        LogUtils.d("服务关闭");
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DOWNLOAD_URL);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra keeps the previous list, yet still triggers a download
            // of it below.
            if (intent.hasExtra(EXTRA_DOWNLOAD_URL)) {
                ArrayList<String> downloadUrl = intent.getStringArrayListExtra(EXTRA_DOWNLOAD_URL);
                // The new list replaces the old one instead of adding to it. The contains check
                // drops repeated URLs within the batch, for example [a, b, a] becomes [a, b].
                if (urls.size() > 0) {
                    urls.clear();
                }
                for (String url : downloadUrl) {
                    if (!urls.contains(url)) {
                        urls.add(url);
                    }
                }
            }
            LogUtils.d("收到的下载链接" + String.valueOf(urls));
            handler.sendEmptyMessage(WHAT_START_DOWNLOAD);
        }
    };

    private void download(ArrayList<String> urls) {
        new File(Constants.getDownloadDir()).mkdirs();   // Aria refuses a folder that does not exist
        for (String url : urls) {
            // The encoded URL becomes the Aria task key. The file name on disk is taken from the
            // raw URL instead.
            String downloadUrl = HttpUrlUtil.getEncodedFileNameUrl(url);
            LogUtils.d("url:" + url, "downloadUrl:" + downloadUrl);

            Aria.download(this)
                    .load(downloadUrl)
                    .ignoreCheckPermissions()
                    .setFilePath(Constants.getDownloadDir() + HttpUrlUtil.getRealFileNameWithEX(url))
                    .ignoreFilePathOccupy()
                    .create();
            Aria.download(this).load(downloadUrl).ignoreCheckPermissions();
        }
    }

    private void m3u8Download() {

    }

    private void normalDownload() {

    }

    /**
     * Retries a failed task up to three times, keeping the count in the task's extend field. An
     * empty or non-numeric field counts as 0. The count goes 0 to 1, 1 to 2 and 2 to 3, each time
     * re-creating the task. When the stored value is already 3, the task is cancelled along with
     * its file, a toast is shown, and the matching DownloadDto is removed.
     */
    public void taskFail(DownloadTask task, Exception e) {
        if (task == null) return;
        String url = task.getKey();
        String extendField = Aria.download(this).load(task.getDownloadEntity().getId()).getExtendField();
        int downloadCount = 0;
        if (!TextUtils.isEmpty(extendField) && TextUtils.isDigitsOnly(extendField)) {
            downloadCount = Integer.parseInt(extendField);
        }
        if (downloadCount < 3) {
            Aria.download(this).load(url).setExtendField(String.valueOf(downloadCount + 1)).create();
        } else {
            Toast.makeText(getApplicationContext(), HttpUrlUtil.getRealFileName(url) + "下载失败", Toast.LENGTH_SHORT).show();
            Aria.download(this).load(task.getDownloadEntity().getId()).cancel(true);
            try {
                // Stored paths are compared in decoded form without the query string, so the key
                // is decoded first and then cut at the first '?'.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            DownloadDto dto = DownloadDao.getInstance().loadDownloadInfoByPath(url.split("\\?")[0]);
            if (dto != null) {
                DownloadDao.getInstance().delete(dto);
            }
        }
    }

    /**
     * Only tasks that reached 100 percent are handled. The task URL, without its query and
     * normalised by replacer, is compared against every saved DownloadDto path. Each match is
     * marked complete and renamed, then checked by reading the file through NativeFile. A match is
     * re-saved with a lesson id taken from the file sign when one was read, or else kept from the
     * record. After that the auth and question lookups start.
     */
    public void taskComplete(DownloadTask task) {
        String url;

        if (task.getPercent() == 100) {
            LogUtils.d("下载完成" + task.getKey());
            List<DownloadDto> dtos = DownloadDao.getInstance().findAll();
            url = task.getKey().split("\\?")[0];
            LogUtils.d("下载url：" + config.getFileSign());
            for (DownloadDto dto : dtos) {

                url = replacer(url);
                if (!url.equals(dto.getPath()))
                    continue;

                dto.setCompete(true);
                dto.setLocalName(HttpUrlUtil.getRealFileNameWithEX(url));
                byte[] bytes = null;
                String filePath = task.getFilePath();

                LogUtils.d("文件路径：" + task.getFilePath());
                if (!TextUtils.isEmpty(filePath)) {
                    bytes = NativeFile.getFileByte(filePath, config);
                }
                // Only a file that NativeFile cannot read and that is not MP4 is rejected. Then
                // the task is cancelled, the file is deleted and the record dropped. An unreadable
                // MP4 still goes on to be saved.
                if (bytes == null) {
                    if (!HttpUrlUtil.isMP4(url)) {
                        Toast.makeText(getApplicationContext(), HttpUrlUtil.getRealFileName(url) + "非法的文件，取消下载", Toast.LENGTH_SHORT).show();
                        Aria.download(this).load(task.getDownloadEntity().getId()).cancel(true);
                        File file = new File(Constants.getDownloadDir() + HttpUrlUtil.getRealFileName(url));
                        file.delete();
                        DownloadDao.getInstance().delete(dto);
                        continue;
                    }
                }
                String fileSign = config.getFileSign();
                long lessonId;

                // A sign read from the file overrides the lesson id already stored on the record.
                if (fileSign != null) {
                    lessonId = Integer.parseInt(fileSign);
                } else {
                    lessonId = dto.getLessonId();
                }
                dto.setLessonId(lessonId);
                DownloadDao.getInstance().insert(dto);
                LogUtils.d("课程ID:", fileSign, dto.getLessonId());
                loadVideoAuth(task);
                loadVideoQA(config.getVideoKey());
            }

        }
    }

    /**
     * Decodes a URL without losing literal characters. A '%' that is not followed by two hex
     * digits becomes %25, and '+' becomes %2B, so decode neither rejects the stray percent nor
     * turns '+' into a space. For example, "a%zb+c%41" becomes "a%25zb%2Bc%41", which decodes to
     * "a%zb+cA". If decoding throws, the escaped but undecoded string is returned.
     */
    public String replacer(String url) {
        try {
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("修改后的=" + url);
        return url;
    }

    /**
     * Runs only when the file sign is all digits. If no local lesson exists for that id, it asks
     * the server for auth info with the device id and the file's seed, and a seed of 0 is sent as
     * "1". Otherwise it saves a LocalVideoDto for the file right away under the existing lesson
     * id.
     */
    private void loadVideoAuth(DownloadTask task) {
        String fileSign = null;
        if (config.getFileSign() != null) {
            fileSign = config.getFileSign();
        }
        if (fileSign != null && TextUtils.isDigitsOnly(fileSign)) {
            LocalLessonDto lesson = LocalLessonDao.getInstance().findLessonById(Integer.parseInt(fileSign));
            if (lesson == null) {
                String deviceId = AndroidUtil.getDeviceId(this);
                String randomSeed;
                if (config.getRandomSeed_Enc() == 0) {
                    randomSeed = "1";
                } else {
                    randomSeed = String.valueOf(config.getRandomSeed_Enc());
                }
                videoPresenter.loadLocalVideoAuthInfo(task, fileSign, deviceId, randomSeed);
            } else {
                String url = task.getFilePath();
                url = replacer(url);
                LocalVideoDto localVideoDto = new LocalVideoDto(url, HttpUrlUtil.getRealFileName(url),
                        Long.parseLong(fileSign), 0, true);
                LocalVideoDao.getInstence().insert(localVideoDto);
            }
        }
    }

    private void loadVideoQA(String videoKey) {
        if (TextUtils.isEmpty(videoKey)) return;
        questionPresenter.loadQuestion(videoKey);
    }

    /**
     * Handles the server reply for a completed file. Only code 0 with at least one item is used,
     * and the first item describes the lesson. A fresh Config is read from this task's file, not
     * taken from the shared field, so its sign and seed match this file even if another completion
     * has refilled the field since the request was sent. The lesson is saved first, then the video
     * entry linked to it by the file sign.
     */
    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity entity) {
        if (entity.getCode() == 0) {
            List<LocalVideoAuthEntity.LocalVideoAuthInfo> lists = entity.getData();
            if (lists == null || lists.size() <= 0) {
                return;
            }
            LocalVideoAuthEntity.LocalVideoAuthInfo authInfo = lists.get(0);
            Config config = new Config();
            // fills config with the file's sign and seed
            NativeFile.getFileByte(task.getFilePath(), config);
            LocalLessonDto localLessonDto = new LocalLessonDto(Long.valueOf(authInfo.getId().longValue()), authInfo.getId().intValue(),
                    authInfo.getVideo_title(), authInfo.getCover(), config.getRandomSeed_Enc(), authInfo.getAuthCode(),
                    0, 0, 0, 0, "", authInfo.getAuth(), authInfo.getTeacherName(), authInfo.getOnLearn());
            LocalLessonDao.getInstance().insert(localLessonDto);
            String url = task.getFilePath();
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String fileSign = config.getFileSign();
            LocalVideoDto localVideoDto = new LocalVideoDto(url, HttpUrlUtil.getRealFileName(url), Long.parseLong(fileSign),
                    0, true);
            LocalVideoDao.getInstence().insert(localVideoDto);
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String error) {

    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {

    }

    /**
     * Saves the question data for the video key only when the reply code is 0 and data is present.
     */
    @Override
    public void showLoadQuestion(QAEntity qaEntity) {
        if (qaEntity.getCode() == 0 && qaEntity.getData() != null) {
            VideoKeyDao.getInstance().insertAll(qaEntity.getData());
        }
    }

    @Override
    public void showLoadQuestionComplete() {

    }
}
