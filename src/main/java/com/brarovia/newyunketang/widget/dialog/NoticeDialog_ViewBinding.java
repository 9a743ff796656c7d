/*
 * ButterKnife binding for NoticeDialog. It stores the title, title container, web view, size
 * checkbox and decor view in the dialog's fields. It forwards checkbox changes to onCheckedChanged
 * and clicks on cancel and the decor parent to onClick. Those three listener-bearing views are
 * kept here so unbind can detach them after the dialog's fields are cleared. Ids come from three R
 * classes, butterknife.R for title, the app R and the xiaoxiaoribenyu R, and each must exist in
 * dialog_notice.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View boundSizeSwitchView;
  private View boundCancelView;
  private View boundDecorViewParentView;

  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.titleContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.title_container, "field 'titleContainer'");
    target.webView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.size_switch, "field 'sizeSwitchCB' and method 'onCheckedChanged'");
    target.sizeSwitchCB = Utils.castView(view, com.brarovia.newyunketang.R.id.size_switch, "field 'sizeSwitchCB'", CheckBox.class);
    boundSizeSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // decorView is bound as a plain View, because the dialog only changes its layout params.
    target.decorView = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view, "field 'decorView'");
    // Cancel and the decor parent are bound only for clicks and get no dialog fields, so these
    // kept references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel, "method 'onClick'");
    boundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.decor_view_parent, "method 'onClick'");
    boundDecorViewParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.titleContainer = null;
    target.webView = null;
    target.sizeSwitchCB = null;
    target.decorView = null;

    ((CompoundButton) boundSizeSwitchView).setOnCheckedChangeListener(null);
    boundSizeSwitchView = null;
    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
    boundDecorViewParentView.setOnClickListener(null);
    boundDecorViewParentView = null;
  }
}
