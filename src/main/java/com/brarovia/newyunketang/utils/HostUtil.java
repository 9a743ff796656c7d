/*
 * Process-wide holder for a server host string saved in a private SharedPreferences file whose
 * name is reused as the key. init must be called with the Application object before any other
 * method, or they hit a null preferences field.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class HostUtil {

    private static HostUtil instance;
    private SharedPreferences sp;

    public static HostUtil getInstance() {
        if (instance == null) {
            instance = new HostUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // The cast needs the Application itself; passing an Activity context throws
        // ClassCastException.
        sp = ((Application) context).getSharedPreferences("com.brarovia.newyunketang.SP_HOST",
                Context.MODE_PRIVATE);
    }

    public void insertHost(String host) {
        sp.edit().putString("com.brarovia.newyunketang.SP_HOST", host).commit();
    }

    public void deleteHost() {
        sp.edit().remove("com.brarovia.newyunketang.SP_HOST").commit();
    }

    public String getHost() {
        return sp.getString("com.brarovia.newyunketang.SP_HOST", "");
    }

    /**
     * An empty string, the default from getHost, means no host is saved.
     */
    public boolean hasHost() {
        return !TextUtils.isEmpty(getHost());
    }
}
