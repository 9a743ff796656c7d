/*
 * Screen for binding a phone number with an SMS code. The get-code button checks for an 11-digit
 * number, starts a 60-second countdown on itself and asks GetSMSCodePresenter for a code. The
 * confirm button checks the number and code and calls BindPhonePresenter.bind. Both presenters are
 * injected through DaggerBindPhoneComponent with this fragment as their view, and they reply
 * through showGetSmsCode and showBind. One shared local-broadcast intent is sent with its skip
 * flag true at view setup and false on destroy. A successful bind shows a tips dialog, then opens
 * MainActivity two seconds later.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.SMSCodeType;
import com.brarovia.newyunketang.injector.components.DaggerBindPhoneComponent;
import com.brarovia.newyunketang.injector.modules.BindPhoneModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.BindPhoneContract;
import com.brarovia.newyunketang.presenter.BindPhonePresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodeContract;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import javax.inject.Inject;

@Deprecated
public class LaunchBindPhoneFragment extends BaseFragment implements GetSMSCodeContract.View,
  BindPhoneContract.View {

  @BindView(R.id.user_name)
  EditText phoneET;
  @BindView(R.id.sms_code)
  EditText smsCodeET;
  @BindView(R.id.get_sms_code)
  TextView getSmsCodeTV;
  @Inject
  GetSMSCodePresenter smsCodePresenter;
  @Inject
  BindPhonePresenter bindPhonePresenter;

  private Runnable mRunnable;
  private int mCount;
  private Handler mHandler;
  /**
   * One countdown step per second.
   */
  private final int TIME_INTERVAL = 1 * 1000;
  private TipsDialog tipsDialog;
  /**
   * A single intent is reused so the destroy broadcast carries the same action, with only the flag
   * overwritten.
   */
  private Intent intent = new Intent();


  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_launch_bind_phone;
  }

  @Override
  protected void initViews(View view, @Nullable Bundle savedInstanceState) {
    // The countdown is only prepared here; it starts on the first valid get-code click.
    initCountdown();
    intent.setAction("com.brarovia.newyunketang.ACTION_SKIP_ID");
    intent.putExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", true);
    LocalBroadcastManager.getInstance(getContext())
      .sendBroadcast(intent);
  }

  @Override
  protected void initInjector() {
    DaggerBindPhoneComponent.builder().netComponent(NetComponentHelper.getNetComponent())
      .sMSCodeModule(new SMSCodeModule(this))
      .bindPhoneModule(new BindPhoneModule(this))
      .build()
      .inject(this);
  }

  /**
   * 初始化倒计时
   */
  private void initCountdown() {
    // Each run shows the current count, disables the button, decrements and reposts itself one
    // second later. At zero it re-enables the button. Starting from 60, the button shows 60 down
    // to 1 across sixty runs, and the 61st run, about sixty seconds after the click, restores the
    // get-again text.
    mCount = 60;
    mHandler = new Handler();
    mRunnable = new Runnable() {
      @Override
      public void run() {
        if (mCount > 0) {
          getSmsCodeTV.setText(getResources().getString(R.string.count_down, mCount));
          getSmsCodeTV.setEnabled(false);
          mCount--;
          mHandler.postDelayed(this, TIME_INTERVAL);
        } else {
          getSmsCodeTV.setText(R.string.get_sms_code_again);
          getSmsCodeTV.setEnabled(true);
          mHandler.removeCallbacks(mRunnable);
        }
      }
    };
  }

  /**
   * 初始化成功提示窗口
   */
  private void initDialog(int title, int msg) {
    // One dialog instance is reused, and its title and message arguments are replaced on every
    // call.
    if (tipsDialog == null) {
      tipsDialog = new TipsDialog();
    }
    Bundle bundle = new Bundle();
    bundle.putString(TipsDialog.DIALOG_TITLE, getString(title));
    bundle.putString(TipsDialog.DIALOG_MSG, getString(msg));
    tipsDialog.setArguments(bundle);
  }

  @OnClick({R.id.bind_phone_ok, R.id.get_sms_code})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.get_sms_code:
        // Only the character count is checked here, not the content.
        if (phoneET.length() != 11) {
          Toast.makeText(YKTApplication.getInstance(), R.string.confirm_phone_number, Toast.LENGTH_LONG)
            .show();
        } else {
          if (mRunnable != null) {
            // Cancelling pending posts before restarting keeps two chains from decrementing the
            // same counter, which would make the count drop twice per second.
            mHandler.removeCallbacks(mRunnable);
            mCount = 60;
            mRunnable.run();
          }

          // This cast requires LaunchMainActivity as the host; the agency id comes from the school
          // stored there.
          long agencyId = ((LaunchMainActivity) getActivity()).getSchoolInfo().getAgencyId();
          smsCodePresenter.getSmsCode(SMSCodeType.BIND_PHONE,
            phoneET.getText().toString(),
            AndroidUtil.getDeviceId(YKTApplication.getInstance()),
            agencyId);
        }
        break;
      case R.id.bind_phone_ok:
        bindPhone();
        break;
    }
  }

  private void bindPhone() {
    if (phoneET.length() != 11) {
      Toast.makeText(YKTApplication.getInstance(), R.string.confirm_phone_number, Toast.LENGTH_LONG)
        .show();
    } else if (smsCodeET.length()<1) {
      Toast.makeText(YKTApplication.getInstance(), R.string.confirm_sms_code,
        Toast.LENGTH_LONG).show();
    }else{
      bindPhonePresenter.bind(phoneET.getText().toString(),smsCodeET.getText().toString());
    }
  }

  @Override
  public void bindComplete() {
  }

  @Override
  public void showGetSmsCodeComplete() {

  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing stops the chain while mCount keeps its value, which lets onResume continue from
    // there.
    if (mRunnable != null) {
      mHandler.removeCallbacks(mRunnable);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resumes only a countdown that is still running, from the count it stopped at.
    if (mCount > 0 && mCount < 60) {
      if (mRunnable != null) {
        mRunnable.run();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The same action is sent with the flag set to false, undoing the broadcast from view setup.
    intent.putExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", false);
    LocalBroadcastManager.getInstance(getContext())
      .sendBroadcast(intent);
  }

  @Override
  public void showGetSmsCode(BaseEntity baseEntity) {
    Toast.makeText(YKTApplication.getInstance(), baseEntity.getMsg(), Toast.LENGTH_LONG).show();
  }

  @Override
  public void showBind(BaseEntity baseEntity) {
    // A result code of 0 counts as success; any other code shows the message returned with the
    // result.
    if (baseEntity.getCode() == 0) {
      initDialog(R.string.tips, R.string.bind_phone_success);
      tipsDialog.show(getFragmentManager(), "success");

      // The 2-second delay lets the success dialog be seen before switching to MainActivity,
      // unless the user has left the page by then.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!isAdded()) {
            return;
          }
          startActivity(new Intent(getContext(), MainActivity.class));
          getActivity().finish();
        }
      }, 2 * 1000);
    } else {
      Toast.makeText(YKTApplication.getInstance(), baseEntity.getMsg(), Toast.LENGTH_LONG).show();
    }
  }
}
