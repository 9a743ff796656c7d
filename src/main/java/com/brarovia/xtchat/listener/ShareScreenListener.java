/*
 * Callback reporting whether the teacher is currently sharing the screen.
 */
package com.brarovia.xtchat.listener;

/**
 * 老师是否正在分享屏幕
 */
public interface ShareScreenListener {
    void shareScreen(boolean teacherShow);
}
