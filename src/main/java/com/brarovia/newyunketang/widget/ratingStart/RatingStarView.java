/*
 * onMeasure asks for a 20 dp height and enough width for five square stars plus their margins.
 * onDraw then works from the view's real size through starSize and margin, so a narrower width
 * shrinks both. Each star is drawn as a base shape, then drawn again in the fill colour, clipped
 * to the part the rating covers. setRating and touches both clamp the rating to 0–5 and redraw.
 */
package com.brarovia.newyunketang.widget.ratingStart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, each as tall as the view, starMargin dp before and after every star (both
 * shrink to fit the width).
 * A fractional rating fills the last star in part. When clickable (a click listener is set), a
 * touch sets a whole-star rating of 1 to 5 and the click fires on release.
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Starts at 5, so a new view shows every star filled.
     */
    private float rating = STAR_COUNT;
    private int starMargin;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    /** margin in dp */
    public void setStarMargin(int margin) {
        // Converts dp to pixels, rounded to the nearest pixel: 4 dp at density 2 gives (int) 8.5 =
        // 8. A negative margin becomes 0.
        starMargin = Math.max(0, (int) (margin * getResources().getDisplayMetrics().density + 0.5f));
        // The margin changes the wanted width, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (20 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        // At density 2 with an 8-pixel margin, the height is 40 and the width is 5 * 40 + 6 * 8 =
        // 248, unless the parent's spec says otherwise.
        int width = resolveSize(STAR_COUNT * height + (STAR_COUNT + 1) * starMargin, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        // Stars are square: each is the view's height, unless five stars of that size would not
        // fit across the width.
        return Math.min(getHeight(), (float) getWidth() / STAR_COUNT);
    }

    private float margin() {
        // The margin is reduced to share the leftover width over the six gaps. For example, with
        // width 248 and height 40, the star size is 40 and the margin is min(8, 48 / 6 = 8) = 8.
        return Math.max(0, Math.min(starMargin, (getWidth() - STAR_COUNT * starSize()) / (STAR_COUNT + 1)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize(), margin = margin();
        // A view with zero size draws nothing.
        if (size <= 0) return;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = margin + i * (size + margin);
            buildStar(left, size);
            paint.setColor(0xFFE0E0E0);
            canvas.drawPath(star, paint);
            // A rating of 3.5 fills stars 0 to 2 fully, the left half of star 3 (fill 0.5) and
            // none of star 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // save and restore keep this clip from reaching the next star.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, getHeight());
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        // The inner points sit at 0.4 of the outer radius, both measured from the centre of the
        // star's cell.
        float cx = left + size / 2, cy = getHeight() / 2f, outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Places ten points 36 degrees apart, starting straight up and alternating between an
            // outer tip and an inner corner.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the view is not clickable or is disabled, the touch gets plain View handling.
        if (!isClickable() || !isEnabled()) return super.onTouchEvent(event);
        float cell = starSize() + margin();
        // Counts cells of star plus margin, starting after the first margin. With size 40 and
        // margin 8, x = 70 gives ceil(62 / 48) = 2 stars. x = 5 gives 0, which is raised to 1
        // below. An x past the last star gives more than 5, which setRating clamps. A view with no
        // size counts as 5.
        int stars = cell <= 0 ? STAR_COUNT : (int) Math.ceil((event.getX() - margin()) / cell);
        setRating(Math.max(1, stars));
        // Every move re-rates the view; only the release fires the click.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
