/*
 * Connects UpdateDialog's text views and its cancel and ok buttons to the inflated layout, and
 * routes both buttons' clicks to the dialog's onClick through debouncing listeners. A missing view
 * makes the constructor fail through the required-view lookups. unbind may run once: it clears the
 * dialog's view fields and both click listeners, and a second call throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view7f090097;

  private View view7f09027e;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.updateContentTV = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContentTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = Utils.castView(view, R.id.cancel, "field 'cancelTV'", TextView.class);
    // Kept only so unbind can detach the cancel listener; ok has no field on the dialog, so
    // view7f09027e is its only reference.
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionNameTV = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateContentTV = null;
    target.cancelTV = null;
    target.versionNameTV = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
  }
}
