/*
 * Binds the offline login fragment's views. The device-id label and password field are bound as
 * fields only. The login button is bound as a field and to a debounced click handler, and the back
 * button only to that handler; both forward to the fragment's onClick. unbind, allowed once, nulls
 * the fragment's fields and detaches both click listeners before the base binding unbinds.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class LaunchOutLineLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LaunchOutLineLoginFragment target;

  private View loginView;
  private View backView;

  public LaunchOutLineLoginFragment_ViewBinding(final LaunchOutLineLoginFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.macTV = Utils.findRequiredViewAsType(source, R.id.mac, "field 'macTV'", TextView.class);
    target.outlinePasswordET = Utils.findRequiredViewAsType(source, R.id.outline_password, "field 'outlinePasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back id comes from a different R class than the other ids, matching the id the
    // fragment's onClick switches on.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchOutLineLoginFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.macTV = null;
    target.outlinePasswordET = null;
    target.loginTV = null;

    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
