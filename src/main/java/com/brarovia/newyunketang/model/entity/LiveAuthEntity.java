/*
 * Carries a single boolean in data and moves it across an Android Parcel packed into one byte; the
 * protected Parcel constructor, reached through CREATOR, reads that byte back.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveAuthEntity extends BaseEntity implements Parcelable {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as 1 for true and 0 for false; the reading constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public LiveAuthEntity() {
    }

    protected LiveAuthEntity(Parcel in) {
        this.data = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveAuthEntity> CREATOR = new Parcelable.Creator<LiveAuthEntity>() {
        @Override
        public LiveAuthEntity createFromParcel(Parcel source) {
            return new LiveAuthEntity(source);
        }

        @Override
        public LiveAuthEntity[] newArray(int size) {
            return new LiveAuthEntity[size];
        }
    };
}
