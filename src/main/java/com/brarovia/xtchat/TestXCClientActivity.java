/*
 * A test screen that runs a ten-second countdown in minutes and seconds. When it ends, it hides
 * the waiting group. The timer is created and started in initViews and cancelled in onDestroy. The
 * views and the click handler are wired by the matching _ViewBinding class.
 */
package com.brarovia.xtchat;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.utils.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TestXCClientActivity extends BaseActivity {

    @BindView(R.id.count_down_view)
    TextView countDownTV;
    @BindView(R.id.waiter_count_down_container)
    Group waiterGroup;

    private CountDownTimer countDownTimer;
    /**
     * Formats only minutes and seconds, using the default locale.
     */
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_test_live;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        LinearLayout linearLayout = new LinearLayout(this);

        linearLayout.setContentDescription("");

        // 10 000 ms in total with a tick every 1000 ms. Each tick writes the remaining time into
        // the text view. onFinish does not update the text; it only hides the waiting group.
        countDownTimer = new CountDownTimer(10*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = TimeUtils.millis2String(millisUntilFinished, DEFAULT_FORMAT);
                LogUtils.d("time:" + time);
                countDownTV.setText(time);
            }

            @Override
            public void onFinish() {
                waiterGroup.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Empty handler; the binding attaches it to surface_view.
     */
    @OnClick(R.id.surface_view)
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops later ticks from touching views after destroy.
        // Nulling the field makes a repeat call do nothing.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
