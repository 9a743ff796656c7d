/*
 * Replaces a run of text with the same text drawn in textColor on a rounded rectangle of bgColor.
 * getSize computes the width and stores it in mSize, which draw reuses, so draw depends on getSize
 * having run first for the same text.
 */
package com.brarovia.newyunketang.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int mSize;
    private int mRadius;
    private int padding;

    public RoundBackgroundColorSpan(int bgColor ,int textColor,int mRadius,int padding) {
        super();
        this.bgColor = bgColor;
        this.textColor =textColor;
        this.mRadius = mRadius;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // Example: text 40 px wide with radius 8 and padding 4 gives mSize 56 and a reserved width
        // of 65.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize  + 5 + padding;

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With FILL_AND_STROKE, a stroke of width padding spreads the rectangle outward by padding
        // / 2 on every side.
        paint.setStrokeWidth(padding);
        paint.setAntiAlias(true);
        // The rectangle spans the font's ascent to descent around baseline y; in the example it
        // runs from x to x + 58 before the stroke.
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize + padding/2, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        // The text starts past the corner radius and half the padding, at x + 10 in the example.
        // The caller's colour and stroke width are put back because the paint is shared with
        // surrounding text.
        canvas.drawText(text, start, end, x +mRadius + padding/2, y, paint);
        paint.setColor(color);
    }
}
