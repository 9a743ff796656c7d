/*
 * Moves a watermark image around its parent ViewGroup in one of the modes chosen by WaterType:
 * jumping between the top and bottom edges, jumping anywhere, pinned top-right, sliding back and
 * forth, or hidden. onLayout captures the parent's size and its own, then calls stop and start.
 * start picks the mode. The two jumping modes run as main-thread Handler messages that post
 * themselves again, so stop must remove the current mode's message before waterType is replaced.
 */
package com.brarovia.newyunketang.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.enums.WaterType;

/**
 * 环绕水印
 */
public class WaterView extends androidx.appcompat.widget.AppCompatImageView {
    private static final String TAG = "WaterView";

    /**
     * Default mode until init supplies a non-null type. stop switches on this value, so it must
     * still hold the running mode when stop is called.
     */
    private WaterType waterType = WaterType.FLOAT_TYPE;
    /**
     * Seconds between jumps. It is multiplied by 1000 when rescheduling, so the default 8 gives an
     * 8000 ms delay.
     */
    private int interval = 8;
    /**
     * 8 dp in pixels, the gap kept from the container edges; at density 3 this is 24 px.
     */
    final private int padding = (int) (getResources().getDisplayMetrics().density * 8);
    /**
     * Scratch value reused by the Handler for each random draw in [0, 1).
     */
    private double random;
    /**
     * Own measured size, read in onLayout and init. It is subtracted from the container size so
     * that positions keep the whole image inside the parent.
     */
    private int width;
    private int height;
    /**
     * Parent size captured in onLayout; it stays 0 until the first layout.
     */
    private int containerWidth;
    private int containerHeight;
    private ValueAnimator marqueeAnim;// 跑马灯动画


    /**
     * Message codes for the two jumping modes. Each handled message posts the same code again,
     * forming a loop that only removeMessages ends.
     */
    final private int WHAT_FLOAT = 0;
    final private int WHAT_EVERY_WHERE = 2;
    private Handler handler;

    // 只在第一次Layout时得到容器大小进行布局
    private boolean onlyLayoutOne = false;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void initHandler() {
        if (handler == null) {
            // Bound to the main looper, so setX and setY run on the UI thread.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case WHAT_FLOAT: {
                            random = Math.random();
                            // Picks the bottom or top edge with equal odds. For containerHeight
                            // 600, height 40 and padding 24, the bottom case gives y = 536.
                            if (random >= (double) .5) {
                                setY(containerHeight - height - (padding));
                            } else {
                                setY(padding);
                            }
                            random = Math.random();
                            // x ranges over 0..containerWidth - width; with 1000 and 200 and a
                            // draw of 0.25, this is 200.
                            setX((float) (random * (containerWidth - width)));
                            handler.sendEmptyMessageDelayed(WHAT_FLOAT, interval * 1000);
                        }
                        break;
                        case WHAT_EVERY_WHERE: {
                            random = Math.random();
                            setX((float) (random * (containerWidth - width)));
                            random = Math.random();
                            // Unlike the float mode, no padding is applied here, so the image may
                            // touch any edge.
                            setY((float) (random * (containerHeight - height)));
                            handler.sendEmptyMessageDelayed(WHAT_EVERY_WHERE, interval * 1000);
                        }
                        break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When onlyLayoutOne is set, later layouts are skipped once both container sizes are
        // nonzero. Otherwise every layout re-reads the sizes and restarts the mode.
        if (onlyLayoutOne && (containerHeight * containerWidth) > 0) return;
        // The cast requires the parent to be a ViewGroup.
        ViewGroup parent = ((ViewGroup) getParent());
        containerHeight = parent.getHeight();
        containerWidth = parent.getWidth();
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // stop runs before start so the old message loop or animator does not keep running
        // alongside the new one.
        stop();
        start();
    }

    @Deprecated
    public void setOnlyLayoutOne(boolean onlyLayoutOne) {
        this.onlyLayoutOne = onlyLayoutOne;
    }

    /**
     * 初始化
     *
     * @param waterType 水印类型
     * @param alpha     透明度
     * @param interval  改变位置的间隔
     */
    public void init(WaterType waterType, int alpha, int interval) {
        // Stops with the old waterType before it is replaced, since stop only clears the mode it
        // currently holds. init does not restart anything; motion resumes on start() or the next
        // onLayout.
        stop();
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if (waterType != null) this.waterType = waterType;
        // Non-positive intervals are ignored, keeping the previous value.
        if (interval > 0) this.interval = interval;
        // ImageView alpha, from 0 (clear) to 255 (opaque).
        setImageAlpha(alpha);
    }

    public void start() {
        // Made visible first because a previous NONE start may have set GONE.
        setVisibility(VISIBLE);
        switch (waterType) {
            case FLOAT_TYPE: {
                floatWatermark();
                break;
            }
            case FIXED_TYPE: {
                fixWatermark();
                break;
            }
            case MARQUEE: {
                marqueeWatermark();
                break;
            }
            case EVERY_WHERE: {
                everyWhereWatermark();
                break;
            }
            case NONE: {
                setVisibility(GONE);
                break;
            }
            default:
                break;
        }
    }

    private void stop() {
        switch (waterType) {
            case FLOAT_TYPE: {
                handler.removeMessages(WHAT_FLOAT);
                break;
            }
            case MARQUEE: {
                if (marqueeAnim != null && marqueeAnim.isStarted())
                    marqueeAnim.cancel();
                break;
            }
            case EVERY_WHERE: {
                handler.removeMessages(WHAT_EVERY_WHERE);
                break;
            }
            default:
                break;
        }
        // Resets the position to the parent's origin for every mode, including FIXED and NONE,
        // which have nothing to cancel.
        setX(0);
        setY(0);
    }

    /**
     * 浮动水印
     */
    private void floatWatermark() {
        handler.sendEmptyMessage(WHAT_FLOAT);
    }

    /**
     * 固定水印
     */
    private void fixWatermark() {
        Log.d(TAG, "fixWatermark: " + containerWidth);
        // Pins the image to the top-right corner: with containerWidth 1000, width 200 and padding
        // 24, x = 776.
        setX(containerWidth - width - padding);
        setY(padding);
    }

    /**
     * 跑马灯水印
     */
    private void marqueeWatermark() {
        LogUtils.d("滚动播放:" + containerWidth, width);
        setY(padding);
        // A new animator is built on each start, after stop has cancelled the old one. It sweeps x
        // from 0 to containerWidth - width over 15 s, then reverses, without end.
        marqueeAnim = ValueAnimator.ofFloat(0, containerWidth - width);
        marqueeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setX((float) animation.getAnimatedValue());
            }
        });
        marqueeAnim.setDuration(15000);
        marqueeAnim.setRepeatCount(ValueAnimator.INFINITE);
        marqueeAnim.setRepeatMode(ValueAnimator.REVERSE);
        marqueeAnim.start();
    }

    /**
     * 随机水印
     */
    private void everyWhereWatermark() {
        handler.sendEmptyMessage(WHAT_EVERY_WHERE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the Handler loop or animator so they do not keep moving a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
