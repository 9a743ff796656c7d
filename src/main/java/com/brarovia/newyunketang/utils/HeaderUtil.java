/*
 * Builds a browser-style User-Agent string from the Android release, device model and installed
 * WebView version, and reads the app's version code. init must run first, because it stores the
 * application context and the agent that the other methods read. Before init, getVersionCode
 * throws NullPointerException and getUserAgent returns null.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.webkit.WebViewCompat;

public class HeaderUtil {

    private static Application context;
    private static String userAgent;

    private static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String getWebUserAgent() {
        // Before init, string concatenation turns the null agent into "null dahuangfeng".
        return userAgent + " dahuangfeng";
    }

    public static void init(Context context) {
        HeaderUtil.context = (Application) context.getApplicationContext();
        PackageInfo webViewPackageInfo = WebViewCompat.getCurrentWebViewPackage(context);
        // Uses "0" as the Chrome version when no WebView package is found.
        String version = webViewPackageInfo != null ? webViewPackageInfo.versionName : "0";
        userAgent = "Mozilla/5.0 (Linux; Android " + getOSVersion() + "; " + getDeviceName()
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/" + version
                + " Mobile Safari/537.36";
    }

    public static long getVersionCode() {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // API 29 and later read the long version code, while older releases read the int
            // field; -1 means the package was not found.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            } else {
                return info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
