/*
 * Takes a code from the text field, checks it locally and hands it to the injected presenter. The
 * presenter answers through showActiveState, which closes the screen on code 0 and otherwise
 * leaves error display to UserManager. The presenter field is filled only by initInjector, so the
 * click handler relies on injection having run.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerBindActiveCodeComponent;
import com.brarovia.newyunketang.injector.modules.ActiveCodeModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.ActiveCodeContract;
import com.brarovia.newyunketang.presenter.ActiveCodePresenter;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;

import javax.inject.Inject;

/**
 * 激活码: sends the typed code to the server (activeProduct), which decides whether it unlocks a
 * product. Closes on success.
 */
public class BindActiveCodeActivity extends BaseActivity implements ActiveCodeContract.View {
    /**
     * Package-private rather than private so that the members injector in this package can assign
     * it directly.
     */
    @Inject
    ActiveCodePresenter activeCodePresenter;

    private EditText codeET;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_active_code;
    }

    @Override
    protected void initInjector() {
        // The module receives this activity, and that is how the presenter can call back into
        // showActiveState and showActiveComplete.
        DaggerBindActiveCodeComponent.builder()
                .activeCodeModule(new ActiveCodeModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        codeET = findViewById(R.id.active_code);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.ok).setOnClickListener(v -> {
            // Trimming means a code made only of spaces counts as empty and gets the prompt
            // instead of a request.
            String code = codeET.getText().toString().trim();
            // The checks run in order: empty code first, then login. A logged-out user with an
            // empty field therefore sees only the input prompt.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.getToast().show(getApplicationContext(), "请输入激活码");
            } else if (!UserManager.getInstance().isLogin()) {
                ToastUtil.getToast().show(getApplicationContext(), "请先登录");
            } else {
                activeCodePresenter.active(code);
            }
        });
    }

    @Override
    public void showActiveState(BaseEntity entity) {
        // Code 0 means success; a non-empty server message replaces the default success toast.
        if (entity.getCode() == 0) {
            ToastUtil.getToast().show(getApplicationContext(), TextUtils.isEmpty(entity.getMsg()) ? "激活成功" : entity.getMsg());
            finish();
        } else {
            UserManager.getInstance().showError(getApplicationContext(), entity);
        }
    }

    /**
     * Nothing is reset on completion, because the button is never disabled while a request runs.
     */
    @Override
    public void showActiveComplete() {
    }
}
