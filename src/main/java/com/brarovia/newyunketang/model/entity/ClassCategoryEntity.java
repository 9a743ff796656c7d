/*
 * Holds only nested row types; the outer class and DataBean have no fields. Both rows sit at level
 * 0 and return the adapter's item-type constants, so the adapter picks a layout from getItemType.
 * Each row expands into children of another entity's type.
 */
package com.brarovia.newyunketang.model.entity;

import com.brarovia.newyunketang.view.home.adapter.ClassLessonCategoryAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Lessons of a class, as rows of the (deprecated) ClassLessonCategoryAdapter: a recorded lesson
 * expands to its catalog chapters, a live lesson to its programmes.
 */
public class ClassCategoryEntity extends BaseEntity {

    public static class DataBean {

        /**
         * Its children are LessonCatalogInfo chapters, which are expandable rows of their own.
         */
        public static class VideoBean extends AbstractExpandableItem<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> implements MultiItemEntity {
            private String video_title;

            public String getVideo_title() {
                return video_title;
            }

            @Override
            public int getItemType() {
                return ClassLessonCategoryAdapter.TYPE_CLASS_RECORD_1;
            }

            @Override
            public int getLevel() {
                return 0;
            }
        }

        /**
         * Its children are LiveVideoInfo items, and the title is its only field of its own.
         */
        public static class LiveBean extends AbstractExpandableItem<LiveVideosEntity.LiveVideoInfo> implements MultiItemEntity {
            private String video_title;

            public String getVideo_title() {
                return video_title;
            }

            @Override
            public int getItemType() {
                return ClassLessonCategoryAdapter.TYPE_CLASS_LIVE_1;
            }

            @Override
            public int getLevel() {
                return 0;
            }
        }
    }
}
