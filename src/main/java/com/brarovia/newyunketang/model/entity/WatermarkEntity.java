/*
 * Wraps a single WaterDto watermark payload in a response entity and passes it through a Parcel as
 * one nested Parcelable.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.dto.WaterDto;

/**
 * 描述:水印
 */
public class WatermarkEntity extends BaseEntity implements Parcelable {
    private WaterDto data;

    public WaterDto getData() {
        return data;
    }

    public void setData(WaterDto data) {
        this.data = data;
    }

    public WatermarkEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's fields, so the read side can
        // find WaterDto's CREATOR; a null data field is written as a null marker.
        dest.writeParcelable(this.data, flags);
    }

    protected WatermarkEntity(Parcel in) {
        // Reads back null if null was written; the loader given must be able to load WaterDto.
        this.data = in.readParcelable(WaterDto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WatermarkEntity> CREATOR = new Creator<WatermarkEntity>() {
        @Override
        public WatermarkEntity createFromParcel(Parcel source) {
            return new WatermarkEntity(source);
        }

        @Override
        public WatermarkEntity[] newArray(int size) {
            return new WatermarkEntity[size];
        }
    };
}
