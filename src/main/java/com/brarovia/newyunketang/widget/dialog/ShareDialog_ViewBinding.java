/*
 * Butter Knife binding for ShareDialog's layout. It finds the five share TextViews and the cancel
 * and report views, stores the TextViews on the dialog, and routes clicks: the share and report
 * views call onClick, and cancel calls onCancelClick. findRequiredView throws if an id is missing,
 * and castView throws if the type does not match. DebouncingOnClickListener ignores further taps
 * until the current click has been handled. Each view is also kept in a private field so unbind
 * can detach its listener, and unbind must run only once.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ShareDialog target;

  /**
   * The view7f fields are kept only so unbind can remove each click listener.
   */
  private View view7f09042e;

  private View view7f09042f;

  private View view7f0902c9;

  private View view7f0902ca;

  private View view7f090432;

  private View view7f090097;

  private View view7f0902f4;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechatTV' and method 'onClick'");
    target.wechatTV = Utils.castView(view, R.id.wechat, "field 'wechatTV'", TextView.class);
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_circle, "field 'wechatCircleTV' and method 'onClick'");
    target.wechatCircleTV = Utils.castView(view, R.id.wechat_circle, "field 'wechatCircleTV'", TextView.class);
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqTV' and method 'onClick'");
    target.qqTV = Utils.castView(view, R.id.qq, "field 'qqTV'", TextView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_circle, "field 'qqCircleTV' and method 'onClick'");
    target.qqCircleTV = Utils.castView(view, R.id.qq_circle, "field 'qqCircleTV'", TextView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_bo, "field 'weiBoTV' and method 'onClick'");
    target.weiBoTV = Utils.castView(view, R.id.wei_bo, "field 'weiBoTV'", TextView.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and report views get click handlers only; no field on the dialog receives them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportBtn, "method 'onClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields and listeners drops the references between the views and the
    // dialog.
    target.wechatTV = null;
    target.wechatCircleTV = null;
    target.qqTV = null;
    target.qqCircleTV = null;
    target.weiBoTV = null;

    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
  }
}
