/*
 * Reply whose data is a list of ChapterInfo rows. Each row is an expandable level-0 item whose
 * children are RecordLessonVideoEntity.VideoInfo rows, so chapters and videos share one adapter
 * list.
 */
package com.brarovia.newyunketang.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Chapters of a recorded lesson. Each chapter (item type 0) gets its videos as sub items once
 * they are loaded chapter by chapter.
 */
public class RecordLessonChapterEntity extends BaseEntity {

    private List<ChapterInfo> data;

    public List<ChapterInfo> getData() {
        return data;
    }

    public static class ChapterInfo extends AbstractExpandableItem<RecordLessonVideoEntity.VideoInfo> implements MultiItemEntity {
        /**
         * Boxed, so it is null when the reply has no chapter id.
         */
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int getItemType() {
            // Item type 0 is the chapter row; the videos added as sub items supply their own item
            // type.
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
