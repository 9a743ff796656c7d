/*
 * Bottom-anchored nickname input that spans the full width and wraps its content height. Window
 * gravity is set in onStart, and the slide_bottom_dialog style is applied. Every text change,
 * forwarded by the binding class, turns the send button on or off. Send rejects names longer than
 * 20 characters with a toast. Otherwise it passes the text to the listener, if one is set, and
 * dismisses.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ToastUtil;

public class NickNameInputDialog extends BaseDialog {
    @BindView(R.id.nick_name)
    EditText nickNameET;
    @BindView(R.id.send)
    TextView sendTV;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_nick_name_input;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog's window exists when gravity is applied.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 发送的输入框为空的时候禁止点击发送
     */
    @OnTextChanged(R.id.nick_name)
    public void afterTextChanged(Editable s) {
        // Called from the binding's onTextChanged callback on each edit. Empty text disables send,
        // and typing one character enables it again.
        sendTV.setEnabled(!TextUtils.isEmpty(s));
    }

    /**
     * 点击发送，把昵称交给监听器
     */
    @OnClick(R.id.send)
    public void onClick(View v) {
        String nickName = nickNameET.getText().toString();
        // Only the length is checked. For example, 21 characters shows the toast and keeps the
        // dialog open, while 20 characters, or an empty string if send is somehow clicked, goes
        // through.
        if (nickName.length()>20){
            ToastUtil.getToast().show(YKTApplication.getInstance(), "请输入正确的昵称");
            return;
        }

        // The listener is optional, and the dialog closes either way once the length check passes.
        if (onClickSendListener != null) {
            onClickSendListener.click(nickName);
        }

        dismiss();
    }

    public interface OnClickSendListener {
        void click(String content);
    }

    private OnClickSendListener onClickSendListener;

    public void setOnClickSendListener(OnClickSendListener onClickSendListener) {
        this.onClickSendListener = onClickSendListener;
    }

}
