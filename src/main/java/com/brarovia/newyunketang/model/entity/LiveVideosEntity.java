/*
 * Holds a list of LiveVideoInfo rows, each with ids, a title, a start time, a status and replay
 * fields. The list is parceled as a typed list and rebuilt through LiveVideoInfo.CREATOR.
 * LiveVideoInfo also implements MultiItemEntity from the BRVAH adapter library, so the same row
 * objects can be handed to a multi-type list adapter, which calls getItemType to choose a layout.
 * Every row reports the same item type.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveVideosEntity extends BaseEntity implements Parcelable {
    private List<LiveVideoInfo> data;

    public List<LiveVideoInfo> getData() {
        return data;
    }

    public void setData(List<LiveVideoInfo> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each LiveVideoInfo's fields via its writeToParcel; a
        // null list becomes count -1 and reads back as null.
        dest.writeTypedList(this.data);
    }

    public LiveVideosEntity() {
    }

    protected LiveVideosEntity(Parcel in) {
        this.data = in.createTypedArrayList(LiveVideoInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveVideosEntity> CREATOR = new Parcelable.Creator<LiveVideosEntity>() {
        @Override
        public LiveVideosEntity createFromParcel(Parcel source) {
            return new LiveVideosEntity(source);
        }

        @Override
        public LiveVideosEntity[] newArray(int size) {
            return new LiveVideosEntity[size];
        }
    };

    public static class LiveVideoInfo implements Parcelable, MultiItemEntity {
        private Integer id;
        private Integer liveId;
        private Integer agencyId;
        private String title;
        /**
         * Boxed Long, parceled through writeValue, so a missing start time survives as null rather
         * than turning into 0.
         */
        private Long start_time;
        private Integer status;
        private Integer replay;
        private String replayId;

        public Integer getReplay() {
            return replay;
        }

        public void setReplay(Integer replay) {
            this.replay = replay;
        }

        public String getReplayId() {
            return replayId;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        public Integer getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(Integer agencyId) {
            this.agencyId = agencyId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public LiveVideoInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six boxed values and two strings go out in a fixed order: id, liveId, agencyId,
            // title, start_time, status, replay, replayId. The Parcel constructor must read the
            // same sequence; swapping two Integer fields would not fail but would silently
            // exchange their values.
            dest.writeValue(this.id);
            dest.writeValue(this.liveId);
            dest.writeValue(this.agencyId);
            dest.writeString(this.title);
            dest.writeValue(this.start_time);
            dest.writeValue(this.status);
            dest.writeValue(this.replay);
            dest.writeString(this.replayId);
        }

        protected LiveVideoInfo(Parcel in) {
            // Each readValue returns the tagged boxed value or null, so the casts match the types
            // written above: Integer for the ids, status and replay, and Long for start_time.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.liveId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title = in.readString();
            this.start_time = (Long) in.readValue(Long.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
            this.replay = (Integer) in.readValue(Integer.class.getClassLoader());
            this.replayId = in.readString();
        }

        public static final Parcelable.Creator<LiveVideoInfo> CREATOR = new Parcelable.Creator<LiveVideoInfo>() {
            @Override
            public LiveVideoInfo createFromParcel(Parcel source) {
                return new LiveVideoInfo(source);
            }

            @Override
            public LiveVideoInfo[] newArray(int size) {
                return new LiveVideoInfo[size];
            }
        };

        /**
         * Returns the constant 12 for every row regardless of its fields, so a multi-type adapter
         * puts all LiveVideoInfo rows under that one view type.
         */
        @Override
        public int getItemType() {
            return 12;
        }
    }
}
