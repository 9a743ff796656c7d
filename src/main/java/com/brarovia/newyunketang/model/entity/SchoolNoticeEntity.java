/*
 * Carries a single notice record (an id, a title, a body text and a time value) between Android
 * components by flattening it into a Parcel. The outer entity writes the nested SchoolNoticeInfo
 * as one Parcelable. SchoolNoticeInfo writes its four fields in a fixed order, and its Parcel
 * constructor reads them back in that same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolNoticeEntity extends BaseEntity implements Parcelable {

    private SchoolNoticeInfo data;

    public SchoolNoticeInfo getData() {
        return data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the fields, which lets readParcelable find
        // SchoolNoticeInfo.CREATOR with the supplied class loader. A null notice comes back as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    public SchoolNoticeEntity() {
    }

    protected SchoolNoticeEntity(Parcel in) {
        this.data = in.readParcelable(SchoolNoticeInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SchoolNoticeEntity> CREATOR = new Parcelable.Creator<SchoolNoticeEntity>() {
        @Override
        public SchoolNoticeEntity createFromParcel(Parcel source) {
            return new SchoolNoticeEntity(source);
        }

        @Override
        public SchoolNoticeEntity[] newArray(int size) {
            return new SchoolNoticeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public static class SchoolNoticeInfo implements Parcelable {

        private long id;
        private String title;
        private String content;
        private long time;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here is the wire format: id, title, content, time. Reordering only
            // this method or only the Parcel constructor breaks it; for example, swapping the two
            // longs would read the id into time and the time into id.
            dest.writeLong(this.id);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeLong(this.time);
        }

        public SchoolNoticeInfo() {
        }

        protected SchoolNoticeInfo(Parcel in) {
            this.id = in.readLong();
            this.title = in.readString();
            this.content = in.readString();
            this.time = in.readLong();
        }

        /**
         * Parcel looks up this field by the exact name CREATOR when rebuilding instances, so it
         * must stay public static final.
         */
        public static final Parcelable.Creator<SchoolNoticeInfo> CREATOR = new Parcelable.Creator<SchoolNoticeInfo>() {
            @Override
            public SchoolNoticeInfo createFromParcel(Parcel source) {
                return new SchoolNoticeInfo(source);
            }

            @Override
            public SchoolNoticeInfo[] newArray(int size) {
                return new SchoolNoticeInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
