/*
 * The constructor receives the dialog and its root view, assigns reportView and attaches one
 * debouncing listener per button. All listeners call the same onClick, which tells the buttons
 * apart by view id. Each button is kept in its own field so that unbind can detach its listener.
 * Every lookup is required, so a layout missing any of these ids throws when the binding is made.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds reportBtn as a field and sends clicks on cancel and the five share buttons to onClick.
 */
public class SimpleShareDialog_ViewBinding implements Unbinder {
  private SimpleShareDialog target;

  private View boundCancelView;
  private View boundWechatView;
  private View boundWechatCircleView;
  private View boundWeiBoView;
  private View boundQqView;
  private View boundQqCircleView;

  public SimpleShareDialog_ViewBinding(final SimpleShareDialog target, View source) {
    this.target = target;

    View view;
    // The view is only looked up, not cast, because the field is declared as a plain View.
    target.reportView = Utils.findRequiredView(source, R.id.reportBtn, "field 'reportView'");
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    boundCancelView = view;
    // Each anonymous listener holds the dialog until unbind removes it from its view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    boundWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'onClick'");
    boundWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_bo, "method 'onClick'");
    boundWeiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    boundQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_circle, "method 'onClick'");
    boundQqCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleShareDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field means the dialog no longer holds a view from the bound layout.
    target.reportView = null;

    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
    boundWechatView.setOnClickListener(null);
    boundWechatView = null;
    boundWechatCircleView.setOnClickListener(null);
    boundWechatCircleView = null;
    boundWeiBoView.setOnClickListener(null);
    boundWeiBoView = null;
    boundQqView.setOnClickListener(null);
    boundQqView = null;
    boundQqCircleView.setOnClickListener(null);
    boundQqCircleView = null;
  }
}
