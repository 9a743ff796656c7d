// Stand-in for the WheelView library (com.contrarywind, not served by any registry here): only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/** Shows the current item in the middle with its neighbours; dragging or tapping a row changes it. */
public class WheelView extends View {
    private static final int VISIBLE = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private boolean cyclic;
    private int current;
    private float downY, lastY, dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int index) {
        int count = count();
        current = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Index of the row {@code step} rows from the current one, or -1 past an end of a non-cyclic wheel. */
    private int indexAt(int step) {
        int count = count(), i = current + step;
        if (count == 0) return -1;
        if (cyclic) return ((i % count) + count) % count;
        return i < 0 || i >= count ? -1 : i;
    }

    private float itemHeight() {
        return Math.max(1, getHeight() / (float) VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), mid = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, mid - h / 2, getWidth(), mid - h / 2, paint);
        canvas.drawLine(0, mid + h / 2, getWidth(), mid + h / 2, paint);
        for (int step = -VISIBLE / 2; step <= VISIBLE / 2; step++) {
            int index = indexAt(step);
            if (index < 0) continue;
            paint.setColor(step == 0 ? 0xFF333333 : 0xFFAAAAAA);
            float baseline = mid + step * h - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    /**
     * Rows change only in whole steps while a finger drags, and there is no fling or settling
     * animation, unlike the library's WheelView, which scrolls smoothly and keeps scrolling after
     * a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    move(steps);
                    dragged -= steps * itemHeight();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight() / 4) {
                    move(Math.round((event.getY() - getHeight() / 2f) / itemHeight()));
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void move(int steps) {
        int index = indexAt(steps);
        if (index < 0) index = steps < 0 ? 0 : count() - 1;
        setCurrentItem(index);
    }
}
