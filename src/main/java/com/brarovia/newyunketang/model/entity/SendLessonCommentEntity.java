/*
 * Carries a single boolean result in a Parcelable wrapper, storing it as one byte.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SendLessonCommentEntity extends BaseEntity implements Parcelable {


    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as byte 1 or 0. The reader below treats any nonzero byte as true,
        // so 1 gives true and 0 gives false.
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public SendLessonCommentEntity() {
    }

    protected SendLessonCommentEntity(Parcel in) {
        this.data = in.readByte() != 0;
    }

    /**
     * Parcel finds this field by the name CREATOR when rebuilding the object.
     */
    public static final Parcelable.Creator<SendLessonCommentEntity> CREATOR = new Parcelable.Creator<SendLessonCommentEntity>() {
        @Override
        public SendLessonCommentEntity createFromParcel(Parcel source) {
            return new SendLessonCommentEntity(source);
        }

        @Override
        public SendLessonCommentEntity[] newArray(int size) {
            return new SendLessonCommentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
