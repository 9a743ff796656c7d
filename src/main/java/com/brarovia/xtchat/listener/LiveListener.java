package com.brarovia.xtchat.listener;

/**
 * 处理直播，连麦状态的接口
 */
public interface LiveListener {
    //直播状态更改
    void liveStatus(boolean nowStatus);

    //获取连麦模式
    void linkMicStatus(boolean showHandsUp, int status);

    //老师指定连麦
    void linkMicPickUser(boolean isPickOneself, Integer onlineNum);

    //停止连麦
    void linkMicStop(boolean isTeacherOperation);
}
