/*
 * Generated ButterKnife binding that copies the two tab-title string arrays from resources into
 * the adapter; the View constructor only delegates with the view's context.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

public class LessonDetailPagerAdapter_ViewBinding implements Unbinder {

    @UiThread
    @Deprecated
    public LessonDetailPagerAdapter_ViewBinding(LessonDetailPagerAdapter target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public LessonDetailPagerAdapter_ViewBinding(LessonDetailPagerAdapter target, Context context) {
        Resources res = context.getResources();
        target.classTabName = res.getStringArray(R.array.class_lesson_detail_tab_name);
        target.normalTabName = res.getStringArray(R.array.lesson_detail_tab_name);
    }

    /**
     * Nothing to release, since only resource arrays were bound and no views or listeners.
     */
    @Override
    @CallSuper
    public void unbind() {}
}
