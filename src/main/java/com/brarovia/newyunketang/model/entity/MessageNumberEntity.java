/*
 * Wraps a single MessageCountInfo, which holds one int count, and passes it through an Android
 * Parcel. The outer entity writes the nested object with writeParcelable, which records the class
 * name before the object's own int. It reads it back with readParcelable, using MessageCountInfo's
 * class loader to find that class's CREATOR and rebuild it.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageNumberEntity extends BaseEntity implements Parcelable {

    /**
     * May be null; writeParcelable then writes a null marker and readParcelable returns null on
     * the reading side.
     */
    private MessageCountInfo data;

    public MessageCountInfo getData() {
        return data;
    }

    public void setData(MessageCountInfo data) {
        this.data = data;
    }


    public static class MessageCountInfo implements Parcelable {

        /**
         * Defaults to 0 when never set, so a zero count and a count that was never assigned look
         * the same.
         */
        private int numbers;

        public int getNumbers() {
            return numbers;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }

        public MessageCountInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.numbers);
        }

        /**
         * Reads the single int that writeToParcel wrote.
         */
        protected MessageCountInfo(Parcel in) {
            this.numbers = in.readInt();
        }

        public static final Creator<MessageCountInfo> CREATOR = new Creator<MessageCountInfo>() {
            @Override
            public MessageCountInfo createFromParcel(Parcel source) {
                return new MessageCountInfo(source);
            }

            @Override
            public MessageCountInfo[] newArray(int size) {
                return new MessageCountInfo[size];
            }
        };
    }

    public MessageNumberEntity() {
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
     * Needs MessageCountInfo's loader so that the class name stored by writeParcelable can be
     * resolved to its CREATOR.
     */
    protected MessageNumberEntity(Parcel in) {
        this.data = in.readParcelable(MessageCountInfo.class.getClassLoader());
    }

    public static final Creator<MessageNumberEntity> CREATOR = new Creator<MessageNumberEntity>() {
        @Override
        public MessageNumberEntity createFromParcel(Parcel source) {
            return new MessageNumberEntity(source);
        }

        @Override
        public MessageNumberEntity[] newArray(int size) {
            return new MessageNumberEntity[size];
        }
    };
}
