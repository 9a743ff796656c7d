/*
 * The binding is made with the dialog and its root view. It looks the views up once and keeps the
 * button so that its listener can be removed later. unbind undoes both steps and throws if it is
 * called a second time.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

/**
 * Binds the seconds label and sends sign-in button clicks to onClick.
 */
public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  private View boundSignInBtnView;

  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    target.secondTV = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signInBtn, "method 'onClick'");
    boundSignInBtnView = view;
    // The anonymous listener holds the dialog, so unbind removes it. The debouncing base class
    // drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondTV = null;

    boundSignInBtnView.setOnClickListener(null);
    boundSignInBtnView = null;
  }
}
