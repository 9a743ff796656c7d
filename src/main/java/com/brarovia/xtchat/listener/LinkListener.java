/*
 * Abstract callbacks for link-mic and channel-join outcomes; every method defaults to empty, so
 * subclasses override only what they need.
 */
package com.brarovia.xtchat.listener;

/**
 * 连麦通知监听器
 */
public abstract class LinkListener {

    public void linkError(String error) {
    }

    public void linkSuccess() {
    }

    public void joinChannelSuccess() {

    }

    public void joinChannelFail(String msg) {

    }

}
