/*
 * Binds LessonCatalogFragment's list and refresh layout from the inflated source view and resolves
 * its app name string once, then clears the view fields on unbind.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class LessonCatalogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LessonCatalogFragment target;

  public LessonCatalogFragment_ViewBinding(LessonCatalogFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    // These ids come from the xiaoxiaoribenyu R class, while the app name string comes from the
    // app's own R class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    // Read once at bind time from the source view's resources. Being a String rather than a view,
    // it is left in place on unbind.
    target.appName = context.getResources().getString(com.brarovia.newyunketang.R.string.app_name);
  }

  @Override
  public void unbind() {
    LessonCatalogFragment target = this.target;
    // A second unbind throws; the base binding is released after the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
