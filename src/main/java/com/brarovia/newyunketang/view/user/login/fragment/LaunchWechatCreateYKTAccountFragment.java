/*
 * Runs the account-creation screen reached from a WeChat login: the user enters an 11-character
 * phone number, an SMS code and a password, and the account is registered with the union id and
 * school id passed in the arguments. After a successful registration, a chain of presenter
 * callbacks runs strictly in order: registration gives tokens, the tokens load the user, then the
 * school info, then the VIP status, then the custom settings, and the last step logs the user in
 * and opens MainActivity. The fields userInfo and tokenData are filled step by step along this
 * chain. A Handler-driven 60-second countdown throttles the get-SMS-code button and is paused and
 * resumed with the fragment.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.injector.components.DaggerLaunchWechatCreateYKTAccountComponent;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.RegisterModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.UserModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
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
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

import javax.inject.Inject;

public class LaunchWechatCreateYKTAccountFragment extends BaseFragment implements
        GetSMSCodeContract.View, RegisterContract.View, AboutSchoolContract.View, GetUserInfoContract.View,
        CheckVIPContract.View, HighCustomContract.View {

    /**
     * Delay in milliseconds between countdown ticks, passed to postDelayed, so each tick is one
     * second.
     */
    private final int TIME_INTERVAL = 1000;

    @Inject
    GetSMSCodePresenter getSMSCodePresenter;
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    AboutSchoolPresenter aboutSchoolPresenter;
    @Inject
    GetUserInfoPresenter userInfoPresenter;
    @Inject
    CheckVIPPresenter checkVIPPresenter;
    @Inject
    HighCustomPresenter highCustomPresenter;

    @BindView(R.id.user_name)
    EditText userNameET;
    @BindView(R.id.sms_code)
    EditText smsCodeET;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.login)
    TextView loginTV;
    @BindView(R.id.get_sms_code)
    TextView getSmsCodeTV;

    /**
     * Read from the arguments in initViews and sent with the SMS request, the registration (as a
     * string), the school-info request and the custom-settings request.
     */
    private long schoolId;

    /**
     * Countdown tick, created once in initCountdown; each run updates the SMS button and, while
     * mCount is positive, posts itself again through mHandler.
     */
    private Runnable mRunnable;
    /**
     * Seconds left in the countdown: 60 means no countdown has started yet, 1 to 59 means one is
     * running, and 0 means it has finished.
     */
    private int mCount;
    private Handler mHandler;

    /**
     * Built across the callback chain: showUserInfo creates it, showAboutSchool and showCheckVIP
     * add to it, and showLoadHighCustom passes it to UserManager.login.
     */
    private UserInfo userInfo;
    /**
     * Holds the tokens from a successful registration; showUserInfo copies them into userInfo
     * after loadUserInfo has used them.
     */
    private RegisterEntity.DataBean tokenData;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_wechat_create_ykt_account;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The key is read as written and must match the one used by whoever builds the arguments;
        // getArguments() is assumed non-null here.
        schoolId = getArguments().getLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID");
        initCountdown();
    }

    @Override
    protected void initInjector() {
        // Each module receives this fragment as its contract view, so the presenters call back
        // into the show* methods below; inject(this) then fills the @Inject presenter fields.
        DaggerLaunchWechatCreateYKTAccountComponent.builder()
                .sMSCodeModule(new SMSCodeModule(this))
                .registerModule(new RegisterModule(this))
                .aboutSchoolModule(new AboutSchoolModule(this))
                .userModule(new UserModule(this))
                .checkVIPModule(new CheckVIPModule(this))
                .highCustomModule(new HighCustomModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build().inject(this);
    }

    @OnClick({R.id.back, R.id.get_sms_code, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Navigation.findNavController(view).popBackStack();
                break;
            case R.id.get_sms_code:
                getSMSCode();
                break;
            case R.id.login:
                register();
                break;
        }
    }

    @OnTextChanged({R.id.user_name, R.id.sms_code, R.id.password, R.id.back})
    public void afterTextChanged(Editable s) {
        String userName = userNameET.getText().toString().trim();
        String smsCode = smsCodeET.getText().toString().trim();
        String password = passwordET.getText().toString().trim();
        // The product of the three lengths is positive only when all three are non-empty, e.g. 11
        // * 4 * 0 = 0 keeps login disabled.
        loginTV.setEnabled(password.length() * userName.length() * smsCode.length() > 0);

        // Only an exact length of 11 enables the SMS button; this runs on every edit,
        // independently of the countdown.
        getSmsCodeTV.setEnabled(userName.length() == 11);
    }

    @OnCheckedChanged(R.id.look_password)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password in plain text; unchecked masks it again.
        if (isChecked) {
            passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void getSMSCode() {
        String userName = userNameET.getText().toString().trim();

        // Restarts the countdown: the pending tick is dropped, the count is reset to 60, and an
        // immediate run shows 60 and disables the button. The SMS request is sent whether or not
        // the countdown restarts.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mCount = 60;
            mRunnable.run();
        }

        getSMSCodePresenter.getSmsCode(SMSCodeType.REGISTER, userName, AndroidUtil.getDeviceId(YKTApplication.getInstance()), schoolId);
    }

    private void register() {
        String userName = userNameET.getText().toString().trim();
        String password = passwordET.getText().toString().trim();
        String smsCode = smsCodeET.getText().toString().trim();
        String unionId = getArguments().getString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID");
        // Checks run in this order: empty phone, phone length not 11, password length, then SMS
        // code, and the first failure shows a toast and returns. A password is accepted when empty
        // or 6 to 20 characters, e.g. length 5 gets the password toast and length 6 passes. All
        // values are trimmed before checking.
        if (!TextUtils.isEmpty(userName)) {
            if (TextUtils.isEmpty(userName) || userName.length() == 11) {
                if (TextUtils.isEmpty(password) || (password.length() >= 6 && password.length() <= 20)) {
                    if (TextUtils.isEmpty(smsCode)) {
                        Toast.makeText(YKTApplication.getInstance(), "请输入正确的短信验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(YKTApplication.getInstance(), "请输入正确的密码", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(YKTApplication.getInstance(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(YKTApplication.getInstance(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when every check passes; the result arrives in showRegister.
        registerPresenter.register(userName, password, String.valueOf(schoolId), smsCode, unionId,
                AndroidUtil.getDeviceId(getContext()));
    }

    /**
     * Each tick with mCount > 0 shows the count, disables the button, decrements, and reschedules
     * after TIME_INTERVAL. Starting from 60, the button shows 60 down to 1 over about 60 seconds,
     * and the next tick restores the retry text and enables it.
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
                    mHandler.removeCallbacks(mRunnable);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending tick stops updates while paused; mCount keeps its value so onResume
        // can continue from it.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a countdown in progress: 60 means it never started and 0 means it finished,
        // so neither restarts here.
        if (mCount > 0 && mCount < 60 && mRunnable != null) {
            mRunnable.run();
        }
    }

    @Override
    public void showGetSmsCodeComplete() {

    }

    @Override
    public void showGetSmsCode(BaseEntity entity) {
        // Shows the server message for both success and failure.
        Toast.makeText(YKTApplication.getInstance(), entity.getMsg(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRegisterComplete() {

    }

    @Override
    public void showRegister(RegisterEntity entity) {
        // A non-zero code ends the chain with the server message; zero stores the tokens and
        // starts the next step, loading the user.
        if (entity.getCode() != 0) {
            Toast.makeText(YKTApplication.getInstance(), entity.getMsg(), Toast.LENGTH_LONG).show();
        } else {
            tokenData = entity.getData();
            userInfoPresenter.loadUserInfo(tokenData.getOauth_token(), tokenData.getOauth_token_secret());
        }
    }

    @Override
    public void aboutSchoolComplete() {

    }

    @Override
    public void showAboutSchool(AboutSchoolEntity entity) {
        // A non-zero code ends the chain silently, so the user is not logged in.
        if (entity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(entity.getData());

            checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        }
    }

    @Override
    public void showUserInfoComplete() {

    }

    @Override
    public void showUserInfo(UserEntity entity) {
        // On success, requests the school info and builds userInfo from the response plus the
        // registration tokens. The password is stored as typed, not trimmed like the value sent in
        // register.
        if (entity.getCode() != 0) {
            Toast.makeText(YKTApplication.getInstance(), entity.getMsg(), Toast.LENGTH_LONG).show();
        } else {
            aboutSchoolPresenter.aboutSchool(schoolId);

            userInfo = entity.getData();
            userInfo.setOauth_token(tokenData.getOauth_token());
            userInfo.setOauth_token_secret(tokenData.getOauth_token_secret());
            userInfo.setPassword(passwordET.getText().toString());
        }
    }

    @Override
    public void checkVIPComplete() {

    }

    @Override
    public void showCheckVIP(VIPEntity entity) {
        // Attaches the VIP details, marks the user as a WeChat login and requests the custom
        // settings, which is the last network step.
        if (entity.getCode() == 0) {
            VIPDetailInfo vipDetailInfo = entity.getData().getInfo();
            userInfo.setVipDetailInfo(vipDetailInfo);
            userInfo.setWechatLogin(true);

            highCustomPresenter.loadHighCustom(schoolId);
        }
    }

    @Override
    public void loadH5ConfigComplete(H5ConfigEntity entity) {

    }

    @Override
    public void loadHighCustomComplete() {

    }

    @Override
    public void showLoadHighCustom(long schoolId, HighCustomEntity entity) {
        if (entity.getCode() == 0) {
            // The fragment may have been detached while the requests were running; without a
            // context, nothing is saved and no navigation happens.
            if (getContext() == null) {
                return;
            }
            HighCustomInfo highCustomInfo = entity.getData();
            HighCustomDao.getInstance().insert(highCustomInfo);

            // Login happens only after the custom settings are stored, so userInfo carries its
            // token, school and VIP data by this point.
            UserManager.getInstance().login(userInfo);

            // Finishes every activity in the application's stack, including the host of this
            // fragment, before starting MainActivity; each entry is cast to Activity.
            for (int index = 0; index < YKTApplication.getActivityStack().size(); ++index) {
                Activity activity = (Activity) YKTApplication.getActivityStack().get(index);
                activity.finish();
            }

            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    @Override
    public void loadHighCustomError(String msg) {

    }

}
