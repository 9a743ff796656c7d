/*
 * Confirmation dialog with cancel and ok buttons, 80% of the screen width. initWidget copies the
 * title, message and button labels from the arguments, keeps the layout's own text for any value
 * that is missing or empty, and sets the message alignment. Clicks arrive through the binding
 * class at onClick, which tells the listener, if one is set, and then always dismisses. To receive
 * a click, the listener must be set before the user taps.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ScreenUtils;

/**
 * 两个按钮的 Dialog
 */
public class MultiChoiceDialog extends BaseDialog {

    @BindView(butterknife.R.id.title)
    TextView titleTV;
    @BindView(R.id.tips_msg)
    TextView msgTV;
    @BindView(R.id.cancel)
    TextView cancelTV;
    @BindView(R.id.ok)
    TextView okTV;

    /**
     * These are the argument keys callers use to fill the Bundle. Every key is optional.
     */
    public static final String DIALOG_TITLE = "Tips_Dialog_DIALOG_TITLE";
    public static final String DIALOG_MSG = "Tips_Dialog_DIALOG_MSG";
    public static final String DIALOG_BUTTON_OK_NAME = "Tips_DIALOG_BUTTON_OK_NAME";
    public static final String DIALOG_BUTTON_CANCEL_NAME = "Tips_DIALOG_BUTTON_CANCEL_NAME";
    public static final String DIALOG_MSG_IS_CENTER = "Tips_DIALOG_MSG_IS_CENTER";

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_multi_choice;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        // For example, a 1080 px wide screen gives round(864.0) = 864 px.
        return Math.round(0.80f * ScreenUtils.getScreenWidth());
    }

    @Override
    protected void initWidget() {
        String title = getArguments().getString(DIALOG_TITLE);
        String msg = getArguments().getString(DIALOG_MSG);
        String okName = getArguments().getString(DIALOG_BUTTON_OK_NAME);
        String cancelName = getArguments().getString(DIALOG_BUTTON_CANCEL_NAME);
        // Defaults to true, so a message is centred unless the caller passes false explicitly.
        boolean isMsgCenter = getArguments().getBoolean(DIALOG_MSG_IS_CENTER, true);
        if (!TextUtils.isEmpty(title)){
            titleTV.setText(title);
        }
        if (!TextUtils.isEmpty(msg)){
            msgTV.setText(msg);
        }
        // Both branches set gravity explicitly, so the result does not depend on the gravity in
        // the layout.
        if (isMsgCenter) {
            msgTV.setGravity(Gravity.CENTER_HORIZONTAL);
        }else {
            msgTV.setGravity(Gravity.START);
        }
        if (!TextUtils.isEmpty(okName)){
            okTV.setText(okName);
        }
        if (!TextUtils.isEmpty(cancelName)){
            cancelTV.setText(cancelName);
        }
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.cancel) {

            // The listener is called before dismiss, so it runs while the dialog is still
            // attached.
            if(onDialogClickListener != null){
                onDialogClickListener.clickCancel();
            }

            dismiss();
        } else if (id == R.id.ok) {
            if(onDialogClickListener != null){
                onDialogClickListener.clickOk();
            }

            dismiss();
        }
    }

    public interface OnDialogClickListener{
        void clickOk();
        void clickCancel();
    }

    private OnDialogClickListener onDialogClickListener;

    /**
     * A null argument is ignored, so once a listener is set, calling this with null leaves that
     * listener in place.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {

        if (onDialogClickListener != null){
            this.onDialogClickListener = onDialogClickListener;
        }

    }

}
