/*
 * Describes one recently viewed lesson: its id, name, learner count, teacher name, cover, price
 * and time. The object can be passed between Android components as a Parcelable. All fields are
 * primitives or strings, written and read in one fixed order.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最近浏览的课程
 */

public class ViewLessonDto implements Parcelable {

    /**
     * 课程ID
     */
    private long LessonId;
    /**
     * 课程名称
     */
    private String lessonName;
    /**
     * 学习人数
     */
    private int studyCount;
    /**
     * 讲师名
     */
    private String teacherName;
    /**
     * 课程封面
     */
    private String lessonCover;
    /**
     * 价格
     */
    private float price;
    /**
     * 时间
     */
    private long time;

    /**
     * The lessonId parameter is assigned to the capitalised LessonId field, so this. is not needed
     * there; the other fields share their parameter names.
     */
    public ViewLessonDto(long lessonId, String lessonName, int studyCount, String teacherName, String lessonCover, float price, long time) {
        LessonId = lessonId;
        this.lessonName = lessonName;
        this.studyCount = studyCount;
        this.teacherName = teacherName;
        this.lessonCover = lessonCover;
        this.price = price;
        this.time = time;
    }

    public ViewLessonDto() {
    }

    public long getLessonId() {
        return LessonId;
    }

    public void setLessonId(long lessonId) {
        LessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (LessonId, lessonName, studyCount, teacherName, lessonCover, price, time)
        // must match the reads in ViewLessonDto(Parcel). Each primitive is written with its
        // matching typed call.
        dest.writeLong(this.LessonId);
        dest.writeString(this.lessonName);
        dest.writeInt(this.studyCount);
        dest.writeString(this.teacherName);
        dest.writeString(this.lessonCover);
        dest.writeFloat(this.price);
        dest.writeLong(this.time);
    }

    /**
     * Reads in the same order as writeToParcel. Reading a value with the wrong typed call, such as
     * readInt for the long, would misalign every later field.
     */
    protected ViewLessonDto(Parcel in) {
        this.LessonId = in.readLong();
        this.lessonName = in.readString();
        this.studyCount = in.readInt();
        this.teacherName = in.readString();
        this.lessonCover = in.readString();
        this.price = in.readFloat();
        this.time = in.readLong();
    }

    /**
     * Used by Parcel to rebuild ViewLessonDto objects and arrays of them through the protected
     * Parcel constructor.
     */
    public static final Creator<ViewLessonDto> CREATOR = new Creator<ViewLessonDto>() {
        @Override
        public ViewLessonDto createFromParcel(Parcel source) {
            return new ViewLessonDto(source);
        }

        @Override
        public ViewLessonDto[] newArray(int size) {
            return new ViewLessonDto[size];
        }
    };
}
