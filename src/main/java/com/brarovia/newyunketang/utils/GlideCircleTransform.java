/*
 * Glide transformation that crops a bitmap to a centered circle and strokes a ring around it, with
 * an optional drop shadow. The constructors turn widths from dp into pixels using the system
 * display density. transform takes the shadow path when shadowWidth is positive. Both paths cut a
 * centered square, get an ARGB_8888 bitmap of that size from Glide's pool, and fill a circle with
 * the image through a BitmapShader. borderPaint is one Paint used by both paths on every call.
 */
package com.brarovia.newyunketang.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆形裁剪并绘制边框(可带阴影)的Glide变换
 */

public class GlideCircleTransform extends BitmapTransformation {
    private static final String TAG = "GlideCircleTransform";

    private float dp;
    private float borderWidth;
    private Paint borderPaint;
    private int borderColor;

    /**
     * Stays 0 with the two-argument constructor, which sends transform to circleCrop.
     */
    private float shadowWidth;
    private int shadowColor;

    /**
     * Set on each circleCropShadow call: the shadow moves down by shadowWidth and never sideways.
     */
    private float offsetX;
    private float offsetY;

    public GlideCircleTransform(float width, int borderColor) {
        super();
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        dp = metrics.density;
        borderWidth = width * dp;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        this.borderColor = borderColor;
    }

    public GlideCircleTransform(float borderWidth, int borderColor, float shadowWidth, int shadowColor) {
        super();
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        dp = metrics.density;
        this.borderWidth = borderWidth * dp;

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        this.borderColor = borderColor;

        this.shadowWidth = shadowWidth * dp;
        this.shadowColor = shadowColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (shadowWidth > 0) {
            return circleCropShadow(pool, toTransform);
        } else {
            return circleCrop(pool, toTransform);
        }
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The side is the shorter edge minus half the border; a 200×300 source with a 4 px border
        // gives 198, cropped from x 1, y 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;

        Bitmap bitmap = Bitmap.createBitmap(source, width, height, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = borderPaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r - borderWidth, paint);

        // draw border
        float fixR = r - borderWidth / 2;
        // The paint still holds the image shader, so it must be cleared first or the ring would
        // show the image instead of borderColor.
        paint.setShader(null);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(r, r, fixR, paint);
        return result;
    }

    private Bitmap circleCropShadow(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        offsetX = 0;
        offsetY = shadowWidth;

        // Here the full border and the shadow width both come off the shorter edge; 200 px with a
        // 4 px border and a 6 px shadow gives 190.
        int size = (int) (Math.min(source.getWidth(), source.getHeight())
                - borderWidth - shadowWidth);
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;

        Bitmap bitmap = Bitmap.createBitmap(source, width, height, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        float r = size / 2f;

        // 绘制阴影
        Paint shadowPaint = borderPaint;
        shadowPaint.setAntiAlias(true);//抗锯齿的
        shadowPaint.setDither(true);//防抖动的
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(borderColor); //设置阴影的主体颜色
        shadowPaint.setStrokeWidth(borderWidth);
        shadowPaint.setShadowLayer(20, offsetX, offsetY, shadowColor);//设置画笔的阴影 参数分别是，阴影的模糊半径，X轴偏移，Y轴偏移，阴影的颜色
        // Both circles are centered offsetY above the middle, which leaves room below for the
        // shadow that setShadowLayer moves down by the same amount.
        canvas.drawCircle(r - offsetX, r - offsetY, r - shadowWidth * 2, shadowPaint);

        // 绘制圆形图片
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawCircle(r - offsetX, r - offsetY, r - shadowWidth * 2 - borderWidth, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
