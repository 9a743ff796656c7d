/*
 * Forwards the Aria download callbacks for completion and failure to a DownloadService. The target
 * is set through setListener, which must run before any callback, or the forward calls hit a null
 * field.
 */
package com.brarovia.newyunketang.service;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Listener proxy
 */
public final class DownloadService$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {

  private DownloadService obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }


  @Override public void setListener(Object obj) {
    this.obj = (DownloadService) obj;
  }
}
