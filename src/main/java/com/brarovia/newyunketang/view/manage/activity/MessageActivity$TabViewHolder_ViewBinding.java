/*
 * Fills a tab holder's title field from one inflated tab view and clears it again on unbind;
 * unlike the activity bindings it has no base binding and wires no listeners.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class MessageActivity$TabViewHolder_ViewBinding implements Unbinder {
  private MessageActivity.TabViewHolder target;

  public MessageActivity$TabViewHolder_ViewBinding(MessageActivity.TabViewHolder target, View source) {
    this.target = target;

    target.tabNameTV = Utils.findRequiredViewAsType(source, R.id.tab_name, "field 'tabNameTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity.TabViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNameTV = null;
  }
}
