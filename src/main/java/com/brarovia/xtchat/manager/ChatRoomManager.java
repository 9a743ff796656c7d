/*
 * Sends room-control requests, such as joining, binding a uid, starting or stopping link-mic, and
 * status queries, as Gson JSON over an OkHttp WebSocket. Each public method builds one XTMessage
 * from its type, the user id, a content string and a target, then hands it to send. Send attaches
 * the nickname and face url last stored by setUserInfo. setWebSocket replaces the socket used by
 * later calls.
 */
package com.brarovia.xtchat.manager;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.enums.EMessageType;
import com.google.gson.Gson;

import okhttp3.WebSocket;

/**
 * 绑定和加入房间
 */
@Deprecated
public class ChatRoomManager {

    private static final String TAG = "ChatManager";
    private WebSocket webSocket;
    private String userId;
    private Gson gson;
    private int chatRoomId;
    private String nickName;
    private String faceUrl;

    public ChatRoomManager(Gson gson, WebSocket webSocket, String userId, int chatRoomId) {
        this.webSocket = webSocket;
        this.userId = userId;
        this.gson = gson;
        this.chatRoomId = chatRoomId;
    }

    //加入房间
    public void joinRoom() {
        // Content is the user id itself, and the target is the room id as a string.
        send(new XTMessage(EMessageType.MESSAGE_TYPE_JOIN_ROOM, userId, userId, String.valueOf(chatRoomId)));
        LogUtils.d("加入房间" + chatRoomId);
    }

    //绑定uid
    public void bindUid() {
        // Unlike the other requests, the target here is the literal "server" rather than the room
        // id.
        send(new XTMessage(EMessageType.MESSAGE_TYPE_BIND_UID, userId, userId, "server"));
        LogUtils.d("绑定uid:" + userId);
    }

    //请求连麦
    public void requestLinkMic() {
        send(new XTMessage(EMessageType.MESSAGE_TYPE_REQUEST_CALL, userId, userId, String.valueOf(chatRoomId)));
        LogUtils.d("请求联麦" + userId);
    }

    //断开连麦
    public void stopLinkMic() {
        send(new XTMessage(EMessageType.MESSAGE_TYPE_STOP_CALL, userId, userId, String.valueOf(chatRoomId)));
        LogUtils.d("断开联麦" + chatRoomId);
    }

    //查询连麦状态
    public void checkLinkMicStatus() {
        // Status queries use the room id as both content and target, not the user id.
        send(new XTMessage(EMessageType.MESSAGE_TYPE_GET_CALL_STATUS, userId, String.valueOf(chatRoomId), String.valueOf(chatRoomId)));
        LogUtils.d("查询联麦状态" + chatRoomId);
    }


    //查看屏幕分享
    public void checkShareScreenStatus() {
        send(new XTMessage(EMessageType.MESSAGE_TYPE_GET_SHARE_STATUS, userId, String.valueOf(chatRoomId), String.valueOf(chatRoomId)));
        LogUtils.d("查询屏幕分享状态" + chatRoomId);
    }


    public void setUserInfo(String userName, String face) {
        LogUtils.d("设置用户信息" + userName + "  " + face);
        this.nickName = userName;
        this.faceUrl = face;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }


    private void send(XTMessage message) {
        // Attaches sender details whether or not the user is logged in; they are null until
        // setUserInfo runs.
        message.setUserInfo(nickName, faceUrl);
        String json = gson.toJson(message);
        // There is no null check, so a socket must be set, through the constructor or
        // setWebSocket, before any request is made.
        webSocket.send(json);
        LogUtils.d("XTClient $发送的信息$:" + json);
    }


}
