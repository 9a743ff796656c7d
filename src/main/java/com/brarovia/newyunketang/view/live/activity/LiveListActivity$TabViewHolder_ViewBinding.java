/*
 * Fills a LiveListActivity.TabViewHolder's text field from one inflated tab view and clears it
 * again on unbind. Construction throws if the source view has no tab_name TextView, and unbind
 * throws if called a second time.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LiveListActivity$TabViewHolder_ViewBinding implements Unbinder {
  private LiveListActivity.TabViewHolder target;

  @UiThread
  public LiveListActivity$TabViewHolder_ViewBinding(LiveListActivity.TabViewHolder target,
      View source) {
    this.target = target;

    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
  }
}
