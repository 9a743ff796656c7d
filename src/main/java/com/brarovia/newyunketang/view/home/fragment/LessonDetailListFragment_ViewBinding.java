/*
 * Binds the list fragment's recycler and refresh layout from the inflated root, and reads the app
 * name string into target.appName. unbind clears the two views but leaves appName set.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * recycler and refresh_layout resolve through com.brarovia.newyunketang.xiaoxiaoribenyu.R, while
 * app_name is read from com.brarovia.newyunketang.R.
 */
public class LessonDetailListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LessonDetailListFragment target;

  public LessonDetailListFragment_ViewBinding(LessonDetailListFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

    // appName is resolved once, from the root view's context resources, when the binding is built.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appName = res.getString(com.brarovia.newyunketang.R.string.app_name);
  }

  @Override
  public void unbind() {
    LessonDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
