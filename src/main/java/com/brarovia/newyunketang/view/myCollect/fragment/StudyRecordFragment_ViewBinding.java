/*
 * Butter Knife binding that lets the base binding run first and then finds the refresh layout and
 * RecyclerView in the given root view, storing them in the fragment's fields. unbind clears both
 * fields and the target.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StudyRecordFragment target;

  @UiThread
  public StudyRecordFragment_ViewBinding(StudyRecordFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or has
    // a different view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyRecordFragment target = this.target;
    // A second unbind fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
