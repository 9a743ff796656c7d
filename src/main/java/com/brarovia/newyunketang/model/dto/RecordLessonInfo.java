/*
 * Lesson record that extends BaseLessonInfo with agencyId, learn and way values, and is passed as
 * a Parcelable. The base part is written and read first, then these three fields follow in the
 * same order on both sides.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordLessonInfo extends BaseLessonInfo implements Parcelable{

    @Override
    public String toString() {
        // Appends super.toString() after this class's fields, so the output shows the subclass
        // values first and the base values last.
        return "RecordLessonInfo{" +
                "agencyId='" + agencyId + '\'' +
                ", learn=" + learn +
                ", way=" + way +
                "} " + super.toString();
    }

    /**
     * Unlike SearchLessonInfo, this class keeps agencyId as a String, which is written with
     * writeString.
     */
    private String agencyId;
    private Integer learn;
    private int way;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getLearn() {
        return learn;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public RecordLessonInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must stay first because the Parcel constructor calls super(in)
        // before it reads agencyId, learn and way.
        super.writeToParcel(dest, flags);
        dest.writeString(this.agencyId);
        dest.writeValue(this.learn);
        dest.writeInt(this.way);
    }

    protected RecordLessonInfo(Parcel in) {
        super(in);
        this.agencyId = in.readString();
        this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.way = in.readInt();
    }

    public static final Creator<RecordLessonInfo> CREATOR = new Creator<RecordLessonInfo>() {
        @Override
        public RecordLessonInfo createFromParcel(Parcel in) {
            return new RecordLessonInfo(in);
        }

        @Override
        public RecordLessonInfo[] newArray(int size) {
            return new RecordLessonInfo[size];
        }
    };

}
