/*
 * Lists recorded lessons as chapters with expandable video rows and highlights the video whose id
 * equals selectedVideoId. Chapters behave as an accordion: opening one first collapses every open
 * chapter. setSelectedVideoId rebinds every row so the old and new highlights both redraw, and
 * video names are shown without their extension.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;

import java.util.List;

public class LessonRecordListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private int selectedVideoId = -1;

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_VIDEO = 1;

    public LessonRecordListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_lesson_list_chapter);
        addItemType(TYPE_VIDEO, R.layout.item_lesson_list_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_CHAPTER:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    RecordLessonChapterEntity.ChapterInfo chapterInfo = (RecordLessonChapterEntity.ChapterInfo) item;
                    convertChapter(helper, chapterInfo);
                }
                break;
            case TYPE_VIDEO:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) item;
                    convertVideo(helper, videoInfo);
                }
                break;
        }
    }


    private void convertChapter(BaseViewHolder helper, RecordLessonChapterEntity.ChapterInfo chapterInfo) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = helper.getAdapterPosition();
                if (chapterInfo.isExpanded()) {
                    collapse(adapterPosition);
                } else {
                    // The clicked chapter is fetched before the others collapse, because
                    // collapsing chapters above it removes their video rows and changes its index.
                    RecordLessonChapterEntity.ChapterInfo item = (RecordLessonChapterEntity.ChapterInfo) getData().get(adapterPosition);
                    // The size is re-read on each pass because every collapse shortens the list.
                    for (int i = 0; i < getData().size(); i++) {
                        if (((IExpandable) getData().get(i)).isExpanded()) {
                            collapse(i);
                        }
                    }
                    // indexOf finds the chapter's new position. With chapter A open at 0 over
                    // three videos and chapter B clicked at 4, collapsing A moves B to 1, which is
                    // then expanded.
                    expand(getData().indexOf(item));
                }
            }
        });
        // The chapter icon follows the expanded flag as read at bind time.
        helper.setText(R.id.chapter_name, chapterInfo.getName())
                .setImageResource(R.id.chapter_icon, chapterInfo.isExpanded() ? R.mipmap.wdkc_ic022 : R.mipmap.wdkc_ic023);
    }

    private void convertVideo(BaseViewHolder helper, RecordLessonVideoEntity.VideoInfo videoInfo) {
        int id = videoInfo.getId();
        helper.setText(R.id.video_name, getFileNameNoEx(videoInfo.getVideo_name()));
        // -1, the initial value, highlights no video unless one has id -1.
        if (selectedVideoId == id) {
            helper.setVisible(R.id.video_icon, true).itemView.setSelected(true);
        } else {
            helper.setVisible(R.id.video_icon, false).itemView.setSelected(false);
        }
    }

    /**
     * Cuts at the last dot only: Intro.part1.mp4 becomes Intro.part1; null, empty or dotless names
     * are returned as given.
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

    public void setSelectedVideoId(int selectedVideoId) {
        this.selectedVideoId = selectedVideoId;
        notifyDataSetChanged();
    }
}
