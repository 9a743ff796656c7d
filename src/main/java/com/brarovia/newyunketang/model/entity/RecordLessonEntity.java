/*
 * Carries a set of recorded courses through a Parcel. The entity wraps a RecordLessonDto that
 * holds a list of RecordLessonInfo courses and a list of category entries, and each category is an
 * id and a title. Marshalling goes top-down: the entity writes the DTO, the DTO writes both lists
 * as typed lists, and each CateInfo writes its two fields. Reading follows the same path in the
 * same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.RecordLessonInfo;

import java.util.List;

/**
 * 录播课程
 */
public class RecordLessonEntity extends BaseEntity implements Parcelable {

    private RecordLessonDto data;

    public RecordLessonDto getData() {
        return data;
    }

    public void setData(RecordLessonDto data) {
        this.data = data;
    }

    public static class RecordLessonDto implements Parcelable {

        private List<RecordLessonInfo> list;
        private List<CateInfo> cate;

        public List<RecordLessonInfo> getList() {
            return list;
        }

        public void setList(List<RecordLessonInfo> list) {
            this.list = list;
        }

        public List<CateInfo> getCate() {
            return cate;
        }

        public void setCate(List<CateInfo> cate) {
            this.cate = cate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Typed lists store a count and then each element without its class name, so the
            // reader must use the matching CREATOR in this same order: RecordLessonInfo's for
            // list, then CateInfo's for cate. A null list is written as a negative count and read
            // back as null, while an empty list stays empty.
            dest.writeTypedList(this.list);
            dest.writeTypedList(this.cate);
        }

        public RecordLessonDto() {
        }

        protected RecordLessonDto(Parcel in) {
            this.list = in.createTypedArrayList(RecordLessonInfo.CREATOR);
            this.cate = in.createTypedArrayList(CateInfo.CREATOR);
        }

        public static final Creator<RecordLessonDto> CREATOR = new Creator<RecordLessonDto>() {
            @Override
            public RecordLessonDto createFromParcel(Parcel source) {
                return new RecordLessonDto(source);
            }

            @Override
            public RecordLessonDto[] newArray(int size) {
                return new RecordLessonDto[size];
            }
        };

        public static class CateInfo implements Parcelable {

            /**
             * A primitive int, so an instance built with the no-argument constructor and never set
             * reports 0, and that 0 crosses the Parcel unchanged.
             */
            private int zy_video_category_id;
            private String title;

            public int getZy_video_category_id() {
                return zy_video_category_id;
            }

            public void setZy_video_category_id(int zy_video_category_id) {
                this.zy_video_category_id = zy_video_category_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The id is written before the title and is read first in the constructor below;
                // both sides must keep this order.
                dest.writeInt(this.zy_video_category_id);
                dest.writeString(this.title);
            }

            public CateInfo() {
            }

            protected CateInfo(Parcel in) {
                this.zy_video_category_id = in.readInt();
                this.title = in.readString();
            }

            public static final Parcelable.Creator<CateInfo> CREATOR = new Parcelable.Creator<CateInfo>() {
                @Override
                public CateInfo createFromParcel(Parcel source) {
                    return new CateInfo(source);
                }

                @Override
                public CateInfo[] newArray(int size) {
                    return new CateInfo[size];
                }
            };
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public RecordLessonEntity() {
    }

    protected RecordLessonEntity(Parcel in) {
        // readParcelable needs the RecordLessonDto class loader to rebuild the nested class named
        // in the stream; a null data written by writeParcelable comes back as null.
        this.data = in.readParcelable(RecordLessonDto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordLessonEntity> CREATOR = new Creator<RecordLessonEntity>() {
        @Override
        public RecordLessonEntity createFromParcel(Parcel source) {
            return new RecordLessonEntity(source);
        }

        @Override
        public RecordLessonEntity[] newArray(int size) {
            return new RecordLessonEntity[size];
        }
    };
}
