/*
 * Countdown dialog, 80% of the screen wide, that shows the seconds left and closes itself when the
 * count runs out, or when the sign-in button is tapped, which also notifies the listener. A
 * main-looper Handler created in onCreate receives one tick per second. Each tick decrements
 * currentTime, updates the text and schedules the next tick, and onDestroyView removes any pending
 * tick.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class SignInDialog extends BaseDialog {

    public static final String EXTRA_TIME_COUNT = "SignInDialog_EXTRA_TIME_COUNT";
    @BindView(R.id.second)
    TextView secondTV;

    /**
     * Starting seconds; 60 unless the EXTRA_TIME_COUNT argument overrides it.
     */
    private int timeCount = 60;
    private OnClickListener onClickListener;
    private Handler handler;
    private final int WHAT_COUNT_DOWN = 10;
    /**
     * Seconds left, copied from timeCount when the countdown starts.
     */
    private int currentTime = 0;

    @Override
    protected Integer setDialogLayout() {
        return com.brarovia.newyunketang.R.layout.dialog_sign_in;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        // For example, a 1080-pixel-wide screen gives 864.
        return Math.round(ScreenUtils.getScreenWidth() * 0.8f);
    }

    @Override
    protected void initWidget() {
        setTimeCount();
        startTime();
    }

    private void setTimeCount() {
        if (getArguments() != null) {
            // getInt falls back to 60 when the key is absent.
            timeCount = getArguments().getInt(EXTRA_TIME_COUNT, 60);
        }
        secondTV.setText(String.valueOf(timeCount));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // countDown sends through this handler, so it must exist before initWidget starts the
        // timer.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHAT_COUNT_DOWN) {
                        // Example with timeCount 3: the text starts at 3, the first tick shows 2,
                        // the second shows 1, and the third reaches 0 and dismisses, about 3 s
                        // after the start, so 0 is never shown. A count of 0 or less dismisses on
                        // the first tick.
                        currentTime--;
                        if (currentTime > 0) {
                            secondTV.setText(String.valueOf(currentTime));
                            countDown();
                        } else {
                            dismiss();
                        }
                    }
                }
            };
        }
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks once the dialog's views go away, however it was dismissed.
        handler.removeMessages(WHAT_COUNT_DOWN);
        super.onDestroyView();
    }

    @OnClick(R.id.signInBtn)
    public void onClick(View view) {
        dismiss();
        // Removing the pending tick stops the countdown; the listener is called only after the
        // dialog has been dismissed.
        handler.removeMessages(WHAT_COUNT_DOWN);

        if (onClickListener != null) {
            onClickListener.onClick();
        }
    }

    private void startTime() {
        currentTime = timeCount;
        countDown();
    }

    private void countDown() {
        // Each call queues one tick; the chain continues only because handleMessage calls this
        // again while time remains.
        handler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
