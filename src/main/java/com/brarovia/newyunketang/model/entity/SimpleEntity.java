/*
 * Wraps one boolean value in a Parcelable, flattening it to a single byte and restoring it from
 * that byte.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleEntity extends BaseEntity implements Parcelable {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public SimpleEntity() {
    }

    protected SimpleEntity(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 written for true and the 0 written for
        // false in writeToParcel.
        this.data = in.readByte() != 0;
    }

    /**
     * This field must keep the name CREATOR for Parcel to find it.
     */
    public static final Creator<SimpleEntity> CREATOR = new Creator<SimpleEntity>() {
        @Override
        public SimpleEntity createFromParcel(Parcel source) {
            return new SimpleEntity(source);
        }

        @Override
        public SimpleEntity[] newArray(int size) {
            return new SimpleEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
