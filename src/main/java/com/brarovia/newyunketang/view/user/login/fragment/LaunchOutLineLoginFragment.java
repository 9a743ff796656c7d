/*
 * Offline login screen that shows the device id and enables the login button only while the
 * password field holds text. On login it decrypts the entered code against that device id in
 * native code. An empty result counts as a wrong password and is reported in a toast. Any other
 * result records the login, finishes every activity on the application's stack and starts
 * MainActivity. The back button pops this fragment off the navigation stack.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.video.NativeFile;

public class LaunchOutLineLoginFragment extends BaseFragment {
  @BindView(R.id.login)
  TextView loginTV;
  @BindView(R.id.outline_password)
EditText outlinePasswordET;
  @BindView(R.id.mac)
  TextView macTV;

  @Override
  protected void initInjector() {

  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_out_line_login;
  }

  @Override
  protected void initViews(View view, Bundle savedInstanceState) {
    // The same device id is passed to the decryption in checkOutlinePassword, so whether a code is
    // accepted depends on this device's id.
    macTV.setText(AndroidUtil.getDeviceId(getContext()));
    outlinePasswordET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
       // Re-evaluated after every edit, so clearing the field disables login again; before the
       // first edit the button keeps whatever enabled state the layout gives it.
       loginTV.setEnabled(editable.length()>0);
      }
    });
  }

  @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.login})
  public void onClick(View view) {
    switch (view.getId()) {
      case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
        Navigation.findNavController(view).popBackStack();
        break;
      case R.id.login:
        checkOutlinePassword();
        break;
    }
  }

  private void checkOutlinePassword() {
    String cipherCode = outlinePasswordET.getText().toString();
    // Only whether the result is empty is checked; the decrypted text is not used further, and it
    // is the raw entered code that is passed to login.
    String authJson = NativeFile.decryptAuthCode(cipherCode, AndroidUtil.getDeviceId(getContext() ),-1 , 0);
    LogUtils.d("authJson empty=" + TextUtils.isEmpty(authJson));
    //解析失败返回为空
    if (TextUtils.isEmpty(authJson)) {
      Toast.makeText(YKTApplication.getInstance(), "离线密码错误,请重新输入", Toast.LENGTH_SHORT).show();
    }else {
      OutLineLoginUtils.getInstance().login(cipherCode);
      //finish掉栈中所有Activity
      for (Activity activity : YKTApplication.getActivityStack()) {
        activity.finish();
      }
      startActivity(new Intent(getContext(), MainActivity.class));
    }
  }

}
