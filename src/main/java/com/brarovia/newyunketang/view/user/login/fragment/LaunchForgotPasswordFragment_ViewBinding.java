/*
 * Connects the fragment's layout to its fields and handlers. The constructor looks up each view by
 * id, stores the view in the fragment, and attaches listeners that forward clicks to onClick and
 * check changes to onCheckedChanged. It keeps its own references to the five views that carry
 * listeners so that unbind can detach them. unbind can succeed once: it nulls the fragment's view
 * fields, removes the listeners, and then lets the base binding finish.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchForgotPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LaunchForgotPasswordFragment target;

  private View getSmsCodeView;

  private View okView;

  private View passwordHidShowView;

  private View passwordHidShowConfirmView;

  private View backView;

  public LaunchForgotPasswordFragment_ViewBinding(final LaunchForgotPasswordFragment target,
      View source) {
    // The base binding receives the same target and the context of the layout root.
    super(target, source.getContext());

    this.target = target;

    // A required lookup throws with the quoted description when the id is missing or the view has
    // the wrong type.
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'phoneET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'getSmsCodeTV' and method 'onClick'");
    target.getSmsCodeTV = Utils.castView(view, R.id.get_sms_code, "field 'getSmsCodeTV'", TextView.class);
    getSmsCodeView = view;
    // Butter Knife's debouncing listener ignores a rapid repeat click, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smsCodeET = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCodeET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two password toggles have no field in the fragment. Only this binding holds them, cast
    // to CompoundButton to attach a check listener.
    view = Utils.findRequiredView(source, R.id.password_hid_show, "method 'onCheckedChanged'");
    passwordHidShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_hid_show_confirm, "method 'onCheckedChanged'");
    passwordHidShowConfirmView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The back button's id comes from a different package's R class than the other views.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchForgotPasswordFragment target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.getSmsCodeTV = null;
    target.smsCodeET = null;
    target.passwordET = null;
    target.confirmPasswordET = null;
    target.okTV = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer refer to the fragment.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
    ((CompoundButton) passwordHidShowView).setOnCheckedChangeListener(null);
    passwordHidShowView = null;
    ((CompoundButton) passwordHidShowConfirmView).setOnCheckedChangeListener(null);
    passwordHidShowConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
