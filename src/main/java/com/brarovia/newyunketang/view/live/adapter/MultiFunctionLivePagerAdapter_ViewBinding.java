/*
 * Fills MultiFunctionLivePagerAdapter's liveTabName by reading the tab-name string array from the
 * given context's resources.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class MultiFunctionLivePagerAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public MultiFunctionLivePagerAdapter_ViewBinding(MultiFunctionLivePagerAdapter target, View source) {
        // Delegates to the context constructor using the view's context.
        this(target, source.getContext());
    }

    public MultiFunctionLivePagerAdapter_ViewBinding(MultiFunctionLivePagerAdapter target, Context context) {
        target.liveTabName = context.getResources().getStringArray(R.array.largeclass_live_play_tab_name);
    }

    /**
     * There is nothing to release, since only a resource array was bound.
     */
    @Override
    public void unbind() {
    }
}
