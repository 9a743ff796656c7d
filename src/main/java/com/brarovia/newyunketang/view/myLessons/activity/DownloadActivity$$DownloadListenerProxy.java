/*
 * Forwards the Aria scheduler's stop, complete, fail and running callbacks for a DownloadTask to
 * DownloadActivity.downloadState, so all four events refresh the adapter the same way. setListener
 * must run before any callback, since it stores the activity that each callback uses.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
    private DownloadActivity obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.downloadState(task);
    }

    @Override
    public void onTaskFail( DownloadTask task, Exception e) {
        // The exception is not passed on; a failed task reaches the activity only through the
        // task's own state.
        obj.downloadState(task);
    }

    @Override
    public void onTaskRunning( DownloadTask task) {
        obj.downloadState(task);
    }

    @Override
    public void onTaskStop( DownloadTask task) {
        obj.downloadState(task);
    }



    @Override
    public void setListener(Object listener) {
      // The cast fails with ClassCastException for any listener that is not a DownloadActivity.
      obj = (DownloadActivity) listener;
    }
  }
