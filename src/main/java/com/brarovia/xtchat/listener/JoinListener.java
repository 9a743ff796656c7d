/*
 * Abstract callback whose bindUidSuccess defaults to empty, so overriding it is optional.
 */
package com.brarovia.xtchat.listener;

/**
 * 加入房间
 */
@SuppressWarnings("unused")
@Deprecated
public abstract class JoinListener {

    public void bindUidSuccess() {
    }

}
