/*
 * Connects DownloadDialog's views and handlers. It looks up the list into the dialog's field,
 * routes the select-all checkbox to onCheckChange, and routes the download and cancel buttons to
 * onClick through debounced click listeners. unbind clears the field and every listener; calling
 * it twice throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  private View view7f09032d;

  private View view7f090110;

  private View view7f090097;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the list or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.select_all, "method 'onCheckChange'");
    view7f09032d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.download, "method 'onClick'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel shares the onClick handler with download, so the dialog must tell the two apart by
    // view id.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel, "method 'onClick'");
    view7f090097 = view;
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
    DownloadDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ((CompoundButton) view7f09032d).setOnCheckedChangeListener(null);
    view7f09032d = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
