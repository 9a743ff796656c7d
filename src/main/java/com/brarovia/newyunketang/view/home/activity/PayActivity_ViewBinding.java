/*
 * Binds PayActivity's webView field to the web view and wires the back view, taken from another
 * module's R class, to onCLick; unbind undoes both.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity target;

  private View view1254;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view1254 = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onCLick'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so onCLick is not run
    // twice by a double tap.
    view1254.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the held
    // view cannot keep the activity alive.
    view1254.setOnClickListener(null);
    view1254 = null;

    super.unbind();
  }
}
