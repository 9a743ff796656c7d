/*
 * Provides a relative layout the user can drag with a finger inside its parent. onLayout records
 * the parent's size, and onTouchEvent moves the view by the finger's travel, keeping it inside
 * that size.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    private float downX;
    private float downY;
    /**
     * Parent size from the last layout pass; it is 0 until the first one, and then no offset can
     * pass the bounds checks, so the view does not move.
     */
    private int containerHeight;
    private int containerWidth;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup viewGroup = (ViewGroup)getParent();
        containerHeight = viewGroup.getHeight();
        containerWidth = viewGroup.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to this view, which moves with the finger, so the
                // delta from the down point stays correct without updating downX or downY.
                float moveX = event.getX();
                float moveY = event.getY();
                float offsetX = getX() + (moveX - downX);
                float offsetY = getY() + (moveY - downY);
                // Each axis is checked on its own, and a move outside the range is dropped, not
                // clamped. With a 1000 px wide parent and a 200 px wide view, x is accepted only
                // strictly between 0 and 800.
                if (offsetX > 0 && offsetX < (containerWidth - getWidth())) {
                    setX(offsetX);
                }
                if (offsetY > 0 && offsetY < (containerHeight - getHeight())) {
                    setY(offsetY);
                }
                break;
        }
        // Consuming every event, the down included, is what makes the following move events arrive
        // here.
        return true;
    }
}
