/*
 * Base user record shared by every role: id, nickname, avatar URL, two mute flags and a type
 * string, all public. equals and hashCode use all six fields and require the exact same class, so
 * a Teacher and an Assistant with identical fields are unequal. Parcelling writes and reads the
 * fields in one fixed order, which subclasses extend by adding their own fields after it.
 */
package com.brarovia.newyunketang.view.live.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 用户信息类
 */
public class User extends JsonBean implements Parcelable {
    public String uid;                 // 用户ID
    public String nickName;            // 用户昵称
    public String imgUrl;              // 用户头像

    public int muteAudio;              // 1 静音
    public int muteVideo;              // 1 关闭摄像头

    public String type;

    /**
     * Reads in exactly the order writeToParcel writes. Subclasses call this first and then read
     * their own fields.
     */
    protected User(Parcel in) {
        uid = in.readString();
        nickName = in.readString();
        imgUrl = in.readString();
        muteAudio = in.readInt();
        muteVideo = in.readInt();
        type = in.readString();
    }

    public User() {
    }

    public String getUserId() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so subclasses never equal their parent or
        // each other.
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;
        return muteAudio == user.muteAudio
                && muteVideo == user.muteVideo
                && Objects.equals(uid, user.uid)
                && Objects.equals(nickName, user.nickName)
                && Objects.equals(imgUrl, user.imgUrl)
                && Objects.equals(type, user.type);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal users hash alike. Changing a mute flag
        // changes the hash.
        return Objects.hash(uid, nickName, imgUrl, muteAudio, muteVideo, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickName);
        dest.writeString(imgUrl);
        dest.writeInt(muteAudio);
        dest.writeInt(muteVideo);
        dest.writeString(type);
    }
}
