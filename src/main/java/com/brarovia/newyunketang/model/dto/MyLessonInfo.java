/*
 * Lesson record that extends BaseLessonInfo with teacher, learn, course count, lesson type, start
 * time and status values, and can be passed between Android components as a Parcelable. The base
 * class flattens its own part first through super.writeToParcel and super(in). This class then
 * appends its six fields in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLessonInfo extends BaseLessonInfo implements Parcelable{
    private Integer teacher_id;
    private Integer learn;
    /**
     * Primitive, so it is 0 until set and is never null, unlike the boxed fields next to it.
     */
    private int courseNum;
    private Integer lesson_type;
    private Long startTime;
    private Integer status;

    public MyLessonInfo() {
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    public Integer getLearn() {
        return learn;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue keeps null for the boxed fields, while courseNum goes through writeInt;
        // reordering these lines without changing the Parcel constructor to match would shift
        // every later value.
        dest.writeValue(this.teacher_id);
        dest.writeValue(this.learn);
        dest.writeInt(this.courseNum);
        dest.writeValue(this.lesson_type);
        dest.writeValue(this.startTime);
        dest.writeValue(this.status);
    }

    protected MyLessonInfo(Parcel in) {
        super(in);
        this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseNum = in.readInt();
        this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and typed arrays from
     * a Parcel, calling the protected Parcel constructor.
     */
    public static final Creator<MyLessonInfo> CREATOR = new Creator<MyLessonInfo>() {
        @Override
        public MyLessonInfo createFromParcel(Parcel in) {
            return new MyLessonInfo(in);
        }

        @Override
        public MyLessonInfo[] newArray(int size) {
            return new MyLessonInfo[size];
        }
    };

}
