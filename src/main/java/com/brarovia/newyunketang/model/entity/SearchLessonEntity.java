/*
 * Holds a list of SearchLessonInfo results as a Parcelable. The inherited BaseEntity state is
 * written through super.writeToParcel before the list and read back through super(in) in the same
 * order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SearchLessonInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchLessonEntity extends BaseEntity implements Parcelable {

    private List<SearchLessonInfo> data;

    public List<SearchLessonInfo> getData() {
        return data;
    }

    public void setData(List<SearchLessonInfo> data) {
        this.data = data;
    }

    public SearchLessonEntity() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its type, unlike writeTypedList, so readList needs the
        // element class loader passed in the constructor.
        dest.writeList(this.data);
    }

    protected SearchLessonEntity(Parcel in) {
        super(in);
        // readList appends into an existing list rather than returning one, so a fresh ArrayList
        // is assigned first.
        this.data = new ArrayList<SearchLessonInfo>();
        in.readList(this.data, SearchLessonInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchLessonEntity> CREATOR = new Parcelable.Creator<SearchLessonEntity>() {
        @Override
        public SearchLessonEntity createFromParcel(Parcel source) {
            return new SearchLessonEntity(source);
        }

        @Override
        public SearchLessonEntity[] newArray(int size) {
            return new SearchLessonEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
