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
     * Base fields go first, then sec as a boxed value, so a null survives. The Parcel constructor
     * reads them back in this order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.sec);
    }

    public XTSignInMessage() {
    }

    protected XTSignInMessage(Parcel in) {
        super(in);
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
