/*
 * Sends text chat over Agora RTM, either to the whole class channel or privately to one teacher
 * peer. Each send wraps the text in an XTMessage through buildMessage. packageMessage then
 * serializes it to JSON with Gson inside an RtmMessage, which goes out on the channel or through
 * the client. RTM results are reposted to the caller's activity UI thread before the listener
 * runs. setTeacherId must be given a non-empty id before private messages can be sent.
 */
package com.brarovia.xtchat.manager.agora;

import android.app.Activity;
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
 * 聊天管理类
 */
public class ChatManager {
    /**
     * 老师Id
     */
    private String teacherId = "";
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private String nickName;
    private String faceUrl;
    private Gson gson;
    private String userId;
    private String chatRoomId;
    /**
     * Shared group send options: created by the first getMessageOption call and reused by every
     * later send, and null until then.
     */
    private SendMessageOptions option;

    /**
     * Stores the RTM client, the channel, the sender profile and the room id. The client creates
     * messages and sends peer messages, and the channel carries group messages.
     */
    public ChatManager(RtmClient rtmClient, RtmChannel rtmChannel, String nickName, String faceUrl, Gson gson, String userId, String chatRoomId) {
        this.mRtmClient = rtmClient;
        this.mRtmChannel = rtmChannel;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.gson = gson;
        this.userId = userId;
        this.chatRoomId = chatRoomId;
    }

    /**
     * While the teacher id is empty, sendMessageToTeacher reports an error to its listener instead
     * of sending.
     */
    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }


    /**
     * Picks the message type by comparing the target with the room id as text: the room id gives a
     * room text message, any other id, such as a teacher id, gives a private text message. A null
     * room id turns into "null" on both sides, so sendMessage still takes the room branch.
     */
    private XTMessage buildMessage(String messageStr, String channel) {
        XTMessage xtMessage;
        if (String.valueOf(chatRoomId).equals(channel)) {
            xtMessage = new XTMessage(EMessageType.MESSAGE_TYPE_ROOM_TEXT, userId, messageStr, channel);
        } else {
            xtMessage = new XTMessage(EMessageType.MESSAGE_TYPE_TEXT, userId, messageStr, channel);
            xtMessage.setDirect(XTMessage.Direct.SEND);
        }
        // The timestamp is in whole seconds because integer division drops the milliseconds: 12345
        // ms becomes 12.
        xtMessage.setTime(System.currentTimeMillis() / 1000);
        xtMessage.setDirect(XTMessage.Direct.SEND);
        xtMessage.setUserInfo(nickName, faceUrl);
        return xtMessage;
    }

    /**
     * The XTMessage travels as its Gson JSON text inside a text RtmMessage, so receivers must
     * parse the same JSON shape.
     */
    private RtmMessage packageMessage(XTMessage xtMessage) {
        RtmMessage textMessage = mRtmClient.createMessage();
        textMessage.setText(this.gson.toJson(xtMessage));
        return textMessage;
    }

    private SendMessageOptions getMessageOption() {
        if (option == null) {
            option = new SendMessageOptions();
            // Group chat asks for both offline and historical messaging.
            option.enableOfflineMessaging = true;
            option.enableHistoricalMessaging = true;
        }
        return option;
    }

    /**
     * 发送聊天消息
     *
     * @param message 消息内容
     */
    public void sendMessage(Activity context, final String message, final OnMessageSendListener onMessageSendListener) {
        // Targets the room id so that buildMessage marks the message as a room text message.
        final XTMessage xtMessage = buildMessage(message, String.valueOf(chatRoomId));
        mRtmChannel.sendMessage(packageMessage(xtMessage), getMessageOption(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void aVoid) {
                // The RTM success callback is reposted to the activity's UI thread, and the
                // listener then receives the same XTMessage object that was sent.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("群聊:" + String.valueOf(aVoid));
                        onMessageSendListener.sendCompete(xtMessage);
                    }
                });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                // A failed group send is only logged, and onMessageSendListener is not called.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("群聊error:" + errorInfo.getErrorDescription());
                    }
                });
            }
        });
    }

    /**
     * 向老师发送消息
     *
     * @param message 消息内容
     */
    public void sendMessageToTeacher(Activity context, final String message, final OnTeacherMessageSendListener onTeacherMessageSendListener) {
        // The message is built before the teacher id check, so the error callback still receives a
        // message to go with its notice.
        final XTMessage xtMessage = buildMessage(message, teacherId);
        if (TextUtils.isEmpty(teacherId)) {
            onTeacherMessageSendListener.error(xtMessage, "数据初始化中...");
            return;
        }
        // Private messages go through the client's peer send, addressed to the teacher id, rather
        // than through the channel.
        mRtmClient.sendMessageToPeer(teacherId, packageMessage(xtMessage), option, new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void aVoid) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTeacherMessageSendListener.sendCompete(xtMessage);
                        LogUtils.d("私聊成功:" + String.valueOf(aVoid));
                    }
                });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                // Any peer send failure reaches the listener as "teacher offline", whatever the
                // error; the raw error and the teacher id are only logged.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("私聊error:" + String.valueOf(errorInfo) + "teacherId:" + teacherId);
                        onTeacherMessageSendListener.error(xtMessage, "老师不在线");
                    }
                });
            }
        });
    }

    /**
     * Called on the UI thread with the sent message after a group send succeeds.
     */
    public interface OnMessageSendListener {
        void sendCompete(XTMessage xtMessage);
    }

    /**
     * sendCompete gets the sent message on success. error gets the built message and a notice,
     * either when no teacher id is set yet or when the peer send fails.
     */
    public interface OnTeacherMessageSendListener {

        void sendCompete(XTMessage xtMessage);

        void error(XTMessage xtMessage, String errorMessage);
    }
}
