/*
 * Runs a password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits. The view binding fills the view fields and the injector fills the
 * two presenter fields. Taps go through onClick, either to the SMS request or to ok, which checks
 * the input locally and passes the values to the reset presenter. The presenters report back
 * through showGetSmsCode and showForgotPassword. A Handler-driven 60-second resend countdown
 * shares mCount with onPause and onResume, which freeze the countdown and resume it only while it
 * is partway through.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.injector.components.DaggerForgotPasswordComponent;
import com.brarovia.newyunketang.injector.modules.ForgotPasswordModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.ForgotPasswordContract;
import com.brarovia.newyunketang.presenter.ForgotPasswordPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodeContract;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import javax.inject.Inject;

public class LaunchForgotPasswordFragment extends BaseFragment implements ForgotPasswordContract.View, GetSMSCodeContract.View {

    private static final String TAG = "LaunchForgotPassword";

    @BindView(R.id.user_name)
    EditText phoneET;
    @BindView(R.id.get_sms_code)
    TextView getSmsCodeTV;
    @BindView(R.id.sms_code)
    EditText smsCodeET;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.confirm_password)
    EditText confirmPasswordET;
    @BindView(R.id.ok)
    TextView okTV;

    @Inject
    ForgotPasswordPresenter forgotPasswordPresenter;
    @Inject
    GetSMSCodePresenter getSMSCodePresenter;

    /**
     * Delay in milliseconds between countdown ticks, so one tick per second.
     */
    private final int TIME_INTERVAL = 1000;
    /**
     * Seconds left on the resend countdown. 60 means the countdown has not started or was just
     * reset, and 0 means it has finished.
     */
    private int mCount; // 计时
    /**
     * Created in initCountdown. Every tick posts the same runnable to this handler, so
     * removeCallbacks(mRunnable) cancels whichever tick is pending.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_forgot_password;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Runs before any click or resume can happen, so mHandler and mRunnable already exist when
        // onClick, onPause and onResume use them.
        initCountdown();

        addListener();
    }

    @Override
    protected void initInjector() {
        // Both modules receive this fragment as their view, so presenter results come back to the
        // Contract.View methods below. The final inject call fills the two @Inject presenter
        // fields.
        DaggerForgotPasswordComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .sMSCodeModule(new SMSCodeModule(this))
                .forgotPasswordModule(new ForgotPasswordModule(this))
                .build()
                .inject(this);
    }

    /**
     * One handler serves the back, get-code and submit buttons, which the view binding wires up by
     * id.
     */
    @OnClick({R.id.get_sms_code, R.id.ok, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                // 回退Fragment
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.get_sms_code:
                // Only the exact length 11 passes. The content is not checked for digits here.
                if (phoneET.length() != 11) {
                    Toast.makeText(YKTApplication.getInstance(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                } else {
                    // 分校代理商Id
                    long agentId = ((LaunchMainActivity) getActivity()).getSchoolInfo() == null ? UserManager.getInstance().getUser().getAboutSchoolId() : ((LaunchMainActivity) getActivity()).getSchoolInfo().getAgencyId();

                    // Cancels any pending tick, resets the count to 60 and runs one tick at once.
                    // The button then shows 60 and is disabled before the request goes out, and
                    // repeated taps restart the countdown rather than stacking timers. Trace: 60
                    // is displayed, mCount becomes 59, and the next tick follows 1000 ms later.
                    if (mRunnable != null) {
                        mHandler.removeCallbacks(mRunnable);
                        mCount = 60;
                        mRunnable.run();
                    }
                    // The request is sent after the countdown has started, and its result arrives
                    // later in showGetSmsCode.
                    getSMSCodePresenter.getSmsCode(SMSCodeType.FORGOT_PASSWORD, phoneET.getText().toString(), AndroidUtil.getDeviceId(YKTApplication.getInstance()), agentId);
                }
                break;
            case R.id.ok:
                ok(view);
                break;
            default:
                break;
        }
    }

    /**
     * Each toggle switches only its own field between plain text and masked text.
     */
    @OnCheckedChanged({R.id.password_hid_show, R.id.password_hid_show_confirm})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.password_hid_show:
                if (isChecked) {// 如果选中，显示密码
                    passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {// 否则隐藏密码
                    passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.password_hid_show_confirm:
                if (isChecked) {// 如果选中，显示密码
                    confirmPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {// 否则隐藏密码
                    confirmPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The four watchers share one rule: ok is enabled only when every one of the four trimmed
     * fields is non-empty. Multiplying the lengths gives a product above zero only if no length is
     * zero. For example, 11*6*8*8 > 0 enables ok, while 11*0*8*8 = 0 disables it.
     */
    private void addListener() {
        passwordET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                okTV.setEnabled(passwordET.getText().toString().trim().length() * phoneET.getText().toString().trim().length() * smsCodeET.getText().toString().trim().length() * confirmPasswordET.getText().toString().trim().length() > 0);
            }
        });
        phoneET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The get-code button follows only whether the phone field has non-whitespace
                // text. Typing while a countdown runs enables it until the next tick disables it
                // again.
                getSmsCodeTV.setEnabled(s.toString().trim().length() > 0);
                okTV.setEnabled(passwordET.getText().toString().trim().length() * phoneET.getText().toString().trim().length() * smsCodeET.getText().toString().trim().length() * confirmPasswordET.getText().toString().trim().length() > 0);
            }
        });
        smsCodeET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                okTV.setEnabled(passwordET.getText().toString().trim().length() * phoneET.getText().toString().trim().length() * smsCodeET.getText().toString().trim().length() * confirmPasswordET.getText().toString().trim().length() > 0);
            }
        });
        confirmPasswordET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                okTV.setEnabled(passwordET.getText().toString().trim().length() * phoneET.getText().toString().trim().length() * smsCodeET.getText().toString().trim().length() * confirmPasswordET.getText().toString().trim().length() > 0);
            }
        });
    }

    /**
     * Each run either shows the remaining seconds, disables the button, decrements the count and
     * reposts itself after one second, or, at zero, shows the resend text and re-enables the
     * button. Starting from 60, runs 1 to 60 display 60 down to 1, and the 61st run finds 0 and
     * restores the button.
     */
    private void initCountdown() {
        mCount = 60;
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mCount > 0) {
                    getSmsCodeTV.setText(getResources().getString(R.string.count_down, mCount));
                    getSmsCodeTV.setEnabled(false);
                    mCount--;
                    mHandler.postDelayed(this, TIME_INTERVAL);
                } else {
                    getSmsCodeTV.setText(R.string.get_sms_code_again);
                    getSmsCodeTV.setEnabled(true);
                    // This run does not repost itself, so this call only clears any other queued
                    // run of the same runnable.
                    mHandler.removeCallbacks(mRunnable);
                }
            }
        };
    }

    /**
     * The checks run in order, and the first one that fails shows its message and returns. They
     * check a phone length of 11, a non-empty code, a non-empty password, a non-empty
     * confirmation, and finally exact equality of the two passwords. The equality check compares
     * untrimmed text, unlike the trimmed rule that enables ok.
     */
    private void ok(View view) {
        if (phoneET.length() != 11) {
            Toast.makeText(YKTApplication.getInstance(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
            return;
        }

        if (smsCodeET.length() < 1) {
            Toast.makeText(YKTApplication.getInstance(), R.string.confirm_sms_code, Toast.LENGTH_LONG).show();
            return;
        }

        if (passwordET.length() < 1) {
            Toast.makeText(YKTApplication.getInstance(), R.string.confirm_password, Toast.LENGTH_LONG).show();
            return;
        }

        if (confirmPasswordET.length() < 1) {
            Toast.makeText(YKTApplication.getInstance(), R.string.confirm_again_password, Toast.LENGTH_LONG).show();
            return;
        }

        if (!confirmPasswordET.getText().toString().equals(passwordET.getText().toString())) {
            Toast.makeText(YKTApplication.getInstance(), R.string.confirm_password_same, Toast.LENGTH_LONG).show();
            return;
        }

        // 分校代理商Id
        long agentId = ((LaunchMainActivity) getActivity()).getSchoolInfo() == null ? UserManager.getInstance().getUser().getAboutSchoolId() : ((LaunchMainActivity) getActivity()).getSchoolInfo().getAgencyId();
        // Both password strings are passed to the presenter even though they were just checked to
        // be equal.
        forgotPasswordPresenter.forgotPassword(phoneET.getText().toString(), passwordET.getText().toString(), confirmPasswordET.getText().toString(), smsCodeET.getText().toString(), agentId);
    }

    /**
     * Removing the pending tick freezes the countdown while the fragment is paused, and mCount
     * keeps its value.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only a countdown in progress: at 60 nothing has started, and at 0 the countdown
        // has ended and the button is already restored. Running the runnable at once shows the
        // stored count and schedules the next tick. Time spent paused is not subtracted.
        if (mCount > 0 && mCount < 60) {
            if (mRunnable != null) {
                mRunnable.run();
            }
        }
    }

    @Override
    public void showForgotPassword(BaseEntity baseEntity) {
        // A code of 0 counts as success and pops back to the previous screen. The server message
        // is shown as a toast in both cases.
        if (baseEntity.getCode() == 0L) {
            // 回退Fragment
            Navigation.findNavController(getRootView()).popBackStack();
        }
        Toast.makeText(YKTApplication.getInstance(), baseEntity.getMsg(), Toast.LENGTH_LONG).show();
    }

    /**
     * The completion callbacks need no action here, because results are handled in the show
     * methods.
     */
    @Override
    public void forgotPasswordComplete() {
    }

    @Override
    public void showGetSmsCode(BaseEntity baseEntity) {
        // Only a nonzero code shows the message. On success nothing is shown, since the countdown
        // is already running.
        if (baseEntity.getCode() != 0L) {
            Toast.makeText(YKTApplication.getInstance(), baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showGetSmsCodeComplete() {
    }
}
