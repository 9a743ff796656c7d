/*
 * Draws activity content under a transparent status bar, chooses the icon colour, and pads chosen
 * views so their content clears the bar. Both public modes go through setStatusBar. The padding
 * helper reads the bar height from the platform dimension.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: the content is drawn under a transparent status bar. Dark mode gives dark status
 * bar icons (for light pages), light mode white icons.
 */
public class ImmerseModeUtils {

    public static void openStatusBarDarkMode(Activity activity) {
        setStatusBar(activity, true);
    }

    public static void openStatusBarLightMode(Activity activity) {
        setStatusBar(activity, false);
    }

    private static void setStatusBar(Activity activity, boolean darkIcons) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, so both steps come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps insets
        // steady. setSystemUiVisibility replaces the whole value, so any earlier flags are
        // dropped.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no such dimension, the id is 0 and the height is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Moves the views' content below the status bar by adding its height to their top padding. */
    public static void fitsStatusBarPadding(Activity activity, View... views) {
        if (activity == null || views == null) return;
        int height = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null) continue;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
            // A fixed height grows along with the padding; otherwise the padding would eat into
            // the content. Example: a 48px view with a 72px bar becomes 120px. Match and wrap
            // heights, which are negative, are left alone. Calling this twice adds the height
            // twice.
            if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
                view.getLayoutParams().height += height;
            }
        }
    }
}
