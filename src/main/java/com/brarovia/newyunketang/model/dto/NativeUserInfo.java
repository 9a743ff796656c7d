/*
 * Holds the user's avatar, uid, OAuth token pair, name, message, school id and mac, and lets them
 * travel between Android components as a Parcelable. Callers build it with the full constructor.
 * The Parcel path writes seven fields in a fixed order, and the protected Parcel constructor reads
 * them back in that order. Because mac is left out of the Parcel, an instance rebuilt from a
 * Parcel has mac null until setMac is called.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：保存用户本次登录的临时信息
 */
public class NativeUserInfo implements Parcelable{
    /**
     * 用户头像
     */
    private String userface;
    /**
     * 用户id
     */
    private Long uid;
    /**
     * oauth_token_secret
     */
    private String oauth_token_secret;
    /**
     * oauth_token
     */
    private String oauth_token;
    /**
     * 用户名
     */
    private String uname;
    private String msg;
    /**
     * 学校id
     */
    private Long schoolId;

    @Override
    public String toString() {
        // Prints all eight fields, mac included, so it shows the full in-memory state rather than
        // only what survives parceling.
        return "NativeUserInfo{" +
                "userface='" + userface + '\'' +
                ", uid=" + uid +
                ", oauth_token_secret='" + oauth_token_secret + '\'' +
                ", oauth_token='" + oauth_token + '\'' +
                ", uname='" + uname + '\'' +
                ", msg='" + msg + '\'' +
                ", schoolId=" + schoolId +
                ", mac='" + mac + '\'' +
                '}';
    }


    /**
     * 客户端设备唯一标识（不写入 Parcel）
     */
    private String mac;

    /**
     * The only public constructor takes every field and there is no no-argument constructor, so an
     * instance is either built whole here or rebuilt from a Parcel.
     */
    public NativeUserInfo(String userface, Long uid, String oauth_token_secret, String oauth_token, String uname, String msg, Long schoolId, String mac) {
        this.userface = userface;
        this.uid = uid;
        this.oauth_token_secret = oauth_token_secret;
        this.oauth_token = oauth_token;
        this.uname = uname;
        this.msg = msg;
        this.schoolId = schoolId;
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings use writeString and the two Long ids use writeValue, so a null in any of them is
        // kept. mac is skipped. Any field added here must be read at the same position in the
        // Parcel constructor.
        dest.writeString(this.userface);
        dest.writeValue(this.uid);
        dest.writeString(this.oauth_token_secret);
        dest.writeString(this.oauth_token);
        dest.writeString(this.uname);
        dest.writeString(this.msg);
        dest.writeValue(this.schoolId);
    }

    protected NativeUserInfo(Parcel in) {
        this.userface = in.readString();
        // readValue returns the boxed Long that writeValue stored, or null if null was written.
        this.uid = (Long) in.readValue(Long.class.getClassLoader());
        this.oauth_token_secret = in.readString();
        this.oauth_token = in.readString();
        this.uname = in.readString();
        this.msg = in.readString();
        this.schoolId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this public static CREATOR to call the Parcel constructor and to size arrays of
     * this type.
     */
    public static final Creator<NativeUserInfo> CREATOR = new Creator<NativeUserInfo>() {
        @Override
        public NativeUserInfo createFromParcel(Parcel source) {
            return new NativeUserInfo(source);
        }

        @Override
        public NativeUserInfo[] newArray(int size) {
            return new NativeUserInfo[size];
        }
    };
}
