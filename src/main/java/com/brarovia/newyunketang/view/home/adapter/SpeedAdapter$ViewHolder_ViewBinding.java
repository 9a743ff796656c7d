/*
 * Fills and clears the speed_name text view on a SpeedAdapter.ViewHolder: the constructor finds
 * the view in source and stores it on the target, and unbind sets it back to null.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SpeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedAdapter.ViewHolder target;

  public SpeedAdapter$ViewHolder_ViewBinding(SpeedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.speedNameTV = Utils.findRequiredViewAsType(source, R.id.speed_name, "field 'speedNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeedAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedNameTV = null;
  }
}
