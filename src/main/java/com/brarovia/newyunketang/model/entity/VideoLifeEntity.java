/*
 * Carries a list of per-course video entries in a response entity and moves it across Android
 * Parcels. The outer entity writes and reads only its list, using typed-list calls that hand each
 * element to the nested VideoLifeInfo and its CREATOR. Each entry holds four boxed numbers written
 * with writeValue, so null fields survive the round trip. The read order in each Parcel
 * constructor must match the write order exactly.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoLifeEntity extends BaseEntity implements Parcelable {
    /**
     * May be null; the Parcel round trip keeps null as null.
     */
    private List<VideoLifeInfo> data;

    public List<VideoLifeInfo> getData() {
        return data;
    }

    public void setData(List<VideoLifeInfo> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size and then each element through its own writeToParcel;
        // a null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.data);
    }

    public VideoLifeEntity() {
    }

    protected VideoLifeEntity(Parcel in) {
        // Must use VideoLifeInfo.CREATOR, the counterpart of writeTypedList above; the list comes
        // back as an ArrayList, whatever List type was set before writing.
        this.data = in.createTypedArrayList(VideoLifeInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the entity from a Parcel and to size typed arrays of it.
     */
    public static final Creator<VideoLifeEntity> CREATOR = new Creator<VideoLifeEntity>() {
        @Override
        public VideoLifeEntity createFromParcel(Parcel source) {
            return new VideoLifeEntity(source);
        }

        @Override
        public VideoLifeEntity[] newArray(int size) {
            return new VideoLifeEntity[size];
        }
    };

    /**
     * All four fields are boxed, so any of them can be null and stays null after a Parcel round
     * trip.
     */
    public static class VideoLifeInfo implements Parcelable {
        private Integer courseId;
        private Integer number;
        private Long deadline;
        private Integer used;

        public Integer getCourseId() {
            return courseId;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Long getDeadline() {
            return deadline;
        }

        public void setDeadline(Long deadline) {
            this.deadline = deadline;
        }

        public Integer getUsed() {
            return used;
        }

        public void setUsed(Integer used) {
            this.used = used;
        }

        public VideoLifeInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is number, deadline, used, courseId, not declaration order. The
            // constructor below reads in the same sequence, so a change must be made in both
            // places. writeValue stores a type tag with each value, which is how null is kept.
            dest.writeValue(this.number);
            dest.writeValue(this.deadline);
            dest.writeValue(this.used);
            dest.writeValue(this.courseId);
        }

        protected VideoLifeInfo(Parcel in) {
            // Each readValue result is cast to the type written in that slot. If the orders drift
            // apart, values land in the wrong fields, or a cast fails; reading the deadline slot
            // as Integer would throw ClassCastException.
            this.number = (Integer) in.readValue(Integer.class.getClassLoader());
            this.deadline = (Long) in.readValue(Long.class.getClassLoader());
            this.used = (Integer) in.readValue(Integer.class.getClassLoader());
            this.courseId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<VideoLifeInfo> CREATOR = new Creator<VideoLifeInfo>() {
            @Override
            public VideoLifeInfo createFromParcel(Parcel source) {
                return new VideoLifeInfo(source);
            }

            @Override
            public VideoLifeInfo[] newArray(int size) {
                return new VideoLifeInfo[size];
            }
        };
    }
}
