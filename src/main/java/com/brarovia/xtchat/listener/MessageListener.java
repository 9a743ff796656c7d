/*
 * Abstract message callbacks with empty defaults. Send errors arrive as text, and received
 * messages arrive as XTMessage, with personal ones routed separately.
 */
package com.brarovia.xtchat.listener;

import com.brarovia.xtchat.dto.XTMessage;

/**
 * 消息监听器
 */
public abstract class MessageListener {

    public void sendMessageError(String error) {
    }

    public void receiveMessage(XTMessage message) {
    }

    //接收与自己相关的消息
    public void receivePersonalMessage(XTMessage message) {

    }


}
