/*
 * Passes Aria download-task events to a LessonCatalogActivity: setListener stores the activity,
 * and running and completion events then go to its downloadRunning and downloadComplete methods,
 * so setListener must run before any event arrives.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * description: 自动生成的AriaDownload事件代理
 */

public final class LessonCatalogActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {

  private LessonCatalogActivity activity;

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.downloadComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.downloadRunning(task);
  }

  @Override
  public void setListener(Object object) {
    activity = (LessonCatalogActivity) object;
  }
}
