/*
 * Holds one local video file's path, display name, fileSign value, last seek position and download
 * flag, and carries them between Android components as a Parcelable. Instances sort by fileSign
 * through compareTo and report a fixed item type of 1 for multi-item list adapters. The Config
 * field travels in the parcel but has no column in LocalVideoDtoDao, so it is lost when an entity
 * is stored and read back.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.video.Config;

public class LocalVideoDto implements Parcelable , Comparable<LocalVideoDto> , MultiItemEntity {

    private String path;
    private String videoName;
    private long fileSign;
    private long lastSeek;
    private boolean isDownload;
    /**
     * Only set through setConfig; the five-argument constructor, and so the database reader, leave
     * it null.
     */
    private Config config;

    @Override
    public String toString() {
        return "LocalVideoDto{" +
                "path='" + path + '\'' +
                ", videoName='" + videoName + '\'' +
                '}';
    }

    public LocalVideoDto(String path, String videoName, long fileSign, long lastSeek, boolean isDownload) {
        this.path = path;
        this.videoName = videoName;
        this.fileSign = fileSign;
        this.lastSeek = lastSeek;
        this.isDownload = isDownload;
    }

    public LocalVideoDto() {

    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public long getFileSign() {
        return fileSign;
    }

    public void setFileSign(long fileSign) {
        this.fileSign = fileSign;
    }

    @Override
    public int compareTo(LocalVideoDto o) {
        // Long.compare avoids the overflow that subtracting two longs and casting to int could
        // hit; a null argument throws.
        return Long.compare(this.getFileSign(), o.getFileSign());
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public void setLastSeek(long lastSeek) {
        this.lastSeek = lastSeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor exactly, since a parcel
        // holds values by position, not by name.
        dest.writeString(this.path);
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.videoName);
        dest.writeLong(this.fileSign);
        dest.writeLong(this.lastSeek);
        // The boolean goes out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isDownload ? (byte) 1 : (byte) 0);
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    protected LocalVideoDto(Parcel in) {
        this.path = in.readString();
        // Config's class loader is needed to rebuild the nested Parcelable; a config written as
        // null reads back as null.
        this.config = in.readParcelable(Config.class.getClassLoader());
        this.videoName = in.readString();
        this.fileSign = in.readLong();
        this.lastSeek = in.readLong();
        this.isDownload = in.readByte() != 0;
    }

    public static final Creator<LocalVideoDto> CREATOR = new Creator<LocalVideoDto>() {
        @Override
        public LocalVideoDto createFromParcel(Parcel source) {
            return new LocalVideoDto(source);
        }

        @Override
        public LocalVideoDto[] newArray(int size) {
            return new LocalVideoDto[size];
        }
    };

    @Override
    public int getItemType() {
        // Every instance reports the same type, so an adapter treats all of them as one kind of
        // row.
        return 1;
    }
}
