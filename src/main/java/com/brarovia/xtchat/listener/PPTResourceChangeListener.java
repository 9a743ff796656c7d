/*
 * Callback delivering the updated PPT list when the number of files changes.
 */
package com.brarovia.xtchat.listener;

import java.util.ArrayList;

/**
 * ppt文件数量改变监听器
 */
public interface PPTResourceChangeListener {
    void change(ArrayList<String> pptList);
}
