/*
 * Holds one user's record of a name, two long time values and an optional day count, and can
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in the same order, and CREATOR relies on that order to rebuild the object.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPDetailInfo implements Parcelable {

    private long userId;
    private String name;
    private long stime;
    private long etime;
    /**
     * Boxed so it can be null; both the parcel code and the DAO carry that null through unchanged.
     */
    private Integer days;

    @Override
    public String toString() {
        return "VIPDetailInfo{" +
                "userId=" + userId +
                ", name='" + name + '\'' +
                ", stime=" + stime +
                ", etime=" + etime +
                ", days=" + days +
                '}';
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public VIPDetailInfo() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor's read order exactly; swapping the two
        // longs would silently swap stime and etime on the receiving side.
        dest.writeLong(this.userId);
        dest.writeString(this.name);
        dest.writeLong(this.stime);
        dest.writeLong(this.etime);
        // Uses writeValue rather than writeInt, so a null days is written as null and read back as
        // null.
        dest.writeValue(this.days);
    }

    protected VIPDetailInfo(Parcel in) {
        this.userId = in.readLong();
        this.name = in.readString();
        this.stime = in.readLong();
        this.etime = in.readLong();
        // readValue is given the Integer class loader to resolve the stored value's type.
        this.days = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<VIPDetailInfo> CREATOR = new Parcelable.Creator<VIPDetailInfo>() {
        @Override
        public VIPDetailInfo createFromParcel(Parcel source) {
            return new VIPDetailInfo(source);
        }

        @Override
        public VIPDetailInfo[] newArray(int size) {
            return new VIPDetailInfo[size];
        }
    };

    public VIPDetailInfo(long userId, String name, long stime, long etime,
            Integer days) {
        this.userId = userId;
        this.name = name;
        this.stime = stime;
        this.etime = etime;
        this.days = days;
    }
}
