/*
 * Extends User with a join time, a flag for live audio or video, and an attached SurfaceView. Both
 * value constructors stamp the join time from the current clock and set type to "Android".
 * Parcelling writes the User fields, then the flag byte, then the join time, and reads them back
 * in the same order. The SurfaceView is never parcelled, so a restored Student has none.
 */
package com.brarovia.newyunketang.view.live.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.util.Date;

/**
 * @Description 学员
 */
public class Student extends User implements Parcelable {
    private long joinLongTime;
    private boolean isOnlineVideoOrAudio = false;
    private SurfaceView surfaceView;

    public Student() {
    }

    /**
     * Only the uid is known here; name and avatar stay null, so isNeedQueryDetailInfo returns
     * true.
     */
    public Student(String uid) {
        this.uid = uid;
        this.nickName = null;
        this.imgUrl = null;
        this.muteVideo = 0;
        this.muteAudio = 0;

        // Milliseconds since the epoch at the moment of construction.
        this.joinLongTime = new Date().getTime();
        this.type = "Android";
    }

    public Student(String uid, String nickName, String imgUrl, int muteAudio, int muteVideo) {
        this.uid = uid;
        this.nickName = nickName;
        this.imgUrl = imgUrl;
        this.muteVideo = muteVideo;
        this.muteAudio = muteAudio;

        this.joinLongTime = new Date().getTime();
        this.type = "Android";
    }

    /**
     * super reads the User fields first; the two reads below must follow the order writeToParcel
     * uses.
     */
    protected Student(Parcel in) {
        super(in);
        // Any non-zero byte reads back as true.
        isOnlineVideoOrAudio = in.readByte() != 0;
        joinLongTime = in.readLong();
    }

    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };

    /**
     * Falls back to the uid, then to an empty string. For example, a null nickName with uid "42"
     * returns "42", and empty name and uid return "".
     */
    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            return TextUtils.isEmpty(uid) ? "" : uid;
        }

        return nickName;
    }

    public boolean isOnlineVideoOrAudio() {
        return isOnlineVideoOrAudio;
    }

    public void setOnlineVideoOrAudio(boolean isVideoOrAudio) {
        isOnlineVideoOrAudio = isVideoOrAudio;
        // Clearing the flag also drops the surface reference; setting it to true leaves the
        // surface unchanged.
        if (!isVideoOrAudio) {
            surfaceView = null;
        }
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public long getJoinLongTime() {
        return joinLongTime;
    }

    public void setJoinLongTime(long joinLongTime) {
        this.joinLongTime = joinLongTime;
    }

    /**
     * True only when both name and avatar URL are empty; either one present is enough to skip the
     * query.
     */
    public boolean isNeedQueryDetailInfo() {
        return TextUtils.isEmpty(nickName) && TextUtils.isEmpty(imgUrl);
    }

    @Override
    public String toString() {
        // Shows the surface as 1 or 0 for present or absent, not as the view's own string.
        return "[uid=" + uid
                + ", name=" + nickName
                + ", url=" + imgUrl
                + ", isOnlineVideoOrAudio=" + isOnlineVideoOrAudio
                + ", surfaceView=" + (surfaceView == null ? "0" : "1")
                + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same field order as the protected Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isOnlineVideoOrAudio ? 1 : 0));
        dest.writeLong(joinLongTime);
    }
}
