/*
 * Carries a WeChat login result, a numeric error and the authorization code, and can be written
 * into an Android Parcel. writeToParcel writes the int and then the string, and the Parcel
 * constructor reads them back in that same order. The two must stay in step, or fields are read
 * wrongly. CREATOR is the hook Android uses to rebuild instances and arrays.
 */
package com.brarovia.wx;

import android.os.Parcel;
import android.os.Parcelable;

public class WxLoginResponseEvent implements Parcelable {

    public int error;
    public String auth_code;

    public WxLoginResponseEvent() {
    }

    public WxLoginResponseEvent(int error, String auth_code) {
        this.error = error;
        this.auth_code = auth_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error);
        dest.writeString(this.auth_code);
    }

    protected WxLoginResponseEvent(Parcel in) {
        this.error = in.readInt();
        this.auth_code = in.readString();
    }

    public static final Parcelable.Creator<WxLoginResponseEvent> CREATOR = new Parcelable.Creator<WxLoginResponseEvent>() {
        @Override
        public WxLoginResponseEvent createFromParcel(Parcel source) {
            return new WxLoginResponseEvent(source);
        }

        @Override
        public WxLoginResponseEvent[] newArray(int size) {
            return new WxLoginResponseEvent[size];
        }
    };
}
