/*
 * Keeps page changes in code. The pager never intercepts or handles a touch, so swipes reach child
 * views and the pager itself never drags.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages only from code (tabs), never by swiping.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tabs switch pages at once, without the paging animation. */
    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument overload is changed; a call to setCurrentItem(item, true) still
        // animates.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
