// Shim for Aria 3.8.16 (me.laoyuyu.aria), which lacks the NormalTaskListener that the kept *$$DownloadListenerProxy classes extend.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
