/*
 * Binds a SortPopViewHolder to the single-column sort popup. recycler goes to the holder's
 * recyclerView. decor_view is both stored in the holder's decorView field and wired to the
 * holder's onClick through a debouncing listener. unbind may run once; it nulls both holder fields
 * and removes that listener. Here R is imported from the xiaoxiaoribenyu package, so both ids come
 * from that class.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class SearchAllActivity$SortPopViewHolder_ViewBinding implements Unbinder {
  private SearchAllActivity.SortPopViewHolder target;

  private View decorView;

  @UiThread
  public SearchAllActivity$SortPopViewHolder_ViewBinding(
      final SearchAllActivity.SortPopViewHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method because one view serves both. It appears
    // in the exception findRequiredView throws when the view is absent.
    view = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView' and method 'onClick'");
    target.decorView = view;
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
    SearchAllActivity.SortPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.decorView = null;

    decorView.setOnClickListener(null);
    decorView = null;
  }
}
