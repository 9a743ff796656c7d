/*
 * Provides a SurfaceView the user can drag around the screen. The screen size is read once when
 * the view is built, and an optional status bar height narrows the vertical range. onTouchEvent
 * moves the view by the finger's travel, but only when the new place stays inside those limits.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.WindowManager;

public class CustomSurfaceView extends SurfaceView {
    private float downX;
    private float downY;
    private float statusBarHeight = 0;// 顶部状态栏高度
    private int screenHeight; // 屏幕高度
    private int screenWidth; // 屏幕宽度

    /**
     * The display size is taken from the default display at construction and is not read again
     * afterwards.
     */
    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        screenHeight = point.y;
        screenWidth = point.x;
    }

    public CustomSurfaceView(Context context) {
        this(context, null);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the vertical bounds in onTouchEvent depend on this value; postInvalidate asks for a
     * redraw from any thread.
     */
    public void setStatusBarHeight(float height){
        statusBarHeight = height;
        postInvalidate();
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
                float moveX = event.getX();
                float moveY = event.getY();
                float offsetX = getX() + (moveX - downX);
                float offsetY = getY() + (moveY - downY);

                if (offsetX > 0 && offsetX < (screenWidth - getWidth())) {
                    setX(offsetX);
                }
                // With a 60 px status bar, a 2000 px screen and a 500 px tall view, y is accepted
                // only strictly between 60 and 1620 (2000 - 500 + 120).
                if (offsetY > statusBarHeight && offsetY < (screenHeight - getHeight() + statusBarHeight * 2)) {
                    setY(offsetY);
                }
                break;
        }
        // Returning true for every event keeps the move events of the gesture coming here.
        return true;
    }
}
