/*
 * Reports screen size, density, orientation and size class. Values are read on every call, so a
 * rotation is reflected.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 屏幕信息, from the application's current resources.
 */
public class ScreenUtils {

    private static Resources res() {
        Application app = Utils.getApp();
        // Before Utils.init, the system resources are used instead.
        return app != null ? app.getResources() : Resources.getSystem();
    }

    public static int getScreenWidth() {
        return res().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return res().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        return res().getDisplayMetrics().density;
    }

    public static boolean isLandscape() {
        return res().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet() {
        // The size bits are compared as numbers, so both large and xlarge screens count as
        // tablets.
        return (res().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
