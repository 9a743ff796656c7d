/*
 * Dialog fragment that only configures BaseDialog with the progress layout and a width of 80% of
 * the screen, rounded, for example 864 px on a 1080 px screen. initWidget does nothing, and
 * EXTRA_MESSAGE is not read in this class.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.ScreenUtils;

@Deprecated
public class CustomProgressDialog extends BaseDialog {
    public static final String EXTRA_MESSAGE = "CustomProgressDialog_EXTRA_MESSAGE";

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_progress;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        return Math.round(ScreenUtils.getScreenWidth() * 0.8f);
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected void initWidget() {

    }
}
