/*
 * Holds the playback state of one online video (its path, download path, last position, ids,
 * names, a custom key and a record time) and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the nine fields in the same order and with
 * the same types.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineVideoPlayStateDto implements Parcelable {
    private String path;
    private String downloadPath;
    private long   lastSeek;  //最后播放到的位置
    private int videoId; //视频ID
    private String  videoName; //视频名称
    private String   key;        //自定义视频标识
    private int    lessonId;
    private String lessonName;
    private long time;           //最后播放记录时间

    @Override
    public String toString() {
        // Omits the ids, key, download path and last position, printing only path, videoName and
        // time.
        return "OnlineVideoPlayStateDto{" +
                "path='" + path + '\'' +
                ", videoName='" + videoName + '\'' +
                ", time=" + time +
                '}';
    }

    /**
     * Parameters follow field order, which is also the parcel order.
     */
    public OnlineVideoPlayStateDto(String path, String downloadPath, long lastSeek, int videoId, String videoName, String key, int lessonId, String lessonName, long time) {
        this.path = path;
        this.downloadPath = downloadPath;
        this.lastSeek = lastSeek;
        this.videoId = videoId;
        this.videoName = videoName;
        this.key = key;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.time = time;
    }

    /**
     * Leaves every field at its default, null strings and zero numbers, to be filled through the
     * setters.
     */
    public OnlineVideoPlayStateDto() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public void setLastSeek(long lastSeek) {
        this.lastSeek = lastSeek;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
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
        // Each value is read back by position, so order and type here must mirror the Parcel
        // constructor; swapping two writeLong calls would silently exchange lastSeek and time.
        dest.writeString(this.path);
        dest.writeString(this.downloadPath);
        dest.writeLong(this.lastSeek);
        dest.writeInt(this.videoId);
        dest.writeString(this.videoName);
        dest.writeString(this.key);
        dest.writeInt(this.lessonId);
        dest.writeString(this.lessonName);
        dest.writeLong(this.time);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new field must be added at the same
     * position in both.
     */
    protected OnlineVideoPlayStateDto(Parcel in) {
        this.path = in.readString();
        this.downloadPath = in.readString();
        this.lastSeek = in.readLong();
        this.videoId = in.readInt();
        this.videoName = in.readString();
        this.key = in.readString();
        this.lessonId = in.readInt();
        this.lessonName = in.readString();
        this.time = in.readLong();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays when unparceling, which is why it
     * must be a public static field with this name.
     */
    public static final Creator<OnlineVideoPlayStateDto> CREATOR = new Creator<OnlineVideoPlayStateDto>() {
        @Override
        public OnlineVideoPlayStateDto createFromParcel(Parcel source) {
            return new OnlineVideoPlayStateDto(source);
        }

        @Override
        public OnlineVideoPlayStateDto[] newArray(int size) {
            return new OnlineVideoPlayStateDto[size];
        }
    };
}
