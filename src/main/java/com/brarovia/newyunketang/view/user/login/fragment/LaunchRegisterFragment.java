/*
 * Runs a phone-number sign-up screen. It checks the number, SMS code and password fields, requests
 * an SMS code with a 60-second resend countdown, and then runs a chain of presenter callbacks that
 * ends with a logged-in user and a new MainActivity. Each step starts the next request only when
 * the previous reply has code 0: register returns tokens, the tokens fetch the user, and then
 * school info, VIP details and custom settings load in turn. The fields tokenData, userInfo and
 * schoolId carry state between these callbacks, and isWait rejects a second register tap while a
 * request is in flight.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.injector.components.DaggerRegisterComponent;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.RegisterModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.UserModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.RegisterEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.presenter.AboutSchoolContract;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPContract;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodeContract;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.presenter.GetUserInfoContract;
import com.brarovia.newyunketang.presenter.GetUserInfoPresenter;
import com.brarovia.newyunketang.presenter.HighCustomContract;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.RegisterContract;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import javax.inject.Inject;

/**
 * Implements each presenter's view contract so the six injected presenters can report back here;
 * callbacks with empty bodies ignore their events.
 */
public class LaunchRegisterFragment extends BaseFragment implements GetSMSCodeContract.View,
        RegisterContract.View , GetUserInfoContract.View , AboutSchoolContract.View , CheckVIPContract.View , HighCustomContract.View{


    private static final String TAG = "LaunchRegisterFragment";
    /**
     * Seconds left on the resend countdown. onResume treats a value from 1 to 59 as a countdown
     * that was running, while 60 means idle or just reset.
     */
    private int mCount;
    /**
     * Delay in milliseconds between countdown ticks, giving one tick per second.
     */
    private final int TIME_INTERVAL = 1000;
    private Handler mHandler;
    private Runnable mRunnable;

    @BindView(R.id.user_name)
    EditText phoneET;
    @BindView(R.id.sms_code)
    EditText smsCodeET;
    @BindView(R.id.password)
    EditText passwordET;

    @BindView(R.id.register)
    TextView registerTV;

    @BindView(R.id.password_hid_show)
    CheckBox passwordHidShowCB;
    @BindView(R.id.get_sms_code)
    TextView getSmsCodeTV;

    @Inject
    GetSMSCodePresenter getSMSCodePresenter;
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    GetUserInfoPresenter userInfoPresenter;
    @Inject
    AboutSchoolPresenter aboutSchoolPresenter;
    @Inject
    CheckVIPPresenter checkVIPPresenter;
    @Inject
    HighCustomPresenter highCustomPresenter;

    /**
     * Tokens from a successful register reply; showUserInfo copies them into userInfo, so this
     * must be set before that callback runs.
     */
    private RegisterEntity.DataBean tokenData;
    /**
     * The user is assembled across the callback chain and passed to UserManager.login at the end.
     */
    private UserInfo userInfo;
    /**
     * True from the moment a register request is sent until showRegisterComplete runs.
     */
    private boolean isWait = false;
    /**
     * School id that the SMS request, the registration and the later school and custom-setting
     * loads are tied to.
     */
    private long schoolId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_register;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        initCountdown();

        // The host activity must be a LaunchMainActivity or this cast throws. When the host has no
        // school info, the school id stored on UserManager's current user is used instead.
        SchoolAuthInfo schoolInfo = ((LaunchMainActivity) getActivity()).getSchoolInfo();
        if(schoolInfo == null){
            UserInfo user = UserManager.getInstance().getUser();
            schoolId = user.getAboutSchoolId();
        }else {
            schoolId = schoolInfo.getAgencyId().intValue();
        }


    }

    @Override
    protected void initInjector() {
        // Builds the register component with one module per presenter, each given this fragment as
        // its view, then fills the @Inject fields; the presenters stay null until this runs.
        DaggerRegisterComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .sMSCodeModule(new SMSCodeModule(this))
                .registerModule(new RegisterModule(this))
                .userModule(new UserModule(this))
                .aboutSchoolModule(new AboutSchoolModule(this))
                .checkVIPModule(new CheckVIPModule(this))
                .highCustomModule(new HighCustomModule(this))
                .build()
                .inject(this);
    }


    @OnCheckedChanged(R.id.password_hid_show)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text, and unchecked masks it again.
        if (isChecked) {
            passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R.id.register, R.id.get_sms_code, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:

                // While a register request is pending, a tap only shows a wait message.
                if (isWait) {
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "您点的太快了，请稍后");
                } else {
                    register();
                }
                break;

            case R.id.get_sms_code:
            // An SMS code is requested only for exactly 11 characters; any other length shows a
            // toast and sends nothing.
            if (phoneET.length() != 11) {
                Toast.makeText(YKTApplication.getInstance(), R.string.confirm_phone_number, Toast.LENGTH_LONG).show();
                return;
            }

            //点击获取验证码
            if (mRunnable != null) {
                // Any pending tick is removed before mCount is reset to 60 and a tick runs at
                // once, so two chains of ticks never run together and a running countdown restarts
                // from 60. The countdown starts before the server replies.
                mHandler.removeCallbacks(mRunnable);
                mCount = 60;
                mRunnable.run();
            }

            // The request is tagged as a registration code and carries the phone, the device id
            // and schoolId; the reply arrives in showGetSmsCode.
            getSMSCodePresenter.getSmsCode(SMSCodeType.REGISTER, phoneET.getText().toString(), AndroidUtil.getDeviceId(YKTApplication.getInstance()),schoolId);

            break;
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
            // Back pops this destination off the navigation stack.
            Navigation.findNavController(view).popBackStack();
            break;
        }
    }


    @OnTextChanged({R.id.user_name, R.id.sms_code,R.id.password})
    public void afterTextChanged(Editable editable) {
        // This uses the text of the field that just changed, whichever of the three it is, and
        // enables the get-code button when that text is non-empty after trimming.
        getSmsCodeTV.setEnabled(editable.toString().trim().length() > 0);

        // The product of the three trimmed lengths is above zero only when none of them is empty.
        // For example, lengths 11, 4 and 6 give 264 and enable the button, while any zero makes
        // the product 0 and disables it.
        registerTV.setEnabled(
                passwordET.getText().toString().trim().length() *
                        phoneET.getText().toString().trim().length() *
                        smsCodeET.getText().toString().trim().length() > 0);
    }

    /**
     * Builds the tick runnable once. It reposts itself every second while mCount is positive and
     * stops posting at 0.
     */
    private void initCountdown() {
        mCount = 60;
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick shows the current count, disables the button and decrements. The first
                // tick shows 60, and after 60 ticks mCount is 0, so the next tick restores the
                // button text and enables the button.
                if (mCount > 0) {
                    getSmsCodeTV.setText(getResources().getString(R.string.count_down, mCount));
                    getSmsCodeTV.setEnabled(false);
                    mCount--;
                    mHandler.postDelayed(this, TIME_INTERVAL);
                } else {
                    getSmsCodeTV.setText(R.string.get_sms_code_again);
                    getSmsCodeTV.setEnabled(true);
                    mHandler.removeCallbacks(mRunnable);
                }
            }
        };
    }

    private void register() {
        // The checks run in the order phone, code, password, and the first one that fails shows
        // its toast and stops. Only lengths are checked.
        if (phoneET.length() != 11) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.confirm_phone_number);
            return;
        }
        if (smsCodeET.length() < 1) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.confirm_sms_code);
            return;
        }
        if (passwordET.length() < 1) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.confirm_password);
            return;
        }

        // The school id is sent as a string and the fifth argument is null; the reply comes back
        // in showRegister.
        registerPresenter.register(phoneET.getText().toString(), passwordET.getText().toString(), String.valueOf(schoolId),smsCodeET.getText().toString(),null,AndroidUtil.getDeviceId(getContext()));

        // The guard is raised after the request is sent and is lowered only by
        // showRegisterComplete.
        isWait = true;
        ToastUtil.getToast().show(YKTApplication.getInstance(), "注册中,请稍后...");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticking stops while the fragment is paused, and mCount keeps its value for onResume.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ticking resumes only for a count left between 1 and 59. For example, a countdown paused
        // at 42 shows 42 on resume and continues, while at 0 it had already finished.
        if (mCount > 0 && mCount < 60) {
            //重置获取验证码按钮
            if (mRunnable != null) {
                mRunnable.run();
            }
        }
    }

    @Override
    public void showGetSmsCode(BaseEntity entity) {
        // Shows the server message whatever the reply code.
        ToastUtil.getToast().show(YKTApplication.getInstance(), entity.getMsg());
    }

    @Override
    public void showGetSmsCodeComplete() {

    }

    @Override
    public void showRegister(RegisterEntity registerEntity) {
        // A non-zero code shows the server message and ends the chain. Otherwise the tokens are
        // kept and used to fetch the user's info.
        if (registerEntity.getCode() != 0) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), registerEntity.getMsg());
       } else {
            tokenData = registerEntity.getData();

            LogUtils.d("注册成功", "Oauth_token received");
            //注册成功后 获取用户信息
            userInfoPresenter.loadUserInfo(tokenData.getOauth_token(), tokenData.getOauth_token_secret());

        }
    }

    @Override
    public void showRegisterComplete() {
        // Lowers the tap guard raised in register(), so the register button works again.
        isWait = false;
    }

    @Override
    public void showUserInfo(UserEntity userEntity) {
        if (userEntity.getCode() != 0) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), userEntity.getMsg());
        } else {
            // On success the school request is sent, and the fetched user receives the register
            // tokens and the typed password so that the later steps and the final login carry
            // them.
            aboutSchoolPresenter.aboutSchool(schoolId);

            userInfo = userEntity.getData();
            userInfo.setOauth_token(tokenData.getOauth_token());
            userInfo.setOauth_token_secret(tokenData.getOauth_token_secret());
            userInfo.setPassword(passwordET.getText().toString());

        }
    }

    @Override
    public void showUserInfoComplete() {

    }

    @Override
    public void showAboutSchool(AboutSchoolEntity entity) {
        // Only a code 0 reply continues the chain; any other code stops it without a message.
        if(entity.getCode() == 0){
            userInfo.setAboutSchoolInfo(entity.getData());

            // The secret is passed before the token here, the reverse of the order used in
            // loadUserInfo.
            checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(),userInfo.getOauth_token());
        }

    }

    @Override
    public void aboutSchoolComplete() {

    }

    @Override
    public void showCheckVIP(VIPEntity entity) {
        if(entity.getCode() == 0){
            userInfo.setVipDetailInfo(entity.getData().getInfo());
            // Stores the VIP details on the user, then loads custom settings for the same school.
            highCustomPresenter.loadHighCustom(schoolId);
        }
    }

    @Override
    public void checkVIPComplete() {

    }

    @Override
    public void showLoadHighCustom(long schoolId, HighCustomEntity entity) {
        if (entity.getCode() == 0) {

            // Returns before anything is saved if the fragment has no context any more.
            if (getContext() == null) return;

            HighCustomInfo customInfo = entity.getData();
            // The custom settings are stored first, and then the assembled user is logged in.
            HighCustomDao.getInstance().insert(customInfo);

            UserManager.getInstance().login(userInfo);

            // Finishes every activity on the application's stack, then opens MainActivity with
            // this fragment's context.
            for (int i = 0; i < YKTApplication.getActivityStack().size(); i++){
                ((Activity) YKTApplication.getActivityStack().get(i)).finish();
            }
            startActivity(new Intent(getContext(), MainActivity.class));

        }
    }

    @Override
    public void loadHighCustomError(String msg) {

    }

    @Override
    public void loadHighCustomComplete() {

    }

    @Override
    public void loadH5ConfigComplete(H5ConfigEntity entity) {

    }
}
