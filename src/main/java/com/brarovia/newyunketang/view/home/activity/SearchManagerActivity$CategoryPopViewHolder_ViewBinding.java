/*
 * Binds the category popup's views into a SearchManagerActivity.CategoryPopViewHolder and sends
 * clicks on its decor_view to the holder's onClick. The constructor finds each required view in
 * the source layout and stores it on the target. unbind clears those fields and removes the
 * listener again. It works only once per binding.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchManagerActivity$CategoryPopViewHolder_ViewBinding implements Unbinder {
  private SearchManagerActivity.CategoryPopViewHolder target;

  private View decorView;

  public SearchManagerActivity$CategoryPopViewHolder_ViewBinding(SearchManagerActivity.CategoryPopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the source
    // layout, so the layout must contain all five views plus decor_view.
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.recycler_lv1, "field 'lv1'", RecyclerView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.recycler_lv2, "field 'lv2'", RecyclerView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.recycler_lv3, "field 'lv3'", RecyclerView.class);
    target.rvContainer = Utils.findRequiredView(source, R.id.rv_container, "field 'rvContainer'");
    target.emptyMsgTV = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsgTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
    // The view is kept in a field so that unbind can remove the click listener later.
    decorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchManagerActivity.CategoryPopViewHolder target = this.target;
    // The target is copied to a local and the field is nulled first, so a second unbind call
    // throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.rvContainer = null;
    target.emptyMsgTV = null;

    decorView.setOnClickListener(null);
    decorView = null;
  }
}
