/*
 * Writes log lines under one fixed tag at four levels; each level builds its message through join.
 */
package com.brarovia.newyunketang.utils;

import android.util.Log;

/**
 * 日志: the arguments are joined with spaces; a Throwable also prints its stack trace.
 */
public class LogUtils {

    private static final String TAG = "YKT";

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        // A null array logs the word null, and null elements print as null through String.valueOf.
        // For example, e("load", 3) logs "load 3".
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }
}
