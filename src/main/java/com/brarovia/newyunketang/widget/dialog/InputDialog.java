/*
 * Asks the user for an offline password and shows the device id as a reference. On OK, the
 * password is checked through NativeFile.decryptAuthCode against that device id. A non-empty
 * result starts the offline login, notifies the listener's onClickOk and closes the dialog. An
 * empty result shows a toast and keeps the dialog open for another try. Cancel notifies
 * onClickCancel and closes. initWidget uses the bound views, so it relies on binding having taken
 * place first.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.video.NativeFile;

public class InputDialog extends BaseDialog{

    @BindView(R.id.cancel)
    TextView cancelTV;
    @BindView(R.id.ok)
    TextView okTV;
    @BindView(R.id.outline_password)
    EditText outlinePasswordET;
    @BindView(R.id.mac)
    TextView macTV;
    private OnDialogClickListener onDialogClickListener;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_input;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        // The width is 90% of the screen width, rounded. For example, 1080 px gives 972 px.
        return Math.round(ScreenUtils.getScreenWidth() * 0.9f);
    }

    @Override
    protected void initWidget() {
        macTV.setText(AndroidUtil.getDeviceId(getContext()));
        cancelTV.setEnabled(true);
        // The watcher fires only on edits, so until the first change okTV keeps whatever enabled
        // state the layout gives it.
        outlinePasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is enabled exactly while the field holds at least one character. Clearing the
                // field disables it again.
                okTV.setEnabled(s.length() > 0);
            }
        });
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClickCancel();
                }
                // The dialog closes on cancel even when no listener is set.
                dismiss();
                break;
            case R.id.ok:
                checkOutlinePassword();
                break;
        }
    }


    /**
     * 校验离线密码是否正确
     */
    private void checkOutlinePassword() {
        //校验离线密码是否正确
        String outlinePassword = outlinePasswordET.getText().toString();
        // The typed password is checked together with the same device id shown in macTV.
        // TextUtils.isEmpty treats both a null and an empty result as a rejected password.
        String authJson = NativeFile.decryptAuthCode(outlinePassword, AndroidUtil.getDeviceId(getContext()), -1,0);
        LogUtils.d("authJson empty=" + TextUtils.isEmpty(authJson));
        if (TextUtils.isEmpty(authJson)) {
            Toast.makeText(YKTApplication.getInstance(), "离线密码错误,请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            // The offline login is called before onClickOk, so the listener runs only after that
            // call has returned.
            OutLineLoginUtils.getInstance().login(outlinePassword);
            if (onDialogClickListener != null) {
                onDialogClickListener.onClickOk();
            }
            dismiss();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        // A null argument is ignored, so a listener that is already set cannot be cleared through
        // this method.
        if (onDialogClickListener != null) {
            this.onDialogClickListener = onDialogClickListener;
        }
    }

    public interface OnDialogClickListener{
        void onClickOk();
        void onClickCancel();
    }
}
