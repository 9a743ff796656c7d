/*
 * Wraps a list of SchoolAuthInfo records in a Parcelable holder so the list can travel inside a
 * Bundle or Intent. writeToParcel and the Parcel constructor form a pair and must stay in the same
 * order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

import java.util.ArrayList;

public class SchoolEntity extends BaseEntity implements Parcelable {


    private ArrayList<SchoolAuthInfo> data;

    public ArrayList<SchoolAuthInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SchoolAuthInfo> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count, which createTypedArrayList in the Parcel
        // constructor turns back into null.
        dest.writeTypedList(data);
    }

    public SchoolEntity() {
    }

    protected SchoolEntity(Parcel in) {
        this.data = in.createTypedArrayList(SchoolAuthInfo.CREATOR);
    }

    public static final Parcelable.Creator<SchoolEntity> CREATOR = new Parcelable.Creator<SchoolEntity>() {
        @Override
        public SchoolEntity createFromParcel(Parcel source) {
            return new SchoolEntity(source);
        }

        @Override
        public SchoolEntity[] newArray(int size) {
            return new SchoolEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
