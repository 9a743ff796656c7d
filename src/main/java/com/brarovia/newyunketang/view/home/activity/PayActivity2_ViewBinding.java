/*
 * Binds PayActivity2's webView field to the web_view view and clears it again in unbind; a missing
 * or wrongly typed view makes findRequiredViewAsType fail during construction.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class PayActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity2 target;

  public PayActivity2_ViewBinding(PayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity2_ViewBinding(PayActivity2 target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayActivity2 target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
