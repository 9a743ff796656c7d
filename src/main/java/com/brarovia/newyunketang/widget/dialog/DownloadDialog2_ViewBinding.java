/*
 * Connects DownloadDialog2's views and handlers. It looks up the list and the count label into the
 * dialog's fields, routes the select-all checkbox to onCheckedChange, and routes the download and
 * close buttons to onClick through debounced click listeners. unbind undoes all of this, and a
 * second call throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class DownloadDialog2_ViewBinding implements Unbinder {
  private DownloadDialog2 target;

  private View view7f09032d;

  private View view7f090110;

  private View view7f0900c7;

  @UiThread
  public DownloadDialog2_ViewBinding(DownloadDialog2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.selectedCountTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.selected_count, "field 'selectedCountTV'", TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.select_all, "method 'onCheckedChange'");
    view7f09032d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.download, "method 'onClick'");
    view7f090110 = view;
    // The debouncing listener drops quick repeated taps, so one tap cannot start two download
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0900c7 = view;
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
    DownloadDialog2 target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedCountTV = null;

    ((CompoundButton) view7f09032d).setOnCheckedChangeListener(null);
    view7f09032d = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
