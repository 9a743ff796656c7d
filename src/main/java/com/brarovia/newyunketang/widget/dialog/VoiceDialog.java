/*
 * Shows a small, centered, undimmed panel with a checkbox that toggles audio and a close icon. The
 * caller passes muteAudio in the arguments and registers an OnCloseAudioClickListener before the
 * dialog initialises, because initWidget wires the checkbox to that listener and may fire it at
 * once. A checked box means audio on, so the listener receives the opposite of muted.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;

public class VoiceDialog extends BaseDialog {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ibt_close_voice)
    CheckBox ibtCloseVoice;
    private OnCloseAudioClickListener onCloseAudioClickListener;


    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_voice_state;
    }

    @Override
    protected Integer setDialogHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected void initWidget() {
// 监听checkbox的状态
        ibtCloseVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCloseAudioClickListener.onCloseAudioClick(isChecked);
        });
        boolean muteAudio = getArguments().getBoolean("muteAudio");
        // The listener is attached first, so this initial setChecked notifies it whenever it
        // changes the box's state; muteAudio false leaves the box checked.
        ibtCloseVoice.setChecked(!muteAudio);
    }


    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this fragment from the manager before showing lets an instance that was already
        // added be shown again. Any exception is printed and swallowed, so the dialog may simply
        // not appear.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCloseAudioListener(OnCloseAudioClickListener onCloseAudioClickListener) {
        this.onCloseAudioClickListener = onCloseAudioClickListener;
    }

    public interface OnCloseAudioClickListener {
        void onCloseAudioClick(boolean isChecked);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // The gravity is set on both the window and its attributes; a zero dim leaves the screen
        // behind the panel undarkened.
        wlp.dimAmount = 0f;  //去背景遮盖
        window.setAttributes(wlp);
    }
}
