/*
 * Wraps a single MessageUrlInfo, which holds one string addr, and passes it through an Android
 * Parcel. The outer entity writes the nested object with writeParcelable, which records the class
 * name before the string. It reads it back with readParcelable, using MessageUrlInfo's class
 * loader so that the name resolves to that class's CREATOR.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageUrlEntity extends BaseEntity implements Parcelable {

    /**
     * May be null; writeParcelable writes a null marker and readParcelable then returns null.
     */
    private MessageUrlInfo data;

    public MessageUrlInfo getData() {
        return data;
    }

    public void setData(MessageUrlInfo data) {
        this.data = data;
    }


    public static class MessageUrlInfo implements Parcelable {

        /**
         * May be null; writeString and readString carry a null string across unchanged.
         */
        private String addr;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public MessageUrlInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.addr);
        }

        protected MessageUrlInfo(Parcel in) {
            this.addr = in.readString();
        }

        public static final Creator<MessageUrlInfo> CREATOR = new Creator<MessageUrlInfo>() {
            @Override
            public MessageUrlInfo createFromParcel(Parcel source) {
                return new MessageUrlInfo(source);
            }

            @Override
            public MessageUrlInfo[] newArray(int size) {
                return new MessageUrlInfo[size];
            }
        };
    }

    public MessageUrlEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.data, i);
    }

    /**
     * Needs MessageUrlInfo's loader so that the stored class name resolves to the CREATOR that
     * calls the protected constructor.
     */
    protected MessageUrlEntity(Parcel in) {
        this.data = in.readParcelable(MessageUrlInfo.class.getClassLoader());
    }

    public static final Creator<MessageUrlEntity> CREATOR = new Creator<MessageUrlEntity>() {
        @Override
        public MessageUrlEntity createFromParcel(Parcel source) {
            return new MessageUrlEntity(source);
        }

        @Override
        public MessageUrlEntity[] newArray(int size) {
            return new MessageUrlEntity[size];
        }
    };
}
