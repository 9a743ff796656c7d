/*
 * Finds the phone, code and get-code views in the inflated source layout and routes clicks on the
 * get-code and confirm views to LaunchBindPhoneFragment.onClick with debouncing. The constructor
 * keeps both clickable views so that unbind can detach their listeners. unbind also clears the
 * fragment's fields and may run only once per instance.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchBindPhoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LaunchBindPhoneFragment target;

  private View view7f090170;

  private View view7f090084;

  @UiThread
  public LaunchBindPhoneFragment_ViewBinding(final LaunchBindPhoneFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
    // The get-code view is both a click target and the field whose text the countdown rewrites.
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smsCodeET = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    // The confirm view has no fragment field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bind_phone_ok, "method 'onClick'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchBindPhoneFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.getSmsCodeTV = null;
    target.smsCodeET = null;

    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;

    super.unbind();
  }
}
