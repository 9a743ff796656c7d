/*
 * Callback for the teacher entering or leaving the room, with haveGone marking which.
 */
package com.brarovia.xtchat.listener;

/**
 * 老师进出房间状态改变监听器
 */
public interface TeacherJoinRoomChangeListener {
    void state(boolean haveGone);
}
