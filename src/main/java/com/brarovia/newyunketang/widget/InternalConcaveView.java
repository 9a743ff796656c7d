/*
 * Paints the layout with a brown fill whose top edge curves downward, leaving the region above the
 * curve outside the painted path. onMeasure caches the measured size, and onDraw rebuilds the path
 * from those cached dimensions on each draw.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.LogUtils;

public class InternalConcaveView extends LinearLayout {

    private Paint paint;
    private Path path;
    /**
     * Depth of the curve's lowest point. The control point sits at twice this depth, because a
     * quadratic curve reaches only halfway toward its control point at its midpoint.
     */
    private final int pathHeight = DensityUtils.dp2px(35.0F);
    private int width, height;

    public InternalConcaveView(Context context) {
        this(context, null);
    }

    public InternalConcaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalConcaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (path == null) {
            path = new Path();
        }
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(getResources().getColor(R.color.brown));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // A LinearLayout skips onDraw unless it has a background; the curve is drawn there.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw; each measure pass overwrites them.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        LogUtils.d("width:" + width, "pathHeight:" + pathHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing while either dimension is zero, for example before the first measure pass.
        if (width * height <= 0) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        // Example: width 1080 and pathHeight 105 px put the control point at (540, 210) and the
        // curve's lowest point at (540, 105). Note that width / 2 is integer division.
        path.quadTo(width / 2, pathHeight * 2, width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.close();

        canvas.drawPath(path, paint);
    }
}
