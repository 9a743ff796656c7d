/*
 * ButterKnife binding for LocalMovieFragment. It finds the add icon, the recycler and the
 * SmartRefreshLayout, routes add-icon clicks to the fragment's onClick, and reads the app name
 * string once at bind time. unbind nulls the fields and detaches the click listener.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LocalMovieFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LocalMovieFragment target;

  private View addIconView;

  public LocalMovieFragment_ViewBinding(final LocalMovieFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'addIV' and method 'onClick'");
    target.addIV = Utils.castView(view, R.id.add, "field 'addIV'", ImageView.class);
    // The add view is kept apart from the fragment field so unbind can still remove its listener.
    addIconView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids come from the xiaoxiaoribenyu R class, while add and app_name come from
    // com.brarovia.newyunketang.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);

    // The name is read once here, so later configuration changes do not update it until the
    // fragment is bound again.
    target.appName = source.getContext().getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    LocalMovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIV = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Clearing the listener stops the view from keeping a reference to the fragment after unbind.
    addIconView.setOnClickListener(null);
    addIconView = null;

    super.unbind();
  }
}
