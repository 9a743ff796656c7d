/*
 * Sends PPT requests over an OkHttp WebSocket as Gson JSON. loadPPTData builds the message, and
 * send attaches the nickname and face url stored by setUserInfo before serializing. The socket can
 * be swapped with setWebSocket.
 */
package com.brarovia.xtchat.manager;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.enums.EMessageType;
import com.google.gson.Gson;

import okhttp3.WebSocket;

/**
 * {@link com.brarovia.newyunketang.view.live.inclass.LiveClassActivity}
 * 中所有的增删改查都应封装在这里
 *
 */
@Deprecated
public class PPTLiveManager {

    private static final String TAG = "ChatManager";
    private WebSocket webSocket;
    private Gson gson;
    private String userId;
    private String nickName;
    private String faceUrl;
    private int chatRoomId;


    public PPTLiveManager(WebSocket webSocket, Gson gson, String userId, int chatRoomId) {
        this.webSocket = webSocket;
        this.gson = gson;
        this.userId = userId;
        this.chatRoomId = chatRoomId;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public void setUserInfo(String nickName, String faceUrl) {
        LogUtils.d("设置用户信息" + nickName + "  " + faceUrl);
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }



    private void send(XTMessage message) {
        message.setUserInfo(nickName, faceUrl);
        // A null Gson silently skips the send; the socket is not checked, so it must be set first.
        if (gson == null) return;
        String json = gson.toJson(message);
        webSocket.send(json);
        LogUtils.d("XTClient $发送的信息$:" + json);
    }

    /**
     * Sends the request for the PPT count, with the user id as content and the room id as target.
     */
    @Deprecated
    public void loadPPTData() {
        //获取PPT文件数量
        send(new XTMessage(EMessageType.MESSAGE_TYPE_GET_PPT_NUM, userId, userId, String.valueOf(chatRoomId)));
    }
}
