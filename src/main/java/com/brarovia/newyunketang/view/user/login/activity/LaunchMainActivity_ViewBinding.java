/*
 * Binds LaunchMainActivity's skip and app_right views from a source view, failing if either is
 * missing. It gives skip a debouncing click listener that forwards to target.onClick. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * and the listener; a second unbind throws IllegalStateException.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class LaunchMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LaunchMainActivity target;

  private View view7f09033d;

  public LaunchMainActivity_ViewBinding(LaunchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchMainActivity_ViewBinding(final LaunchMainActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // The description string names both the field and the click method, for use in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skipTV' and method 'onClick'");
    target.skipTV = Utils.castView(view, R.id.skip, "field 'skipTV'", TextView.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.appRightTV = Utils.findRequiredViewAsType(source, R.id.app_right, "field 'appRightTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchMainActivity target = this.target;
    // target is nulled below, so it doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTV = null;
    target.appRightTV = null;

    view7f09033d.setOnClickListener(null);
    view7f09033d = null;

    super.unbind();
  }
}
