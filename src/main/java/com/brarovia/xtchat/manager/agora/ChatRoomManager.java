/*
 * Sends classroom control signals as JSON messages on the shared RTM channel: link-mic requests,
 * hang-up, and entering or leaving the room. Each public method builds an XTMessage of one type,
 * with the user id as sender and the room id as channel. It then passes the message to send, which
 * adds the sender profile, serializes it with Gson and sends it with offline messaging on. Callers
 * get no result, because both send callbacks are empty.
 */
package com.brarovia.xtchat.manager.agora;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.enums.EMessageType;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * 频道管理类
 */
public class ChatRoomManager {

    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private String userId;
    private String chatRoomId;
    private String nickName;
    private Gson gson;
    private String faceUrl;

    public ChatRoomManager(RtmClient rtmClient, RtmChannel rtmChannel, String userId, String chatRoomId, String nickName, String faceUrl, Gson gson) {
        this.mRtmClient = rtmClient;
        this.mRtmChannel = rtmChannel;
        this.userId = userId;
        this.chatRoomId = chatRoomId;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.gson = gson;
    }


    /**
     * 自己发送联麦申请
     */
    public void requestLinkMic() {
        // The content position carries the requesting user's own id, the same position that
        // buildMessage in ChatManager fills with the chat text.
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_REQUEST_CALL, userId, userId, String.valueOf(chatRoomId));
        send(message);
        LogUtils.d("请求联麦" + userId);
    }

    /**
     * 通知老师要求联麦
     */
    public void requestLinkMic(String teacherId) {
        // Same request type as the no-argument form, but the content carries the given teacher id
        // instead of the user's own id. The message still goes to the whole channel, not only to
        // the teacher.
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_REQUEST_CALL, userId, teacherId, String.valueOf(chatRoomId));
        send(message);
        LogUtils.d("请求联麦" + userId);
    }


    /**
     * 挂断
     */
    public void stopLinkMic() {
        LogUtils.d("断开联麦userId:", userId, "chatRoomId:", chatRoomId);
        // Hang-up, enter and exit all use the user id as both sender and content and differ only
        // in message type.
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_STOP_CALL, userId, userId, String.valueOf(chatRoomId));
        send(message);
    }

    /**
     * 发送进入房间
     */
    public void enterRoom() {
        LogUtils.d("发送进入房间userId:", userId, "chatRoomId:", chatRoomId);
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_ENTER_ROOM, userId, userId, String.valueOf(chatRoomId));
        send(message);
    }

    /**
     * 发送离开房间
     */
    public void exitRoom() {
        LogUtils.d("发送离开房间userId:", userId, "chatRoomId:", chatRoomId);
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_EXIT_ROOM, userId, userId, String.valueOf(chatRoomId));
        send(message);
    }


    /**
     * Builds fresh options on every call with only offline messaging on, while ChatManager's group
     * chat also turns on history.
     */
    private void send(XTMessage xtMessage) {
        xtMessage.setUserInfo(nickName, faceUrl);
        LogUtils.d("xtMessage", xtMessage);
        String str = gson.toJson(xtMessage);
        RtmMessage message = mRtmClient.createMessage();
        message.setText(str);
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = true;
        // Both callbacks are empty, so a failed signal is neither retried nor reported. The log
        // line after the call records the JSON whatever the outcome.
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
