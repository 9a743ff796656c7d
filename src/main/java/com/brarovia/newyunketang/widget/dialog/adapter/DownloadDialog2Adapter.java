/*
 * Drives a download picker list of chapters with expandable video rows. It tracks which videos are
 * checked and which have live download tasks, both keyed by video id. Callers select rows through
 * checkedAll or checkedVideo, feed running tasks in with putDownloadTask, and read the selection
 * from getCheckedArray. Each bind of a video row checks the URL type, the live task and the saved
 * download record, and writes back into the checked state, so rendering and selection stay linked.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.utils.HttpUrlUtil;
import com.brarovia.video.utils.LessonUtil;

import java.util.List;

public class DownloadDialog2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Maps video id to its checked flag; false entries remain until getCheckedArray prunes them.
     */
    private SparseBooleanArray checkedArray = new SparseBooleanArray();

    /**
     * Maps video id to the latest task given to putDownloadTask, read when that video's row binds.
     */
    private SparseArray<DownloadTask> downloadArray = new SparseArray<>();
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_VIDEO = 1;

    public DownloadDialog2Adapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_catalog_header2);
        addItemType(TYPE_VIDEO, R.layout.item_catalog_child4);
    }

    public void checkedAll(boolean isChecked) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                List<RecordLessonVideoEntity.VideoInfo> subItems = ((RecordLessonChapterEntity.ChapterInfo) mData.get(i)).getSubItems();
                if (subItems!= null) {
                    for (int j = 0; j < subItems.size(); j++) {
                        RecordLessonVideoEntity.VideoInfo videoInfo = subItems.get(j);
                        String realUrl = LessonUtil.getRealUrl(videoInfo);
                        String simpleUrl = HttpUrlUtil.getSimpleUrl(realUrl);
                        // The row position assumes the chapter's videos sit right after it, which
                        // holds only while it is expanded. A chapter at index 2 puts its videos at
                        // 3, 4 and 5, and a position past the end falls back to 0.
                        int i1 = i + j + 1;
                        // Web links are always unchecked, and m3u8 links are refused only when
                        // checking. When unchecking, an m3u8 video falls through and is cleared
                        // like any other.
                        if ((isChecked && simpleUrl.endsWith("m3u8")) || (simpleUrl.endsWith("web"))) {
                            // 是否视频或网页，运行取消选中，不允许下载
                            checkedVideo(videoInfo.getId(), false, i1 > mData.size() - 1 ? 0 : i1);
                        } else {
                            // A video whose saved download record is complete stays unchecked
                            // rather than being selected again.
                            if (isChecked && DownloadDao.getInstance().loadDownloadInfoByPath(HttpUrlUtil.formatUrl(realUrl)) != null
                                    && DownloadDao.getInstance().loadDownloadInfoByPath(HttpUrlUtil.formatUrl(realUrl)).isCompete()) {
                                // 是否已下载，运行取消选中，不允许下载
                                checkedVideo(videoInfo.getId(), false, i1 > mData.size() - 1 ? 0 : i1);
                            } else {
                                checkedVideo(videoInfo.getId(), isChecked, i1 > mData.size() - 1 ? 0 : i1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the flag and refreshes only the row at pos, so pos must be the video's current
     * position for the change to show.
     */
    public void checkedVideo(int videoId, boolean isChecked, int pos) {
        checkedArray.put(videoId, isChecked);
        LogUtils.d("videoId:" + videoId, "isChecked:" + isChecked);
        notifyItemChanged(pos);
    }

    public SparseBooleanArray getCheckedArray() {
        // Walks backwards so deleting an entry does not shift keys not yet visited. The returned
        // array is this adapter's own map, now holding only true entries.
        for (int i = checkedArray.size() - 1; i >= 0; i--) {
            int key = checkedArray.keyAt(i);
            if (!checkedArray.get(key)) {
                checkedArray.delete(key);
            }
        }
        LogUtils.d("结果：" + checkedArray);
        return checkedArray;
    }

    /**
     * The task replaces any earlier one for the same id, and the row at pos is rebound to show its
     * progress.
     */
    public void putDownloadTask(int videoId, DownloadTask downloadTask, int pos) {
        downloadArray.put(videoId, downloadTask);
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    RecordLessonChapterEntity.ChapterInfo chapterInfo = (RecordLessonChapterEntity.ChapterInfo) item;
                    helper.setText(R.id.header_name, chapterInfo.getName());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time because expanding or collapsing
                            // rows above moves this chapter.
                            if (chapterInfo.isExpanded()) {
                                collapse(helper.getAdapterPosition());
                            } else {
                                expand(helper.getAdapterPosition());
                            }
                        }
                    });
                    helper.setImageResource(R.id.arrow, chapterInfo.isExpanded() ?
                            R.mipmap.shouye_23 : R.mipmap.shouye_22);
                }

                break;

            case TYPE_VIDEO:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo video = (RecordLessonVideoEntity.VideoInfo) item;
                    String url = HttpUrlUtil.formatUrl(LessonUtil.getRealUrl(video));
                    DownloadDto downloadInfo = DownloadDao.getInstance().loadDownloadInfoByPath(url);
                    DownloadTask downloadTask = downloadArray.get(video.getId());
                    helper.itemView.setSelected(checkedArray.get(video.getId()));

                    // Each bind starts from a plain enabled row, since a recycled holder may carry
                    // another video's state.
                    helper.setText(R.id.video_name, getFileNameNoEx(video.getVideo_name()))
                            .setGone(R.id.progress, false)
                            .setGone(R.id.download_complete, false)
                            .itemView.setEnabled(true);

                    // 下载状态的初始化
                    if (!HttpUrlUtil.getSimpleUrl(url).endsWith("m3u8") && !HttpUrlUtil.getSimpleUrl(url).endsWith("web")) {
                        // m3u8 and web links are not offered for download, so their checkbox is
                        // hidden and the row disabled.
                        helper.setVisible(R.id.checkbox, true)
                                .setGone(R.id.progress, false)
                                .setGone(R.id.download_complete, false)
                                .itemView.setEnabled(true);
                    } else {
                        helper.setVisible(R.id.checkbox, false)
                                .setGone(R.id.progress, false)
                                .setGone(R.id.download_complete, false)
                                .itemView.setEnabled(false);
                    }

                    // 根据下载任务显示进度
                    if (downloadTask != null) {
                        // A live task disables the row and sets its checked flag: true while the
                        // task is unfinished, false once it is complete or at 100 percent, so a
                        // finished download drops out of the selection.
                        helper.setGone(R.id.progress, !downloadTask.isComplete() || downloadTask.getPercent() < 100 || downloadTask.getEntity().getState() != 3)
                                .setGone(R.id.download_complete, (downloadTask.isComplete() || downloadTask.getPercent() == 100))
                                .setVisible(R.id.checkbox, !downloadTask.isComplete())
                                .setProgress(R.id.progress, downloadTask.getPercent())
                                .itemView.setEnabled(false);

                        checkedArray.put(video.getId(), !(downloadTask.isComplete() || downloadTask.getPercent() == 100));
                    }

                    // 根据已保存的下载记录更新状态
                    if (downloadInfo != null) {
                        // The saved record is applied last, so it overrides both the URL check and
                        // the live task. A complete record gives an unchecked, disabled row, and
                        // an incomplete one a checked, disabled row.
                        helper.setVisible(R.id.checkbox, !downloadInfo.getCompete())
                                .setGone(R.id.progress, !downloadInfo.getCompete())
                                .setGone(R.id.download_complete, downloadInfo.getCompete())
                                .itemView.setEnabled(false);
                        checkedArray.put(video.getId(), !downloadInfo.getCompete());
                    }
                }
                break;
        }
    }

    /**
     * Drops only the last extension: Lesson 1.mp4 becomes Lesson 1 and a.b.mp4 becomes a.b; null,
     * empty or dotless names come back unchanged.
     */
    private String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

}
