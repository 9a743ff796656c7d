/*
 * Shows a looping loading animation in a dialog that cannot be dismissed by tapping outside or
 * pressing back, so it must be dismissed in code. The GIF is loaded from the app assets with Glide
 * and tied to this fragment's lifecycle.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.widget.ImageView;

import butterknife.BindView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.GlideApp;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.img)
    ImageView imgIV;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_loading;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.custom_dialog_no_dim;
    }

    @Override
    protected void initWidget() {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        GlideApp.with(this)
                .asGif()
                .load("file:///android_asset/gif/loading.gif")
                .into(imgIV);
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        return null;
    }


}
