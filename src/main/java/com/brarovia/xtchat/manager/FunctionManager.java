/*
 * Sends user actions over an OkHttp WebSocket: quiz answers as XTQASendMessage and sign-ins as
 * XTMessage. Both go through the generic send, which attaches the stored nickname and face url,
 * then serializes with Gson. The socket and the sender details can be replaced through their
 * setters.
 */
package com.brarovia.xtchat.manager;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQASendMessage;
import com.brarovia.xtchat.enums.EMessageType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

/**
 * 处理联麦性质的主动请求，如提交答案，签到
 */
@Deprecated
public class FunctionManager {

    private WebSocket webSocket;
    private Gson gson;
    private String userId;
    private String faceUrl;
    private String nickName;
    private int chatRoomId;

    public FunctionManager(WebSocket webSocket, Gson gson, String userId, int chatRoomId) {
        this.webSocket = webSocket;
        this.gson = gson;
        this.userId = userId;
        this.chatRoomId = chatRoomId;

    }

    public void setUserInfo(String userName, String face) {
        LogUtils.d("设置用户信息" + userName + "  " + face);
        this.nickName = userName;
        this.faceUrl = face;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    //发送答案
    public void sendAnswer(List<Integer> checkIds) {
        // Converts zero-based choice indices to one-based strings: [0, 2] becomes ["1", "3"]. An
        // empty list sends an empty answer list.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < checkIds.size(); i++) {
            list.add(String.valueOf(checkIds.get(i) + 1));
        }
        send(new XTQASendMessage(EMessageType.MESSAGE_TYPE_GET_QA_INFO, userId, userId, String.valueOf(chatRoomId), list));
    }

    //签到
    public void signIn() {
        send(new XTMessage(EMessageType.MESSAGE_TYPE_SIGN_IN, userId, userId, String.valueOf(chatRoomId)));
    }


    /**
     * The type bound lets XTQASendMessage and plain XTMessage share one path.
     */
    private <T extends XTMessage> void send(T message) {
        message.setUserInfo(nickName, faceUrl);
        // A null Gson makes the send a silent no-op, after user info has already been set; the
        // socket itself is not checked.
        if (gson == null) return;
        String json = gson.toJson(message);
        webSocket.send(json);
        LogUtils.d("XTClient $发送的信息$:" + json);
    }

}
