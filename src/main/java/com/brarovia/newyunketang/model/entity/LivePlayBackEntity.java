/*
 * Holds a list of LiveDto items as its data and parcels them as a typed list, with LiveDto.CREATOR
 * rebuilding each element on read.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

import java.util.List;

public class LivePlayBackEntity extends BaseEntity implements Parcelable {

    private List<LiveDto> data;

    public List<LiveDto> getData() {
        return data;
    }

    public void setData(List<LiveDto> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element's own fields; a null list
        // is written as count -1, which createTypedArrayList turns back into null rather than an
        // empty list.
        dest.writeTypedList(this.data);
    }

    public LivePlayBackEntity() {
    }

    protected LivePlayBackEntity(Parcel in) {
        this.data = in.createTypedArrayList(LiveDto.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LivePlayBackEntity> CREATOR = new Parcelable.Creator<LivePlayBackEntity>() {
        @Override
        public LivePlayBackEntity createFromParcel(Parcel source) {
            return new LivePlayBackEntity(source);
        }

        @Override
        public LivePlayBackEntity[] newArray(int size) {
            return new LivePlayBackEntity[size];
        }
    };
}
