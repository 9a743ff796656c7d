/*
 * Holds the play addresses for a live replay so they can cross a Parcel. The entity wraps one
 * ReplayUrlInfo, which carries a replay id string and a list of OnlyOneUrl entries, each holding a
 * single play address string. Each level writes its fields in writeToParcel and reads them back in
 * the same order in its Parcel constructor, which the nested CREATOR calls.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 直播回放PlayUrl实体
 */
public class ReplayUrlEntity extends BaseEntity implements Parcelable {

    private ReplayUrlInfo data;

    public ReplayUrlInfo getData() {
        return data;
    }

    public void setData(ReplayUrlInfo data) {
        this.data = data;
    }

    public static class ReplayUrlInfo implements Parcelable {
        private String replayId;
        private List<OnlyOneUrl> url;

        public String getReplayId() {
            return replayId;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        public List<OnlyOneUrl> getUrl() {
            return url;
        }

        public void setUrl(List<OnlyOneUrl> url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both sides must keep the id first and the list second; the constructor reads them in
            // this order.
            dest.writeString(this.replayId);
            // writeTypedList stores the count and then each OnlyOneUrl's own fields without class
            // names, so the reader uses OnlyOneUrl.CREATOR. For two addresses, the stream holds
            // the count 2 followed by the two entries, while a null list is stored as a negative
            // count and comes back as null.
            dest.writeTypedList(this.url);
        }

        public ReplayUrlInfo() {
        }

        protected ReplayUrlInfo(Parcel in) {
            this.replayId = in.readString();
            this.url = in.createTypedArrayList(OnlyOneUrl.CREATOR);
        }

        public static final Parcelable.Creator<ReplayUrlInfo> CREATOR = new Parcelable.Creator<ReplayUrlInfo>() {
            @Override
            public ReplayUrlInfo createFromParcel(Parcel source) {
                return new ReplayUrlInfo(source);
            }

            @Override
            public ReplayUrlInfo[] newArray(int size) {
                return new ReplayUrlInfo[size];
            }
        };

        public static class OnlyOneUrl implements Parcelable {

            private String PlayURL;

            public String getPlayURL() {
                return PlayURL;
            }

            public void setPlayURL(String playURL) {
                PlayURL = playURL;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The single string written here is the only value the constructor reads back, so
                // a null address comes back as null.
                dest.writeString(this.PlayURL);
            }

            public OnlyOneUrl() {
            }

            protected OnlyOneUrl(Parcel in) {
                this.PlayURL = in.readString();
            }

            public static final Parcelable.Creator<OnlyOneUrl> CREATOR = new Parcelable.Creator<OnlyOneUrl>() {
                @Override
                public OnlyOneUrl createFromParcel(Parcel source) {
                    return new OnlyOneUrl(source);
                }

                @Override
                public OnlyOneUrl[] newArray(int size) {
                    return new OnlyOneUrl[size];
                }
            };
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public ReplayUrlEntity() {
    }

    protected ReplayUrlEntity(Parcel in) {
        // The ReplayUrlInfo loader resolves the class name stored by writeParcelable; a null data
        // is written as null and comes back as null.
        this.data = in.readParcelable(ReplayUrlInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReplayUrlEntity> CREATOR = new Parcelable.Creator<ReplayUrlEntity>() {
        @Override
        public ReplayUrlEntity createFromParcel(Parcel source) {
            return new ReplayUrlEntity(source);
        }

        @Override
        public ReplayUrlEntity[] newArray(int size) {
            return new ReplayUrlEntity[size];
        }
    };
}
