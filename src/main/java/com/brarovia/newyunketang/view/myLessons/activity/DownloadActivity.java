/*
 * Shows downloaded lessons as expandable lesson headers with their video items, and lets the user
 * pause or resume all downloads, select and delete items, and play a finished video. loadData
 * fills the shared list from the lesson and download stores, initRecycler binds it, and Aria
 * callbacks feed live task state into the adapter through downloadState. An encrypted file needs a
 * key, which is rebuilt from a stored auth code. If there is no stored code, the presenter fetches
 * auth info from the server, and showLoadLocalVideoAuthInfo stores it and retries using
 * curLessonId and curLocalVideoPath.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerMyDownloadComponent;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.DownloaderAdapter;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.BaseLessonDao;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.utils.HttpUrlUtil;
import com.brarovia.video.utils.LessonUtil;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**@Description 下载Activity*/
public class DownloadActivity extends BaseActivity implements VideoContract.View {

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.download_control_bottom)
    View downloadControlContainer;
    @BindView(R.id.cancel_select_all)
    CheckBox cancelSelectAllCB;
    @BindView(R.id.start_all)
    CheckBox startAllCB;
    @BindView(R.id.manage)
    CheckBox manageCB;
    /**
     * This is the adapter's backing list. loadData clears and refills it in place and then
     * notifies the adapter, so it must stay the same instance the adapter was built with.
     */
    private final ArrayList<MultiItemEntity> list = new ArrayList<>();
    private DownloaderAdapter downloaderAdapter = new DownloaderAdapter(list);
    @Inject
    VideoPresenter videoPresenter;
    /**
     * 本地缓存视频课程ID
     */
    private int curLessonId = 0;
    /**
     * 本地缓存视频存放文件
     */
    private String curLocalVideoPath = null;
    /**
     * Set only while a server key request is pending; both presenter callbacks dismiss it and
     * reset it to null.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.actvity_download_manager;
    }

    @Override
    protected void initInjector() {
        // Fills videoPresenter through the component, using the shared network component and a
        // VideoModule bound to this view; the presenter must be set before any tap reaches
        // queryAuthKeyStringFromServer.
        DaggerMyDownloadComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // The list is filled before initRecycler runs, so the collapse loop there walks the loaded
        // lesson headers.
        loadData();
        initRecycler();
        // Registers with Aria so the annotated downloadState receives task events; onDestroy
        // unregisters it.
        Aria.download(this).register();
        Aria.get(this).getDownloadConfig().setConvertSpeed(true);//设置转制速度
    }

    /**
     * @Description 复选框状态变化
     */
    @OnCheckedChanged({R.id.cancel_select_all, R.id.manage, R.id.start_all})
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.cancel_select_all:
                // The label switches to the opposite action, so it shows what the next tap will
                // do.
                cancelSelectAllCB.setText(isChecked ? "取消全选" : "全选");
                downloaderAdapter.checkAll(isChecked);
                break;
            case R.id.manage:
                // Edit mode changes what a tap on an item does: while manageCB is checked,
                // clickItem toggles the item's selection instead of playing it.
                downloaderAdapter.setEditable(isChecked);
                downloadControlContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.start_all:
                // Checking resumes every Aria task and unchecking stops every task; the icon and
                // label are swapped to show what the next tap will do.
                if (isChecked) {
                    Drawable drawable = getDrawable(R.mipmap.ic_stop);
                    // setCompoundDrawables needs explicit bounds, so they are set to the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    startAllCB.setCompoundDrawables(drawable, null, null, null);
                    startAllCB.setText("全部暂停");
                    Aria.download(this).resumeAllTask();
                    Toast.makeText(getApplicationContext(), "下载已开始", Toast.LENGTH_SHORT).show();
                } else {
                    Drawable drawable = getDrawable(R.mipmap.ic_start);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    startAllCB.setCompoundDrawables(drawable, null, null, null);
                    startAllCB.setText("全部开始");
                    Aria.download(this).stopAllTask();
                    Toast.makeText(getApplicationContext(), "下载已暂停", Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }
    }

    /**
     * @Description 按键监听
     */
    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.delete:
                // The dialog opens only if at least one entry in the select map is true; a null
                // value counts as unselected.
                boolean extra = false;
                for (Map.Entry<String, Boolean> entry : downloaderAdapter.getSelectMap().entrySet()) {
                    if (entry.getValue() != null && entry.getValue())
                        extra = true;
                }
                if (extra)
                    showDeleteDialog();
                else
                    Toast.makeText(getApplicationContext(), "请选择要删除的文件", Toast.LENGTH_SHORT).show();
                break;

            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    private final static String DIALOG_TAG_DELETE = "deleteDialog";

    @Download.onTaskStop
    @Download.onTaskComplete
    @Download.onTaskFail
    @Download.onTaskRunning
    public void downloadState(DownloadTask downloadTask) {
        // A null task is ignored; otherwise the adapter records the task so its row shows the new
        // state.
        if (downloadTask == null) {
            return;
        }
        downloaderAdapter.putDownloadTask(downloadTask);
    }

    private void showDeleteDialog() {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "删除所选内容");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "确定删除所选视频吗？");
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.show(getSupportFragmentManager(), DIALOG_TAG_DELETE);
        multiChoiceDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // Entries are removed through the iterator, so removing while walking the select
                // map does not throw ConcurrentModificationException. Each selected key is used as
                // a path to look up its DownloadDto.
                Set<Map.Entry<String, Boolean>> entrySet = downloaderAdapter.getSelectMap().entrySet();
                for (Iterator<Map.Entry<String, Boolean>> iter = entrySet.iterator(); iter.hasNext(); ) {
                    Map.Entry<String, Boolean> entry = iter.next();
                    if (entry.getValue() != null && entry.getValue()) {
                        String entryKey = entry.getKey();
                        DownloadDto downloadDto1 = DownloadDao.getInstance().loadDownloadInfoByPath(entryKey);
                        deleteFile(downloadDto1);
                        iter.remove();
                    }
                }
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    /**
     * Builds the final file path from the download directory plus the file name taken from the
     * download path, then removes the Aria record, the database row and the adapter entry. An
     * empty download path leaves all three untouched.
     */
    private void deleteFile(DownloadDto downloadDto) {
        String downloadDtoPath = downloadDto.getDownloadPath();
        LogUtils.d("downloadPath:" + downloadDtoPath);
        if (!TextUtils.isEmpty(downloadDtoPath)) {
            String liveVideoName = HttpUrlUtil.getRealFileNameWithEX(downloadDtoPath);
            String finalFilePath = Constants.getDownloadDir() + liveVideoName;
            AriaManager.getInstance().delRecord(1, finalFilePath,true);
            DownloadDao.getInstance().delete(downloadDto);
            downloaderAdapter.deletePath(downloadDtoPath);
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(downloaderAdapter);

        // The empty view is shown when the adapter has no items, for example when both stores are
        // empty.
        downloaderAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_on_line_movie, null, false));

        downloaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("click=======================");
                int itemViewType = adapter.getItemViewType(position);
                // 仅视频条目可点击
                if (itemViewType == 1) {
                    clickItem(position);
                }
            }
        });
        // Starts every lesson folded without animation. The size is read again on each pass
        // because collapsing changes the adapter's data.
        for (int i = 0; i < downloaderAdapter.getData().size(); i++) {
            downloaderAdapter.collapse(i, false);
        }
        downloaderAdapter.notifyDataSetChanged();
    }

    private void clickItem(int position) {
        // In edit mode a tap toggles the item's selection, keyed by the formatted URL of its path.
        // A missing entry counts as unselected, so the first tap selects the item.
        if (manageCB.isChecked()) {
            DownloadDto downloadDto = (DownloadDto) downloaderAdapter.getData().get(position);
            String url = HttpUrlUtil.formatUrl(downloadDto.getPath());
            boolean select = false;
            if (downloaderAdapter.getSelectMap() != null && downloaderAdapter.getSelectMap().get(url) != null) {
                select = downloaderAdapter.getSelectMap().get(url);
            }
            downloaderAdapter.checkItem(url, !select, position);
        } else {
            DownloadDto downloadDto = (DownloadDto) downloaderAdapter.getItem(position);
            if (downloadDto == null) {
                return;
            }
            // Only finished downloads play, and the file must exist in the lesson download
            // directory under its local name.
            if (downloadDto.getCompete()) {
                File fullPath = new File(LessonUtil.getDownloadPath(), downloadDto.getLocalName());
                if (!fullPath.exists()) {
                    LogUtils.d("文件不存在：" + fullPath.getAbsolutePath());
                    return;
                }
                LogUtils.d("lessonId:", downloadDto.getLessonId());
                // A file whose name contains mp4 plays with no key; any other file needs a
                // decryption key.
                boolean isMp4 = fullPath.getName().contains("mp4");
                if (isMp4) {
                    String authKeyString = null;
                    toPlayView((int) downloadDto.getLessonId(), fullPath.getAbsolutePath(), isMp4, authKeyString);
                } else {
                    String authKeyString = getLocalAuthKeyString(fullPath.getAbsolutePath(), (int) downloadDto.getLessonId());
                    // An empty result means there is no stored auth code or the file has no sign.
                    // The lesson id and path are then kept so showLoadLocalVideoAuthInfo can retry
                    // after the server replies.
                    if (authKeyString == null || authKeyString.length() <= 0) {
                        // 获取不到密钥，从网络获取密钥
                        this.curLessonId = (int) downloadDto.getLessonId();
                        this.curLocalVideoPath = fullPath.getAbsolutePath();
                        queryAuthKeyStringFromServer((int) downloadDto.getLessonId(), fullPath.getAbsolutePath());
                    } else {
                        toPlayView((int) downloadDto.getLessonId(), fullPath.getAbsolutePath(), isMp4, authKeyString);
                    }

                }
            } else {
                Toast.makeText(getApplicationContext(), "视频下载中，请下载完成后播放", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Opens VideoPlayActivity on a local file. The key extra is added only for a non-empty key, so
     * mp4 files go without one.
     */
    private void toPlayView(int lessonId, String localUrl, boolean isMp4, String authKeyString) {
        Toast.makeText(getApplicationContext(), "开始播放", Toast.LENGTH_SHORT).show();

        Intent playIntent = new Intent();
        playIntent.setClass(DownloadActivity.this, VideoPlayActivity.class);
        playIntent.putExtra("lessonId", lessonId);
        playIntent.putExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", false);
        playIntent.putExtra("videoPath", localUrl);
        playIntent.putExtra("isMp4", isMp4);
        playIntent.putExtra("isLocalVideo", true);
        if (authKeyString != null && authKeyString.length() > 0) {
            playIntent.putExtra("key", authKeyString);// 有秘钥
        }
        DownloadActivity.this.startActivity(playIntent);
    }

    /**
     * Rebuilds the playback key in several steps: it fills a Config from the file, decrypts the
     * stored auth code using the device id, the file sign and the encryption seed, parses the JSON
     * into a KeyDto, and decrypts the KeyDto's string with the Config. It returns an empty string
     * when the lesson or its auth code is missing, or when the file gives no sign.
     */
    private String getLocalAuthKeyString(String localVideoPath, int lessonId) {
        String result = "";
        LocalLessonDto localLessonDto = LocalLessonDao.getInstance().findLessonById(lessonId);
        if (localLessonDto == null || localLessonDto.getAuthCode() == null) {
            return result;
        } else {
            String localAuthCode = localLessonDto.getAuthCode();
            Config config = new Config();
            NativeFile.getFileByte(localVideoPath, config);
            if (config.getFileSign() != null) {
                // 解密AuthCode
                String decStr = NativeFile.decryptAuthCode(localAuthCode, AndroidUtil.getDeviceId(this), Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
                KeyDto keyDto = new GsonBuilder().create().fromJson(decStr, KeyDto.class);
                LogUtils.d("本地json=" + config.toString());
                String keyStr = keyDto.getStr();
                result = LessonUtil.decrypt(keyStr, config);
            }
        }
        return result;
    }

    /**
     * Asks the presenter for auth info only when the file yields a sign. A zero seed is sent as
     * the string 1, so seed 0 becomes "1" while seed 42 stays "42". The loading dialog stays up
     * until one of the presenter callbacks dismisses it.
     */
    private void queryAuthKeyStringFromServer(int lessonId, String localVideoPath) {
        Config config = new Config();
        NativeFile.getFileByte(localVideoPath, config);
        if (config.getFileSign() != null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
            String deviceId = AndroidUtil.getDeviceId(this);
            String randomSeed_Enc = config.getRandomSeed_Enc() == 0 ? "1" : String.valueOf(config.getRandomSeed_Enc());
            videoPresenter.loadLocalVideoAuthInfo(null, config.getFileSign(), deviceId, randomSeed_Enc);
        } else {
            Toast.makeText(getApplicationContext(), "无法播放，下载的文件有损坏，请删除文件重新下载。", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadData() {

        // The list is rebuilt from the stores on every call, so calling this again replaces its
        // content rather than appending to it.
        list.clear();
        List<BaseLessonInfo> baseLessonInfos = BaseLessonDao.getInstance().findAll();
        List<DownloadDto> downloadDtoList = DownloadDao.getInstance().findAll();
        LogUtils.d("下载课程信息：" + baseLessonInfos, "课程长度：" + baseLessonInfos.size(), "下载视频信息：" + downloadDtoList);
        if (baseLessonInfos != null) {
            list.addAll(baseLessonInfos);
            boolean isHasNotComplete = false;
            for (int i = 0; i < baseLessonInfos.size(); i++) {
                BaseLessonInfo baseLessonInfo = baseLessonInfos.get(i);
                LogUtils.d("课程信息：" + baseLessonInfo.getDownloadInfos());
                if (baseLessonInfo == null || baseLessonInfo.getDownloadInfos() == null) {
                    continue;
                }

                // Sub-items are cleared before each DownloadDto is added again, so a reload does
                // not duplicate them. Any unfinished item sets isHasNotComplete.
                if (baseLessonInfo.getSubItems() != null) {
                    baseLessonInfo.getSubItems().clear();
                }
                for (DownloadDto downloadDto : baseLessonInfo.getDownloadInfos()) {
                    if (!downloadDto.getCompete()) {
                        isHasNotComplete = true;
                    }
                    baseLessonInfo.addSubItem(downloadDto);
                }
                LogUtils.d("课程详细信息：" + baseLessonInfo.getDownloadInfos().size(), baseLessonInfo.getSubItems());

            }
            // The start-all box is shown, checked, only when some item is unfinished. For example,
            // two lessons whose items are all complete hide it.
            if (baseLessonInfos.size() > 0 && isHasNotComplete) {
                startAllCB.setVisibility(View.VISIBLE);
                startAllCB.setChecked(true);
            } else {
                startAllCB.setVisibility(View.GONE);
            }

            // 只检查第一个课程
            Iterator iterator = baseLessonInfos.iterator();
            // The first lesson is dropped from baseLessonInfos and deleted from BaseLessonDao only
            // when its download list is non-null and empty; a null list leaves it in place.
            if (iterator.hasNext()) {
                BaseLessonInfo baseLessonInfo = (BaseLessonInfo) iterator.next();
                List<DownloadDto> dtos = baseLessonInfo.getDownloadInfos();
                if(dtos != null){
                    if(dtos.size() == 0){
                        iterator.remove();
                        BaseLessonDao.getInstance().delete(baseLessonInfo);
                    }
                }
            }
        }
        downloaderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops Aria from calling downloadState on a
        // destroyed activity.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public void showLoadLocalVideoAuthInfo(DownloadTask task, LocalVideoAuthEntity localVideoAuthEntity) {
        // Acts only after clickItem has set curLocalVideoPath for a server request. On code 0 with
        // data, the first auth info is saved as a LocalLessonDto carrying the file's seed.
        // getLocalAuthKeyString then reads it back to build the key, and the video opens as a
        // non-mp4 file.
        if (curLocalVideoPath != null) {
            if (localVideoAuthEntity.getCode() == 0) {
                List<LocalVideoAuthEntity.LocalVideoAuthInfo> authInfoList = localVideoAuthEntity.getData();
                if (authInfoList != null && authInfoList.size() > 0) {
                    LocalVideoAuthEntity.LocalVideoAuthInfo authInfo = authInfoList.get(0);
                    Config config = new Config();
                    NativeFile.getFileByte(curLocalVideoPath, config);
                    LocalLessonDto lessonInfo = new LocalLessonDto(Long.valueOf(authInfo.getId().longValue()), authInfo.getId().intValue(),
                            authInfo.getVideo_title(), authInfo.getCover(), config.getRandomSeed_Enc(), authInfo.getAuthCode(), 0L, 0, 0, 0, "", Integer.valueOf(authInfo.getAuth()), authInfo.getTeacherName(), authInfo.getOnLearn());
                    LocalLessonDao.getInstance().insert(lessonInfo);
                    String authKeyString = getLocalAuthKeyString(curLocalVideoPath, curLessonId);
                    toPlayView(curLessonId, curLocalVideoPath, false, authKeyString);
                } else {
                    Toast.makeText(getApplicationContext(), "获取视频密钥失败，无法播放", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "获取视频密钥失败，无法播放", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showLoadLocalVideoAuthInfoError(String msg) {
        // The dialog is dismissed and cleared so that a later request shows a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        Toast.makeText(getApplicationContext(), "获取视频密钥失败，无法播放，" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadLocalVideoAuthInfoComplete() {
        // Called when the request ends, alongside the success path; dismisses the dialog the same
        // way the error path does.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
