/*
 * Binds HomeFragment's header container, view pager and tab layout from the inflated source view
 * after the base binding has run, and clears them again on unbind.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The tab layout id comes from the xiaoxiaoribenyu R class, while the other two ids come from
    // the app's own R class.
    target.tabLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws. The target is dropped before its view fields are nulled, and the
    // base binding is released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerContainer = null;
    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
