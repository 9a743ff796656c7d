/*
 * Forwards Aria's running and completed download task callbacks to
 * DownloadDialog2.downloadRunning, on the dialog object passed in through setListener.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadDialog2$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownloadDialog2 obj;

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.downloadRunning( task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    // Completion goes to the same handler as progress, so the adapter receives the finished task
    // for its row.
    obj.downloadRunning( task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = (DownloadDialog2) obj;
  }
}
