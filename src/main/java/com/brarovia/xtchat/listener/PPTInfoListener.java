/*
 * Callback passing the current index, allIndex and a PPT url together.
 */
package com.brarovia.xtchat.listener;

/**
 * PPT信息回调
 */
public interface PPTInfoListener {
    void pptInfoListener(int index, int allIndex, String pptUrl);
}
