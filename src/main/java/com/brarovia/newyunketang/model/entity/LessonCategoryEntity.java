/*
 * The levels nest LessonLV1, LessonLV2 and LessonLV3 through each childlist. LV1 is a plain
 * Parcelable that holds its LV2 list, while LV2 rows expand into LV3 cells in the adapter. Each
 * level writes its id, its title and then, for LV1 and LV2, its child list. Each Parcel
 * constructor reads these back in that order with the next level's CREATOR, so one parcelled LV1
 * carries its whole subtree.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's lesson category tree, three levels deep. Each level is Parcelable, because the
 * whole top-level list is handed to SearchManagerActivity. Categories made in code (the "全部"
 * entries) start with an empty child list.
 */
public class LessonCategoryEntity extends BaseEntity {

    /**
     * The top-level categories; each holds its own subtree, so handing this list on hands on the
     * whole tree.
     */
    private ArrayList<LessonLV1> data;

    public ArrayList<LessonLV1> getData() {
        return data;
    }

    public static class LessonLV1 implements Parcelable {
        private int zy_video_category_id;
        private String title;
        private List<LessonLV2> childlist;

        /**
         * Builds a category in code. Its childlist starts empty and can be changed, so children
         * can be added and getChildlist never returns null for it.
         */
        public LessonLV1(int zy_video_category_id, String title) {
            this.zy_video_category_id = zy_video_category_id;
            this.title = title;
            this.childlist = new ArrayList<>();
        }

        public int getZy_video_category_id() {
            return zy_video_category_id;
        }

        public String getTitle() {
            return title;
        }

        public List<LessonLV2> getChildlist() {
            return childlist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.zy_video_category_id);
            dest.writeString(this.title);
            // writeTypedList writes the count and then each LV2, and each LV2 writes its own LV3
            // list, so the subtree goes into this same Parcel.
            dest.writeTypedList(this.childlist);
        }

        protected LessonLV1(Parcel in) {
            this.zy_video_category_id = in.readInt();
            this.title = in.readString();
            // A null childlist written above comes back as null, and an empty one comes back
            // empty.
            this.childlist = in.createTypedArrayList(LessonLV2.CREATOR);
        }

        /**
         * Rebuilds an LV1 through the protected Parcel constructor; the reply list's elements come
         * back this way.
         */
        public static final Creator<LessonLV1> CREATOR = new Creator<LessonLV1>() {
            @Override
            public LessonLV1 createFromParcel(Parcel source) {
                return new LessonLV1(source);
            }

            @Override
            public LessonLV1[] newArray(int size) {
                return new LessonLV1[size];
            }
        };

        /**
         * Second level: a title row (item type 1) that expands to its third-level entries.
         */
        public static class LessonLV2 extends AbstractExpandableItem<LessonLV2.LessonLV3> implements MultiItemEntity, Parcelable {
            /**
             * childlist is separate from the expandable item's sub items, so the LV3 entries must
             * also be added as sub items for the adapter to expand this row.
             */
            private int zy_video_category_id;
            private String title;
            private List<LessonLV3> childlist;

            /**
             * Same as the LV1 constructor: a category made in code starts with an empty childlist
             * that can be changed.
             */
            public LessonLV2(int zy_video_category_id, String title) {
                this.zy_video_category_id = zy_video_category_id;
                this.title = title;
                this.childlist = new ArrayList<>();
            }

            public int getZy_video_category_id() {
                return zy_video_category_id;
            }

            public String getTitle() {
                return title;
            }

            public List<LessonLV3> getChildlist() {
                return childlist;
            }

            @Override
            public int getItemType() {
                // 1 marks the title row and 2 the LV3 cell, and the adapter picks each layout from
                // these values.
                return 1;
            }

            @Override
            public int getLevel() {
                // Level 0 puts these rows at the top of the list; LV1 is not a MultiItemEntity, so
                // it never appears as a row.
                return 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.zy_video_category_id);
                dest.writeString(this.title);
                dest.writeTypedList(this.childlist);
            }

            protected LessonLV2(Parcel in) {
                this.zy_video_category_id = in.readInt();
                this.title = in.readString();
                // Like LV1, a null list comes back null and each entry is rebuilt by
                // LessonLV3.CREATOR.
                this.childlist = in.createTypedArrayList(LessonLV3.CREATOR);
            }

            public static final Creator<LessonLV2> CREATOR = new Creator<LessonLV2>() {
                @Override
                public LessonLV2 createFromParcel(Parcel source) {
                    return new LessonLV2(source);
                }

                @Override
                public LessonLV2[] newArray(int size) {
                    return new LessonLV2[size];
                }
            };

            /**
             * Third level: a grid cell (item type 2).
             */
            public static class LessonLV3 implements MultiItemEntity, Parcelable {
                private int zy_video_category_id;
                private String title;

                /**
                 * A leaf with no child list, built in code or by the parser.
                 */
                public LessonLV3(int zy_video_category_id, String title) {
                    this.zy_video_category_id = zy_video_category_id;
                    this.title = title;
                }

                public int getZy_video_category_id() {
                    return zy_video_category_id;
                }

                public String getTitle() {
                    return title;
                }

                @Override
                public int getItemType() {
                    return 2;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // id then title, read back in that order by LessonLV3(Parcel).
                    dest.writeInt(this.zy_video_category_id);
                    dest.writeString(this.title);
                }

                protected LessonLV3(Parcel in) {
                    this.zy_video_category_id = in.readInt();
                    this.title = in.readString();
                }

                public static final Creator<LessonLV3> CREATOR = new Creator<LessonLV3>() {
                    @Override
                    public LessonLV3 createFromParcel(Parcel source) {
                        return new LessonLV3(source);
                    }

                    @Override
                    public LessonLV3[] newArray(int size) {
                        return new LessonLV3[size];
                    }
                };
            }
        }
    }
}
