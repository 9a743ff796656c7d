/*
 * Keeps the Application for code that has no context, and tells whether this app's process is in
 * the foreground.
 */
package com.brarovia.newyunketang.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Holds the application; set by YKTApplication.onCreate.
 */
public class Utils {

    private static Application app;

    public static void init(Context context) {
        app = (Application) context.getApplicationContext();
    }

    /**
     * Returns null until init has run.
     */
    public static Application getApp() {
        return app;
    }

    /** True when this app's process is not in the foreground. */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // If the list is unavailable or no process matches, the app counts as foreground and the
        // result is false.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Processes are matched by package name, so a process running under a different name
            // is not found.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
