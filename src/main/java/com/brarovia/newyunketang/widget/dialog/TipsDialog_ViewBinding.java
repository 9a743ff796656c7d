/*
 * Finds title, tips_msg and ok in the source and assigns them to the dialog's fields. The ok view
 * is both a field and the click source. unbind may run once; it nulls the three fields and removes
 * the listener, so the views no longer reach the dialog.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds the title, message and button, and sends button clicks to onClick.
 */
public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  private View boundOkView;

  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.tips_msg, "field 'msgTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    // The view is found once and then cast separately, so a missing view and a view of the wrong
    // type raise different errors.
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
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
    TipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.msgTV = null;
    target.okTV = null;

    boundOkView.setOnClickListener(null);
    boundOkView = null;
  }
}
