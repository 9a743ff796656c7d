/*
 * Holds one course's video details as nullable strings: course and teacher IDs, course title, and
 * the watermark's time, placement, update flag and image MD5. Instances travel between Android
 * components as a Parcelable and are also the row type that VideoInfoDao maps to the VIDEO_INFO
 * table. writeToParcel and the Parcel constructor must handle the seven fields in the same order,
 * because a Parcel carries no field names. The CREATOR calls that constructor when an instance is
 * rebuilt from a Parcel.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {
    /**
     * courseId is the primary key of the VIDEO_INFO table. If it is null, VideoInfoDao leaves the
     * NOT NULL key column unbound, so the object must have it set before it is stored.
     */
    private String courseId; // String类型的课程ID
    private String techId;   // String类型的教师ID
    private String waterTime;//水印展示时间
    private String waterPlace;//水印展示位置
    /**
     * Kept as text, so it holds whatever string it was set to; nothing in this class turns it into
     * a boolean.
     */
    private String isUpdateWater;//true为水印有更新
    private String waterMd5;//水印图片的md5值
    private String courseTitle;//课程名称


    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getWaterTime() {
        return waterTime;
    }

    public void setWaterTime(String waterTime) {
        this.waterTime = waterTime;
    }

    public String getWaterPlace() {
        return waterPlace;
    }

    public void setWaterPlace(String waterPlace) {
        this.waterPlace = waterPlace;
    }

    public String getIsUpdateWater() {
        return isUpdateWater;
    }

    public void setIsUpdateWater(String isUpdateWater) {
        this.isUpdateWater = isUpdateWater;
    }

    public String getWaterMd5() {
        return waterMd5;
    }

    public void setWaterMd5(String waterMd5) {
        this.waterMd5 = waterMd5;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    /**
     * Leaves every field null for the setters to fill, as VideoInfoDao.readEntity does when it
     * refreshes an existing object.
     */
    public VideoInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads would silently put one
     * value into another field, for example the teacher ID into courseId.
     */
    protected VideoInfo(Parcel in) {
        this.courseId = in.readString();
        this.techId = in.readString();
        this.waterTime = in.readString();
        this.waterPlace = in.readString();
        this.isUpdateWater = in.readString();
        this.waterMd5 = in.readString();
        this.courseTitle = in.readString();
    }

    /**
     * VideoInfoDao.readEntity passes cursor columns 0 to 6 in this argument order.
     */
    public VideoInfo(String courseId, String techId, String waterTime,
                     String waterPlace, String isUpdateWater, String waterMd5,
                     String courseTitle) {
        this.courseId = courseId;
        this.techId = techId;
        this.waterTime = waterTime;
        this.waterPlace = waterPlace;
        this.isUpdateWater = isUpdateWater;
        this.waterMd5 = waterMd5;
        this.courseTitle = courseTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip.
        dest.writeString(this.courseId);
        dest.writeString(this.techId);
        dest.writeString(this.waterTime);
        dest.writeString(this.waterPlace);
        dest.writeString(this.isUpdateWater);
        dest.writeString(this.waterMd5);
        dest.writeString(this.courseTitle);
    }

    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
