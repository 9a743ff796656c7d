/*
 * Connects a LiveActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id, stores it in the activity's fields, and sends clicks on the pay, collect, share and
 * back views to the activity's one onClick method through debouncing listeners. It also loads the
 * live-detail tab name array into the activity. The base-class binding is made first in the
 * constructor and released last in unbind. unbind clears the fields and detaches the listeners,
 * and may run only once per binding.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

public class LiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private LiveActivity target;

  /**
   * Kept only so unbind can detach its listener. The collect, share and back view fields below
   * serve the same purpose.
   */
  private View goPayView;

  private View collectView;

  private View shareView;

  private View backView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    // Base-class bindings are made before any of this class's own lookups.
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the source tree or the view is
    // not of the given class. A layout change that drops or retypes one of these views therefore
    // fails here at bind time, not later. Ids come from two R classes, and each must name an id in
    // the inflated layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lessonPicIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
    target.lessonNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.start_time, "field 'startTimeTV'", TextView.class);
    target.currentStudentTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.current_student, "field 'currentStudentTV'", TextView.class);
    target.maxStudentTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.max_student, "field 'maxStudentTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
    // findRequiredView plus castView fills the typed field while keeping the untyped view for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_pay, "field 'goPayTV' and method 'onClick'");
    target.goPayTV = Utils.castView(view, com.brarovia.newyunketang.R.id.go_pay, "field 'goPayTV'", TextView.class);
    goPayView = view;
    // The debouncing listener drops a click that comes before the previous one has reset, so a
    // quick double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.collect, "field 'collectTV' and method 'onClick'");
    target.collectTV = Utils.castView(view, com.brarovia.newyunketang.R.id.collect, "field 'collectTV'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.share, "field 'shareIV' and method 'onClick'");
    target.shareIV = Utils.castView(view, com.brarovia.newyunketang.R.id.share, "field 'shareIV'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has a click handler but no field in the activity, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    // Resources are read from the source view's context. For the one-argument constructor, that is
    // the activity window's context.
    target.liveDetailTabName = context.getResources().getStringArray(com.brarovia.newyunketang.R.array.live_detail_tab_name);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // Clearing target first makes a repeat call fail fast here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.lessonPicIV = null;
    target.lessonNameTV = null;
    target.startTimeTV = null;
    target.currentStudentTV = null;
    target.maxStudentTV = null;
    target.priceTV = null;
    target.goPayTV = null;
    target.collectTV = null;
    target.titleTV = null;
    target.shareIV = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, reachable after unbind.
    goPayView.setOnClickListener(null);
    goPayView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
