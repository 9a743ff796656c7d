/*
 * Holds the list of matching school names, each wrapped in a SchoolNameInfo with a single
 * agency_name string. The outer class flattens the list with writeTypedList and rebuilds it
 * through SchoolNameInfo.CREATOR, so each element's own writeToParcel and Parcel constructor
 * decide the per-item format. The outer toString nests each item's toString inside the list's
 * output.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchSchoolLikeNameEntity extends BaseEntity implements Parcelable {

    private ArrayList<SchoolNameInfo> data;

    @Override
    public String toString() {
        // ArrayList.toString calls each SchoolNameInfo.toString. A two-item list prints as
        // data=[SchoolNameInfo{agency_name='A'}, SchoolNameInfo{agency_name='B'}], and a null list
        // prints data=null.
        return "SearchSchoolLikeNameEntity{" +
                "data=" + data +
                '}';
    }

    public ArrayList<SchoolNameInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SchoolNameInfo> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count and returns as null from createTypedArrayList. An
        // empty list returns as an empty ArrayList.
        dest.writeTypedList(data);
    }

    public SearchSchoolLikeNameEntity() {
    }

    protected SearchSchoolLikeNameEntity(Parcel in) {
        this.data = in.createTypedArrayList(SchoolNameInfo.CREATOR);
    }

    public static final Creator<SearchSchoolLikeNameEntity> CREATOR = new Creator<SearchSchoolLikeNameEntity>() {
        @Override
        public SearchSchoolLikeNameEntity createFromParcel(Parcel source) {
            return new SearchSchoolLikeNameEntity(source);
        }

        @Override
        public SearchSchoolLikeNameEntity[] newArray(int size) {
            return new SearchSchoolLikeNameEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class SchoolNameInfo implements Parcelable {
        private String agency_name;

        @Override
        public String toString() {
            return "SchoolNameInfo{" +
                    "agency_name='" + agency_name + '\'' +
                    '}';
        }

        public String getAgency_name() {
            return agency_name;
        }

        public void setAgency_name(String agency_name) {
            this.agency_name = agency_name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This one string is the whole per-item format; adding a field means writing and
            // reading it in matching positions.
            dest.writeString(this.agency_name);
        }

        public SchoolNameInfo() {
        }

        protected SchoolNameInfo(Parcel in) {
            this.agency_name = in.readString();
        }

        public static final Creator<SchoolNameInfo> CREATOR = new Creator<SchoolNameInfo>() {
            @Override
            public SchoolNameInfo createFromParcel(Parcel source) {
                return new SchoolNameInfo(source);
            }

            @Override
            public SchoolNameInfo[] newArray(int size) {
                return new SchoolNameInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
