/*
 * ButterKnife binding for MultiChoiceDialog. It finds the title and message labels. For cancel and
 * ok it both stores the view and installs a debouncing click listener that forwards to
 * target.onClick. The two clickable views are also kept here, because unbind nulls the dialog's
 * fields first and then needs these references to detach the listeners. The title id comes from
 * the imported butterknife.R, while every other id uses the app's R.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultiChoiceDialog_ViewBinding implements Unbinder {
  private MultiChoiceDialog target;

  private View boundCancelView;
  private View boundOkView;

  public MultiChoiceDialog_ViewBinding(MultiChoiceDialog target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.tips_msg, "field 'msgTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel, "field 'cancelTV' and method 'onClick'");
    target.cancelTV = Utils.castView(view, com.brarovia.newyunketang.R.id.cancel, "field 'cancelTV'", TextView.class);
    boundCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once and dismiss is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, com.brarovia.newyunketang.R.id.ok, "field 'okTV'", TextView.class);
    boundOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.msgTV = null;
    target.cancelTV = null;
    target.okTV = null;

    // The saved views are used here because target.cancelTV and target.okTV were already set to
    // null above.
    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
    boundOkView.setOnClickListener(null);
    boundOkView = null;
  }
}
