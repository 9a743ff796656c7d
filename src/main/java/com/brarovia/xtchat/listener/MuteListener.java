/*
 * Abstract mute callbacks with empty defaults; the per-user ones carry a uid and a long exp, the
 * all-user ones carry nothing.
 */
package com.brarovia.xtchat.listener;

/**
 * 禁言
 */
@SuppressWarnings("unused")
public abstract class MuteListener {
    public void muteUser(String uid, long exp) {
    }

    public void deMuteUser(String uid, long exp) {
    }

    public void deMuteAllUser() {
    }

    public void muteAllUser() {
    }

}
