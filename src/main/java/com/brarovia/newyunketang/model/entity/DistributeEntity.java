/*
 * Holds a single int value and sends it through a Parcel by writing and reading that one int.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributeEntity extends BaseEntity implements Parcelable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public DistributeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes just the one int; DistributeEntity(Parcel) reads exactly one int back, so the two
        // sides stay aligned.
        dest.writeInt(this.data);
    }

    protected DistributeEntity(Parcel in) {
        this.data = in.readInt();
    }

    public static final Parcelable.Creator<DistributeEntity> CREATOR = new Parcelable.Creator<DistributeEntity>() {
        @Override
        public DistributeEntity createFromParcel(Parcel source) {
            return new DistributeEntity(source);
        }

        @Override
        public DistributeEntity[] newArray(int size) {
            return new DistributeEntity[size];
        }
    };
}
