/*
 * Describes one downloadable lesson video: source path, local download path, completion flag,
 * names, size, lesson id and auth code. DownloadDtoDao stores the same object with path as its
 * primary key. It also crosses Android components as a Parcelable, appears in a multi-type list as
 * item type 1, and sorts by lesson name.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  * 字段说明 
    路径 path
    下载路径 downloadPath
    是否完成 compete
    课程名称 lessonName
    视频名称 videoName
    本地名称 localName
    大小 size
 */

public class DownloadDto implements  Parcelable , MultiItemEntity, Comparable<DownloadDto>{
    private String path;
    private String downloadPath;
    /**
     * Completion flag, stored as 1 or 0 both in the parcel and in the database column.
     */
    private boolean compete;
    private String lessonName;//课程名称
    private String videoName;//视频名称
    private String localName;
    private long size;
    private long lessonId;
    private String AuthCode;

    /**
     * Returns the same field as getCompete; the DAO reads it through getCompete.
     */
    public boolean isCompete() {
        return compete;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /**
     * Parameter order matches the column order in which DownloadDtoDao.readEntity passes cursor
     * values.
     */
    public DownloadDto(String path, String downloadPath, boolean compete, String lessonName, String videoName, String localName, long size, long lessonId, String authCode) {
        this.path = path;
        this.downloadPath = downloadPath;
        this.compete = compete;
        this.lessonName = lessonName;
        this.videoName = videoName;
        this.localName = localName;
        this.size = size;
        this.lessonId = lessonId;
        AuthCode = authCode;
    }

    /**
     * Leaves strings null, the flag false, and size and lessonId at 0.
     */
    public DownloadDto() {
    }
    @Override
    public int getItemType() {
        // Constant 1 tells a multi-type adapter which layout to use; LocalLessonDto reports 0.
        return 1;
    }
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public boolean getCompete() {
        return this.compete;
    }
    public void setCompete(boolean compete) {
        this.compete = compete;
    }
    public String getLessonName() {
        return lessonName;
    }
    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }
    public String getVideoName() {
        return videoName;
    }
    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
    public String getLocalName() {
        return localName;
    }
    public void setLocalName(String localName) {
        this.localName = localName;
    }
    public long getSize() {
        return size;
    }
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int compareTo(DownloadDto o) {
       // Orders by lessonName with String.compareTo, so the order is case-sensitive, e.g. "B"
       // sorts before "a"; throws NullPointerException if either lesson name is null.
       return this.getLessonName().compareTo(o.getLessonName());
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String authCode) {
        AuthCode = authCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back in exactly the
        // same order; adding a field means changing both places together.
        dest.writeString(this.path);
        dest.writeString(this.downloadPath);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.compete ? (byte) 1 : (byte) 0);
        dest.writeString(this.lessonName);
        dest.writeString(this.videoName);
        dest.writeString(this.localName);
        dest.writeLong(this.size);
        dest.writeLong(this.lessonId);
        dest.writeString(this.AuthCode);
    }

    protected DownloadDto(Parcel in) {
        this.path = in.readString();
        this.downloadPath = in.readString();
        // Any nonzero byte reads back as true.
        this.compete = in.readByte() != 0;
        this.lessonName = in.readString();
        this.videoName = in.readString();
        this.localName = in.readString();
        this.size = in.readLong();
        this.lessonId = in.readLong();
        this.AuthCode = in.readString();
    }

    /**
     * Factory Android calls to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DownloadDto> CREATOR = new Creator<DownloadDto>() {
        @Override
        public DownloadDto createFromParcel(Parcel source) {
            return new DownloadDto(source);
        }

        @Override
        public DownloadDto[] newArray(int size) {
            return new DownloadDto[size];
        }
    };
}
