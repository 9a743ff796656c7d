/*
 * Holds a WeChat login result, a union id plus an optional user record, inside a parcelable
 * response entity. writeToParcel and the Parcel constructor both start with the base class, so the
 * base entity's parcelled fields come first in the stream and data follows. WxData nests the user
 * as another Parcelable, and its own reads mirror its writes.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.UserInfo;

public class WxLoginResEntity extends BaseEntity {
    private WxData data;

    public WxData getData() {
        return data;
    }

    public void setData(WxData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes first here and super(in) reads first below; moving either call would
        // misalign every later field.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public WxLoginResEntity() {
    }

    protected WxLoginResEntity(Parcel in) {
        // Must stay first, matching the write order in writeToParcel.
        super(in);
        this.data = in.readParcelable(WxData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WxLoginResEntity> CREATOR = new Creator<WxLoginResEntity>() {
        @Override
        public WxLoginResEntity createFromParcel(Parcel source) {
            return new WxLoginResEntity(source);
        }

        @Override
        public WxLoginResEntity[] newArray(int size) {
            return new WxLoginResEntity[size];
        }
    };

    /**
     * Fields are public with no accessors; in the Parcel, unionid goes first and user second.
     */
    public static class WxData implements Parcelable {
        public String unionid;
        public UserInfo user;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null; user follows, matching
            // the constructor.
            dest.writeString(this.unionid);
            dest.writeParcelable(this.user, flags);
        }

        public WxData() {
        }

        protected WxData(Parcel in) {
            this.unionid = in.readString();
            // Reads null when no user was written.
            this.user = in.readParcelable(UserInfo.class.getClassLoader());
        }

        public static final Creator<WxData> CREATOR = new Creator<WxData>() {
            @Override
            public WxData createFromParcel(Parcel source) {
                return new WxData(source);
            }

            @Override
            public WxData[] newArray(int size) {
                return new WxData[size];
            }
        };
    }
}
