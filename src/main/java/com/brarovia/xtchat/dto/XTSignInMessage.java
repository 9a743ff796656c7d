package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class XTSignInMessage extends XTMessage implements Parcelable {
    private Integer sec;

    public Integer getSec() {
        return sec;
    }

    public void setSec(Integer sec) {
        this.sec = sec;
    }


    /**
     * Writes only sec, as a boxed value, so a null survives. The Parcel constructor reads exactly
     * this one value back, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sec);
    }

    public XTSignInMessage() {
    }

    protected XTSignInMessage(Parcel in) {
        this.sec = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<XTSignInMessage> CREATOR = new Creator<XTSignInMessage>() {
        @Override
        public XTSignInMessage createFromParcel(Parcel source) {
            return new XTSignInMessage(source);
        }

        @Override
        public XTSignInMessage[] newArray(int size) {
            return new XTSignInMessage[size];
        }
    };
}
