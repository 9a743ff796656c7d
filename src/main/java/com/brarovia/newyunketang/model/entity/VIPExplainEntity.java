/*
 * Wraps one string value in a Parcelable; writeToParcel writes it and the Parcel constructor reads
 * it back.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VIPExplainEntity extends BaseEntity implements Parcelable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker, so readString in the constructor returns null
        // rather than an empty string.
        dest.writeString(this.data);
    }

    public VIPExplainEntity() {
    }

    protected VIPExplainEntity(Parcel in) {
        this.data = in.readString();
    }

    /**
     * Parcel locates this field by the name CREATOR.
     */
    public static final Parcelable.Creator<VIPExplainEntity> CREATOR = new Parcelable.Creator<VIPExplainEntity>() {
        @Override
        public VIPExplainEntity createFromParcel(Parcel source) {
            return new VIPExplainEntity(source);
        }

        @Override
        public VIPExplainEntity[] newArray(int size) {
            return new VIPExplainEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
