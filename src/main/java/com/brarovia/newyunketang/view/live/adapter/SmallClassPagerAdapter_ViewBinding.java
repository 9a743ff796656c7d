/*
 * Gives the adapter its tab titles by reading the string-array resource straight into its field.
 * There are no views to bind, so the View constructor only passes on its Context and unbind has
 * nothing to release.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

/**
 * @Description SmallClassPagerAdapter的View注入类
 */
public class SmallClassPagerAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public SmallClassPagerAdapter_ViewBinding(SmallClassPagerAdapter target, View source) {
        this(target, source.getContext());
    }

    public SmallClassPagerAdapter_ViewBinding(SmallClassPagerAdapter target, Context context) {
        Resources res = context.getResources();
        // Writes the package-private field directly, so this class has to stay in the adapter's
        // package.
        target.liveTabName = res.getStringArray(R.array.smallclass_live_play_tab_name);
    }

    @Override
    public void unbind() {

    }
}
