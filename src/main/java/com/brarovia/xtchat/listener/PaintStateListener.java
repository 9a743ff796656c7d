/*
 * Callback passing a paint state encoded as a single string.
 */
package com.brarovia.xtchat.listener;

/**
 * 画笔状态改变
 */
public interface PaintStateListener {
    void paintStateListener(String paintStateStr);
}
