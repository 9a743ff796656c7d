/*
 * Lets a user change a password using two inputs for the old and new password, a visibility toggle
 * for each, and a confirm view that is enabled only while both inputs are non-empty. Pressing
 * confirm checks the new password's length and then passes both strings to the injected presenter,
 * which answers through showModifyPassword. A zero result code with a logged-in user leads to the
 * success path in UserManager; any other outcome is shown as an error. The presenter field is set
 * only by the injection done in initInjector.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerModifyPasswordComponent;
import com.brarovia.newyunketang.injector.modules.ModifyPasswordModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.ModifyPasswordContract;
import com.brarovia.newyunketang.presenter.ModifyPasswordPresenter;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;

import javax.inject.Inject;

/**
 *     desc  : 修改密码界面
 */
public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordContract.View {

    /**
     * Filled by the component built in initInjector; clickOK sends the request through it.
     */
    @Inject
    ModifyPasswordPresenter modifyPasswordPresenter;

    /** 旧密码 */
    @BindView(R.id.old_password)
    EditText oldPasswordET;
    /** 新密码 */
    @BindView(R.id.new_password)
    EditText newPasswordET;
    /** 确定 */
    @BindView(R.id.ok)
    TextView okTV;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the shared network component and a module holding this view,
        // then fills the @Inject field.
        DaggerModifyPasswordComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .modifyPasswordModule(new ModifyPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // Starts disabled because both inputs are empty when the screen is created; the watchers
        // below enable it once both fields have text.
        okTV.setEnabled(false);
        initInput();
    }

    /**
     * Each watcher tests its own new text and the other field, so the button state is right
     * whichever field changed last; for example, clearing the old password disables the button
     * even when the new one is filled.
     */
    private void initInput() {
        oldPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && newPasswordET.length() > 0) {
                    okTV.setEnabled(true);
                } else {
                    okTV.setEnabled(false);
                }
            }
        });
        newPasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && oldPasswordET.length() > 0) {
                    okTV.setEnabled(true);
                } else {
                    okTV.setEnabled(false);
                }
            }
        });
    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back,R.id.ok})
    public void onClick(View v) {
        // Back closes the screen; ok runs the length check and then the request.
        switch (v.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                finish();
                break;
            case R.id.ok:
                clickOK();
                break;
        }
    }

    @OnCheckedChanged({R.id.old_password_hid_show, R.id.new_password_hid_show})
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the text as typed and unchecked masks it again; each toggle only affects
        // its own field.
        switch (buttonView.getId()) {
            case R.id.old_password_hid_show:
                if (isChecked) {
                    oldPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.new_password_hid_show:
                if (isChecked) {
                    newPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    private void clickOK() {
        // Allows 6 to 20 characters inclusive: a password of 5 or 21 characters shows the tip and
        // sends nothing. The old password is only required to be non-empty, and that is enforced
        // by the watchers.
        if (newPasswordET.length() > 20 || newPasswordET.length() < 6) {
            Toast.makeText(getApplicationContext(), R.string.password_validate, Toast.LENGTH_LONG).show();
            return;
        }
        // The result arrives later through showModifyPassword.
        modifyPasswordPresenter.modifyPassword(oldPasswordET.getText().toString(), newPasswordET.getText().toString());
    }

    @Override
    public void showModifyPassword(BaseEntity baseEntity) {
        // Success needs both a zero code and a logged-in user; a zero code while logged out still
        // goes to showError.
        if (baseEntity.getCode() == 0 && UserManager.getInstance().isLogin()) {
            UserManager.getInstance().modifyPasswordSuccess(getApplicationContext(), "修改密码成功，请重新登录");
        } else {
            UserManager.getInstance().showError(getApplicationContext(), baseEntity);
        }
    }

    @Override
    public void modifyPasswordComplete() {

    }
}
