/*
 * Wires a CategoryPopViewHolder to its popup view. The constructor looks up the three
 * RecyclerViews recycler_lv1, recycler_lv2 and recycler_lv3 into the holder's lv1, lv2 and lv3
 * fields. It also sends taps on decor_view to the holder's onClick through a debouncing listener.
 * unbind undoes this: it nulls the holder fields, removes the click listener and drops its own
 * references, and it may run only once.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchAllActivity$CategoryPopViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private SearchAllActivity.CategoryPopViewHolder target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View decorView;

  @UiThread
  public SearchAllActivity$CategoryPopViewHolder_ViewBinding(
      final SearchAllActivity.CategoryPopViewHolder target, View source) {
    this.target = target;

    View view;
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.recycler_lv1, "field 'lv1'", RecyclerView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.recycler_lv2, "field 'lv2'", RecyclerView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.recycler_lv3, "field 'lv3'", RecyclerView.class);
    // decor_view is resolved from a different R class than the three list ids. findRequiredView
    // throws if the source view does not contain it.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.decor_view, "method 'onClick'");
    decorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity.CategoryPopViewHolder target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;

    decorView.setOnClickListener(null);
    decorView = null;
  }
}
