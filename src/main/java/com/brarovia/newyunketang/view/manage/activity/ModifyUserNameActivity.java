/*
 * Lets a user change a nickname: send checks the text length and passes it to the injected
 * presenter, and showModifyUserName handles the answer. On a zero result code it copies the input
 * text into the logged-in user's record, stores it again through UserManager.login, and closes the
 * screen; any other code is shown as an error. initInjector also sets the status bar style before
 * injecting the presenter.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerModifyUserNameComponent;
import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.ModifyUserNameContract;
import com.brarovia.newyunketang.presenter.ModifyUserNamePresenter;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;

import javax.inject.Inject;

/**
 * 修改昵称的界面
 */
@Deprecated
public class ModifyUserNameActivity extends BaseActivity implements ModifyUserNameContract.View {

    @Inject
    ModifyUserNamePresenter modifyUserNamePresenter;

    /**
     * Read once when sending and again when a success answer arrives.
     */
    @BindView(R.id.nick_name) EditText nickNameET;

    @Override
    protected void initInjector() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        DaggerModifyUserNameComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .modifyUserNameModule(new ModifyUserNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.send})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            case R.id.send:
                send();
                break;
        }
    }

    private void send() {
        String nickName = nickNameET.getText().toString();
        // Accepts 2 to 8 characters inclusive; for example, 1 or 9 characters shows the tip and
        // sends nothing.
        if (nickName.length() > 8 || nickName.length() < 2) {
            Toast.makeText(getApplicationContext(), R.string.nick_name_tips, Toast.LENGTH_LONG).show();
            return;
        }
        modifyUserNamePresenter.modifyUserName(nickName);
    }

    @Override
    public void showModifyUserName(BaseEntity baseEntity) {
        // On success the stored user is updated from the input field's current text rather than
        // from the response.
        if (baseEntity.getCode() == 0) {
            UserInfo userInfo = UserManager.getInstance().getLoginUser();
            userInfo.setUname(nickNameET.getText().toString());
            UserManager.getInstance().login(userInfo);
            finish();
        } else {
            UserManager.getInstance().showError(getApplicationContext(), baseEntity);
        }
    }

    @Override
    public void modifyUserNameComplete() {

    }
}
