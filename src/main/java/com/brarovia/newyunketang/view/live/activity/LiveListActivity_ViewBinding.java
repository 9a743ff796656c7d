/*
 * Binds a LiveListActivity to its window. It fills the tab layout and view pager fields, sends
 * debounced back-button clicks to onClick, and loads the live tab name array. The pager adapter
 * uses that array for its page count. unbind clears the two view fields and the back listener,
 * then the base binding, and throws if the binding was already cleared.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

public class LiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveListActivity target;

  private View backView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    // This array's length becomes the adapter's page count and tab count, so the number of labels
    // decides how many pages the screen shows.
    target.liveTabName = context.getResources().getStringArray(com.brarovia.newyunketang.R.array.live_tab_name);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
