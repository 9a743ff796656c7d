/*
 * Two-step phone binding. The SMS button validates the number, starts a one-second countdown on a
 * Handler and requests a code. The confirm button validates both fields and asks the bind
 * presenter to bind. The presenters answer through the contract callbacks, and a successful bind
 * writes the new phone into the stored user before closing. The countdown Runnable, its counter
 * and the Handler are shared by the click handler, the Runnable itself and onDestroy, which
 * cancels any pending tick.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.injector.components.DaggerBindPhoneComponent;
import com.brarovia.newyunketang.injector.modules.BindPhoneModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.local.dao.UserDao;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.BindPhoneContract;
import com.brarovia.newyunketang.presenter.BindPhonePresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodeContract;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;

import javax.inject.Inject;

/**
 * 绑定手机 (from EditAccountActivity): SMS code with a 60 s countdown, then bindPhone, as in
 * LaunchBindPhoneFragment. On success the stored user gets the new phone and the screen closes.
 */
public class BindPhoneActivity extends BaseActivity implements GetSMSCodeContract.View, BindPhoneContract.View {
    @Inject
    BindPhonePresenter bindPhonePresenter;
    @Inject
    GetSMSCodePresenter smsCodePresenter;

    private EditText phoneET;
    private EditText smsCodeET;
    private TextView getSmsCodeTV;
    /**
     * Created with no Looper argument while the activity is built, so it posts to that thread's
     * queue, where the countdown can touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds left. It is set to 60 on each request and lowered once per tick.
     */
    private int count;
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // The post-decrement shows the current value before lowering it. Starting from 60, the
            // label reads 60, 59 … 1 over about a minute, and the tick that finds 0 re-enables the
            // button.
            if (count > 0) {
                getSmsCodeTV.setText(getString(R.string.count_down, count--));
                getSmsCodeTV.setEnabled(false);
                // Reposts itself, so the chain runs until count reaches 0 or the pending callback
                // is removed.
                handler.postDelayed(this, 1000);
            } else {
                getSmsCodeTV.setText(R.string.get_sms_code_again);
                getSmsCodeTV.setEnabled(true);
            }
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_bind_phone;
    }

    @Override
    protected void initInjector() {
        DaggerBindPhoneComponent.builder()
                .sMSCodeModule(new SMSCodeModule(this))
                .bindPhoneModule(new BindPhoneModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        phoneET = findViewById(R.id.user_name);
        smsCodeET = findViewById(R.id.sms_code);
        getSmsCodeTV = findViewById(R.id.get_sms_code);
        getSmsCodeTV.setOnClickListener(v -> {
            // Only the length is checked, so any 11-character input passes here.
            if (phoneET.length() != 11) {
                ToastUtil.getToast().show(getApplicationContext(), R.string.confirm_phone_number);
                return;
            }
            // Removing pending ticks first stops a second tap from starting a parallel chain that
            // would count down twice per second.
            handler.removeCallbacks(countdown);
            count = 60;
            // Runs the first tick at once, so the button is disabled before the request goes out.
            countdown.run();
            UserInfo user = UserManager.getInstance().getUser();
            // Falls back to agency id 0 when there is no user or no stored school id. The explicit
            // null check keeps a null id from being unboxed.
            long agencyId = user == null || user.getAboutSchoolId() == null ? 0 : user.getAboutSchoolId();
            smsCodePresenter.getSmsCode(SMSCodeType.BIND_PHONE, phoneET.getText().toString(), AndroidUtil.getDeviceId(this), agencyId);
        });
        findViewById(R.id.bind_phone_ok).setOnClickListener(v -> {
            if (phoneET.length() != 11) {
                ToastUtil.getToast().show(getApplicationContext(), R.string.confirm_phone_number);
            } else if (smsCodeET.length() < 1) {
                ToastUtil.getToast().show(getApplicationContext(), R.string.confirm_sms_code);
            } else {
                bindPhonePresenter.bind(phoneET.getText().toString(), smsCodeET.getText().toString());
            }
        });
    }

    @Override
    public void showGetSmsCode(BaseEntity entity) {
        // The server message is shown whether or not the request succeeded, and the countdown
        // keeps running either way.
        ToastUtil.getToast().show(getApplicationContext(), entity.getMsg());
    }

    @Override
    public void showGetSmsCodeComplete() {
    }

    @Override
    public void showBind(BaseEntity entity) {
        // A nonzero code shows the server message and leaves the screen open so the user can try
        // again.
        if (entity.getCode() != 0) {
            ToastUtil.getToast().show(getApplicationContext(), entity.getMsg());
            return;
        }
        // The phone is read from the field again at callback time, not captured when confirm was
        // tapped.
        UserInfo user = UserManager.getInstance().getLoginUser();
        if (user != null) {
            user.setPhone(phoneET.getText().toString());
            // Persists the change so that later reads of the stored user see the new number.
            UserDao.getInstance().update(user);
        }
        ToastUtil.getToast().show(getApplicationContext(), R.string.bind_phone_success);
        finish();
    }

    @Override
    public void bindComplete() {
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending tick so that it does not run against a destroyed activity.
        handler.removeCallbacks(countdown);
        super.onDestroy();
    }
}
