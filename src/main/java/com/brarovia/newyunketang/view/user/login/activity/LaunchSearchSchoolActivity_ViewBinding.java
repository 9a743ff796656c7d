/*
 * Connects the activity's annotated fields and handlers to views found under a root view, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each clickable view is kept in a field so unbind can detach its listener. school_name also gets
 * a TextWatcher that forwards changes to the activity's afterTextChanged, and findRequiredView
 * throws during binding if any id is missing from the layout.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class LaunchSearchSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LaunchSearchSchoolActivity target;

  private View view2131231059;

  private View view2131231128;

  private TextWatcher view2131231128TextWatcher;

  private View view2131231064;

  private View view2131231076;

  @UiThread
  public LaunchSearchSchoolActivity_ViewBinding(LaunchSearchSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchSearchSchoolActivity_ViewBinding(final LaunchSearchSchoolActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_outline, "field 'loginOutlineTV' and method 'onClick'");
    target.loginOutlineTV = Utils.castView(view, R.id.login_outline, "field 'loginOutlineTV'", TextView.class);
    view2131231059 = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name, "field 'schoolNameET', method 'onClick', and method 'afterTextChanged'");
    target.schoolNameET = Utils.castView(view, R.id.school_name, "field 'schoolNameET'", TextView.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231128TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The change is forwarded from onTextChanged rather than afterTextChanged, so okTV updates
        // as each character changes; castParam checks that the CharSequence is an Editable.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231128TextWatcher);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okTV' and method 'onClick'");
    target.okTV = Utils.castView(view, R.id.ok, "field 'okTV'", TextView.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shareContainer is only looked up; it gets no listener, so unbind only nulls its field.
    target.shareContainer = Utils.findRequiredView(source, R.id.share_container, "field 'shareContainer'");
    // scanner_qr_code has no field on the activity; view2131231076 keeps it only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.scanner_qr_code, "method 'onClick'");
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchSearchSchoolActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginOutlineTV = null;
    target.schoolNameET = null;
    target.okTV = null;
    target.shareContainer = null;

    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    // school_name loses both its click listener and its TextWatcher before its reference is
    // cleared.
    view2131231128.setOnClickListener(null);
    ((TextView) view2131231128).removeTextChangedListener(view2131231128TextWatcher);
    view2131231128TextWatcher = null;
    view2131231128 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;

    // The superclass is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
