/*
 * Extends the chat message with a list of answer strings, set by the constructor and appended
 * after the base fields when parcelled.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.xtchat.enums.EMessageType;

import java.util.List;

public class XTQASendMessage extends XTMessage implements Parcelable {

    private List<String> answer;

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    /**
     * Passes the base fields to the XTMessage constructor, which sets Type to "chat" and leaves
     * time at 0. The list is stored as given, not copied.
     */
    public XTQASendMessage(EMessageType messageType, String send, String message, String receive, List<String> answer) {
        super(messageType, send, message, receive);
        this.answer = answer;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.answer);
    }

    protected XTQASendMessage(Parcel in) {
        super(in);
        // Read after super(in) has consumed the base fields, and a null list written by
        // writeStringList comes back null.
        this.answer = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<XTQASendMessage> CREATOR = new Creator<XTQASendMessage>() {
        @Override
        public XTQASendMessage createFromParcel(Parcel source) {
            return new XTQASendMessage(source);
        }

        @Override
        public XTQASendMessage[] newArray(int size) {
            return new XTQASendMessage[size];
        }
    };
}
