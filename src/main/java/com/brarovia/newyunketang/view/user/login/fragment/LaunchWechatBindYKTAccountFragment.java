/*
 * Binds an existing account to the union id passed in this fragment's arguments, then runs a chain
 * of presenter calls: bind, fetch school info, check VIP, load the high-custom config. Each
 * callback keeps its result in userInfo or schoolInfo and starts the next call only when the
 * response code is 0; any other code ends the chain. When the last step succeeds, the fragment
 * saves the config, logs the user in through UserManager, starts MainActivity and finishes every
 * activity on the application's stack. The arguments must carry EXTRA_UNION_ID and
 * EXTRA_SCHOOL_ID.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLaunchWechatBindYKTAccountComponent;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.WechatBindYKTAccountModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.presenter.AboutSchoolContract;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPContract;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomContract;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.WechatBindYKTAccountContract;
import com.brarovia.newyunketang.presenter.WechatBindYKTAccountPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.video.dao.LocalLessonDao;

import javax.inject.Inject;

public class LaunchWechatBindYKTAccountFragment extends BaseFragment implements WechatBindYKTAccountContract.View, CheckVIPContract.View, AboutSchoolContract.View, HighCustomContract.View {
    /**
     * Argument keys. The create-account action forwards the same bundle, so both keys reach the
     * next screen unchanged.
     */
    public static final String EXTRA_UNION_ID = "LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID";
    public static final String EXTRA_SCHOOL_ID = "LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID";

    @BindView(R.id.edit_user_name)
    EditText userNameET;
    @BindView(R.id.edit_user_password)
    EditText userPasswordET;
    @BindView(R.id.login)
    TextView loginTV;

    @Inject
    WechatBindYKTAccountPresenter wechatBindYKTAccountPresenter;

    @Inject
    CheckVIPPresenter checkVIPPresenter;

    @Inject
    AboutSchoolPresenter aboutSchoolPresenter;

    @Inject
    HighCustomPresenter highCustomPresenter;

    /**
     * Read once in initViews. It is used for the bind call, the school lookup and the config load;
     * if the key is absent, getLong yields 0.
     */
    private long schoolId;

    /**
     * userInfo is set by showBindYKTAccount and filled in by later callbacks. schoolInfo is set by
     * showAboutSchool before checkVIP runs. Both stay null until the chain reaches their step.
     */
    private UserInfo userInfo;
    private AboutSchoolInfo schoolInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_wechat_bind_ykt_account;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // getArguments() must be non-null here, or this throws before any button can be used.
        schoolId = getArguments().getLong(EXTRA_SCHOOL_ID);
    }

    @Override
    protected void initInjector() {
        // Each module receives this fragment as its presenter's view, so callbacks return here.
        // inject fills the four @Inject fields, which stay null until this runs.
        DaggerLaunchWechatBindYKTAccountComponent.builder()
                .wechatBindYKTAccountModule(new WechatBindYKTAccountModule(this))
                .aboutSchoolModule(new AboutSchoolModule(this))
                .checkVIPModule(new CheckVIPModule(this))
                .highCustomModule(new HighCustomModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    /**
     * The back id comes from a different R class than the other two ids, and the switch below must
     * use the same one.
     */
    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.login, R.id.create_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                LogUtils.d("点了一下返回");
                Navigation.findNavController(v).popBackStack();
                break;
            case R.id.login:
                login();
                break;
            case R.id.create_account:
                // Passes this fragment's own arguments bundle so the create-account screen gets
                // the union id and the school id.
                Navigation.findNavController(v).navigate(R.id.action_launchWechatBindYKTAccountFragment_to_launchWechatCreateYKTAccountFragment, getArguments());
                break;
        }
    }

    @OnTextChanged({R.id.edit_user_name, R.id.edit_user_password})
    public void afterTextChanged(Editable s) {
        String userName = userNameET.getText().toString().trim();
        String password = userPasswordET.getText().toString().trim();
        // The product is positive only when both trimmed lengths are nonzero; for example, 5 * 0 =
        // 0 keeps login disabled.
        loginTV.setEnabled(userName.length() * password.length() > 0);
    }

    private void login() {
        String userName = userNameET.getText().toString().trim();
        String password = userPasswordET.getText().toString().trim();

        // These checks repeat the enable rule so login() refuses blank fields on its own; each
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(YKTApplication.getInstance(), R.string.validate_user_name, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(YKTApplication.getInstance(), R.string.validate_password, Toast.LENGTH_LONG).show();
            return;
        }
        String unionId = getArguments().getString(EXTRA_UNION_ID);
        // Sends the trimmed credentials with the union id, schoolId, the device id, the device
        // name and the version code as a string.
        wechatBindYKTAccountPresenter.bindYKTAccount(userName, password, unionId, schoolId, AndroidUtil.getDeviceId(getContext()), HeaderUtil.getDeviceName(), String.valueOf(HeaderUtil.getVersionCode()));
    }

    @Override
    public void showBindYKTAccount(UserEntity entity) {
        LogUtils.d("showBindYKTAccount:" + entity.getMsg());
        // On code 0 the returned user is kept for the later steps; otherwise the server message is
        // shown and the chain stops here.
        if (entity.getCode() == 0) {
            userInfo = entity.getData();
            aboutSchoolPresenter.aboutSchool(schoolId);
        } else {
            Toast.makeText(YKTApplication.getInstance(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindYKTAccountComplete() {

    }

    @Override
    public void showCheckVIP(VIPEntity entity) {
        // A nonzero code ends the chain without a message. On success userInfo gets the school
        // info, the VIP details and the password read untrimmed from the field.
        if (entity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(schoolInfo);
            userInfo.setVipDetailInfo(entity.getData().getInfo());
            userInfo.setPassword(userPasswordET.getText().toString());

            // 删除为其他用户下载的视频
            if (UserManager.getInstance().getUser() != null) {
                long oldUid = UserManager.getInstance().getUser().getUid();
                if (userInfo.getUid() != oldUid) {
                    LocalLessonDao.getInstance().deleteAll();
                }
            }

            // If the fragment has detached, the chain stops here, after any lesson deletion has
            // already happened.
            if (getContext() == null) {
                return;
            }

            highCustomPresenter.loadHighCustom(schoolId);
        }
    }

    @Override
    public void checkVIPComplete() {
    }

    @Override
    public void showAboutSchool(AboutSchoolEntity entity) {

        // schoolInfo must be stored before checkVIP, because showCheckVIP attaches it to userInfo.
        // The call passes the token secret first, then the token.
        if (entity.getCode() == 0) {
            schoolInfo = entity.getData();
            checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());
        }
    }

    @Override
    public void aboutSchoolComplete() {

    }

    @Override
    public void showLoadHighCustom(long schoolId, HighCustomEntity entity) {
        if (entity.getCode() == 0) {

            // Checked before any write, so a detached fragment saves no config and logs no one in.
            if (getContext() == null) {
                return;
            }

            HighCustomInfo data = entity.getData();
            HighCustomDao.getInstance().insert(data);

            // Marked as a union-id login before userInfo is handed to UserManager.login.
            userInfo.setWechatLogin(true);
            UserManager.getInstance().login(userInfo);

            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
            // Finishes every activity on the stack after MainActivity has been started; size() is
            // read again on each pass.
            for (int i = 0; i < YKTApplication.getActivityStack().size(); i++) {
                ((Activity) YKTApplication.getActivityStack().get(i)).finish();
            }
        }
    }

    @Override
    public void loadHighCustomError(String message) {

    }

    @Override
    public void loadHighCustomComplete() {

    }

    @Override
    public void loadH5ConfigComplete(H5ConfigEntity data) {

    }
}
