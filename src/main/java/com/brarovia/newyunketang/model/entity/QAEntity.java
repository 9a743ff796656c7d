/*
 * Wraps a list of VideoKeyDto question-and-answer records for passing through a Parcel.
 * writeToParcel stores only the list, and the Parcel constructor reads it into a newly created
 * ArrayList, so a rebuilt instance always holds a non-null list, even when the sender's list was
 * null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.dto.VideoKeyDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答实体
 */
public class QAEntity extends BaseEntity implements Parcelable {

    private List<VideoKeyDto> data;

    public List<VideoKeyDto> getData() {
        return data;
    }

    public void setData(List<VideoKeyDto> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with a type tag, and readList in the constructor resolves
        // it through the VideoKeyDto class loader.
        dest.writeList(this.data);
    }

    public QAEntity() {
    }

    protected QAEntity(Parcel in) {
        this.data = new ArrayList<VideoKeyDto>();
        in.readList(this.data, VideoKeyDto.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QAEntity> CREATOR = new Parcelable.Creator<QAEntity>() {
        @Override
        public QAEntity createFromParcel(Parcel source) {
            return new QAEntity(source);
        }

        @Override
        public QAEntity[] newArray(int size) {
            return new QAEntity[size];
        }
    };
}
