/*
 * Small popup for one participant in a class: it shows a role label and nickname plus controls for
 * video, audio, screen and camera. initWidget reads muteVideo, muteAudio, uid, nickName and isSelf
 * from the arguments and shows one set of rows for the user's own entry and another for anyone
 * else. Checkbox toggles and button taps are passed to optional listeners set through the setters.
 * Each listener is checked for null when its event fires, so a setter may be called before or
 * after the dialog is shown.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;

public class HelpDialog extends BaseDialog {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_myself)
    TextView tvMyself;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ibt_close_video)
    CheckBox ibtCloseVideo;
    @BindView(R.id.ibt_close_voice)
    CheckBox ibtCloseVoice;
    @BindView(R.id.ibt_switch_screen)
    ImageButton ibtSwitchScreen;
    @BindView(R.id.ibt_switch_carema)
    ImageButton ibtSwitchCarema;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    /**
     * Each of these may stay null; the matching control then does nothing beyond updating its own
     * view state.
     */
    private OnCloseCameraClickListener onCloseCameraClickListener;
    private OnCloseAudioClickListener onCloseAudioClickListener;
    private OnSwitchScreenClickListener onSwitchScreenClickListener;
    private OnSwitchCameraClickListener onSwitchCameraClickListener;




    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_small_class_help;
    }

    @Override
    protected Integer setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initWidget() {
        // Without arguments, the views keep their layout defaults and the checkboxes get no
        // listeners, so toggling them reports nothing.
        if(getArguments() == null) return;
        boolean muteVideo = getArguments().getBoolean("muteVideo");
        boolean muteAudio = getArguments().getBoolean("muteAudio");
        String uid = getArguments().getString("uid");
        String nickName = getArguments().getString("nickName");
        boolean isSelf = getArguments().getBoolean("isSelf");
        // isSelf takes priority over the uid prefix. A uid starting with nt is labelled lecturer
        // and zj teaching assistant; any other uid, or a null one, is labelled student.
        if (isSelf) {
            tvMyself.setText("自己");
        }else if(uid != null && uid.startsWith("nt")){
            tvMyself.setText("讲师");
        }else if(uid != null && uid.startsWith("zj")){
            tvMyself.setText("助教");
        }else {
            tvMyself.setText("学员");
        }
        tvName.setText(nickName);


        // linear1 is hidden in both branches. Other participants see only linear3, and the user's
        // own entry shows linear2 and linear4.
        if (!isSelf) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.GONE);
        } else {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.GONE);
            linear4.setVisibility(View.VISIBLE);
        }

        // A checked box means the stream is on, so a true mute flag leaves it unchecked. The state
        // is set before the listeners are attached, so the initial values do not fire callbacks.
        ibtCloseVoice.setChecked(!muteAudio);
        ibtCloseVideo.setChecked(!muteVideo);
        // Each toggle reports the new checked state to the camera listener if one is set.
        ibtCloseVideo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCloseCameraClickListener != null) {
                onCloseCameraClickListener.onCloseVideoClick(isChecked);
            }
        });
        // Same pattern for audio: the new checked state goes to the audio listener if present.
        ibtCloseVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCloseAudioClickListener != null) {
                onCloseAudioClickListener.onCloseAudioClick(isChecked);
            }
        });
    }

    public void setOnCloseAudioListener(OnCloseAudioClickListener onCloseAudioClickListener) {
        this.onCloseAudioClickListener = onCloseAudioClickListener;
    }


    public void setOnCloseCaremaListener(OnCloseCameraClickListener listener) {
        this.onCloseCameraClickListener = listener;
    }


    public void setOnSwitchScreenClickListener(OnSwitchScreenClickListener onShareScreenClickListener) {
        this.onSwitchScreenClickListener = onShareScreenClickListener;
    }


    public void setOnSwitchCameraClickListener(OnSwitchCameraClickListener onSwitchCameraClickListener) {
        this.onSwitchCameraClickListener = onSwitchCameraClickListener;
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    /**
     * Close dismisses the dialog. The two switch buttons only forward the tap and do nothing when
     * no listener is set.
     */
    @OnClick({R.id.iv_close, R.id.ibt_switch_carema, R.id.ibt_switch_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ibt_switch_carema:
                if (onSwitchCameraClickListener != null) {
                    onSwitchCameraClickListener.onSwitchCameraClick();
                }
                break;
            case R.id.ibt_switch_screen:
                if (onSwitchScreenClickListener != null) {
                    onSwitchScreenClickListener.onSwitchScreenClick();
                }
                break;
        }
    }

    /**
     * Receives the audio checkbox's new checked state from the toggle listener set in initWidget.
     */
    public interface OnCloseAudioClickListener{
        void onCloseAudioClick(boolean isClose);
    }

    /**
     * Receives the video checkbox's new checked state from the toggle listener set in initWidget.
     */
    public interface OnCloseCameraClickListener {
        void onCloseVideoClick(boolean isClose);
    }


    /**
     * Called on a tap of the switch-screen button; it carries no state.
     */
    public interface OnSwitchScreenClickListener {
        void onSwitchScreenClick();
    }

    /**
     * Called on a tap of the switch-camera button; it carries no state.
     */
    public interface OnSwitchCameraClickListener {
        void onSwitchCameraClick();
    }

}
