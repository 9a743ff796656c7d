/*
 * Extends the chat message with a list of answer strings that travels after the base fields in a
 * Parcel.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class XTPrizeDrawMessage extends XTMessage implements Parcelable {

    /**
     * Null unless set, and a null list is written and read back as null.
     */
    private List<String> answer;

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    /**
     * Base fields go first, then the answer list, as the Parcel constructor reads them back, so
     * both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.answer);
    }

    public XTPrizeDrawMessage() {
    }

    /**
     * super(in) must run first to consume the base fields before the answer list is read.
     */
    protected XTPrizeDrawMessage(Parcel in) {
        super(in);
        // Always yields an ArrayList, whatever List type was set before parcelling.
        this.answer = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances as XTPrizeDrawMessage rather than as the base type.
     */
    public static final Creator<XTPrizeDrawMessage> CREATOR = new Creator<XTPrizeDrawMessage>() {
        @Override
        public XTPrizeDrawMessage createFromParcel(Parcel source) {
            return new XTPrizeDrawMessage(source);
        }

        @Override
        public XTPrizeDrawMessage[] newArray(int size) {
            return new XTPrizeDrawMessage[size];
        }
    };
}
