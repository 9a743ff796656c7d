/*
 * Fills InputDialog's cancel, OK, password and device-id fields from a source view. Cancel and OK
 * both route their clicks to the dialog's onClick. unbind nulls those fields and detaches the two
 * listeners, and it can run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View view2131296462;

  private View view2131296848;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target, View source) {
    this.target = target;

    View view;
    // Cancel and OK share one handler, onClick, which chooses its action by view id.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = Utils.castView(view, R.id.cancel, "field 'cancelTV'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outlinePasswordET = Utils.findRequiredViewAsType(source, R.id.outline_password, "field 'outlinePasswordET'", EditText.class);
    target.macTV = Utils.findRequiredViewAsType(source, R.id.mac, "field 'macTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // Calling unbind a second time throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTV = null;
    target.okTV = null;
    target.outlinePasswordET = null;
    target.macTV = null;

    // Detaching the listeners removes the views' hold on the dialog through the anonymous
    // listeners.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
