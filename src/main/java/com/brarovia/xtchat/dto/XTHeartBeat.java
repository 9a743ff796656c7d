/*
 * Carries a single type string across Android Parcels: writeToParcel writes it, and CREATOR
 * rebuilds instances through the protected Parcel constructor.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class XTHeartBeat implements Parcelable {
    private String type;

    public XTHeartBeat(String type){
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
    }

    /**
     * Reads the one string from the position writeToParcel wrote it to, so a null type comes back
     * as null.
     */
    protected XTHeartBeat(Parcel in) {
        this.type = in.readString();
    }

    public static final Creator<XTHeartBeat> CREATOR = new Creator<XTHeartBeat>() {
        @Override
        public XTHeartBeat createFromParcel(Parcel source) {
            return new XTHeartBeat(source);
        }

        @Override
        public XTHeartBeat[] newArray(int size) {
            return new XTHeartBeat[size];
        }
    };
}
