/*
 * Callback delivering whiteboard info as a uuid and a room token.
 */
package com.brarovia.xtchat.listener;

//白板信息监听器
public interface WhiteInfoListener {
    void setWhiteInfo(String uuid,String roomToken);
}
