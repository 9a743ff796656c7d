/*
 * Wraps a LiveListInfo whose live field is a list of LiveDto, giving two levels: the outer entity
 * parcels LiveListInfo with writeParcelable, and LiveListInfo parcels its list with
 * writeTypedList. Reading reverses this: readParcelable finds LiveListInfo.CREATOR, and
 * createTypedArrayList uses LiveDto.CREATOR for each element.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

import java.util.List;

public class LivesEntity extends BaseEntity implements Parcelable {
    private LiveListInfo data;

    public LiveListInfo getData() {
        return data;
    }

    public void setData(LiveListInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data is written as a null marker and read back as null by the Parcel constructor.
        dest.writeParcelable(this.data, flags);
    }

    public LivesEntity() {
    }

    protected LivesEntity(Parcel in) {
        // Uses LiveListInfo's class loader so readParcelable can resolve the class name stored by
        // writeParcelable.
        this.data = in.readParcelable(LiveListInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LivesEntity> CREATOR = new Parcelable.Creator<LivesEntity>() {
        @Override
        public LivesEntity createFromParcel(Parcel source) {
            return new LivesEntity(source);
        }

        @Override
        public LivesEntity[] newArray(int size) {
            return new LivesEntity[size];
        }
    };


    public static class LiveListInfo implements Parcelable {
        private List<LiveDto> live;

        public List<LiveDto> getLive() {
            return live;
        }

        public void setLive(List<LiveDto> live) {
            this.live = live;
        }


        public LiveListInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the list size followed by each LiveDto; a null live list is written as -1 and
            // comes back null, while an empty list comes back as an empty ArrayList.
            dest.writeTypedList(this.live);
        }

        protected LiveListInfo(Parcel in) {
            this.live = in.createTypedArrayList(LiveDto.CREATOR);
        }

        public static final Parcelable.Creator<LiveListInfo> CREATOR = new Parcelable.Creator<LiveListInfo>() {
            @Override
            public LiveListInfo createFromParcel(Parcel source) {
                return new LiveListInfo(source);
            }

            @Override
            public LiveListInfo[] newArray(int size) {
                return new LiveListInfo[size];
            }
        };
    }
}
