/*
 * Wraps a list of ClassLessonInfo entries as a parcelable response entity. The parcel layout is
 * the list alone: it is written with writeTypedList and rebuilt with ClassLessonInfo.CREATOR, so a
 * null list returns as null and an empty one as empty.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;

import java.util.List;

public class ClassLessonsEntity extends BaseEntity implements Parcelable {
    private List<ClassLessonInfo> data;

    public List<ClassLessonInfo> getData() {
        return data;
    }

    public void setData(List<ClassLessonInfo> data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    public ClassLessonsEntity() {
    }

    protected ClassLessonsEntity(Parcel in) {
        this.data = in.createTypedArrayList(ClassLessonInfo.CREATOR);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<ClassLessonsEntity> CREATOR = new Parcelable.Creator<ClassLessonsEntity>() {
        @Override
        public ClassLessonsEntity createFromParcel(Parcel source) {
            return new ClassLessonsEntity(source);
        }

        @Override
        public ClassLessonsEntity[] newArray(int size) {
            return new ClassLessonsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
