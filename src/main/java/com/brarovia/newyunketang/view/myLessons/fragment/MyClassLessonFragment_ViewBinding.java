/*
 * Connects MyClassLessonFragment's refreshLayout and recyclerView fields to views found by id in
 * the given root. It clears them again on unbind, after which the superclass does its own
 * unbinding.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyClassLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyClassLessonFragment target;

  public MyClassLessonFragment_ViewBinding(MyClassLessonFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // A missing view or a wrong view type fails right here, naming the field in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyClassLessonFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
