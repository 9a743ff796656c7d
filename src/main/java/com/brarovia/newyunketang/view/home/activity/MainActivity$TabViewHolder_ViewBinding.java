/*
 * Binds the two views of a main-screen tab holder. The constructor looks up the icon and name
 * views inside the inflated tab layout and assigns them to the holder, and fails if either is
 * absent. unbind clears both fields and can run only once.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class MainActivity$TabViewHolder_ViewBinding implements Unbinder {
  private MainActivity.TabViewHolder target;

  public MainActivity$TabViewHolder_ViewBinding(MainActivity.TabViewHolder target, View source) {
    this.target = target;

    target.tabIconIV = Utils.findRequiredViewAsType(source, R.id.tab_icon, "field 'tabIconIV'", ImageView.class);
    target.tabNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.TabViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIconIV = null;
    target.tabNameTV = null;
  }
}
