/*
 * Forwards the Aria scheduler's DownloadTask callbacks to a DownloadManagerActivity. setListener
 * must run first to store the activity, and after that each of the four events calls the matching
 * activity method.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadManagerActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownloadManagerActivity activity;

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException for any object that is not a DownloadManagerActivity.
    activity = (DownloadManagerActivity) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.running(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    activity.taskStop(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    activity.taskWait(task);
  }
}
