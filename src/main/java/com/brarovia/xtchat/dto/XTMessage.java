/*
 * Models one chat entry that can cross Android Parcels and feed a multi-type list adapter. The
 * constructors fill the wire fields Type, MessageType, send, message and receive, and setters add
 * display data such as nickname, face URL, direction and the show-time flag. getItemType turns the
 * direction into a view type. writeToParcel and the Parcel constructor share one fixed field
 * order. Subclasses extend that order by handling their own fields after calling super, so any
 * change here shifts every subclass's layout.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.xtchat.enums.EMessageType;

public class XTMessage implements Parcelable, MultiItemEntity {

    private String nickName;
    private String faceUrl;
    /**
     * Both constructors set this to "chat".
     */
    private String Type;    //eg:  chat
    private String MessageType;
    private String send;
    private String message;
    private String receive;
    private long time;

    /**
     * Null until setDirect is called, and getItemType needs it set.
     */
    private Direct direct;
    private boolean isShowTime;

    private int callType;

    private String roomToken;
    private String link;
    private String text;
    private String roomUUid;

    @Override
    public int getItemType() {
        // Returns 0 for SEND and 1 for RECEIVE as the adapter's view type, so direct must be set
        // before the adapter asks for it.
        return direct.ordinal();
    }

    public enum Direct  {
        SEND,
        RECEIVE
    }

    public XTMessage() {
    }

    /**
     * Leaves time at 0 and all display fields null; the other constructor also takes a timestamp.
     */
    public XTMessage(EMessageType messageType, String send, String message, String receive) {
        this.Type = "chat";
        // Stores the enum's string value rather than the enum, so setMessageType can later put in
        // any string.
        this.MessageType = messageType.getValue();
        this.send = send;
        this.message = message;
        this.receive = receive;
    }


    public XTMessage(EMessageType messageType, String send, String message, String receive,long time) {
        this.Type = "chat";
        this.MessageType = messageType.getValue();
        this.send = send;
        this.message = message;
        this.receive = receive;
        this.time = time;
    }

    public void setUserInfo(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getRoomUUid() {
        return roomUUid;
    }

    public void setRoomUUid(String roomUUid) {
        this.roomUUid = roomUUid;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeString(this.MessageType);
        dest.writeString(this.send);
        dest.writeString(this.message);
        dest.writeString(this.receive);
        dest.writeLong(this.time);
        dest.writeString(this.nickName);
        dest.writeString(this.faceUrl);
        // A null direction is written as -1, which no ordinal can be, so the reader can tell null
        // apart from SEND (0).
        dest.writeInt(this.direct == null ? -1 : this.direct.ordinal());
        // The boolean goes as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isShowTime ? (byte) 1 : (byte) 0);
        dest.writeInt(this.callType);
        dest.writeString(this.roomToken);
        dest.writeString(this.link);
        dest.writeString(this.text);
        dest.writeString(this.roomUUid);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Subclasses call this first and
     * read their own fields after, so both base methods must change together.
     */
    protected XTMessage(Parcel in) {
        this.Type = in.readString();
        this.MessageType = in.readString();
        this.send = in.readString();
        this.message = in.readString();
        this.receive = in.readString();
        this.time = in.readLong();
        this.nickName = in.readString();
        this.faceUrl = in.readString();
        int tmpDirect = in.readInt();
        // -1 restores null, and any other value indexes Direct.values(), so reordering the enum
        // constants changes how stored ordinals decode.
        this.direct = tmpDirect == -1 ? null : Direct.values()[tmpDirect];
        this.isShowTime = in.readByte() != 0;
        this.callType = in.readInt();
        this.roomToken = in.readString();
        this.link = in.readString();
        this.text = in.readString();
        this.roomUUid = in.readString();
    }

    /**
     * Android uses this to rebuild messages from a Parcel, and each subclass declares its own
     * CREATOR so it comes back as its own type.
     */
    public static final Creator<XTMessage> CREATOR = new Creator<XTMessage>() {
        @Override
        public XTMessage createFromParcel(Parcel source) {
            return new XTMessage(source);
        }

        @Override
        public XTMessage[] newArray(int size) {
            return new XTMessage[size];
        }
    };
}
