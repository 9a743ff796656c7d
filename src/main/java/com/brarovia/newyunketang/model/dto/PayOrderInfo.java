/*
 * Carries a lesson id, a lesson type and the oum string, set through the three-argument
 * constructor and passed between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor handle the three fields in the same order: an int first, then two
 * strings.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderInfo implements Parcelable{
    /**
     * Primitive int, so it is never null and is parcelled with writeInt.
     */
    private int lessonId;
    private String lessonType;
    private String oum;

    public PayOrderInfo(int lessonId, String lessonType, String oum) {
        this.lessonId = lessonId;
        this.lessonType = lessonType;
        this.oum = oum;
    }

    @Override
    public String toString() {
        return "PayOrderInfo{" +
                "lessonId=" + lessonId +
                ", lessonType='" + lessonType + '\'' +
                ", oum='" + oum + '\'' +
                '}';
    }

    public String getOum() {
        return oum;
    }

    public void setOum(String oum) {
        this.oum = oum;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here: the Parcel constructor reads an int and then two strings, so
        // swapping lessonType and oum in this method would swap their values on the receiving
        // side.
        dest.writeInt(this.lessonId);
        dest.writeString(this.lessonType);
        dest.writeString(this.oum);
    }

    protected PayOrderInfo(Parcel in) {
        this.lessonId = in.readInt();
        this.lessonType = in.readString();
        this.oum = in.readString();
    }

    public static final Creator<PayOrderInfo> CREATOR = new Creator<PayOrderInfo>() {
        @Override
        public PayOrderInfo createFromParcel(Parcel source) {
            return new PayOrderInfo(source);
        }

        @Override
        public PayOrderInfo[] newArray(int size) {
            return new PayOrderInfo[size];
        }
    };
}
