/*
 * Loads the speed_list string array into a SpeedAdapter's speedNames. The View constructor only
 * takes the view's context and delegates to the Context one, and unbind has nothing to clear.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class SpeedAdapter_ViewBinding implements Unbinder {
    @Deprecated
    public SpeedAdapter_ViewBinding(SpeedAdapter target, View source) {
        this(target, source.getContext());
    }

    public SpeedAdapter_ViewBinding(SpeedAdapter target, Context context) {
        target.speedNames = context.getResources().getStringArray(R.array.speed_list);
    }

    @Override
    public void unbind() {

    }
}
