/*
 * Holds a list of MyLessonInfo items and parcels it after whatever BaseEntity writes.
 * writeToParcel and the Parcel constructor call BaseEntity first, then handle the list, so the two
 * sides stay aligned.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.MyLessonInfo;

import java.util.ArrayList;
import java.util.List;

public class MyLessonsEntity extends BaseEntity implements Parcelable {
    private List<MyLessonInfo> data;


    public List<MyLessonInfo> getData() {
        return data;
    }

    public void setData(List<MyLessonInfo> data) {
        this.data = data;
    }


    public MyLessonsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // BaseEntity's part goes first because the constructor reads it first through super(in);
        // the list must stay after it on both sides.
        super.writeToParcel(parcel, i);
        parcel.writeList(this.data);
    }

    protected MyLessonsEntity(Parcel in) {
        super(in);
        // readList appends into the given list, so a fresh list is created first; each element is
        // resolved from its stored class name with MyLessonInfo's loader.
        this.data = new ArrayList<MyLessonInfo>();
        in.readList(this.data, MyLessonInfo.class.getClassLoader());
    }

    public static final Creator<MyLessonsEntity> CREATOR = new Creator<MyLessonsEntity>() {
        @Override
        public MyLessonsEntity createFromParcel(Parcel source) {
            return new MyLessonsEntity(source);
        }

        @Override
        public MyLessonsEntity[] newArray(int size) {
            return new MyLessonsEntity[size];
        }
    };
}
