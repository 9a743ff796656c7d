/*
 * Binds the tab name TextView inside one custom tab view to a RecordLessonFragment.TabViewHolder.
 * unbind clears it, and a second unbind throws because target is already null.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class RecordLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  private RecordLessonFragment.TabViewHolder target;

  public RecordLessonFragment$TabViewHolder_ViewBinding(RecordLessonFragment.TabViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated tab view has no TextView with this id.
    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordLessonFragment.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
  }
}
