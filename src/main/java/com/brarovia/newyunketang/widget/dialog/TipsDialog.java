/*
 * initWidget reads the arguments once to fill the title, message and button. setMsg can change the
 * message later, and the OK button calls the optional listener before closing the dialog. A
 * missing bundle is read as an empty one, so every default applies.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ScreenUtils;

/**
 * 一个按钮的提示 Dialog. The arguments give the title (hidden when missing), the message, their
 * gravities, the message's maximum line count (longer text scrolls) and the button's name.
 */
public class TipsDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.tips_msg)
    TextView msgTV;
    @BindView(R.id.ok)
    TextView okTV;

    public static final String DIALOG_TITLE = "Tips_Dialog_DIALOG_TITLE";
    public static final String DIALOG_MSG = "Tips_Dialog_DIALOG_MSG";
    public static final String DIALOG_TITLE_GRAVITY = "Tips_Dialog_DIALOG_TITLE_GRAVITY";
    public static final String DIALOG_MSG_GRAVITY = "Tips_Dialog_DIALOG_MSG_GRAVITY";
    public static final String DIALOG_MSG_MAX_LINE = "Tips_Dialog_DIALOG_MSG_MAX_LINE";
    public static final String DIALOG_BUTTON_NAME = "Tips_DIALOG_BUTTON_NAME";

    private OnDialogClick onDialogClick;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_tips;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    /**
     * For example, a screen 1080 pixels wide gives Math.round(864.0) = 864 pixels.
     */
    @Override
    protected Integer setDialogWidth() {
        // 80% of the screen width, as MultiChoiceDialog.
        return Math.round(0.80f * ScreenUtils.getScreenWidth());
    }

    @Override
    protected void initWidget() {
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        String title = bundle.getString(DIALOG_TITLE);
        // A null title and an empty title both hide the view.
        titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTV.setText(title);
        // The values are Gravity flags; without one, the text is centred horizontally.
        titleTV.setGravity(bundle.getInt(DIALOG_TITLE_GRAVITY, Gravity.CENTER_HORIZONTAL));
        msgTV.setText(bundle.getString(DIALOG_MSG));
        msgTV.setGravity(bundle.getInt(DIALOG_MSG_GRAVITY, Gravity.CENTER_HORIZONTAL));
        // The default of 0 sets no limit and no scrolling. With 3, any text past three lines
        // scrolls inside the view when dragged.
        int maxLine = bundle.getInt(DIALOG_MSG_MAX_LINE, 0);
        if (maxLine > 0) {
            msgTV.setMaxLines(maxLine);
            msgTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        String buttonName = bundle.getString(DIALOG_BUTTON_NAME);
        // Without a name, the button keeps the text from the layout.
        if (!TextUtils.isEmpty(buttonName)) {
            okTV.setText(buttonName);
        }
    }

    /**
     * Replaces the message. Before the views exist it goes into the arguments, so it shows once
     * they are created.
     */
    public void setMsg(String msg) {
        // msgTV is null before binding and again after unbind. If there are no arguments either,
        // the message is dropped.
        if (msgTV != null) {
            msgTV.setText(msg);
        } else if (getArguments() != null) {
            getArguments().putString(DIALOG_MSG, msg);
        }
    }

    /**
     * The listener is told first, then the dialog closes.
     */
    @OnClick(R.id.ok)
    public void onClick(View v) {
        if (onDialogClick != null) {
            onDialogClick.click();
        }
        dismiss();
    }

    /**
     * The listener is held only in this field, not in the arguments, so it does not survive the
     * fragment being recreated.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        void click();
    }
}
