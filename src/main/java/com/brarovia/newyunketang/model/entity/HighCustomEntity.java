/*
 * Wraps one HighCustomInfo record and passes it through a Parcel. It writes the BaseEntity fields
 * first and then the record with writeParcelable, and the Parcel constructor reads them back in
 * that order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.HighCustomInfo;

public class HighCustomEntity extends BaseEntity implements Parcelable {
    private HighCustomInfo data;

    public HighCustomInfo getData() {
        return data;
    }

    public void setData(HighCustomInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public HighCustomEntity() {
    }

    protected HighCustomEntity(Parcel in) {
        super(in);
        // HighCustomInfo's class loader lets readParcelable resolve its CREATOR; a null data
        // written above comes back as null.
        this.data = in.readParcelable(HighCustomInfo.class.getClassLoader());
    }


    public static final Creator<HighCustomEntity> CREATOR = new Creator<HighCustomEntity>() {
        @Override
        public HighCustomEntity createFromParcel(Parcel source) {
            return new HighCustomEntity(source);
        }

        @Override
        public HighCustomEntity[] newArray(int size) {
            return new HighCustomEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
