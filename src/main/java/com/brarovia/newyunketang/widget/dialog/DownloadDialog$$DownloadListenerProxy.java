/*
 * Relays Aria download task callbacks to a DownloadDialog: setListener stores the target, and each
 * completion or running update goes to that dialog's compelete or running method, so setListener
 * must run first.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadDialog$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {

  private DownloadDialog dialog;

  @Override
  public void setListener(Object obj) {
    dialog = (DownloadDialog) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    dialog.compelete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    dialog.running(task);
  }
}
