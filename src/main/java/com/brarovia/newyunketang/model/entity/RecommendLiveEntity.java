/*
 * Holds a recommended live session for passing through a Parcel: the entity wraps a
 * RecommendLiveInfo, which in turn wraps one LiveDto. writeToParcel writes the base-class fields
 * and then the info object, and the Parcel constructor reads them back in that same order before
 * it reaches the nested LiveDto.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

/**
 * 推荐直播实体
 */
public class RecommendLiveEntity extends BaseEntity implements Parcelable {

    private RecommendLiveInfo data;

    public RecommendLiveInfo getData() {
        return data;
    }

    public void setData(RecommendLiveInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the object, so a null info is written as a
        // null name and comes back as null, not as an empty RecommendLiveInfo.
        dest.writeParcelable(this.data, flags);
    }

    public RecommendLiveEntity() {
    }

    protected RecommendLiveEntity(Parcel in) {
        super(in);
        this.data = in.readParcelable(RecommendLiveInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecommendLiveEntity> CREATOR = new Parcelable.Creator<RecommendLiveEntity>() {
        @Override
        public RecommendLiveEntity createFromParcel(Parcel source) {
            return new RecommendLiveEntity(source);
        }

        @Override
        public RecommendLiveEntity[] newArray(int size) {
            return new RecommendLiveEntity[size];
        }
    };

    public static class RecommendLiveInfo implements Parcelable {

        private LiveDto live;

        public LiveDto getLive() {
            return live;
        }

        public void setLive(LiveDto live) {
            this.live = live;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.live, flags);
        }

        public RecommendLiveInfo() {
        }

        protected RecommendLiveInfo(Parcel in) {
            // The LiveDto loader resolves the class name written by writeParcelable; this must
            // stay the only read here, to match the single write in writeToParcel.
            this.live = in.readParcelable(LiveDto.class.getClassLoader());
        }

        public static final Parcelable.Creator<RecommendLiveInfo> CREATOR = new Parcelable.Creator<RecommendLiveInfo>() {
            @Override
            public RecommendLiveInfo createFromParcel(Parcel source) {
                return new RecommendLiveInfo(source);
            }

            @Override
            public RecommendLiveInfo[] newArray(int size) {
                return new RecommendLiveInfo[size];
            }
        };
    }
}
