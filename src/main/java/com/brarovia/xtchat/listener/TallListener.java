/*
 * Abstract hand-raise callback; enableTall defaults to empty, so overriding it is optional.
 */
package com.brarovia.xtchat.listener;

/**
 * 举手监听器
 */
@SuppressWarnings("unused")
public abstract class TallListener {

    public void enableTall(boolean enable) {

    }
}
