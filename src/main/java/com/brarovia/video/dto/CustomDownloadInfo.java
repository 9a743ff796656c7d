/*
 * Wraps an Aria DownloadTask with one of the four TYPE_ state codes and a selection flag. Nothing
 * here ties the code to the task's own state, so callers set downloadType themselves.
 */
package com.brarovia.video.dto;

import com.arialyy.aria.core.task.DownloadTask;

public class CustomDownloadInfo {
    public static final int TYPE_WAITE=0;//等待下载
    public static final int TYPE_DOWNLOADING=1;//下载中
    public static final int TYPE_STOP=2;//暂停
    public static final int TYPE_COMPLETE=3;//完成
    private boolean isSelect;
    /**
     * Holds whichever TYPE_ constant the caller set; the setter accepts any int without checking
     * it.
     */
    private int downloadType;
    private DownloadTask downloadTask;

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
