/*
 * Lesson that adds a teacher id, a number string and a course count on top of BaseLessonInfo. The
 * extra fields travel only through Parcels, appended after the base fields. The DAO's columns
 * cover only the base fields, and its readEntity builds plain BaseLessonInfo objects.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课
 */
public class ClassLessonInfo extends BaseLessonInfo implements Parcelable {
    private String teacher_id;
    private String number;
    private int courseNum;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    @Override
    public String toString() {
        // Lists only this class's three fields; inherited fields such as id and title are not
        // included.
        return "ClassLessonInfo{" +
                "teacher_id='" + teacher_id + '\'' +
                ", number='" + number + '\'' +
                ", courseNum=" + courseNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the three extras follow, which is the order the Parcel
        // constructor reads them back in.
        super.writeToParcel(dest, flags);
        dest.writeString(this.teacher_id);
        dest.writeString(this.number);
        dest.writeInt(this.courseNum);
    }

    public ClassLessonInfo() {
    }

    protected ClassLessonInfo(Parcel in) {
        // Must run first so the base fields are consumed before the three appended ones are read.
        super(in);
        this.teacher_id = in.readString();
        this.number = in.readString();
        this.courseNum = in.readInt();
    }

    /**
     * A separate creator makes unparcelling produce a ClassLessonInfo; BaseLessonInfo.CREATOR
     * would stop after the base fields and leave the extras unread.
     */
    public static final Parcelable.Creator<ClassLessonInfo> CREATOR = new Parcelable.Creator<ClassLessonInfo>() {
        @Override
        public ClassLessonInfo createFromParcel(Parcel source) {
            return new ClassLessonInfo(source);
        }

        @Override
        public ClassLessonInfo[] newArray(int size) {
            return new ClassLessonInfo[size];
        }
    };
}
