/*
 * Carries a password string, a long time and an int courseId across Android Parcels. An instance
 * is built either all at once by the three-argument constructor or empty and then filled by
 * setters.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class XTToken implements Parcelable {

    private String password;
    private long time;
    private int courseId;

    public XTToken(String password, long time, int courseId) {
        this.password = password;
        this.time = time;
        this.courseId = courseId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, long, int, and the Parcel constructor reads in that order, so both
        // must change together.
        dest.writeString(this.password);
        dest.writeLong(this.time);
        dest.writeInt(this.courseId);
    }

    /**
     * Leaves password null and both numbers 0 until the setters run.
     */
    public XTToken() {
    }

    protected XTToken(Parcel in) {
        this.password = in.readString();
        this.time = in.readLong();
        this.courseId = in.readInt();
    }

    /**
     * Android calls this to rebuild tokens through the protected Parcel constructor.
     */
    public static final Creator<XTToken> CREATOR = new Creator<XTToken>() {
        @Override
        public XTToken createFromParcel(Parcel source) {
            return new XTToken(source);
        }

        @Override
        public XTToken[] newArray(int size) {
            return new XTToken[size];
        }
    };

}
