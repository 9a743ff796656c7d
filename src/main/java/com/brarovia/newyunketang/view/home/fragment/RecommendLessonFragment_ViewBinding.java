/*
 * Binds the recommend fragment's views and click handlers from its inflated layout, and clears
 * them again on unbind. The constructor first lets the base binding set up its own part. It then
 * looks up each view by id and stores it on the fragment. Three "more" buttons get debounced
 * listeners that all forward to the fragment's single onClick, which has to tell them apart by the
 * clicked view. unbind reverses this: it nulls the view fields, detaches the listeners, then calls
 * the base unbind.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RecommendLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecommendLessonFragment target;

  /**
   * The three button views are kept only so that unbind can remove their listeners.
   */
  private View view7f090241;

  private View view7f090240;

  private View view7f09023f;

  public RecommendLessonFragment_ViewBinding(final RecommendLessonFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // A required lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted string names the field in that error. Ids come from two R classes here,
    // and all of them must resolve within the same source view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.liveRecycler = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.recycler_live_lesson, "field 'liveRecycler'", RecyclerView.class);
    target.recordRecycler = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.recycler_record_lesson, "field 'recordRecycler'", RecyclerView.class);
    target.classRecycler = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.recycler_class_lesson, "field 'classRecycler'", RecyclerView.class);
    target.recordContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.record_container, "field 'recordContainer'");
    target.liveContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.live_container, "field 'liveContainer'");
    target.classContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.class_container, "field 'classContainer'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.logoIconIV = Utils.findRequiredViewAsType(source, R.id.logo_icon, "field 'logoIconIV'", ImageView.class);
    target.supportIncTV = Utils.findRequiredViewAsType(source, R.id.support_inc, "field 'supportIncTV'", TextView.class);
    target.webSiteTV = Utils.findRequiredViewAsType(source, R.id.web_site, "field 'webSiteTV'", TextView.class);
    // The local view is reused for each button. The field copy is what unbind later uses.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.more_record, "method 'onClick'");
    view7f090241 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one screen rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.more_live, "method 'onClick'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.more_class, "method 'onClick'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendLessonFragment target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.liveRecycler = null;
    target.recordRecycler = null;
    target.classRecycler = null;
    target.recordContainer = null;
    target.liveContainer = null;
    target.classContainer = null;
    target.indicator = null;
    target.logoIconIV = null;
    target.supportIncTV = null;
    target.webSiteTV = null;

    // Removing the listeners drops the anonymous listeners' reference to target, so the buttons no
    // longer hold the fragment.
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;

    // The base binding is cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
