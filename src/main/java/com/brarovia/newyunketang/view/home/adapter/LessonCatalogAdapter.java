/*
 * Shows a course catalog as an expandable list whose chapter rows toggle their videos in place
 * through the base adapter's expand and collapse. Each video row sets its download button,
 * progress bar and done mark from three sources in this order: a live task pushed in through
 * setProgress, then a saved download record looked up by URL, then, when no record exists, the
 * downloaded file names checked by name and size. Taps on a video row go to the
 * OnVideoItemClickListener; taps on the download button go to the base adapter's child-click
 * listener.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.utils.HttpUrlUtil;
import com.brarovia.video.utils.LessonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-level expandable list: type 0 rows are chapter headers and type 1 rows are videos. Download
 * progress is tracked per row item.
 */
public class LessonCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private OnVideoItemClickListener onVideoItemClickListener;
    /**
     * Keys are the items at the positions passed to setProgress, so a row keeps its progress when
     * expanding or collapsing an earlier chapter moves it.
     */
    private Map<MultiItemEntity, DownloadTask> downloadMsg = new HashMap<>();

    public LessonCatalogAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child);
    }

    /**
     * position must be the row's current adapter position; the item there becomes the key, and
     * notifyItemChanged rebinds only that row so convert reads the new task.
     */
    public void setProgress(int position, DownloadTask task) {
        downloadMsg.put(getItem(position), task);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                //章节标题
                if (!(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo)) return;
                final LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                // The arrow icon follows the chapter's expanded flag at bind time.
                helper.setImageResource(R.id.arrow, lessonCatalogInfo.isExpanded()
                        ? R.mipmap.ic_curriculum15
                        : R.mipmap.ic_curriculum14)
                        .setText(R.id.header_name, lessonCatalogInfo.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, since expanding or collapsing an
                        // earlier chapter shifts this row after it was bound.
                        int pos = helper.getAdapterPosition();
                        if (lessonCatalogInfo.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                break;
            case 1:
                //视频条目
                if (!(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo))
                    return;
                final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;
                String url = LessonUtil.getRealUrl(videoInfo);
                // The query string is cut off before lookup, so for example path/v.mp4?k=1 is
                // looked up as path/v.mp4; a row with any saved record hides its download button.
                DownloadDto dto = DownloadDao.getInstance().loadDownloadInfoByPath(url.split("\\?")[0]);
                // The size is divided by 1024 in whole numbers, then by 1024f: 3,670,016 bytes
                // gives 3584, then 3.5.
                helper.setText(R.id.video_name, getFileNameNoEx(videoInfo.getVideo_name()))
                        .setText(R.id.video_info, mContext.getString(R.string.video_info_format, "", videoInfo.getSize() / 1024 / 1024f))
                        .addOnClickListener(R.id.download)
                        .setVisible(R.id.download, dto == null ? true : false)
                        .setVisible(R.id.progress, false);//主动下载按钮
                // Set on every bind, which replaces any listener left on a recycled row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onVideoItemClickListener != null) {
                            onVideoItemClickListener.onClickVideo(videoInfo);
                        }
                    }
                });
                //下载进度在item上显示
                DownloadTask downloadTask = downloadMsg.get(videoInfo);
                // With a task, the bar shows while the percent is below 100 and the done mark
                // appears at 100; setGone(id, true) shows a view and false removes it from layout.
                // Without a task, both are reset so a recycled row shows no stale progress.
                if (downloadTask != null) {
                    helper.setProgress(R.id.progress, downloadTask.getPercent())
                            .setVisible(R.id.progress, downloadTask.getPercent() == 100 ? false : true)
                            .setGone(R.id.download_complete, downloadTask.getPercent() == 100 ? true : false);//完成按钮
                } else {
                    helper.setProgress(R.id.progress, 0)
                            .setVisible(R.id.progress, false)
                            .setGone(R.id.download_complete, false);
                }
                // A saved record decides the done mark last, overriding what the task branch set.
                if (dto != null) {
                    helper.setGone(R.id.download_complete, dto.getCompete());
                } else {
                    //完成按钮
                    String str[] = LessonUtil.getDownloadVideos();
                    boolean isDownloadComplete = false;
                    // A file counts as downloaded only if its name equals the URL's file name and
                    // its local size equals the catalog size; a null list leaves the earlier
                    // visibility unchanged.
                    if (str != null) {
                        for (String videoName : str) {
                            if (videoName.equals(HttpUrlUtil.getRealFileName(url)) && LessonUtil.getVideoSize(videoName) == videoInfo.getSize().longValue()) {
                                isDownloadComplete = true;
                                break;
                            } else {
                                isDownloadComplete = false;
                            }
                        }
                        helper.setVisible(R.id.download, isDownloadComplete ? false : true)
                                .setGone(R.id.download_complete, isDownloadComplete ? true : false);//完成按钮
                    }

                }

                break;
        }
    }

    /**
     * Drops everything from the last dot: intro.mp4 gives intro and a.b.mp4 gives a.b; names
     * without a dot, and null or empty names, come back unchanged.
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

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        if (onVideoItemClickListener != null) {
            this.onVideoItemClickListener = onVideoItemClickListener;
        }
    }

    public interface OnVideoItemClickListener {
        void onClickVideo(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);
    }
}
