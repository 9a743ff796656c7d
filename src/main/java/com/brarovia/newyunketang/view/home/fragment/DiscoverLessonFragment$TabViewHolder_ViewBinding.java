/*
 * Looks up the required tab_name TextView in the source view when constructed and stores it on the
 * holder's tabNameTV field; unbind later clears that field.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class DiscoverLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  private DiscoverLessonFragment.TabViewHolder target;

  public DiscoverLessonFragment$TabViewHolder_ViewBinding(DiscoverLessonFragment.TabViewHolder target,
      View source) {
    this.target = target;

    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverLessonFragment.TabViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
  }
}
