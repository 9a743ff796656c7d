/*
 * Callback reporting whether a uid bind succeeded, along with that uid.
 */
package com.brarovia.xtchat.listener;

/**
 * 绑定uid监听
 */
@Deprecated
public interface BindUidListener {
    void bindStatus(boolean success, String uid);
}
