/*
 * Builds chat messages and sends them as Gson JSON over an OkHttp WebSocket. Both sendMessage
 * overloads pass through buildMessage. It picks a room or direct type by comparing the target with
 * the room id, notifies an optional listener, and adds sender details for logged-in users. The
 * socket and the nickname and face url are mutable state, swapped through setWebSocket and
 * setUserInfo.
 */
package com.brarovia.xtchat.manager;

import android.util.Log;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.enums.EMessageType;
import com.google.gson.Gson;

import okhttp3.WebSocket;

/**
 * 处理基本消息发送
 */
@Deprecated
public class ChatManager {

    private static final String TAG = "ChatManager";

    private OnMessageSendListener onMessageSendListener;
    private String faceUrl;

    /**
     * Passes the room id as the target, so the message always takes the room-text path, and passes
     * a null listener, which clears any earlier one.
     */
    public void sendMessage(String msg) {
        sendMessage(msg, String.valueOf(chatRoomId), null);
    }

    public void sendMessage(String msg, String rid, OnMessageSendListener onMessageSendListener) {
        // A null socket makes the send a silent no-op apart from a log line; no listener is
        // notified.
        if (webSocket == null) {
            Log.d(TAG, "sendMessage: 请先连接到服务器");
            return;
        }
        // Overwrites the stored listener on every call, so only the listener from the latest send
        // is ever notified.
        this.onMessageSendListener = onMessageSendListener;
        String json = buildMessage(msg, rid);
        webSocket.send(json);
        LogUtils.e("XTClient 发送的json   " + json);
    }


    //接收消息的群组
    private int chatRoomId;
    private String userId;
    private String nickName;
    private WebSocket webSocket;
    private Gson gson;

    public ChatManager(int chatRoomId, Gson gson, WebSocket webSocket, String userId) {
        this.chatRoomId = chatRoomId;
        this.userId = userId;
        this.webSocket = webSocket;
        this.gson = gson;
    }


    private String buildMessage(String msg, String rid) {
        XTMessage xtMessage;
        //若为房间内发出的消息
        if (String.valueOf(chatRoomId).equals(rid)) {
            xtMessage = new XTMessage(EMessageType.MESSAGE_TYPE_ROOM_TEXT, userId, msg, rid);
        } else {
            // The timestamp is in whole seconds, because integer division drops the milliseconds:
            // 5999 ms becomes 5.
            xtMessage = new XTMessage(EMessageType.MESSAGE_TYPE_TEXT, userId, msg, rid, System.currentTimeMillis() / 1000);
            xtMessage.setDirect(XTMessage.Direct.SEND);
        }
        // Runs before user info is attached and before the socket send, so the listener sees the
        // message without nickname or face url.
        if (onMessageSendListener != null) onMessageSendListener.sendCompete(xtMessage);
        // Sender details are attached only for a logged-in user; both stay null until setUserInfo
        // has been called.
        if (UserManager.getInstance().isLogin()) {
            xtMessage.setUserInfo(nickName, faceUrl);
        }
        return gson.toJson(xtMessage);
    }

    public interface OnMessageSendListener {
        void sendCompete(XTMessage message);
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public void setUserInfo(String userName, String face) {
        LogUtils.d("设置用户信息" + userName + "  " + face);
        this.nickName = userName;
        this.faceUrl = face;
    }


}
