/*
 * Holds the code and msg pair that every reply shares, and moves it through a Parcel as a fixed
 * two-value prefix.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common response wrapper: the server's code (0 = success) and msg. Subclasses write these
 * first (super.writeToParcel) and read them back first (super(in)).
 */
public class BaseEntity implements Parcelable {

    private long code;
    private String msg;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BaseEntity() {
    }

    /**
     * Reads code and then msg, the order writeToParcel writes them. Changing only one side shifts
     * every field that subclasses read after super(in).
     */
    protected BaseEntity(Parcel in) {
        this.code = in.readLong();
        this.msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A long is written with writeLong, so it must be read back with readLong and not readInt.
        dest.writeLong(this.code);
        dest.writeString(this.msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
