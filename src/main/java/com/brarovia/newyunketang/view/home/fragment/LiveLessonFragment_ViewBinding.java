/*
 * Binds LiveLessonFragment's tab layout, recycler and refresh layout from the inflated view, loads
 * its tab-name string array from resources, and clears the view fields on unbind. The base
 * fragment binding runs first in the constructor and last in unbind, so base fields are set
 * before, and cleared after, this class's own fields.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveLessonFragment target;

  public LiveLessonFragment_ViewBinding(LiveLessonFragment target, View source) {
    // The base binding gets only the context, not the view.
    super(target, source.getContext());

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

    Context context = source.getContext();
    // The array comes from resources rather than from views, which is why unbind leaves it in
    // place.
    target.liveLessonTabName = context.getResources().getStringArray(com.brarovia.newyunketang.R.array.live_lesson_tab_name);
  }

  @Override
  public void unbind() {
    LiveLessonFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
