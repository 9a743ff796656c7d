/*
 * Callback for a PPT switch, giving the new index and its url.
 */
package com.brarovia.xtchat.listener;

/**
 * PPT切换回调
 */
public interface PPTChangeListener {
    void switchPPT(int index, String url);
}
