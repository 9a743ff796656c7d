/*
 * Glide bitmap transformation that draws an image with rounded corners. It can draw at the source
 * size with an optional inset border, or scale to a fixed width and height, optionally on a card
 * with a blurred drop shadow. Constructor sizes are in dp and are converted to pixels with the
 * system display density, so a transform keeps the same physical size on any screen. transform
 * chooses the drawing method from isCustomScale and isNeedShadow, and setScaleType only changes
 * how the fixed-size path without a shadow fits the image.
 */
package com.brarovia.newyunketang.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Scale modes read only by roundCropWithScale: FIX_XY stretches each axis on its own, and
     * CENTER_CROP keeps the aspect ratio and trims the overflow.
     */
    public final static int SCALE_TYPE_FIX_XY = 1;
    public final static int SCALE_TYPE_CENTER_CROP = 2;
    private static final String TAG = GlideRoundTransform.class.getName();
    /**
     * Corner radius in pixels; for example, 8 dp at density 3 gives 24.
     */
    private float radius;
    private boolean isCustomScale;
    /**
     * System display density, the dp-to-pixel factor applied to every size field.
     */
    private final float dp;
    private int scaleType = SCALE_TYPE_FIX_XY;
    //图片宽高
    private float width;
    /**
     * Output size in pixels for the scaled and shadow paths; the constructors without width and
     * height leave both at 0.
     */
    private float height;
    //边框
    private float borderWidth;
    //阴影
    private boolean isNeedShadow;
    /**
     * Colour of the drop shadow, read only when isNeedShadow is true.
     */
    private int shadowColor;

    /**
     * Rounds the corners at the source size, with no border, scaling or shadow.
     */
    public GlideRoundTransform(int radius) {
        super();
        this.dp = Resources.getSystem().getDisplayMetrics().density;
        this.radius = radius * dp;
    }

    /**
     * borderWidth is in dp as well; at density 2, a 1.5 dp border becomes a 3 pixel inset.
     */
    public GlideRoundTransform(int radius, float borderWidth) {
        super();
        this.dp = Resources.getSystem().getDisplayMetrics().density;
        this.radius = radius * dp;
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * With isCustomScale true, the output is width by height dp whatever the source size.
     */
    public GlideRoundTransform(int radius, boolean isCustomScale, float width, float height) {
        super();
        this.dp = Resources.getSystem().getDisplayMetrics().density;
        this.radius = radius * dp;
        this.isCustomScale = isCustomScale;
        this.width = width * dp;
        this.height = height * dp;
    }

    /**
     * The only constructor that turns on the shadow; with isNeedShadow true the shadow path runs
     * even when isCustomScale is false, so width and height size the output in that case too.
     */
    public GlideRoundTransform(int radius, boolean isCustomScale, float width, float height, boolean isNeedShadow, int shadowColor) {
        super();
        Log.d(TAG, "GlideRoundTransform: ");
        this.dp = Resources.getSystem().getDisplayMetrics().density;
        this.radius = radius * dp;
        this.isCustomScale = isCustomScale;
        this.width = width * dp;
        this.height = height * dp;
        this.isNeedShadow = isNeedShadow;
        this.shadowColor = shadowColor;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The outWidth and outHeight passed in by Glide are not read; the output size comes from
        // the source or from width and height, and any call with isNeedShadow true goes to the
        // shadow method.
        if(isCustomScale) {
            if(isNeedShadow) {
                return roundCropWithScaleAndShadow(pool, toTransform);
            } else {
                return roundCropWithScale(pool, toTransform);
            }
        } else {
            if(isNeedShadow) {
                return roundCropWithScaleAndShadow(pool, toTransform);
            } else {
                return roundCrop(pool, toTransform);
            }
        }
    }

    /**
     * Output matches the source size, and the BitmapShader maps source pixels one to one. The
     * rounded rect is inset by borderWidth, so a band of that width around the edge stays
     * transparent; for a 200x100 source with a 2 px border, the image fills (2,2)-(198,98).
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(borderWidth, borderWidth,source.getWidth() - borderWidth, source.getHeight() - borderWidth);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (borderWidth > 0f) {
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRect(new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
        }
        return result;
    }

    private Bitmap roundCropWithScale(BitmapPool pool, Bitmap source) {
        Log.d(TAG, "roundCropWithScale: ");
        if (source == null) return null;

        // The result takes the requested size rounded to whole pixels, independent of the source.
        Bitmap result = pool.get(Math.round(width), Math.round(height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap selectBitmap ;
        // Both branches give a bitmap of about width by height, so a shader drawn from the origin
        // lines up with the output. For example, with a 400x200 source and a 100x100 target,
        // FIX_XY scales by 0.25 across and 0.5 down. CENTER_CROP instead scales by 0.5 to 200x100
        // and keeps the middle 100x100.
        if(scaleType == SCALE_TYPE_CENTER_CROP) {
            selectBitmap = TransformationUtils.centerCrop(pool,source,Math.round(width), Math.round(height));
        } else {
            selectBitmap = getFixXYBitmap(source,width,height);
        }
        paint.setShader(new BitmapShader(selectBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF(0f, 0f,width,height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    private Bitmap roundCropWithScaleAndShadow(BitmapPool pool, Bitmap source) {
        Log.d(TAG, "roundCropWithScaleAndShadow: ");
        if (source == null) return null;
        // Blur radius of 16 dp and downward offset of 3 dp; at density 2 these are 32 and 6
        // pixels.
        float shadowRadius = 16*dp;
        float distance = 3*dp;
        Bitmap result = pool.get(Math.round(width), Math.round(height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // This path always centre-crops and ignores scaleType.
        Bitmap selectBitmap = TransformationUtils.centerCrop(pool,source,Math.round(width), Math.round(height));
        // The card is inset by the blur radius on each side and raised by the offset, leaving room
        // for the shadow to spread and fall below it; at density 2, a 200x150 output gives the
        // rect (32,26)-(168,112).
        RectF rectF = new RectF(shadowRadius, shadowRadius - distance,width - shadowRadius, height - shadowRadius - distance);
        Paint shadowPaint = new Paint();
        // The shadow layer draws a blurred copy in shadowColor, shifted down by distance; the
        // paint's own fill is then covered by the image drawn on the same rect.
        shadowPaint.setShadowLayer(shadowRadius, 0, distance, shadowColor);
        canvas.drawRoundRect(rectF, radius, radius, shadowPaint);
        //将图片画上去
        Paint paint = new Paint();
        // The shader is not translated, so the card shows the part of the cropped image that lies
        // under rectF rather than the whole image shrunk into it.
        paint.setShader(new BitmapShader(selectBitmap,Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF,radius,radius,paint);
        return result;
    }

    private Bitmap getFixXYBitmap(Bitmap source,float width,float height) {
        // The per-axis factors can differ and distort the image; createBitmap with filtering on
        // returns a bitmap of about width by height pixels.
        float scaleX = width / source.getWidth();
        float scaleY = height/source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(source,0,0,source.getWidth(),source.getHeight(), matrix, true);
    }

}
