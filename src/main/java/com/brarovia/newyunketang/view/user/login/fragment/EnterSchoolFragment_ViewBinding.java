/*
 * Connects EnterSchoolFragment's annotated fields to views in the inflated source layout and
 * routes clicks on the detail, QR and offline-login views to the fragment's onClick. The
 * constructor fills the fields and keeps each clickable view so that unbind can detach its
 * listener later. unbind clears fields and listeners and may run only once per instance.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

public class EnterSchoolFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EnterSchoolFragment target;

  private View view7f090175;

  private View view7f090291;

  private View view7f09017c;

  @UiThread
  public EnterSchoolFragment_ViewBinding(final EnterSchoolFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the view is absent, so
    // the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.go_detail, "field 'searchContainer' and method 'onClick'");
    target.searchContainer = view;
    view7f090175 = view;
    // The debouncing listener suppresses rapid repeated taps before passing the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputContainerTV = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainerTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outline_login, "field 'outlineLoginTV' and method 'onClick'");
    // The same view serves as the click target and, cast to TextView, as the visibility-controlled
    // field.
    target.outlineLoginTV = Utils.castView(view, R.id.outline_login, "field 'outlineLoginTV'", TextView.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userProtocolPrivacyTV = Utils.findRequiredViewAsType(source, R.id.open_user_protocol_privacy, "field 'userProtocolPrivacyTV'", TextView.class);
    // The QR view has no fragment field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.go_qr_code, "method 'onClick'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterSchoolFragment target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContainer = null;
    target.inputContainerTV = null;
    target.outlineLoginTV = null;
    target.userProtocolPrivacyTV = null;

    // Removing the listeners drops the views' references to the fragment held through these
    // callbacks.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;

    super.unbind();
  }
}
