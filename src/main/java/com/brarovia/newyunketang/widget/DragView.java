/*
 * Provides a floating drawing toolbar that the user can drag inside its parent. The constructor
 * inflates the toolbar layout and lets ButterKnife bind its views and the click handler.
 * onTouchEvent moves the view once the finger has travelled more than 10 px, clamped to bounds
 * taken from the parent at each measure or set through setWidth and setHeight. isDrag() tells a
 * caller whether the last gesture was a drag. onViewClicked switches between the size panel, the
 * color panel and the eraser, updates the selection backgrounds, and reports size, color, clear
 * and paint-or-eraser mode through four optional listeners.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;

public class DragView extends LinearLayout {

    //屏幕宽高的变量
    private int screenWidth;
    /**
     * Together with screenWidth, these are the drag bounds; each measure replaces them with the
     * parent's size, and setWidth and setHeight also set them.
     */
    private int screenHeight;
    /**
     * This view's measured size, used to keep its right and bottom edges inside the bounds.
     */
    private int width;
    private int height;

    private float downX;
    private float downY;

    /**
     * Cleared on each down and set once a move passes the threshold; up and cancel leave it alone,
     * so it still describes the gesture that just ended.
     */
    private boolean isDrag = false;
    @BindView(R.id.linear_paint_color)
    LinearLayout linearPaintColor;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_green)
    TextView tvGreen;
    @BindView(R.id.tv_yellow)
    TextView tvYellow;
    @BindView(R.id.tv_paint_color)
    TextView tvPaintColor;
    @BindView(R.id.linear_paint_size)
    LinearLayout linearPaintSize;
    @BindView(R.id.tv_paint1)
    TextView tvPaint1;
    @BindView(R.id.tv_paint2)
    TextView tvPaint2;
    @BindView(R.id.tv_paint3)
    TextView tvPaint3;
    @BindView(R.id.rl_paint_color)
    RelativeLayout rlPaintColor;
    @BindView(R.id.iv_paint)
    ImageView ivPaint;
    @BindView(R.id.iv_paint_clear)
    ImageView ivPaintClear;
    private OnPaintSizeListener onPaintSizeListener;
    private OnPaintColorListener onPaintColorListener;
    private OnPaintClearListener onPaintClearListener;
    private OnPaintStateListener onPaintStateListener;

    private int[] colorArray = {R.color.red_5b, R.color.blue_5b9, R.color.green_4cab, R.color.yellow_f85b};
    /**
     * paintColorArray holds the unselected and paintColorArray2 the selected background of each
     * swatch, both indexed 0 red, 1 blue, 2 green, 3 yellow, as onViewClicked passes them.
     */
    private int[] paintColorArray = {R.drawable.paint_color_n_shape, R.drawable.paint_color2_n_shape, R.drawable.paint_color3_n_shape, R.drawable.paint_color4_n_shape};
    private int[] paintColorArray2 = {R.drawable.paint_color_shape, R.drawable.paint_color2_shape, R.drawable.paint_color3_shape, R.drawable.paint_color4_shape};
    /**
     * Sizes reported for positions 0 to 2 of the size buttons.
     */
    private int[] sizeArray = {10, 20, 30};

    /**
     * Lets a caller tell, after a gesture, whether the view was dragged or only tapped.
     */
    public boolean isDrag() {
        return isDrag;
    }

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Reads the parent's size from its last layout; before the parent has been laid out that size
     * is 0, and the bounds stay at 0 until a later measure or a setter supplies them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        ViewGroup viewGroup = (ViewGroup) getParent();
        int viewGroupWidth = viewGroup.getWidth();
        int viewGroupHeight = viewGroup.getHeight();
        LogUtils.d("DragView:&viewGroupWidth=" + viewGroupWidth + "&viewGroupHeight=" + viewGroupHeight);
        this.screenWidth = viewGroupWidth;
        this.screenHeight = viewGroupHeight;
    }

    /**
     * Looks up the platform's status_bar_height dimension; if the name were not found, the id
     * would be 0 and getDimensionPixelSize would throw Resources.NotFoundException.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * The layout is inflated into this view first, so ButterKnife can find every bound id under
     * it.
     */
    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.drag_point_layout, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so LinearLayout still tracks the press state; a disabled view then
        // declines the gesture.
        super.onTouchEvent(event);
        if (!isEnabled())
            return false;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                Log.e("kid", "ACTION_MOVE");
                float moveY = event.getY() - downY;
                float moveX = event.getX() - downX;
                // Moves of 10 px or less on both axes are ignored, so a tap neither shifts the
                // view nor counts as a drag. downX and downY stay fixed because event coordinates
                // are relative to this view, which moves with the finger.
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    Log.e("kid", "Drag");
                    isDrag = true;

                    // The view is moved by its translation, using the width and height from the
                    // last measure, so a later layout pass of the parent keeps the dragged place.
                    int left = (int) (getX() + moveX);
                    // Horizontal clamp example: with bounds 1080 wide and a 200 px view, a left of
                    // -30 becomes 0, and a left of 950 gives a right of 1150, which becomes 1080
                    // with left 880.
                    int right = width + left;

                    int top = (int) (getY() + moveY);
                    int bottom = top + height;

                    //进行边界检测
                    if (left < 0) {
                        left = 0;
                        right = left + width;
                    } else if (right > screenWidth) {
                        right = screenWidth;
                        left = right - width;
                    }

                    // If the view is taller than the bounds, the bottom clamp gives a negative
                    // top.
                    if (top < 0) {
                        top = 0;
                        bottom = top + height;
                    } else if (bottom > screenHeight) {
                        bottom = screenHeight;
                        top = bottom - height;
                    }

                    //移动当前view
                    setX(left);
                    setY(top);
                }
                break;

            // Up and cancel clear only the pressed state; the position and isDrag are kept.
            case MotionEvent.ACTION_UP:
                //弹起时候设置为非滑动状态
                setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Returns true while enabled so the rest of the gesture keeps coming here.
        return true;
    }

    /**
     * Sets the vertical drag bound, not this view's height; the next onMeasure overwrites it with
     * the parent's height.
     */
    public void setHeight(int height) {
        this.screenHeight = height;
    }

    /**
     * Sets the horizontal drag bound in the same way, and the next onMeasure overwrites it too.
     */
    public void setWidth(int width) {
        this.screenWidth = width;
    }

    @OnClick({R.id.rl_paint1, R.id.rl_paint2, R.id.rl_paint3, R.id.rl_paint_color, R.id.tv_red, R.id.tv_blue, R.id.tv_green, R.id.tv_yellow, R.id.iv_paint, R.id.iv_paint_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three size buttons map to sizeArray positions 0 to 2.
            case R.id.rl_paint1:
                setPaintSize(0);
                break;
            case R.id.rl_paint2:
                setPaintSize(1);
                break;
            case R.id.rl_paint3:
                setPaintSize(2);
                break;
            case R.id.tv_red:
                setPaintColor(0);
                break;
            case R.id.tv_blue:
                setPaintColor(1);
                break;
            case R.id.tv_green:
                setPaintColor(2);
                break;
            case R.id.tv_yellow:
                setPaintColor(3);
                break;
            // Paint mode: the size panel is shown, the color panel is hidden, and the eraser icon
            // returns to normal.
            case R.id.iv_paint:
                linearPaintColor.setVisibility(GONE);
                linearPaintSize.setVisibility(VISIBLE);
                ivPaintClear.setImageResource(R.mipmap.ic_rubber_n);
                if (onPaintStateListener != null) {
                    onPaintStateListener.onClick(false);
                }
                break;
            // Eraser mode: both panels close, the eraser icon is highlighted, and the clear
            // listener fires before the state listener gets true.
            case R.id.iv_paint_clear:
                linearPaintSize.setVisibility(GONE);
                linearPaintColor.setVisibility(GONE);
                ivPaintClear.setImageResource(R.mipmap.ic_rubber_h);
                if (onPaintClearListener != null) {
                    onPaintClearListener.onClick();
                }
                if (onPaintStateListener != null) {
                    onPaintStateListener.onClick(true);
                }
                break;
            // Opening the color panel also leaves eraser mode.
            case R.id.rl_paint_color:
                linearPaintColor.setVisibility(VISIBLE);
                linearPaintSize.setVisibility(GONE);
                ivPaintClear.setImageResource(R.mipmap.ic_rubber_n);
                if (onPaintStateListener != null) {
                    onPaintStateListener.onClick(false);
                }
                break;
        }
    }

    /**
     * Marks the chosen swatch with its selected background and the rest as unselected, shows the
     * choice on tvPaintColor, then reports its RGB values. For position 1, blue is highlighted and
     * the listener gets 91, 158, 255.
     */
    private void setPaintColor(int position) {
        tvRed.setBackground(getContext().getDrawable(position == 0 ? paintColorArray2[0] : paintColorArray[0]));
        tvBlue.setBackground(getContext().getDrawable(position == 1 ? paintColorArray2[1] : paintColorArray[1]));
        tvGreen.setBackground(getContext().getDrawable(position == 2 ? paintColorArray2[2] : paintColorArray[2]));
        tvYellow.setBackground(getContext().getDrawable(position == 3 ? paintColorArray2[3] : paintColorArray[3]));
        tvPaintColor.setBackground(getContext().getDrawable(paintColorArray2[position]));
        if (onPaintColorListener != null) {
            // Any position other than 0 to 2 falls to the last branch, yellow.
            int[] color = position == 0 ? new int[]{255, 91, 91} : position == 1 ? new int[]{91, 158, 255} : position == 2 ? new int[]{76, 204, 171} : new int[]{255, 248, 91};
            onPaintColorListener.onClick(color);
        }
    }

    /**
     * Gives the chosen size button paint2_shape and the others paint1_shape, then reports
     * sizeArray[position]; position 1 reports 20.
     */
    private void setPaintSize(int position) {
        tvPaint1.setBackground(getContext().getDrawable(position == 0 ? R.drawable.paint2_shape : R.drawable.paint1_shape));
        tvPaint2.setBackground(getContext().getDrawable(position == 1 ? R.drawable.paint2_shape : R.drawable.paint1_shape));
        tvPaint3.setBackground(getContext().getDrawable(position == 2 ? R.drawable.paint2_shape : R.drawable.paint1_shape));
        if (onPaintSizeListener != null) {
            onPaintSizeListener.onClick(sizeArray[position]);
        }
    }

    /**
     * Each setter keeps one listener and replaces any earlier one; null turns that event off,
     * since every call site checks for null.
     */
    public void setPaintSizeListener(OnPaintSizeListener onPaintSizeListener) {
        this.onPaintSizeListener = onPaintSizeListener;
    }

    public void setPaintColorListener(OnPaintColorListener onPaintColorListener) {
        this.onPaintColorListener = onPaintColorListener;
    }

    public void setPaintClearListener(OnPaintClearListener onPaintClearListener) {
        this.onPaintClearListener = onPaintClearListener;
    }

    public void setPaintSateListener(OnPaintStateListener onPaintStateListener) {
        this.onPaintStateListener = onPaintStateListener;
    }

    /**
     * Receives 10, 20 or 30 from sizeArray.
     */
    public interface OnPaintSizeListener {
        void onClick(int size);
    }

    /**
     * Receives three values from 0 to 255 in red, green, blue order.
     */
    public interface OnPaintColorListener {
        void onClick(int[] color);
    }

    /**
     * Called when the eraser button is pressed, before the state listener.
     */
    public interface OnPaintClearListener {
        void onClick();
    }

    /**
     * isClear is true when the eraser is chosen and false when the paint or color panel is opened.
     */
    public interface OnPaintStateListener {
        void onClick(boolean isClear);
    }
}
