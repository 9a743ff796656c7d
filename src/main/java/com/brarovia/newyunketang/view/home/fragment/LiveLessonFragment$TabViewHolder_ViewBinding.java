/*
 * Binds a tab view holder's tabNameTV to the tab_name TextView found in the given view, and clears
 * that field again on unbind. The constructor does the lookup. The holder is dropped after the
 * first unbind call, so a second call throws.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LiveLessonFragment$TabViewHolder_ViewBinding implements Unbinder {
  private LiveLessonFragment.TabViewHolder target;

  public LiveLessonFragment$TabViewHolder_ViewBinding(LiveLessonFragment.TabViewHolder target,
      View source) {
    this.target = target;

    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveLessonFragment.TabViewHolder target = this.target;
    // The cleared target is the marker for an earlier unbind, so a repeat call fails here instead
    // of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
  }
}
