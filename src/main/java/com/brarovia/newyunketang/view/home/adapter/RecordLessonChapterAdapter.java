/*
 * Shows a lesson catalog as expandable chapter headers with video rows under them. Tapping a
 * header collapses every other chapter and expands that one, or collapses it if it is already
 * open. selectVideoId and setLocked store state that convert reads, then redraw every row. videoId
 * picks the highlighted video, and isLocked picks the lock or play icon on non-trial videos.
 * getChapterPosition numbers each header by skipping the rows of the expanded chapter above it.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.AndroidUtil;

import java.util.List;

public class RecordLessonChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 示录播课 Activity 中课程的章节标题
     */
    public static final int TYPE_CHAPTER = 0;

    /**
     * 录播课 Activity 中课程的视频
     */
    public static final int TYPE_VIDEO = 1;

    /**
     * 当前正在播放的视频的 id
     */
    private int videoId;

    /**
     * 是否锁定着视频, 用作非试看 试看视频未解锁的检测
     */
    private boolean isLocked = true;

    /**
     * Loaded once, on the first convert, and reused for every video row.
     */
    private Drawable lockDrawable;
    private Drawable playDrawable;

    public RecordLessonChapterAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's view type must be 0 or 1 to get one of these layouts.
        addItemType(TYPE_CHAPTER, R.layout.item_catalog_header3);
        addItemType(TYPE_VIDEO, R.layout.item_catalog_child2);
    }

    /**
     * The whole list is redrawn because both the old and the new highlighted rows change.
     */
    public void selectVideoId(int id) {
        videoId = id;
        notifyDataSetChanged();
    }

    /**
     * Changes the icon on every non-trial video row, so all rows are redrawn.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws using
        // the bounds it is given.
        if (lockDrawable == null) {
            lockDrawable = mContext.getDrawable(R.mipmap.shouye_25);
            if (lockDrawable != null) {
                lockDrawable.setBounds(0, 0, lockDrawable.getMinimumWidth(), lockDrawable.getMinimumHeight());
            }
        }
        if (playDrawable == null) {
            playDrawable = mContext.getDrawable(R.mipmap.shouye_24);
            if (playDrawable != null) {
                playDrawable.setBounds(0, 0, playDrawable.getMinimumWidth(), playDrawable.getMinimumHeight());
            }
        }

        // The instanceof checks mean a row whose type and entity class disagree is left unbound.
        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    final RecordLessonChapterEntity.ChapterInfo chapterInfo = (RecordLessonChapterEntity.ChapterInfo) item;

                    helper.setText(R.id.header_name, chapterInfo.getName());

                    // The listener is replaced on each bind, so it always refers to the chapter
                    // bound last.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, because expanding and collapsing
                            // move rows after binding.
                            int pos = helper.getAdapterPosition();
                            if (chapterInfo.isExpanded()) {
                                collapse(pos);
                            } else {
                                // Collapsing a chapter above this header moves the header up, so
                                // pos is read again. Example: headers at 0 and 3, with chapter 0
                                // open over rows 1 and 2. Tapping row 3 collapses row 0, pos
                                // becomes 1, then expand(1) runs. The loop bound is read again as
                                // mData shrinks.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                expand(pos);
                            }
                        }
                    });
                    // An open chapter shows the zhankai01 arrow and a dark green number; a closed
                    // one shows suoxiao01 and a gray number.
                    helper.setImageResource(R.id.arrow, chapterInfo.isExpanded() ? R.mipmap.zhankai01 : R.mipmap.suoxiao01)
                            .setText(R.id.number, getChapterPosition(helper))
                            .setTextColor(R.id.number, chapterInfo.isExpanded() ? mContext.getResources().getColor(R.color.text_green_dark_plus) : mContext.getResources().getColor(R.color.text_gray));
                }
                break;
            case TYPE_VIDEO:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) item;
                    // 获取不带有后缀的视频名
                    String videoName = getFileNameNoEx(videoInfo.getVideo_name());

                    // The row whose id equals videoId gets green name and progress text and shows
                    // the is_selected mark.
                    helper.setTextColor(R.id.video_name, videoId == videoInfo.getId() ? mContext.getResources().getColor(R.color.text_green) : mContext.getResources().getColor(R.color.text_black))
                            .setTextColor(R.id.video_rate, videoId == videoInfo.getId() ? mContext.getResources().getColor(R.color.text_green) : mContext.getResources().getColor(R.color.text_black))
                            .setVisible(R.id.is_selected, videoId == videoInfo.getId())
                            .setText(R.id.video_name, videoName)
                            .setText(R.id.video_rate, String.format("学习进度: %s", videoInfo.getRate()))
                            .setGone(R.id.is_free, videoInfo.getProbation() == 1)
                            .setGone(R.id.video_length, videoInfo.getProbation() != 1);

                    // 非试看的视频时间
                    if (videoInfo.getProbation() != 1) {
                        // 锁定的视频
                        if (isLocked) {
                            ((TextView) helper.getView(R.id.video_length)).setCompoundDrawables(lockDrawable, null, null, null);
                        } else {
                            ((TextView) helper.getView(R.id.video_length)).setCompoundDrawables(playDrawable, null, null, null);
                        }

                        // The duration is taken as whole seconds and passed on in milliseconds,
                        // for example "125" becomes 125000. An empty or non-digit value shows
                        // "未知".
                        helper.setText(R.id.video_length, TextUtils.isEmpty(videoInfo.getDuration()) || !TextUtils.isDigitsOnly(videoInfo.getDuration())
                                ? "未知"
                                : AndroidUtil.getMediaTimeNoHour(Long.parseLong(videoInfo.getDuration()) * 1000));
                    }
                }
                break;
        }
    }

    /**
     * 获取教程序号
     *
     * @return 序号, 不足 10 则补零
     */
    private String getChapterPosition(BaseViewHolder helper) {
        // Only one chapter is expected open; if several are, the loop keeps the last one found.
        int position = helper.getAdapterPosition();

        int expandedIndex = 0, subItemSize = 0;

        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity itemEntity = mData.get(i);
            if (itemEntity instanceof RecordLessonChapterEntity.ChapterInfo) {
                RecordLessonChapterEntity.ChapterInfo chapterInfo = (RecordLessonChapterEntity.ChapterInfo) itemEntity;
                if (chapterInfo.isExpanded()) {
                    expandedIndex = i;
                    // 视频的数量
                    subItemSize = chapterInfo.getSubItems() == null ? 0 : chapterInfo.getSubItems().size();
                }
            }
        }

        // Example: headers at rows 0 and 1, chapter 1 open with three videos in rows 2 to 4, next
        // header at row 5. For row 5: 5 > 1, so 5 - 3 = 2, and the label is "03". With no chapter
        // open, every header shows position + 1.
        if (position > expandedIndex) {
            // 视频的 item 应该从展开的章节位置减去其视频的个数
            position -= subItemSize;
        }
        int res = ++position;
        // Example: 7 becomes "07", and 12 stays "12".
        return res < 10 ? "0" + res : String.valueOf(res);
    }

    /**
     * Java获取不带扩展名的文件名
     *
     * @param filename 文件名
     * @return 不带扩展名的文件名
     */
    private String getFileNameNoEx(String filename) {
        // Cuts at the last dot: "intro.mp4" gives "intro", "a.b.mp4" gives "a.b", ".mp4" gives "".
        // Null, empty or dot-free names are returned unchanged.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }
}
