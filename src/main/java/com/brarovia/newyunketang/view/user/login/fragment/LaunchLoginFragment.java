/*
 * Runs the login screen of the launch flow, by account and password or by WeChat authorization,
 * and then chains presenter callbacks: login, then aboutSchool, then checkVIP, then
 * loadHighCustom, and only then stores the user, starts MainActivity and finishes every stacked
 * activity. Each callback starts the next request only when the server code is 0, so a non-zero
 * code stops the chain at that step. The steps share state in fields: schoolAuthInfo and schoolId
 * say which school is targeted, userInfo and schoolInfo build up the user that gets saved, and
 * isWait blocks repeat password logins. A WeChat result arrives either as an EventBus event or
 * through application fields that onResume reads.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLaunchLoginComponent;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.LoginModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.presenter.AboutSchoolContract;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPContract;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomContract;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.LoginContract;
import com.brarovia.newyunketang.presenter.LoginPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.widget.dialog.AgreementDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingViewDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.wx.WxLoginResponseEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five presenter View contracts, and the callback of each presenter decides whether the
 * next request in the chain goes out.
 */
public class LaunchLoginFragment extends BaseFragment implements LoginContract.View, AboutSchoolContract.View, CheckVIPContract.View, SchoolAuthContract.View, HighCustomContract.View {
    private static final String TAG = "LaunchLoginFragment";
    /**
     * Filled by initInjector, so every presenter is null until the injector has run.
     */
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    AboutSchoolPresenter aboutSchoolPresenter;
    @Inject
    CheckVIPPresenter checkVIPPresenter;
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;
    @Inject
    HighCustomPresenter highCustomPresenter;
    @BindView(R.id.user_name)
    EditText userNameET;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.clear)
    ImageView clearIV;
    @BindView(R.id.login)
    TextView loginTV;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back)
    ImageView backIV;
    @BindView(R.id.outline_login)
    TextView outlineLoginTV;

    @BindView(R.id.switch_register)
    TextView switchRegisterTV;
    @BindView(R.id.open_user_protocol_privacy)
    TextView userProtocolPrivacyTV;
    @BindView(R.id.normal_container)
    View normalContainer;
    @BindView(R.id.only_wechat_container)
    View onlyWechatContainer;
    @BindView(R.id.only_wechat_school_name)
    TextView onlyWechatSchoolNameTV;
    @BindView(R.id.wechat_login_bottom_container)
    View wechatLoginBottomContainer;
    @BindView(R.id.agreementUser)
    CheckBox agreementUser;
    @BindView(R.id.school_name)
    TextView schoolNameTV;

    /**
     * A value of 0 means no school has been resolved yet, and initViews falls back to the stored
     * user's school in that case.
     */
    private long schoolId = 0;
    /**
     * Set by showAboutSchool, then attached to userInfo in showCheckVIP before the user is saved.
     */
    private AboutSchoolInfo schoolInfo;
    /**
     * Taken from the login response in showLogin and enriched by the later callbacks, then handed
     * to UserManager.login at the end of the chain.
     */
    private UserInfo userInfo;
    private LoadingViewDialog loadingViewDialog;
    /**
     * Stored on the saved user in showCheckVIP, and initViews skips prefilling the fields when the
     * last user signed in with WeChat.
     */
    private boolean wechatLogin=false;

    /**
     * Set just before a login request goes out. It is cleared by the error callbacks, or one
     * second after checkVIP or high-custom loading completes, and while it is set the login button
     * only shows a toast.
     */
    private boolean isWait = false;
    /**
     * Either handed over by the host activity or loaded through showLoadSchoolAuth; the register,
     * forgot-password and login actions refuse to run while it is null.
     */
    private SchoolAuthInfo schoolAuthInfo;
    /**
     * Counts failed password logins for this fragment instance only; it is never reset here.
     */
    private int errorCount =  0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_login;
    }

    @Override
    protected void initInjector() {
        // Every module gets this fragment as its view, which is how presenter results come back to
        // the callbacks below.
        DaggerLaunchLoginComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .loginModule(new LoginModule(this))
                .aboutSchoolModule(new AboutSchoolModule(this))
                .checkVIPModule(new CheckVIPModule(this))
                .schoolAuthModule(new SchoolAuthModule(this))
                .highCustomModule(new HighCustomModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Custom-made builds hide the back button and show the WeChat bottom bar only when WeChat
        // login is enabled.
        if (CustomMadeUtil.isCustomMade()) {
            backIV.setVisibility(View.GONE);
            wechatLoginBottomContainer.setVisibility(CustomMadeUtil.wechatLoginEnable()?View.VISIBLE:View.GONE);
        }
        initHyperlinks();

        UserInfo lastUser = UserManager.getInstance().getUser();
        // Prefills only a non-WeChat previous user with a login name. The product of the trimmed
        // lengths is positive only when both fields are non-empty, so 5×0=0 keeps the button
        // disabled.
        if (lastUser != null && !TextUtils.isEmpty(lastUser.getLogin()) && !lastUser.isWechatLogin()) {
            userNameET.setText(lastUser.getLogin());
            LogUtils.d("开始设置密码");
            passwordET.setText(lastUser.getPassword());
            loginTV.setEnabled(passwordET.getText().toString().trim().length() * userNameET.getText().toString().trim().length() > 0);
        }
        // The cast requires the fragment to be hosted by LaunchMainActivity.
        schoolAuthInfo = ((LaunchMainActivity) getActivity()).getSchoolInfo();
        if (schoolAuthInfo == null && UserManager.getInstance().getUser() != null){
            schoolNameTV.setText(UserManager.getInstance().getUser().getAboutSchoolInfo().getAgency_name());
        }else {
            if (schoolAuthInfo != null){
                schoolNameTV.setText("示例");
            }
            // A login_way of 1 selects the WeChat-only layout, and the WeChat container stays
            // hidden there too when WeChat login is disabled for the build.
            if (schoolAuthInfo.getLogin_way() == 1) {
                onlyWechatContainer.setVisibility(CustomMadeUtil.wechatLoginEnable()?View.VISIBLE:View.GONE);
                normalContainer.setVisibility(View.GONE);
                schoolNameTV.setText("示例");
            } else {
                onlyWechatContainer.setVisibility(View.GONE);
                normalContainer.setVisibility(View.VISIBLE);
            }
        }
        // School id precedence: the auth info's agency id, then the logged-in user's school, then
        // the stored user's school.
        if (schoolAuthInfo != null){
            schoolId = schoolAuthInfo.getAgencyId();
        }else {
            if (UserManager.getInstance().isLogin()) {
                schoolId = UserManager.getInstance().getLoginUser().getAboutSchoolId();
            }else {
                schoolId = UserManager.getInstance().getUser().getAboutSchoolId();
            }
        }
        LogUtils.d(""+"schoolId="+schoolId);
        if (schoolId == 0){
            schoolId =UserManager.getInstance().getUser().getAboutSchoolId();
            LogUtils.d("$$$$$$$$$$$$$$$$$强制赋值网校id");
        }
// Loads auth info only when the host did not supply it; the result lands in showLoadSchoolAuth.
if (schoolAuthInfo == null) {
    schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
}

        // Shown on every launch until the agreement has been accepted once.
        if (!UserManager.isAgreement()){
            showAgreementDialog();
        }
    }

    @OnTextChanged({R.id.password, R.id.user_name})
    public void afterTextChanged(Editable editable) {
        int userNameNum = userNameET.getText().toString().trim().length();
        int passwordNum = passwordET.getText().toString().trim().length();
        loginTV.setEnabled(passwordNum * userNameNum > 0);
        clearIV.setVisibility(userNameNum > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Accepting records the agreement. Cancelling finishes the host activity, so the screen cannot
     * be used without accepting.
     */
    private void showAgreementDialog(){
        AgreementDialog agreementDialog = new AgreementDialog();
        agreementDialog.show(getChildFragmentManager(),"tips");
        agreementDialog.setOnDialogClick(new AgreementDialog.OnDialogClick() {
            @Override
            public void ok() {
                UserManager.haveAgreement();
            }

            @Override
            public void cancel() {
                if (getActivity()!= null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Joins two clickable spans with a plain connector. The LinkMovementMethod is what routes taps
     * to the spans' onClick.
     */
    private void initHyperlinks() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("《用户使用协议》", new HyperlinkSpan("https://school.example/news/detail/2415"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append("《隐私政策》", new HyperlinkSpan("https://school.example/news/detail/592"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        userProtocolPrivacyTV.setMovementMethod(LinkMovementMethod.getInstance());
        userProtocolPrivacyTV.setText(spannableStringBuilder);
    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back,R.id.clear, R.id.login, R.id.wechat_login, R.id.outline_login, R.id.only_wechat_login, R.id.switch_register,R.id.forgot_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                getActivity().finish();
                break;
            case R.id.switch_register:
                if (schoolAuthInfo == null){
                    Toast.makeText(YKTApplication.getInstance(),"数据初始化中，请稍后。",Toast.LENGTH_LONG).show();
                    return;
                }
                // Both register and forgot-password are gated on the same open_register flag; 0
                // blocks either one with a different message.
                if (schoolAuthInfo.getOpen_register() == 0){
                    Toast.makeText(YKTApplication.getInstance(),"该网校暂未开放注册功能。",Toast.LENGTH_LONG).show();
                    return;
                }
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchRegisterFragment,null);
                break;
            case R.id.forgot_password:
                if (schoolAuthInfo == null){
                    Toast.makeText(YKTApplication.getInstance(),"数据初始化中，请稍后。",Toast.LENGTH_LONG).show();
                    return;
                }
                if (schoolAuthInfo.getOpen_register() == 0){
                    Toast.makeText(YKTApplication.getInstance(),"该网校暂未开放修改密码功能。",Toast.LENGTH_LONG).show();
                    return;
                }
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchForgotPasswordFragment,null);
                break;
            case R.id.clear:
                userNameET.getEditableText().clear();
                break;
            case R.id.login:
                // The agreement checkbox is enforced only while the normal container is visible,
                // so the WeChat-only layout skips the check.
                if ((normalContainer.getVisibility() == View.VISIBLE && !agreementUser.isChecked())) {
                    Toast.makeText(YKTApplication.getInstance(), "请先阅读并同意《用户使用协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (schoolAuthInfo == null){
                    Toast.makeText(YKTApplication.getInstance(),"数据初始化中，请稍后。",Toast.LENGTH_LONG).show();
                    return;
                }

                // The dialog is shown before the isWait check, and the callbacks of the pending
                // request are what dismiss it.
                showLoadingDialog();
                // Resetting the flag marks the user saved at the end of this chain as a password
                // login.
                wechatLogin=false;
                if (!isWait) {
                    login();
                } else {
                    Toast.makeText(YKTApplication.getInstance(), "您点的太快了，请稍后", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.wechat_login:
            case R.id.only_wechat_login:
                if ((normalContainer.getVisibility() == View.VISIBLE && !agreementUser.isChecked())) {
                    Toast.makeText(YKTApplication.getInstance(), "请先阅读并同意《用户使用协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The WeChat path does not consult isWait; the request is only sent once WeChat
                // returns an auth code.
                getWechatLoginAuth();
                break;
            case R.id.outline_login:
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchOutLineLoginFragment, null);
                break;
        }
    }

    /**
     * Keeps a single dialog instance, dismissing it before showing it again so it is not re-added
     * under the same tag while already shown.
     */
    private void showLoadingDialog(){
        if (loadingViewDialog == null) {
            loadingViewDialog = new LoadingViewDialog();
        } else {
            loadingViewDialog.dismiss();
        }
        loadingViewDialog.show(getChildFragmentManager(), "loadingViewDialog");
    }
    private void getWechatLoginAuth(){
        // WeChat login needs the agency token from auth info, so a missing one triggers a reload
        // and the user is asked to retry.
        if (schoolAuthInfo == null){
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
            ToastUtil.getToast().show(YKTApplication.getInstance(), "加载网校信息中，稍后再试...");
            return;
        }
        IWXAPI iwxApi = YKTApplication.getInstance().getWxApi();
        if(iwxApi != null){
            if(!iwxApi.isWXAppInstalled()){
                ToastUtil.getToast().show(YKTApplication.getInstance(), "您还未安装微信客户端！");
                return;
            }
            // The result returns asynchronously as a WxLoginResponseEvent, handled by
            // doWxLoginResponse.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            iwxApi.sendReq(req);
        }else{
            ToastUtil.getToast().show(YKTApplication.getInstance(), "微信无法登录，项目配置错误");
        }

    }

    /**
     * Sends the WeChat auth code, agency token and device id to the server; the presenter answers
     * through showLogin or the two WeChat error callbacks.
     */
    private void wechatLogin(String code){
        wechatLogin=true;
        showLoadingDialog();
        isWait=true;
        loginPresenter.wechatLogin("",code,schoolAuthInfo.getAgency_token(), AndroidUtil.getDeviceId(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a WeChat response the application stored while this fragment was not listening.
        // The flag and the event are cleared afterwards so the same code is not sent twice.
        if(YKTApplication.getInstance().isWxLoginResponse){
            if(YKTApplication.getInstance().wx_response_event != null){
                doWxLoginResponse(YKTApplication.getInstance().wx_response_event);
            }
            YKTApplication.getInstance().isWxLoginResponse = false;
            YKTApplication.getInstance().wx_response_event = null;
        }
    }

    /**
     * Delivered on the main thread because the handler shows toasts and dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginResponseEvent(WxLoginResponseEvent event){
        doWxLoginResponse(event);
    }

    private void doWxLoginResponse(WxLoginResponseEvent event) {
        if(event != null){
            // Error 1 means success and carries the auth code; 2 is cancelled, 3 is refused, and 4
            // as well as any other value get the same generic failure text.
            switch (event.error){
                case 1:
                    wechatLogin(event.auth_code);
                    break;
                case 2:
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录已取消");
                    break;
                case 3:
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录已拒绝");
                    break;
                case 4:
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录失败，请升级微信至最新版本或者联系客服人员");
                    break;
                default:
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录失败，请升级微信至最新版本或者联系客服人员");
            }
        }
    }

    /**
     * Passes the title and message to the dialog through these argument keys; the title is the
     * system alert title.
     */
    private void showErrorMsg(String msg, MultiChoiceDialog.OnDialogClickListener onDialogClickListener) {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", msg);
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.setOnDialogClickListener(onDialogClickListener);
        multiChoiceDialog.show(getChildFragmentManager(), "login_error");
    }

    private void login() {
        // The empty checks run on the untrimmed text, so a name of only spaces passes them and
        // reaches the space prompt below.
        String userName = userNameET.getText().toString();
        String pwd = passwordET.getText().toString();


        // 非空检查
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.validate_user_name);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.validate_password);
            return;
        }

        // Choosing OK trims the field and calls login again. For example, " bob " becomes "bob"
        // and the second pass goes on to the request. Choosing cancel only closes the loading
        // dialog.
        if (userName.startsWith(" ") || userName.endsWith(" ")) {
            showErrorMsg("用户名首尾包含空格，是否清除？", new MultiChoiceDialog.OnDialogClickListener() {
                @Override
                public void clickOk() {
                    userNameET.setText(userName.trim());
                    login();
                }

                @Override
                public void clickCancel() {
                    loadingViewDialog.dismiss();
                }
            });
            return;
        }

        // call login url

        isWait = true;
        Log.d(TAG, "check login: 设置等待");
        // Reads the user name from the field again rather than the local copy, so a name trimmed
        // by the prompt above is the one sent; the password is sent untrimmed.
        loginPresenter.login(schoolAuthInfo.getAgency_token(), userNameET.getText().toString(), pwd, schoolId, AndroidUtil.getDeviceId(getContext()));
    }

    @Override
    public void showLogin(UserEntity user) {
        if (user.getCode() != 0) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), user.getMsg());
            isWait = false;
            loadingViewDialog.dismiss();
        } else {
            userInfo = user.getData();

            if (!UserManager.isValidUser(userInfo)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "账号异常，请联系客服人员");
            } else {
                // Without auth info, a minimal SchoolAuthInfo holding only the last user's agency
                // id is built so the school lookup can still run.
                if (schoolAuthInfo == null) {
                    LogUtils.d("showLogin:" + schoolAuthInfo);
                    UserInfo lastUser = UserManager.getInstance().getUser();
                    if (lastUser != null) {
                        if (lastUser.getAboutSchoolInfo() != null) {
                            int agencyid = lastUser.getAboutSchoolInfo().getAgencyId().intValue();
                            schoolAuthInfo = new SchoolAuthInfo();
                            schoolAuthInfo.setAgencyId(agencyid);
                        } else {
                            ToastUtil.getToast().show(YKTApplication.getInstance(), "查询网校信息失败，请重新选择网校");
                            getActivity().finish();
                        }
                    }
                    LogUtils.d("showLogin:" + schoolAuthInfo.getAgencyId(), "lastUser:" + lastUser);
                }
                LogUtils.d("userInfo:" + userInfo);
                aboutSchoolPresenter.aboutSchool(schoolAuthInfo.getAgencyId().intValue());
            }
        }
    }

    @Override
    public void showLoginError(String errorMsg) {
        isWait = false;
        loadingViewDialog.dismiss();
        errorCount++;
        if(errorCount>2){
            outlineLoginTV.setVisibility(View.VISIBLE);
        }
        ToastUtil.getToast().show(YKTApplication.getInstance(), (errorMsg==null||errorMsg.isEmpty()?"登录失败，请稍后再试":errorMsg));
    }

    @Override
    public void showWechatLoginError(String errorMsg, String unionID) {
        clipUnionId(unionID);
        isWait = false;
        loadingViewDialog.dismiss();
        ToastUtil.getToast().show(YKTApplication.getInstance(), errorMsg);
    }

    private void clipUnionId(String unionId){
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("特征码", unionId));
    }

    @Override
    public void showWechatLoginBindAccount(String errorMsg, String unionID) {
        isWait = false;
        loadingViewDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID", schoolId);
        bundle.putString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID", unionID);
        Navigation.findNavController(getActivity(), R.id.wechat_login).navigate(R.id.action_launchLoginFragment_to_launchWechatBindYKTAccountFragment, bundle);
    }

    @Override
    public void showLoginComplete() {

    }

    @Override
    public void showAboutSchool(AboutSchoolEntity aboutSchoolEntity) {

        // Only code 0 continues, fetching VIP data with the tokens from the login response; any
        // other code ends the chain silently.
        if (aboutSchoolEntity.getCode() == 0) {
            schoolInfo = aboutSchoolEntity.getData();
            LogUtils.d("checkVIP");
            checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        }
    }


    @Override
    public void aboutSchoolComplete() {

    }

    @Override
    public void showCheckVIP(VIPEntity vipEntity) {
        if (vipEntity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(schoolInfo);
            LogUtils.d("vipInfo" + vipEntity.getData().getInfo());
            VIPDetailInfo vipDetailInfo = vipEntity.getData().getInfo();
            vipDetailInfo.setUserId(userInfo.getUid());
            userInfo.setVipDetailInfo(vipDetailInfo);
            userInfo.setPassword(passwordET.getText().toString());
            userInfo.setWechatLogin(wechatLogin);

            // a different account than the last one: drop the local lessons
            if(UserManager.getInstance().getUser()!=null){
                long myuid = UserManager.getInstance().getUser().getUid();

                if(userInfo.getUid()!=myuid){
                    LocalLessonDao.getInstance().deleteAll();
                }
            }

            highCustomPresenter.loadHighCustom(schoolId);
        }
    }

    @Override
    public void checkVIPComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "check login: 关闭等待");
                isWait = false;
            }
        }, 1000);
    }

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        // Only a 0 code replaces the auth info; otherwise it stays null and the gated actions keep
        // showing the loading toast.
        if (schoolAuthEntity.getCode() == 0) {
            schoolAuthInfo = schoolAuthEntity.getData();
        }
    }

    @Override
    public void showLoadHighCustom(long agencyId, HighCustomEntity highCustomEntity) {
        if (highCustomEntity.getCode() == 0) {
            if (getContext() == null) return;

            HighCustomInfo highCustomInfo = highCustomEntity.getData();
            HighCustomDao.getInstance().insert(highCustomInfo);
            UserManager.getInstance().login(userInfo);
            UserManager.setAgencytoken(schoolAuthInfo.getAgency_token());
            startActivity(new Intent(getContext(), MainActivity.class));
            // Finishes every activity on the application stack and then empties the stack, so only
            // the new MainActivity remains.
            for (int i = 0; i < YKTApplication.getActivityStack().size(); i++) {
                Activity activity = (Activity) YKTApplication.getActivityStack().get(i);
                activity.finish();
            }
            YKTApplication.getActivityStack().clear();
            LogUtils.d("UserInfo:" + userInfo);

        }
    }

    @Override
    public void loadHighCustomError(String error) {
        loadingViewDialog.dismiss();
    }

    @Override
    public void loadHighCustomComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "check login: 关闭等待");
                isWait = false;
            }
        }, 1000);
    }

    @Override
    public void loadSchoolAuthComplete() {
    }

    @Override
    public void loadH5ConfigComplete(H5ConfigEntity h5ConfigEntity) {

    }

    /**
     * A clickable span drawn without underline in the light-green text color. A tap opens its link
     * with ACTION_VIEW, and an empty link shows an error toast instead.
     */
    private class HyperlinkSpan extends ClickableSpan {
        private String link;

        HyperlinkSpan(String link) {
            this.link = link;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.text_green_light));
        }

        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(link)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "链接错误");
            } else {

                Intent intent = new Intent();
                intent.setData(Uri.parse(link));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        }

    }

}
