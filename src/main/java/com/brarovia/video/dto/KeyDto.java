/*
 * Holds a key string with its deadline, count limits, online flag and video id, and carries them
 * between components as a Parcelable. Within this class only str and vid have setters; the other
 * fields are assigned only by the Parcel constructor.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字段说明 
    密钥 str
    课程截止日期 deadline
    可播放个数 number
    已使用次数 used
    在线播放 watch_online
    视频id vid
 */

public class KeyDto implements Parcelable{
    private String str;
    /**
     * Boxed types let each value be null, meaning absent rather than zero.
     */
    private Long deadline;
    private Integer number;
    private Integer used;
    private String watch_online;
    private Long vid;


    public Long getVid() {
        return vid;
    }

    public void setVid(Long vid) {
        this.vid = vid;
    }

    public Long getDeadline() {
        return deadline;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getUsed() {
        return used;
    }

    public String getWatch_online() {
        return watch_online;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
    public KeyDto() {
    }

    @Override
    public String toString() {
        // Includes every field, the key string too.
        return "KeyDto{" +
                "str='" + str + '\'' +
                ", deadline=" + deadline +
                ", number=" + number +
                ", used=" + used +
                ", watch_online='" + watch_online + '\'' +
                ", vid=" + vid +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.str);
        // writeValue tags each boxed value with its type and also handles null, so a missing
        // deadline, count or vid comes back as null instead of 0.
        dest.writeValue(this.deadline);
        dest.writeValue(this.number);
        dest.writeValue(this.used);
        dest.writeString(this.watch_online);
        dest.writeValue(this.vid);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; readValue uses the given class loaders to
     * restore the tagged Long and Integer values.
     */
    protected KeyDto(Parcel in) {
        this.str = in.readString();
        this.deadline = (Long) in.readValue(Long.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.used = (Integer) in.readValue(Integer.class.getClassLoader());
        this.watch_online = in.readString();
        this.vid = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<KeyDto> CREATOR = new Creator<KeyDto>() {
        @Override
        public KeyDto createFromParcel(Parcel source) {
            return new KeyDto(source);
        }

        @Override
        public KeyDto[] newArray(int size) {
            return new KeyDto[size];
        }
    };
}
