/*
 * Works out how many pixels a navigation bar takes from an activity's window.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 虚拟导航栏
 */
public class NavigationBarUtil {

    /** The navigation bar height when it takes room from the window, else 0. */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // getRealMetrics measures the whole screen, while getMetrics measures only the app's area.
        // If neither dimension is larger in the real metrics, no bar takes room: 2340 real against
        // 2340 usable height gives 0.
        if (real.heightPixels <= usable.heightPixels && real.widthPixels <= usable.widthPixels) return 0;
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
