/*
 * Bottom sheet that lists a lesson's chapters and videos, lets the user tick videos, and queues
 * the ticked ones for download. initWidget starts DownloadService, reads the lesson info from the
 * arguments, builds the list and registers with Aria, so task updates reach downloadRunning, which
 * matches tasks to rows by URL. The Download button first checks the saved download records for
 * unfinished entries among the ticked videos and asks before downloading again. download then
 * broadcasts the resolved URLs and writes one record per video plus the lesson record.
 * setRecordLessons should run before initWidget, because the adapter wraps that same list and is
 * not notified of changes here.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.widget.dialog.adapter.DownloadDialog2Adapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.dao.BaseLessonDao;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.utils.HttpUrlUtil;
import com.brarovia.video.utils.LessonUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 视频下载框
 */
public class DownloadDialog2 extends BaseDialog {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(com.brarovia.newyunketang.R.id.selected_count)
    TextView selectedCountTV;

    /**
     * Argument key for the BaseLessonInfo parcelable that initInfo reads; the field is static but
     * not final.
     */
    public static String EXTRA_LESSON_INFO = "DownloadDialog2_EXTRA_LESSON_INFO";

    /**
     * Mixed chapter and video entries; the adapter is built over this same instance, so positions
     * in the adapter are indexes into this list.
     */
    private final ArrayList<MultiItemEntity> recordLessons = new ArrayList<>();

    private BaseLessonInfo lessonInfo;

    private DownloadDialog2Adapter downloadAdapter = new DownloadDialog2Adapter(recordLessons);

    @Override
    protected Integer setDialogLayout() {
        return com.brarovia.newyunketang.R.layout.dialog_download;
    }

    @Override
    protected Integer setDialogThem() {
        return com.brarovia.newyunketang.R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        // Sixty percent of the screen height, rounded; for example, a 1920 px screen gives
        // Math.round(1152.0f) = 1152.
        return Math.round(0.6f * ScreenUtils.getScreenHeight());
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {
        // The service is started here so it is running when download() sends its local broadcast.
        getActivity().startService(new Intent(getContext(), DownloadService.class));
        // lessonInfo must be set before download() runs, because that method reads the lesson's
        // title and id.
        initInfo();
        initRecycler();
        // Registers this dialog for Aria download callbacks, which arrive in downloadRunning;
        // onDestroy unregisters it.
        Aria.download(this).register();
    }

    @OnCheckedChanged(com.brarovia.newyunketang.R.id.select_all)
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Ticks or unticks every video in the adapter, then refreshes the count label from the
        // updated checked array.
        downloadAdapter.checkedAll(isChecked);
        setSelectedCountTV();
    }

    @OnClick({R.id.close, com.brarovia.newyunketang.R.id.download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case com.brarovia.newyunketang.R.id.download:
                checkDownloadingVideo();
                break;
        }
    }

    /**
     * Compares the simplified form of the task key with the simplified real URL of each video,
     * skipping chapter entries. Every matching video row gets the task along with its list
     * position, so two entries with the same URL both update.
     */
    public void downloadRunning(DownloadTask task) {
        String url = task.getKey();
        for (int i = 0; i < recordLessons.size(); i++) {
            MultiItemEntity entity = recordLessons.get(i);
            if (entity instanceof RecordLessonVideoEntity.VideoInfo) {
                RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) entity;
                String realUrl = HttpUrlUtil.getSimpleUrl(LessonUtil.getRealUrl(videoInfo));
                if (HttpUrlUtil.getSimpleUrl(url).equals(realUrl)) {
                    downloadAdapter.putDownloadTask(videoInfo.getId(), task, i);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 检查是否有正处于下载状态的视频，如果有，就提示一下。
     */
    private void checkDownloadingVideo() {
        // Keys are video ids, not list positions, so each key is looked up again in recordLessons.
        SparseBooleanArray downloadArray = downloadAdapter.getCheckedArray();
        LogUtils.d("downloadArray:" + downloadArray);
        boolean downloading = false;
        for (int i = 0; i < downloadArray.size(); i++) {
            int id = downloadArray.keyAt(i);//videoId
            for (MultiItemEntity entity : recordLessons) {
                if (!(entity instanceof RecordLessonVideoEntity.VideoInfo)) continue;
                RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) entity;
                if (id != videoInfo.getId()) continue;
                String path = HttpUrlUtil.formatUrl(LessonUtil.getRealUrl(videoInfo));
                // A record that exists but is not complete counts as in progress; a video with no
                // record, or with a complete one, does not trigger the prompt.
                if (DownloadDao.getInstance().loadDownloadInfoByPath(path) != null && !DownloadDao.getInstance()
                        .loadDownloadInfoByPath(path).getCompete()) {
                    downloading = true;
                    // This break leaves only the inner loop; the outer loop keeps going, but once
                    // the flag is true it stays true.
                    break;
                }
            }
        }
        if (downloading) {
            // At least one ticked video is unfinished, so the user is asked first; otherwise the
            // download starts at once.
            showTipsDialog();
        } else download();
    }

    /**
     * 提示是否重新下载正在下载中的视频
     */
    private void showTipsDialog() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        // Argument keys read by MultiChoiceDialog; the message asks whether to download again
        // videos that are already downloading.
        bundle.putString("Tips_Dialog_DIALOG_MSG", "选中了包含正在下载中的视频，是否重新下载？");
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "multiChoice");
        // OK runs the same download() as the no-conflict path; Cancel leaves the selection and
        // records unchanged.
        dialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                download();
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    /**
     * 添加下载视频。
     */
    private void download() {
        SparseBooleanArray downloadArray = downloadAdapter.getCheckedArray();
        // With nothing ticked, the method shows a toast and returns, so nothing is broadcast or
        // saved.
        if (downloadArray.size() == 0) {
            Toast.makeText(YKTApplication.getInstance(), "请选择要下载的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<RecordLessonVideoEntity.VideoInfo> videos = new ArrayList<>();
        for (int i = 0; i < downloadArray.size(); i++) {
            int videoId = downloadArray.keyAt(i);
            for (int j = 0; j < recordLessons.size(); j++) {
                if (!(recordLessons.get(j) instanceof RecordLessonVideoEntity.VideoInfo)) continue;
                // The list entry itself is never changed; only its clone receives the resolved
                // URL, so the displayed row keeps its original data.
                RecordLessonVideoEntity.VideoInfo videoInfoClone = (RecordLessonVideoEntity.VideoInfo) recordLessons.get(j);
                if (videoInfoClone.getId() == videoId) {
                    try {
                        RecordLessonVideoEntity.VideoInfo videoInfo = videoInfoClone.clone();
                        String realUrl = LessonUtil.getRealUrl(videoInfoClone);
                        // When no real URL can be resolved, the video is skipped with a toast. The
                        // code is 1 if the entry's own url is empty and 2 otherwise, and no record
                        // is saved for that video.
                        if (TextUtils.isEmpty(realUrl)) {
                            Toast.makeText(YKTApplication.getInstance(), videoInfoClone.getVideo_name() + "  url解析失败：" +
                                    (TextUtils.isEmpty(videoInfoClone.getUrl()) ? "1" : "2"), Toast.LENGTH_SHORT).show();
                        } else {
                            videoInfo.setUrl(realUrl);
                            urls.add(realUrl);
                            videos.add(videoInfo);
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        LogUtils.d("链接=" + urls);
        // All resolved URLs go in one broadcast, which is sent even when every video was skipped
        // and the list is empty.
        Intent intent = new Intent("DownloadService_ACTION_DOWNLOAD_URL");
        intent.putStringArrayListExtra("DownloadService_EXTRA_DOWNLOAD_URL", urls);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        //保存下载记录。
        for (RecordLessonVideoEntity.VideoInfo videoInfo : videos) {
            // The record key is formatUrl of the URL, the same form checkDownloadingVideo looks
            // up. The complete flag starts false, so asking to download this video again will show
            // the prompt until it finishes.
            DownloadDto downloadDto = new DownloadDto(HttpUrlUtil.formatUrl(videoInfo.getUrl()), videoInfo
                    .getUrl(), false, lessonInfo.getVideo_title(), videoInfo.getVideo_name(), "", videoInfo.getSize
                    (), lessonInfo.getId(), "");
            DownloadDao.getInstance().insert(downloadDto);
            LogUtils.d("下载的视频信息：" + videoInfo);
        }
        //保存课程信息。
        BaseLessonDao.getInstance().insert(lessonInfo);
        LogUtils.d("下载课程视频信息：" + lessonInfo, "downloadInfos:" + lessonInfo.getDownloadInfos());
    }

    public void setRecordLessons(Collection<MultiItemEntity> collection) {
        // Replaces the contents in place instead of swapping the list, so the adapter keeps
        // pointing at the same list.
        if (recordLessons.size() > 0) recordLessons.clear();
        recordLessons.addAll(collection);
    }

    private void initInfo() {
        Bundle bundle = getArguments();
        // If the dialog was shown without arguments, getArguments() returns null and this line
        // throws.
        lessonInfo = bundle.getParcelable(EXTRA_LESSON_INFO);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(downloadAdapter);
        //收起所有分组
        for (int i = downloadAdapter.getData().size() - 1; i >= 0; i--) {
            if (downloadAdapter.getData().get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                downloadAdapter.collapse(i);
            }
        }

        downloadAdapter.expandAll();
        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 1 is treated as a video row. The position indexes recordLessons
                // directly, which works only because the adapter's data is that list.
                if (adapter.getItemViewType(position) == 1) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo)
                            recordLessons.get(position);
                    SparseBooleanArray checkedArray = downloadAdapter.getCheckedArray();
                    int videoId = videoInfo.getId();
                    LogUtils.d(checkedArray.size(), checkedArray.get(videoId));
                    // Toggles the tick; SparseBooleanArray.get returns false for an absent id, so
                    // the first tap ticks the video.
                    downloadAdapter.checkedVideo(videoId, !checkedArray.get(videoId), position);
                    setSelectedCountTV();
                }
            }
        });

    }

    private void setSelectedCountTV() {
        SparseBooleanArray checkedArray = downloadAdapter.getCheckedArray();
        // The label counts the entries in the checked array and is hidden when there are none.
        if (checkedArray.size() > 0) {
            selectedCountTV.setVisibility(View.VISIBLE);
            selectedCountTV.setText(getString(com.brarovia.newyunketang.R.string.select_video_count_format, checkedArray.size()));
        } else {
            selectedCountTV.setVisibility(View.GONE);
            // The zero text is still set while the label is hidden, so it is correct if the label
            // is shown again.
            selectedCountTV.setText(getString(com.brarovia.newyunketang.R.string.select_video_count_format, 0));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no further task callbacks reach this dialog.
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
