/*
 * Connects the fragment's RecyclerView and SwipeRefreshLayout fields to views found in the
 * inflated layout, and sets them back to null on unbind. Base-class bindings are handled by
 * BaseFragment_ViewBinding in the constructor and in unbind.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LiveProgramTableFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveProgramTableFragment target;

  public LiveProgramTableFragment_ViewBinding(LiveProgramTableFragment target, View source) {
    // The base binding receives only the context, not the view.
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in that failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveProgramTableFragment target = this.target;
    // A second unbind call fails here because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
