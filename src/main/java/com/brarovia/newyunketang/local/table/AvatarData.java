/*
 * A single public field holds a path string, and toString prints that field. The object can go
 * through a Parcel; writeToParcel and the Parcel constructor handle the one string in the same
 * order.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarData implements Parcelable {
    public String real_path;

    public AvatarData() {
    }

    @Override
    public String toString() {
        return "AvatarData{" +
                "real_path='" + real_path + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.real_path);
    }

    /**
     * Reads back the one string that writeToParcel wrote.
     */
    protected AvatarData(Parcel in) {
        this.real_path = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AvatarData> CREATOR = new Parcelable.Creator<AvatarData>() {
        @Override
        public AvatarData createFromParcel(Parcel source) {
            return new AvatarData(source);
        }

        @Override
        public AvatarData[] newArray(int size) {
            return new AvatarData[size];
        }
    };
}
