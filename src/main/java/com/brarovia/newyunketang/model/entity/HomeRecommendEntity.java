/*
 * Carries three lists of recommended lessons (recorded, live and class video) and moves them
 * through a Parcel. HomeRecommendInfo writes each list with writeList, which tags every element
 * with its type. Its Parcel constructor rebuilds the lists into fresh ArrayLists with readList, in
 * the same order. The outer entity holds one HomeRecommendInfo and parcels it with
 * writeParcelable.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendEntity extends BaseEntity implements Parcelable {

    public static class HomeRecommendInfo implements Parcelable {

        private List<RecordLessonInfo> video;
        private List<LiveDto> live;
        private List<ClassLessonInfo> classVideo;

        /**
         * Returns the video list; the getter names differ from the setters, which keep the field
         * names, so this value is set through setVideo.
         */
        public List<RecordLessonInfo> getRecordLessons() {
            return video;
        }

        public void setVideo(List<RecordLessonInfo> video) {
            this.video = video;
        }

        public List<LiveDto> getLiveLessons() {
            return live;
        }

        public void setLive(List<LiveDto> live) {
            this.live = live;
        }

        public List<ClassLessonInfo> getClassLessons() {
            return classVideo;
        }

        public void setClassVideo(List<ClassLessonInfo> classVideo) {
            this.classVideo = classVideo;
        }

        public HomeRecommendInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList writes each element with writeValue, so every element must be a type
            // Parcel can write; the order video, live, classVideo must match the reads below.
            dest.writeList(this.video);
            dest.writeList(this.live);
            dest.writeList(this.classVideo);
        }

        protected HomeRecommendInfo(Parcel in) {
            // readList only adds elements to the list it is given, so a list that was null when
            // written comes back as an empty ArrayList rather than null.
            this.video = new ArrayList<>();
            in.readList(this.video, RecordLessonInfo.class.getClassLoader());
            this.live = new ArrayList<>();
            in.readList(this.live, LiveDto.class.getClassLoader());
            this.classVideo = new ArrayList<>();
            in.readList(this.classVideo, ClassLessonInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<HomeRecommendInfo> CREATOR = new Parcelable.Creator<HomeRecommendInfo>() {
            @Override
            public HomeRecommendInfo createFromParcel(Parcel source) {
                return new HomeRecommendInfo(source);
            }

            @Override
            public HomeRecommendInfo[] newArray(int size) {
                return new HomeRecommendInfo[size];
            }
        };
    }
    private HomeRecommendInfo data;

    public HomeRecommendInfo getData() {
        return data;
    }

    public void setData(HomeRecommendInfo data) {
        this.data = data;
    }

    public HomeRecommendEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, and HomeRecommendEntity(Parcel) reads only data, so the two sides
        // match.
        dest.writeParcelable(this.data, flags);
    }

    protected HomeRecommendEntity(Parcel in) {
        this.data = in.readParcelable(HomeRecommendInfo.class.getClassLoader());
    }

    public static final Creator<HomeRecommendEntity> CREATOR = new Creator<HomeRecommendEntity>() {
        @Override
        public HomeRecommendEntity createFromParcel(Parcel source) {
            return new HomeRecommendEntity(source);
        }

        @Override
        public HomeRecommendEntity[] newArray(int size) {
            return new HomeRecommendEntity[size];
        }
    };
}
