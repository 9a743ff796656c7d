/*
 * Draws a fixed overlay sized from the view's own width and height on every onDraw; it draws no
 * camera data and holds no state but its paint.
 */
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's overlay: dims everything outside a centred square window and marks its corners.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // For a 1080x1920 view: size 648, so l=216, t=636, r=864, b=1284.
        int size = Math.min(w, h) * 3 / 5;
        int l = (w - size) / 2, t = (h - size) / 2, r = l + size, b = t + size;
        // Translucent black. The four strips below cover the top, left, right and bottom of the
        // window without overlapping.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, t, paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, w, b, paint);
        canvas.drawRect(0, b, w, h, paint);
        paint.setColor(0xFF4CAB6E);
        // For size 648 the bars are 81 long and 10 thick; the thickness never drops below 4.
        int len = size / 8, th = Math.max(4, size / 60);
        canvas.drawRect(l, t, l + len, t + th, paint);
        canvas.drawRect(l, t, l + th, t + len, paint);
        canvas.drawRect(r - len, t, r, t + th, paint);
        canvas.drawRect(r - th, t, r, t + len, paint);
        canvas.drawRect(l, b - th, l + len, b, paint);
        canvas.drawRect(l, b - len, l + th, b, paint);
        canvas.drawRect(r - len, b - th, r, b, paint);
        canvas.drawRect(r - th, b - len, r, b, paint);
    }
}
