/*
 * Finds the sign_in view in the source and sends its debounced clicks to the dialog's onClick. On
 * unbind it removes the listener and drops the dialog reference; a second unbind throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Sends sign_in clicks to onClick. No fields are assigned on the dialog.
 */
public class SignInKTDialog_ViewBinding implements Unbinder {
  private SignInKTDialog target;

  private View boundSignInView;

  public SignInKTDialog_ViewBinding(final SignInKTDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no sign_in view.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
    boundSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    boundSignInView.setOnClickListener(null);
    boundSignInView = null;
  }
}
