/*
 * Callback delivering the uids of online persons as a list of strings.
 */
package com.brarovia.xtchat.listener;

import java.util.List;

/**
 * 在线数量变化监听器
 */
public interface OnLinePersonListener {
    void onlinePersonUid(List<String> onlinePersonUid);
}
