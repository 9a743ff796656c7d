/*
 * Fills the tabNameTV and tabIndicatorIV fields of a LessonDetailActivity tab view holder from the
 * given tab view, and nulls them again on unbind. Both lookups require the view to exist and to
 * have the expected type, a TextView and an ImageView. No click listeners are set here.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LessonDetailActivity$TabViewHolder_ViewBinding implements Unbinder {
  private LessonDetailActivity.TabViewHolder target;

  public LessonDetailActivity$TabViewHolder_ViewBinding(LessonDetailActivity.TabViewHolder target, View source) {
    this.target = target;

    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
    target.tabIndicatorIV = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicatorIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LessonDetailActivity.TabViewHolder target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
    target.tabIndicatorIV = null;
  }
}
