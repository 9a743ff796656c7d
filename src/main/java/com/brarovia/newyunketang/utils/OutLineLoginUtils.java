/*
 * Stores an offline auth code in a private preferences file and treats any non-empty stored code
 * as logged in. login and logout write with apply, which updates the in-memory preferences at
 * once. Because of this, a read right after login already sees the code.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 离线登录: keeps the offline auth code the user entered; logged in while one is stored.
 */
public class OutLineLoginUtils {

    private static final String KEY_AUTH_CODE = "auth_code";
    private static OutLineLoginUtils instance;
    private Context context;

    public static synchronized OutLineLoginUtils getInstance() {
        if (instance == null) {
            instance = new OutLineLoginUtils();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp() {
        // Before init, the application from Utils is used, so one of the two must have been set.
        return (context != null ? context : Utils.getApp()).getSharedPreferences("outline_login", Context.MODE_PRIVATE);
    }

    public void login(String authCode) {
        sp().edit().putString(KEY_AUTH_CODE, authCode).apply();
    }

    public void logout() {
        sp().edit().remove(KEY_AUTH_CODE).apply();
    }

    public String getAuthCode() {
        return sp().getString(KEY_AUTH_CODE, null);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getAuthCode());
    }
}
