/*
 * Binds the record-lesson fragment's tab bar, list and refresh layout to views found under the
 * source view, and routes taps on the more_category view to the fragment's onClick. The
 * constructor does all lookups at once. unbind reverses this: it clears the three fields, detaches
 * the listener and then lets the base binding clean up its own part.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecordLessonFragment target;

  /**
   * Kept only so unbind can detach the listener that the constructor sets on this view.
   */
  private View view7f080345;

  public RecordLessonFragment_ViewBinding(final RecordLessonFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the quoted field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.more_category, "method 'onClick'");
    view7f080345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordLessonFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f080345.setOnClickListener(null);
    view7f080345 = null;

    super.unbind();
  }
}
