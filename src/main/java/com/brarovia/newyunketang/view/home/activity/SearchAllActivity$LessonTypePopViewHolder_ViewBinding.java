/*
 * Binds a LessonTypePopViewHolder to the lesson-type popup view. The constructor stores the
 * RadioGroup in the holder's group field and sends check changes from the three lesson-type
 * buttons to the holder's onCheckedChanged. Taps on decor_view and ok go to the holder's onClick
 * through debouncing click listeners. Each view that gets a listener is also kept in a field of
 * this binding, so that unbind, which may run only once, can remove every listener and clear every
 * reference.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchAllActivity$LessonTypePopViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that it
   * already ran.
   */
  private SearchAllActivity.LessonTypePopViewHolder target;

  private View recordView;

  private View liveView;

  private View classView;

  private View decorView;

  private View okView;

  @UiThread
  public SearchAllActivity$LessonTypePopViewHolder_ViewBinding(
      final SearchAllActivity.LessonTypePopViewHolder target, View source) {
    this.target = target;

    View view;
    target.group = Utils.findRequiredViewAsType(source, R.id.lesson_type_group, "field 'group'", RadioGroup.class);
    // The record, live and class buttons are looked up as plain Views and then cast to
    // CompoundButton. Each id must therefore refer to a CompoundButton such as a RadioButton, or
    // the cast throws.
    view = Utils.findRequiredView(source, R.id.lesson_type_record, "method 'onCheckedChanged'");
    recordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes both the button and its new checked state. The holder acts only on the checked
        // case.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lesson_type_live, "method 'onCheckedChanged'");
    liveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lesson_type_class, "method 'onCheckedChanged'");
    classView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view, "method 'onClick'");
    decorView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap on the backdrop reaches the holder's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity.LessonTypePopViewHolder target = this.target;
    // Throws if unbind already ran, so the casts and setter calls below never see fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only group lives on the holder. The five listened-to views are held here instead, and each
    // has its listener removed before its reference is dropped, so the popup no longer calls into
    // the holder afterwards.
    target.group = null;

    ((CompoundButton) recordView).setOnCheckedChangeListener(null);
    recordView = null;
    ((CompoundButton) liveView).setOnCheckedChangeListener(null);
    liveView = null;
    ((CompoundButton) classView).setOnCheckedChangeListener(null);
    classView = null;
    decorView.setOnClickListener(null);
    decorView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
