/*
 * Shows downloaded videos grouped under their lessons, as an expandable list. Lesson rows are
 * parents, and clicking one expands it while collapsing every other lesson. Video rows show
 * progress, taken from the video's own completion flag or, when one is registered, from a live
 * download task. Tasks are kept in taskMap and checkbox selection in selectMap, both keyed by
 * video path. putDownloadTask, checkItem, checkAll and deletePath update these maps or the list,
 * then refresh the affected rows. setEditable switches every video row between showing a checkbox
 * and showing a status icon.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.view.View;
import android.widget.ImageView;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.utils.HttpUrlUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 下载页面适配器
 */

public class DownloaderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 课程
     */
    public static final int TYPE_LESSON = 0;
    /**
     * 下载的视频
     */
    public static final int TYPE_VIDEO = 1;

    /**
     * When true, video rows show the checkbox instead of the status icon. It is read during
     * binding.
     */
    private boolean editable = false;
    /**
     * key-->path
     */
    private HashMap<String, DownloadTask> taskMap = new HashMap<>();
    /**
     * Holds the selected state for each video path, written by checkItem and returned as the live
     * map by getSelectMap. convert reads it using the formatted, then decoded, video path; a
     * missing entry counts as not selected.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();

    public DownloaderAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LESSON, R.layout.item_download_parent);
        addItemType(TYPE_VIDEO, R.layout.item_download_child);
    }

    /**
     * A full rebind is needed because every visible video row has to swap between checkbox and
     * status icon.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * 放入下载任务对象
     */
    public void putDownloadTask(DownloadTask task) {
        // The task key is formatted and then decoded so it matches the form of
        // DownloadDto.getPath. If no video row matches, pos stays 0 and row 0 is refreshed; the
        // task is stored either way.
        String path = HttpUrlUtil.decodeUrl(HttpUrlUtil.formatUrl(task.getKey()));
        int pos = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof DownloadDto) {
                DownloadDto dto = (DownloadDto) mData.get(i);
                // 根据path找到要下载的dto的position
                if (dto.getPath().equals(path)) {
                    pos = i;
                    break;
                }
            }
        }

        // Storing the task under the path makes convert show that task's live state in place of
        // the dto's completion flag.
        taskMap.put(path, task);
        // 更新状态
        notifyItemChanged(pos);
    }

    /**
     * Assumes each lesson's videos sit directly after it, as they do when it is expanded. A lesson
     * with a null video list has nothing to check and is skipped.
     */
    public void checkAll(boolean checked) {
        // A lesson's j-th video is taken to sit at position i + j + 1. For example, a lesson at 2
        // with three videos refreshes rows 3, 4 and 5.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof BaseLessonInfo) {
                BaseLessonInfo lessonInfo = (BaseLessonInfo) mData.get(i);
                List<DownloadDto> videoList = lessonInfo.getSubItems();

                if (videoList == null) {
                    // 课程下的视频列表为空时跳过该课程
                    continue;
                }
                for (int j = 0; j < videoList.size(); j++) {
                    DownloadDto dto = videoList.get(j);
                    int videoPos = i + j + 1;
                    String path = HttpUrlUtil.formatUrl(dto.getPath());
                    // A computed position past the end of the list is replaced with 0, so
                    // notifyItemChanged always gets an index that is in range.
                    if (videoPos > mData.size() - 1) {
                        videoPos = 0;
                    }
                    // 选中该item
                    checkItem(path, checked, videoPos);
                }
            }
        }
    }

    /**
     * Only one row is refreshed, so callers must pass the adapter position of the video whose path
     * they give.
     */
    public void checkItem(String path, boolean checked, int pos) {
        selectMap.put(path, checked);
        notifyItemChanged(pos);
    }

    /**
     * The internal map itself is returned, so changes made by the caller affect what later
     * bindings show.
     */
    public HashMap<String, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * 删除key
     */
    public void deletePath(String path) {
        // A visible video row is removed directly. An expanded lesson's video is removed at
        // position i + j + 1, a collapsed lesson's video from its list. The parent is then
        // refreshed so its count text updates.
        path = HttpUrlUtil.formatUrl(path);
        List<MultiItemEntity> list = getData();
        for (int i = 0; i < list.size(); i++) {
            MultiItemEntity item = list.get(i);
            if (item instanceof DownloadDto) {
                DownloadDto dto = (DownloadDto) item;
                if (path.equals(dto.getPath())) {
                    // remove shifts every later row up, and break stops the scan after the first
                    // matching visible row.
                    remove(i);
                    notifyItemChanged(getParentPosition(item));
                    break;
                }
            } else if (item instanceof BaseLessonInfo) {
                BaseLessonInfo lesson = (BaseLessonInfo) item;
                List<DownloadDto> videoList = lesson.getSubItems();
                // A lesson with a null video list skips this inner loop.
                for (int j = 0; videoList != null && j < videoList.size(); j++) {
                    DownloadDto dto = videoList.get(j);
                    if (path.equals(dto.getPath())) {
                        if (lesson.isExpanded()) {
                            int removePos = i + j + 1;
                            remove(removePos);
                        } else {
                            videoList.remove(j);
                        }
                        notifyItemChanged(getParentPosition(item));
                        if (!lesson.hasSubItem()) {
                            // 删除完毕
                            remove(getParentPosition(item));
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LESSON: {
                if (item instanceof BaseLessonInfo) {
                    BaseLessonInfo lessonInfo = (BaseLessonInfo) item;
                    // The listener is set again on each bind so it captures the current
                    // lessonInfo. The position is read when the click happens, not when the row is
                    // bound.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (lessonInfo.isExpanded()) {
                                collapse(pos);
                            } else {
                                // 全部收起
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        // Collapsing a lesson above the clicked row removes its
                                        // children and moves the clicked row up. The position is
                                        // therefore read again after each collapse, so expand gets
                                        // the clicked row's current index.
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                expand(pos);
                            }
                        }
                    });
                    // The arrow icon shows whether the lesson is expanded. The count shows the
                    // number of its sub-items, or 0 when the list is null.
                    helper.setImageResource(R.id.arrow, lessonInfo.isExpanded() ? R.mipmap.kcnr_ic21 : R.mipmap.kcnr_ic20)
                            .setText(R.id.lesson_name, lessonInfo.getVideo_title())
                            .setText(R.id.lesson_count, mContext.getString(R.string.download_count_format, lessonInfo.getSubItems() == null ? 0 : lessonInfo.getSubItems().size()));


                    GlideApp.with(mContext).load(lessonInfo.getCover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
                }
                break;
            }
            case TYPE_VIDEO: {
                if (item instanceof DownloadDto) {
                    DownloadDto videoInfo = (DownloadDto) item;
                    // The path is formatted and then decoded, the same way putDownloadTask builds
                    // its key, so the taskMap lookup below finds the task.
                    String path = HttpUrlUtil.formatUrl(videoInfo.getPath());
                    path = HttpUrlUtil.decodeUrl(path);
                    // This toggles the checkbox and status icon according to editable, using
                    // setGone (true shows, false gives GONE).
                    helper.setGone(R.id.check_box, editable)
                            .setGone(R.id.state_speed_pic, !editable)
                            .setText(R.id.video_name, HttpUrlUtil.getFileNameNoEx(videoInfo.getVideoName()))
                            .setImageResource(R.id.state_speed_pic, R.mipmap.kcnr_ic22);

                    // 判断是否是下载完成
                    if (videoInfo.isCompete()) {
                        // With no task, a completed video shows its full size as both current and
                        // total size, 100% progress and an enabled row. An incomplete video shows
                        // 0 of its size, 0% and a disabled row.
                        helper.setText(R.id.state_speed_name, "下载完成")
                                .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format, CommonUtil.formatFileSize(videoInfo.getSize()), CommonUtil.formatFileSize(videoInfo.getSize())))
                                .setProgress(R.id.progress_bar, 100)
                                .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                .itemView.setEnabled(true);
                    } else {
                        helper.setText(R.id.state_speed_name, "已暂停")
                                .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format, CommonUtil.formatFileSize(0), CommonUtil.formatFileSize(videoInfo.getSize())))
                                .setProgress(R.id.progress_bar, 0)
                                .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                .itemView.setEnabled(false);
                    }
                    // 有下载任务时按任务状态显示
                    DownloadTask task = taskMap.get(path);
                    // A registered task overrides the fallback above, using its own formatted
                    // current size, total size and percent. Sizes are upper-cased. A state that
                    // matches no case leaves the fallback in place.
                    if (task != null) {
                        switch (task.getEntity().getState()) {
                            case 0:
                                //下载失败
                                helper.setText(R.id.state_speed_name, "")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_red))
                                        .itemView.setEnabled(false);
                                break;
                            case 2:
                                //已暂停
                                helper.setText(R.id.state_speed_name, "已暂停")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .setTextColor(R.id.state_speed_name, mContext.getResources().getColor(R.color.text_gray))
                                        .itemView.setEnabled(false);
                                break;
                            // The speed text is shown upper-cased with "S" turned back into "s",
                            // so "1.5mb/s" shows as "1.5MB/s". A null speed shows "0k".
                            case 4:
                                //下载中
                                helper.setText(R.id.state_speed_name, task.getConvertSpeed() == null ? "0k" : task.getConvertSpeed().toUpperCase().replace("S", "s"))
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .itemView.setEnabled(true);
                                break;
                            case 1:
                                //完成
                                helper.setText(R.id.state_speed_name, "下载完成")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .itemView.setEnabled(true);
                                break;
                            default:
                                break;
                        }
                    }

                    // The selection lookup uses the same decoded path, and a missing entry leaves
                    // the row unselected.
                    Boolean selected = selectMap.get(path);
                    helper.itemView.setSelected(selected != null && selected);
                }
                break;
            }
        }
    }
}
