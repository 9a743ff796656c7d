/*
 * Binds resource values into a MainTabPagerAdapter: the tab name array is read from resources and
 * stored on the target when the binding is created.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

/**
 * Fills the tab names from resources. Nothing is held, so unbind has nothing to release.
 */
public class MainTabPagerAdapter_ViewBinding implements Unbinder {

    @UiThread
    @Deprecated
    public MainTabPagerAdapter_ViewBinding(MainTabPagerAdapter target, View source) {
        // The view form takes the view's context and delegates to the context form.
        this(target, source.getContext());
    }

    @UiThread
    public MainTabPagerAdapter_ViewBinding(MainTabPagerAdapter target, Context context) {
        Resources res = context.getResources();
        target.mainTabNameArray = res.getStringArray(R.array.main_tab_name);
    }

    @Override
    @CallSuper
    public void unbind() {}
}
