/*
 * Wraps one SchoolAuthInfo school-verification record so it can pass through a Parcel.
 * writeToParcel writes only that record with writeParcelable, and the Parcel constructor reads it
 * back with readParcelable, so a null record on one side arrives as null on the other.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

/**
 * 学校认证实体
 */
public class SchoolAuthEntity extends BaseEntity implements Parcelable {

    private SchoolAuthInfo data;

    public SchoolAuthInfo getData() {
        return data;
    }

    public void setData(SchoolAuthInfo data) {
        this.data = data;
    }

    public SchoolAuthEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected SchoolAuthEntity(Parcel in) {
        // The SchoolAuthInfo loader resolves the class name written ahead of the record.
        this.data = in.readParcelable(SchoolAuthInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolAuthEntity> CREATOR = new Creator<SchoolAuthEntity>() {
        @Override
        public SchoolAuthEntity createFromParcel(Parcel source) {
            return new SchoolAuthEntity(source);
        }

        @Override
        public SchoolAuthEntity[] newArray(int size) {
            return new SchoolAuthEntity[size];
        }
    };
}
