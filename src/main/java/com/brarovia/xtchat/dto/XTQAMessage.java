/*
 * Extends the chat message with answer and option lists, a question string and a boxed
 * question_type, all appended after the base fields in a Parcel. The public constructor fills the
 * base wire fields and answer. Option, question and question_type come only from setters or the
 * Parcel constructor. The write and read sides must keep the same order: answer, option, question,
 * question_type.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.xtchat.enums.EMessageType;

import java.util.ArrayList;
import java.util.List;

public class XTQAMessage extends XTMessage implements Parcelable {

    /**
     * Lets Android rebuild instances as XTQAMessage rather than as the base type.
     */
    public static final Creator<XTQAMessage> CREATOR = new Creator<XTQAMessage>() {
        @Override
        public XTQAMessage createFromParcel(Parcel source) {
            return new XTQAMessage(source);
        }

        @Override
        public XTQAMessage[] newArray(int size) {
            return new XTQAMessage[size];
        }
    };
    private List<String> answer;
    private List<String> option;
    private String question;
    private Integer question_type;

    public XTQAMessage(EMessageType messageType, String send, String message, String receive, List<String> answer) {
        super(messageType, send, message, receive);
        this.answer = answer;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // answer goes through writeList, which tags each element with its type, unlike option's
        // writeStringList, so the reader must use the matching readList.
        dest.writeList(this.answer);
        dest.writeStringList(this.option);
        dest.writeString(this.question);
        // writeValue keeps a null question_type distinct from 0.
        dest.writeValue(this.question_type);
    }

    protected XTQAMessage(Parcel in) {
        super(in);
        // readList fills an existing list, so one is created before reading.
        this.answer =new ArrayList<>();
        in.readList(this.answer, Integer.class.getClassLoader());
        this.option = in.createStringArrayList();
        this.question = in.readString();
        this.question_type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "XTQAMessage{" +
                "answer=" + answer +
                ", option=" + option +
                ", question='" + question + '\'' +
                ", question_type=" + question_type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
