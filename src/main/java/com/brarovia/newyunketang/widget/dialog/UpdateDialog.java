/*
 * Shows an app update prompt built from a VersionInfo passed in the arguments under
 * EXTRA_UPDATE_INFO. initWidget turns the info's log string into a bulleted change list. When the
 * first log entry is a dotted number, it shows that entry as the version label through a
 * main-looper Handler. The cancel and ok buttons report to an OnUpdateDialogClickListener that
 * must be set before either is tapped. Only cancel also dismisses, and setCancelable(false) keeps
 * the dialog from closing any other way.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialog;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

public class UpdateDialog extends BaseDialog {

    public static final String EXTRA_UPDATE_INFO = "UpdateDialog_EXTRA_UPDATE_INFO";

    private OnUpdateDialogClickListener onUpdateDialogClickListener;

    @BindView(R.id.update_content)
    TextView updateContentTV;
    @BindView(R.id.cancel)
    TextView cancelTV;
    @BindView(R.id.version_name)
    TextView versionNameTV;

    private VersionEntity.VersionInfo versionInfo;

    private Handler handler;

    @Override
    protected Integer setDialogLayout() {
        return R.layout.dialog_update;
    }

    @Override
    protected Integer setDialogHeight() {
        return null;
    }

    @Override
    protected Integer setDialogWidth() {
        // Three quarters of the screen width, rounded; a 1080 px wide screen gives 810.
        return Math.round(ScreenUtils.getScreenWidth() * 0.75f);
    }

    @Override
    protected Integer setDialogThem() {
        return null;
    }

    @Override
    protected void initWidget() {
        setCancelable(false);
        versionInfo = getArguments().getParcelable(EXTRA_UPDATE_INFO);

        if (versionInfo == null) return;
        // The label is set from a queued message rather than directly. When this runs on the main
        // thread, the message is handled after the loop below, so its VISIBLE overrides the GONE
        // set for each later entry.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                versionNameTV.setText("v " +msg.obj);
                versionNameTV.setVisibility(View.VISIBLE);
            }
        };

        StringBuilder updateContent = new StringBuilder();
        String log = versionInfo.getLog();
        // Strips quotes and brackets so a JSON-style array such as ["1.2.3","Fix crash"] becomes
        // 1.2.3,Fix crash; an entry that itself contains a comma ends up as two bullets.
        log = log.replace("\"","")
                .replace("[","")
                .replace("]","");
        String[] split = log.split(",");
        for (int i = 0; i < split.length; i++) {
             // Only the first entry can be the version: 1.2.3 with dots removed is 123, all
             // digits, so the label reads v 1.2.3 and Fix crash becomes the one bullet.
             if (i == 0 && TextUtils.isDigitsOnly(split[i].replace(".",""))){
                 Message message = new Message();
                 message.obj = split[i];
                 handler.sendMessage(message);
                 LogUtils.d("我要显示版本号:"+ split[i]);
             }else {
                 versionNameTV.setVisibility(View.GONE);
                 updateContent.append("• ").append(split[i]).append("\n");
             }
        }
        updateContent.append("\n");
        updateContentTV.setText(updateContent);
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                onUpdateDialogClickListener.cancel();
                dismiss();
                break;
            case R.id.ok:
                onUpdateDialogClickListener.ok();
                break;
        }
    }

    /**
     * A null argument is ignored, keeping any listener set earlier.
     */
    public void setOnUpdateDialogClickListener(OnUpdateDialogClickListener onUpdateDialogClickListener) {
        if (onUpdateDialogClickListener != null)
            this.onUpdateDialogClickListener = onUpdateDialogClickListener;
    }

    public interface OnUpdateDialogClickListener {

        void ok();

        void cancel();
    }
}
