/*
 * Lets the user switch camera facing, video, the beauty filter and audio through an RtcEngine that
 * this dialog creates in initWidget. The current choices live in static CSDConstant flags:
 * initWidget reads them to preset the radio group and switches, and each listener writes them back
 * after changing the engine. The steps in initWidget must keep their order. The radio group is
 * preset before its listener is attached, so no camera switch fires. The switches are preset after
 * their listeners are attached, so the saved states are applied again to the new engine. If engine
 * creation fails, the field stays null and each listener skips both the engine call and the flag
 * update.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.utils.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;

public class LiveSettingsDialog extends BaseDialog {
    @BindView(R.id.radio_group_live_settings)
    RadioGroup radio_group_live_settings;
    @BindView(R.id.radio_button_live_settings_1)
    RadioButton radio_button_live_settings_1;
    @BindView(R.id.radio_button_live_settings_2)
    RadioButton radio_button_live_settings_2;
    @BindView(R.id.item_live_settings_camera)
    LinearLayout item_live_settings_camera;
    @BindView(R.id.item_live_settings_beauty)
    LinearLayout item_live_settings_beauty;
    @BindView(R.id.item_live_settings_microphone)
    LinearLayout item_live_settings_microphone;
    @BindView(R.id.ib_close_live_setting)
    ImageButton ib_close_live_setting;

    public static final String EXTRA_TITLE ="LiveSettingsDialog_EXTRA_TITLE";
    public static final String EXTRA_CONTENT ="LiveSettingsDialog_EXTRA_CONTENT";



    /**
     * Looked up inside each settings row in initWidget, because all three rows use the same inner
     * view ids.
     */
    private Switch cb_item_button_camera;
    private Switch cb_item_button_beauty;
    private Switch cb_item_button_microphon;

    private RtcEngine mRtcEngine;


    /**
     * The handler overrides no callbacks, so engine events are ignored here.
     */
    IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {};
    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_live_settings;
    }

    @Override
    protected Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer setDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected Integer setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initWidget() {
        try {
            // A new engine is created each time the widgets are initialised; on failure the error
            // is logged and mRtcEngine stays null.
            mRtcEngine = RtcEngine.create(getContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        }catch (Exception e){
            LogUtils.e("RtcEngine失败："+e.toString());
        }


        // Runs before the group's listener exists, so presetting the checked button does not call
        // switchCamera.
        if (CSDConstant.mCamearIsPre){
            radio_group_live_settings.check(radio_button_live_settings_1.getId());
        }else {
            radio_group_live_settings.check(radio_button_live_settings_2.getId());
        }
        // Each row contains the same cb_item_button and tv_item_name ids, so each lookup is scoped
        // to its own row container.
        cb_item_button_camera =item_live_settings_camera.findViewById(R.id.cb_item_button);
        cb_item_button_beauty =item_live_settings_beauty.findViewById(R.id.cb_item_button);
        cb_item_button_microphon =item_live_settings_microphone.findViewById(R.id.cb_item_button);
        TextView tv_camara = item_live_settings_camera.findViewById(R.id.tv_item_name);
        TextView tv_beauty = item_live_settings_beauty.findViewById(R.id.tv_item_name);
        TextView tv_microphone = item_live_settings_microphone.findViewById(R.id.tv_item_name);
        tv_camara.setText("摄像头:");
        tv_beauty.setText("美颜:");
        tv_microphone.setText("麦克风:");



        cb_item_button_camera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("摄像头"+isChecked);
                // Turning the switch on calls enableVideo and sets mIsOpenCamera; turning it off
                // calls disableVideo and clears the flag.
                if (isChecked) {
                    if (mRtcEngine !=null) {
                        mRtcEngine.enableVideo();
                        CSDConstant.mIsOpenCamera =true;
                    }

                }else {
                    if (mRtcEngine !=null) {
                        mRtcEngine.disableVideo();
                        CSDConstant.mIsOpenCamera =false;
                    }

                }


            }
        });
        cb_item_button_beauty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("美颜"+isChecked);
                // The same options, with contrast level 1, are passed whether the effect is being
                // turned on or off; the early return leaves mIsOpenBeauty untouched when there is
                // no engine.
                BeautyOptions beautyOptions = new BeautyOptions();
                beautyOptions.lighteningContrastLevel =1;
                if (mRtcEngine == null) {
                    return;
                }
                if (isChecked) {
                    mRtcEngine.setBeautyEffectOptions(true, beautyOptions);
                    CSDConstant.mIsOpenBeauty =true;

                }else {
                    mRtcEngine.setBeautyEffectOptions(false, beautyOptions);
                    CSDConstant.mIsOpenBeauty =false;
                }
            }
        });
        cb_item_button_microphon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("麦克风"+isChecked);
                // Audio follows the camera pattern: enableAudio or disableAudio is called, then
                // mIsOpenMicrophon records the new state.
                if (isChecked) {
                    if (mRtcEngine !=null) {
                        mRtcEngine.enableAudio();
                        CSDConstant.mIsOpenMicrophon =true;
                    }


                }else {
                    if (mRtcEngine !=null) {
                        mRtcEngine.disableAudio();
                        CSDConstant.mIsOpenMicrophon =false;
                    }

                }
            }
        });
        radio_group_live_settings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtils.d("选中摄像头状态变化："+(group.getCheckedRadioButtonId() == radio_button_live_settings_1.getId()?"前置":"后置"));
                // Both branches call switchCamera, which toggles the engine's camera; only the
                // flag differs and records whether button 1, which the log labels front, is now
                // checked. Example: moving from button 2 to button 1 toggles once and sets
                // mCamearIsPre to true.
                if (group.getCheckedRadioButtonId()==R.id.radio_button_live_settings_1){
                    if (mRtcEngine !=null){
                        mRtcEngine.switchCamera();
                        CSDConstant.mCamearIsPre =true;
                    }

                }else {
                    if (mRtcEngine !=null) {
                        mRtcEngine.switchCamera();
                        CSDConstant.mCamearIsPre =false;
                    }
                }
            }

        });

        // Only true flags are applied. If a switch starts unchecked, setChecked(true) fires the
        // listener attached above and enables video, beauty or audio again on the new engine. A
        // false flag leaves the switch as inflated and calls nothing.
        if (CSDConstant.mIsOpenCamera){
            cb_item_button_camera.setChecked(true);
        }
        if (CSDConstant.mIsOpenBeauty){
            cb_item_button_beauty.setChecked(true);
        }
        if (CSDConstant.mIsOpenMicrophon){
            cb_item_button_microphon.setChecked(true);
        }




    }

    /**
     * Reached through the binding's debounced listener on the close button; the only case handled
     * is that id, which dismisses the dialog.
     */
    @OnClick(R.id.ib_close_live_setting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close_live_setting:
                dismiss();
                break;
        }
    }


    @Override
    public void onStart() {
        // 使弹出框位于底部
        super.onStart();
        // Places the dialog at the bottom edge each time it starts.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

    }
}
