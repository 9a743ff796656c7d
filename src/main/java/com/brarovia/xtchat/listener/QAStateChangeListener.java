/*
 * Question-session callbacks: start with its XTQAMessage, then showing results, then stop.
 */
package com.brarovia.xtchat.listener;

import com.brarovia.xtchat.dto.XTQAMessage;

/**
 * 提问状态改变监听器
 */
public interface QAStateChangeListener {
    void QAStart(XTQAMessage message);

    void QAShowResult();

    void QAStop();
}
