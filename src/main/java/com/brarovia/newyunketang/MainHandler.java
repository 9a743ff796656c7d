/*
 * Lazily creates one Handler bound to the main looper. getInstance is synchronized, so threads
 * racing on first use still share one instance, and anything posted to it runs on the UI thread.
 */
package com.brarovia.newyunketang;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper, shared by the app.
 */
public class MainHandler extends Handler {

    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
