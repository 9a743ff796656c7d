/*
 * Callback receiving a notice as a title string and a content string.
 */
package com.brarovia.xtchat.listener;

/**
 * 公告信息监听器
 */
public interface NoticeInfoListener {
    void noticeInfo(String title, String content);
}
