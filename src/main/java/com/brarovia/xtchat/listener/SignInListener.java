/*
 * Sign-in callbacks: start carries its XTSignInMessage, and stop carries nothing.
 */
package com.brarovia.xtchat.listener;

import com.brarovia.xtchat.dto.XTSignInMessage;

/**
 * 签到监听
 */
public interface SignInListener {
    void signInStart(XTSignInMessage xtMessage);

    void signInStop();
}
