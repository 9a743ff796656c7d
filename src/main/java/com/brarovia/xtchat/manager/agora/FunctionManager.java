/*
 * Sends class activity signals over the shared RTM channel as Gson JSON: a sign-in and quiz
 * answers. signIn and sendAnswer each build an XTMessage, or its XTQASendMessage subtype, and hand
 * it to the generic send. send adds the sender profile and sends the message with offline
 * messaging on, ignoring the result.
 */
package com.brarovia.xtchat.manager.agora;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQASendMessage;
import com.brarovia.xtchat.enums.EMessageType;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来实现一些不太相关的功能
 */
public class FunctionManager {

    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private Gson gson;
    private String userId;
    private String chatRoomId;
    private String nickName;
    private String faceUrl;


    public FunctionManager(RtmClient mRtmClient, RtmChannel mRtmChannel, Gson gson, String userId, String chatRoomId, String nickName, String faceUrl) {
        this.mRtmClient = mRtmClient;
        this.mRtmChannel = mRtmChannel;
        this.gson = gson;
        this.userId = userId;
        this.chatRoomId = chatRoomId;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    /**
     * 签到
     */
    public void signIn() {
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_SIGN_IN, userId, userId, String.valueOf(chatRoomId));
        send(message);
    }

    /**
     * Turns zero-based choice indexes into one-based strings before sending: [0, 2] becomes ["1",
     * "3"]. An empty list sends an answer with an empty data list.
     */
    public void sendAnswer(List<Integer> integers) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < integers.size(); i++) {
            data.add(String.valueOf(integers.get(i) + 1));
        }

        // Sent as the QA info type, with the answer strings carried in the XTQASendMessage
        // subtype.
        XTQASendMessage xtqaSendMessage = new XTQASendMessage(EMessageType.MESSAGE_TYPE_GET_QA_INFO, userId, userId, String.valueOf(chatRoomId), data);
        send(xtqaSendMessage);
    }

    /**
     * Generic over XTMessage so that subtypes pass through as they are. Gson's toJson serializes
     * by runtime class, so subtype fields such as the answer data end up in the JSON.
     */
    private <T extends XTMessage> void send(T xtMessage) {
        xtMessage.setUserInfo(nickName, faceUrl);
        // With no Gson the message is dropped without notice, after the profile has already been
        // set on it.
        if (gson == null) {
            return;
        }
        String str = gson.toJson(xtMessage);
        RtmMessage message = mRtmClient.createMessage();
        message.setText(str);
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = true;
        // Both callbacks are empty, so the caller never learns whether the sign-in or the answer
        // arrived.
        mRtmChannel.sendMessage(message, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
        LogUtils.d("$发送的信息$:" + str);
    }
}
