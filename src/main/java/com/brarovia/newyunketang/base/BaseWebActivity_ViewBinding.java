/*
 * Connects BaseWebActivity's view fields and its onClick handler to views found under a root view,
 * and undoes all of it in unbind. The constructor looks up each required view and assigns it to
 * the activity field, then routes clicks from close, back and the two error buttons to
 * target.onClick. unbind nulls those fields and detaches every listener, then calls the parent's
 * unbind.
 */
package com.brarovia.newyunketang.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class BaseWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseWebActivity target;

  private View closeBtnView;
  private View backBtnView;
  private View errorRefreshBtnView;
  private View errorGobackBtnView;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.navLayout = Utils.findRequiredView(source, R.id.navLayout, "field 'navLayout'");
    // Ids come from several R classes, and they must match the ids used in BaseWebActivity's
    // @BindView fields and onClick switch.
    target.webView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.close, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = view;
    closeBtnView = view;
    // Each listener is a DebouncingOnClickListener that passes the clicked view on to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh_btn, "method 'onClick'");
    errorRefreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_goback_btn, "method 'onClick'");
    errorGobackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLayout = null;
    target.webView = null;
    target.closeBtn = null;
    target.titleTV = null;
    target.errorLayout = null;

    // Detaching the listeners keeps the views from calling back into the activity after unbind.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    errorRefreshBtnView.setOnClickListener(null);
    errorRefreshBtnView = null;
    errorGobackBtnView.setOnClickListener(null);
    errorGobackBtnView = null;

    super.unbind();
  }
}
