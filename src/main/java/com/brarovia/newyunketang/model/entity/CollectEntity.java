/*
 * Holds a user's saved lessons as a list of CollectLessonInfo entries on top of BaseEntity's
 * fields. Both the entity and each entry are Parcelable: the outer writer emits the base fields
 * and then the typed list, and each entry emits BaseLessonInfo's fields before its own four. The
 * constructors read everything back in that same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;

import java.util.List;

/**
 *用户的课程收藏
 */

public class CollectEntity extends BaseEntity implements Parcelable {
    /**
     * Can be null; writeTypedList records a null list as absent, and createTypedArrayList returns
     * null for it.
     */
    private List<CollectLessonInfo> data;

    public List<CollectLessonInfo> getData() {
        return data;
    }

    public void setData(List<CollectLessonInfo> data) {
        this.data = data;
    }

    public CollectEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then the list, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected CollectEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(CollectLessonInfo.CREATOR);
    }

    public static final Parcelable.Creator<CollectEntity> CREATOR = new Parcelable.Creator<CollectEntity>() {
        @Override
        public CollectEntity createFromParcel(Parcel source) {
            return new CollectEntity(source);
        }

        @Override
        public CollectEntity[] newArray(int size) {
            return new CollectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds file count, lesson type, start time and status to BaseLessonInfo. The three boxed
     * fields can be null and go through writeValue so that null survives; fileNums is a primitive
     * and reads back as 0 when it was never set.
     */
    public static class CollectLessonInfo extends BaseLessonInfo implements Parcelable {

        private int fileNums;
        private Integer lesson_type;
        private Long startTime;
        private Integer status;

        public Integer getLesson_type() {
            return lesson_type;
        }

        public void setLesson_type(Integer lesson_type) {
            this.lesson_type = lesson_type;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public int getFileNums() {
            return fileNums;
        }

        public void setFileNums(int fileNums) {
            this.fileNums = fileNums;
        }

        public CollectLessonInfo() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must come first, because the constructor calls super(in) before reading fileNums,
            // lesson_type, startTime and status, in that order.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.fileNums);
            dest.writeValue(this.lesson_type);
            dest.writeValue(this.startTime);
            dest.writeValue(this.status);
        }

        protected CollectLessonInfo(Parcel in) {
            super(in);
            this.fileNums = in.readInt();
            this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
            // startTime was stored as a boxed Long through writeValue, so it is read with
            // readValue and cast to Long, not read with readLong.
            this.startTime = (Long) in.readValue(Long.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<CollectLessonInfo> CREATOR = new Creator<CollectLessonInfo>() {
            @Override
            public CollectLessonInfo createFromParcel(Parcel source) {
                return new CollectLessonInfo(source);
            }

            @Override
            public CollectLessonInfo[] newArray(int size) {
                return new CollectLessonInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
