/*
 * Extends the chat message with a list of strings and an optional count, appended after the base
 * fields when parcelled.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class XTPPTMessage extends XTMessage implements Parcelable {

    private ArrayList<String> pptData;
    /**
     * Boxed, so it can be null; writeValue and readValue carry that null across a Parcel.
     */
    private Integer pptNum;

    /**
     * Prints only the two fields declared here, not the inherited message fields.
     */
    @Override
    public String toString() {
        return "XTPPTMessage{" +
                "pptData=" + pptData +
                ", pptNum=" + pptNum +
                '}';
    }

    public Integer getPptNum() {
        return pptNum;
    }

    public void setPptNum(Integer pptNum) {
        this.pptNum = pptNum;
    }

    public ArrayList<String> getPptData() {
        return pptData;
    }

    public void setPptData(ArrayList<String> pptData) {
        this.pptData = pptData;
    }

    public XTPPTMessage() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields go first, so the Parcel constructor can call super(in) before reading the
        // list and the count in this order.
        dest.writeStringList(this.pptData);
        dest.writeValue(this.pptNum);
    }

    protected XTPPTMessage(Parcel in) {
        super(in);
        // Yields a new ArrayList, or null when a null list was written.
        this.pptData = in.createStringArrayList();
        this.pptNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<XTPPTMessage> CREATOR = new Creator<XTPPTMessage>() {
        @Override
        public XTPPTMessage createFromParcel(Parcel source) {
            return new XTPPTMessage(source);
        }

        @Override
        public XTPPTMessage[] newArray(int size) {
            return new XTPPTMessage[size];
        }
    };
}
