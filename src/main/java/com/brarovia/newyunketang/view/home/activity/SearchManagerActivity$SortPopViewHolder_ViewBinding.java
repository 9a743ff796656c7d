/*
 * Binds the single-column popup's recycler into a SortPopViewHolder and sends clicks on its
 * decor_view to the holder's onClick. unbind nulls the recycler field and removes the listener. It
 * can run only once, because a second call finds the target already cleared and throws.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class SearchManagerActivity$SortPopViewHolder_ViewBinding implements Unbinder {
  private SearchManagerActivity.SortPopViewHolder target;

  private View decorView;

  public SearchManagerActivity$SortPopViewHolder_ViewBinding(SearchManagerActivity.SortPopViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // decor_view is held in a field so unbind can detach the listener. The lookup throws if the
    // inflated layout has no such view.
    view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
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
    SearchManagerActivity.SortPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    decorView.setOnClickListener(null);
    decorView = null;
  }
}
