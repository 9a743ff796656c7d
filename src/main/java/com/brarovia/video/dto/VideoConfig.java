/*
 * Carries the settings for one video playback as a Parcelable: a raw byte array, a nested Config
 * parcelable, a flag telling a URL from an index, and location, index, title and key strings.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.Config;

import java.util.Arrays;

/**
 * 播放 视频配置类
 */


public class VideoConfig implements Parcelable {

    @Override
    public String toString() {
        // Shows the length of the Arrays.toString text, not the byte count. Bytes {1, 2} give "[1,
        // 2]", which is 6, and a null array gives "null", which is 4.
        return "VideoConfig{" +
                "mBytesLenth=" + Arrays.toString(mBytes).length() +
                ", mConfig=" + mConfig +
                ", isUrl=" + isUrl +
                ", location='" + location + '\'' +
                ", index='" + index + '\'' +
                ", title='" + title + '\'' +
                ", videoKey='" + videoKey + '\'' +
                '}';
    }

    /**
     * 播放的视频的标题
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    /**
     * 视频的唯一标志
     */
    private String videoKey;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * 播放的视频的顺序
     */

    private String index;

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    /**
     * 区分URL 与 index
     */
    private boolean isUrl;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 位置
     */
    private String location;

    @Override
    public int describeContents() {
        return 0;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    /**
     * 配置文件
     */
    private Config mConfig;

    public byte[] getBytes() {
        return mBytes;
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }

    /**
     * The getter and setter hand over the array reference itself, so changes to the array are seen
     * by every holder of this VideoConfig.
     */
    private byte[]mBytes;

    public VideoConfig() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (bytes, config, flag, location, index, title, videoKey) is the read
        // order in VideoConfig(Parcel).
        dest.writeByteArray(this.mBytes);
        // writeParcelable records the Config class as well as its contents, so reading it back
        // needs Config's class loader.
        dest.writeParcelable(this.mConfig, flags);
        dest.writeByte(this.isUrl ? (byte) 1 : (byte) 0);
        dest.writeString(this.location);
        dest.writeString(this.index);
        dest.writeString(this.title);
        dest.writeString(this.videoKey);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; createByteArray pairs with
     * writeByteArray.
     */
    protected VideoConfig(Parcel in) {
        this.mBytes = in.createByteArray();
        this.mConfig = in.readParcelable(Config.class.getClassLoader());
        this.isUrl = in.readByte() != 0;
        this.location = in.readString();
        this.index = in.readString();
        this.title = in.readString();
        this.videoKey = in.readString();
    }

    public static final Parcelable.Creator<VideoConfig> CREATOR = new Parcelable.Creator<VideoConfig>() {
        @Override
        public VideoConfig createFromParcel(Parcel source) {
            return new VideoConfig(source);
        }

        @Override
        public VideoConfig[] newArray(int size) {
            return new VideoConfig[size];
        }
    };
}
