/*
 * Wraps one string value in a Parcelable so it can be passed between Android components;
 * writeToParcel and the Parcel constructor exchange that single string.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareUrlEntity extends BaseEntity implements Parcelable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString then returns null, so an absent value survives
        // the round trip.
        dest.writeString(this.data);
    }

    public ShareUrlEntity() {
    }

    protected ShareUrlEntity(Parcel in) {
        this.data = in.readString();
    }

    public static final Parcelable.Creator<ShareUrlEntity> CREATOR = new Parcelable.Creator<ShareUrlEntity>() {
        @Override
        public ShareUrlEntity createFromParcel(Parcel source) {
            return new ShareUrlEntity(source);
        }

        @Override
        public ShareUrlEntity[] newArray(int size) {
            return new ShareUrlEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
