/*
 * Asks the teacher for the current PPT data by sending a request as a private RTM peer message
 * rather than on the room channel. loadPPTData builds the request, and send serializes it with
 * Gson and addresses it to the stored teacher id. setTeacherId must be given a non-empty id first;
 * otherwise send drops the request without notice.
 */
package com.brarovia.xtchat.manager.agora;

import android.text.TextUtils;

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
 * 用来管理PPTLive
 */
public class PPTLiveManager {

    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private Gson gson;
    private String userId;
    private String chatRoomId;
    private String nickName;
    private String faceUrl;

    /**
     * The peer address for every send; it stays null until setTeacherId runs.
     */
    private String teacherId;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public PPTLiveManager(RtmClient mRtmClient, RtmChannel mRtmChannel, Gson gson, String userId, String chatRoomId, String nickName, String faceUrl) {
        this.mRtmClient = mRtmClient;
        this.mRtmChannel = mRtmChannel;
        this.gson = gson;
        this.userId = userId;
        this.chatRoomId = chatRoomId;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    /**
     * 获取PPT信息
     */
    public void loadPPTData() {
        // Uses the user id as both sender and content and the room id as channel, even though
        // delivery is private to the teacher.
        XTMessage message = new XTMessage(EMessageType.MESSAGE_TYPE_Get_PPT_DATA, userId, userId, String.valueOf(chatRoomId));
        send(message);
    }

    /**
     * 发送消息，和群聊消息区别，群聊走的频道，这里走的私聊（发给老师）
     *
     * @param xtMessage 数据
     */
    private void send(XTMessage xtMessage) {
        // Both guards return without a trace: with no teacher id or no Gson, nothing is sent and
        // no log line is written.
        if (TextUtils.isEmpty(teacherId)) {
            return;
        }
        xtMessage.setUserInfo(nickName, faceUrl);
        if (gson == null) {
            return;
        }
        final String str = gson.toJson(xtMessage);
        RtmMessage message = mRtmClient.createMessage();
        message.setText(str);
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = true;
        // Sent through the client's peer call to the teacher id; both results are ignored.
        mRtmClient.sendMessageToPeer(teacherId, message, new ResultCallback<Void>() {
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
