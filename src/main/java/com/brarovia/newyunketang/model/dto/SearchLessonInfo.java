/*
 * Lesson record that extends BaseLessonInfo with teacher, agency, live number, room, status, type,
 * start-time and course-count values, and travels as a Parcelable. The base class part is
 * parcelled first, then thirteen fields follow in one fixed order. writeToParcel and the protected
 * Parcel constructor must list them identically. Boxed fields may be null and keep that null
 * through writeValue, while courseNum is a primitive int.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchLessonInfo extends BaseLessonInfo implements Parcelable{
    private Integer teacher_id;
    /**
     * An Integer here, while RecordLessonInfo keeps agencyId as a String, so a value moved between
     * the two needs converting.
     */
    private Integer agencyId;
    private String live_number;
    private Integer learn;
    /**
     * 直播课程状态
     */
    private Integer status;
    private String devices;
    private String roomId;
    private Integer lesson_type;
    private Integer live_type;
    /**
     * 课程上课时间的时间戳
     */
    private Long startTime;
    /**
     * 老师uid
     */
    private String TeacherUid;
    private String type;
    /**
     * Primitive, so it is 0 until set; it is written last with writeInt and read last with
     * readInt.
     */
    private int courseNum;

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public String getLive_number() {
        return live_number;
    }

    public void setLive_number(String live_number) {
        this.live_number = live_number;
    }

    public Integer getLearn() {
        return learn;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    public Integer getLive_type() {
        return live_type;
    }

    public void setLive_type(Integer live_type) {
        this.live_type = live_type;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getTeacherUid() {
        return TeacherUid;
    }

    /**
     * The field name starts with a capital letter, so the parameter differs only in case and the
     * assignment needs no this qualifier.
     */
    public void setTeacherUid(String teacherUid) {
        TeacherUid = teacherUid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel comes first because the Parcel constructor calls super(in) before it
        // reads teacher_id.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.teacher_id);
        dest.writeValue(this.agencyId);
        dest.writeString(this.live_number);
        dest.writeValue(this.learn);
        dest.writeValue(this.status);
        dest.writeString(this.devices);
        dest.writeString(this.roomId);
        dest.writeValue(this.lesson_type);
        dest.writeValue(this.live_type);
        dest.writeValue(this.startTime);
        dest.writeString(this.TeacherUid);
        dest.writeString(this.type);
        dest.writeInt(this.courseNum);
    }

    public SearchLessonInfo() {
    }

    protected SearchLessonInfo(Parcel in) {
        super(in);
        this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.live_number = in.readString();
        this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devices = in.readString();
        this.roomId = in.readString();
        this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
        // Cast to Long to match writeValue(this.startTime); reading these in a different order
        // would hand a value of the wrong type to the cast.
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.TeacherUid = in.readString();
        this.type = in.readString();
        this.courseNum = in.readInt();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances and arrays; it calls the
     * protected Parcel constructor.
     */
    public static final Creator<SearchLessonInfo> CREATOR = new Creator<SearchLessonInfo>() {
        @Override
        public SearchLessonInfo createFromParcel(Parcel in) {
            return new SearchLessonInfo(in);
        }

        @Override
        public SearchLessonInfo[] newArray(int size) {
            return new SearchLessonInfo[size];
        }
    };

    /**
     * Returns 0 because none of the flattened fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
