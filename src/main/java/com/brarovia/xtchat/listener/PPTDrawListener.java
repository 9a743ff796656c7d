/*
 * Callback for paint messages, passing an int type and a paint type string.
 */
package com.brarovia.xtchat.listener;

/**
 * 画笔消息通知
 */
public interface PPTDrawListener {
    void draw(int type, String paintType);
}
