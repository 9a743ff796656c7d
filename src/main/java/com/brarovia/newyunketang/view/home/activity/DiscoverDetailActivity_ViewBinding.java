/*
 * Connects DiscoverDetailActivity to its video-lesson layout. The constructor finds the tabs and
 * pager, the lesson text views, the video surface and its containers, the seek bar and time
 * labels, and the watermark view, and stores each one in an activity field. Taps on go, download,
 * speed, back and the collect area go through debounced listeners to onClick. The full-screen and
 * play/pause checkboxes report to onCheckChange. Finally the discover_lesson strings are loaded
 * into discoverLesson. unbind clears those fields and listeners and drops the activity; a second
 * call throws.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

public class DiscoverDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscoverDetailActivity target;

  private View view7f090174;

  private View view7f090110;

  private View view7f09034e;

  private View view7f09016e;

  private View view7f0902aa;

  private View view7f090070;

  private View view7f0900cb;

  public DiscoverDetailActivity_ViewBinding(DiscoverDetailActivity target) {
    // Searches from the window's decor view, so any view in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverDetailActivity_ViewBinding(final DiscoverDetailActivity target, View source) {
    // The base binding receives the activity and context before this class binds its own fields.
    super(target, source.getContext());

    this.target = target;

    View view;
    // tab_layout, price and back are looked up in com.brarovia.newyunketang.xiaoxiaoribenyu.R,
    // which is imported here. Every other id names com.brarovia.newyunketang.R in full, so an id
    // moved between the two resource sets must be updated here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lessonNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
    target.studyCountTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.study_count, "field 'studyCountTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'", TextView.class);
    target.videoTypeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.video_type, "field 'videoTypeTV'", TextView.class);
    target.collectTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.collect, "field 'collectTV'", TextView.class);
    // go is both stored in goTV and wired to onClick, which tells this tap apart from the others
    // by the view's id.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go, "field 'goTV' and method 'onClick'");
    target.goTV = Utils.castView(view, com.brarovia.newyunketang.R.id.go, "field 'goTV'", TextView.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downloadableTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.downloadable, "field 'downloadableTV'", TextView.class);
    // download is stored as a plain View, so the activity can only use View methods on it.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.download, "field 'download' and method 'onClick'");
    target.download = view;
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // The video container field is bound to the id top, not to an id named after the field.
    target.surfaceContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top, "field 'surfaceContainer'");
    target.bottomView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.bottom_view, "field 'bottomView'");
    target.videoControlPanel = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.video_control_panel, "field 'videoControlPanel'");
    target.introContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.intro_container, "field 'introContainer'");
    target.coverIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.cover, "field 'coverIV'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.totalTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.total_time, "field 'totalTimeTV'", TextView.class);
    target.currentTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.current_time, "field 'currentTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.speed, "field 'speedTV' and method 'onClick'");
    target.speedTV = Utils.castView(view, com.brarovia.newyunketang.R.id.speed, "field 'speedTV'", TextView.class);
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A check-change listener is not debounced. It fires on every state change, including changes
    // made with setChecked from code, and passes the button along with its new checked state.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
    target.fullScreenCB = Utils.castView(view, com.brarovia.newyunketang.R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
    view7f09016e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    target.goRightControlPanelIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.go_right_control_panel, "field 'goRightControlPanelIV'", ImageView.class);
    target.watermarkIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.watermark, "field 'watermarkIV'", WaterView.class);
    // Play/pause shares onCheckChange with full screen, so the activity must tell the two apart by
    // the button passed in.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
    target.playPauseCB = Utils.castView(view, com.brarovia.newyunketang.R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
    view7f0902aa = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    target.seekTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.seek_time, "field 'seekTimeTV'", TextView.class);
    // Back and the collect area below are wired only for clicks. Neither gets a field, and the
    // collect text stays in collectTV.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.collect_click, "method 'onClick'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    // Read once at bind time from the source view's resources into discoverLesson.
    target.discoverLesson = context.getResources().getStringArray(com.brarovia.newyunketang.R.array.discover_lesson);
  }

  @Override
  public void unbind() {
    DiscoverDetailActivity target = this.target;
    // Clearing target right after the check makes a second unbind throw, not run the teardown
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.tabLayout = null;
    target.viewPager = null;
    target.lessonNameTV = null;
    target.studyCountTV = null;
    target.priceTV = null;
    target.videoTypeTV = null;
    target.collectTV = null;
    target.goTV = null;
    target.downloadableTV = null;
    target.download = null;
    target.surfaceView = null;
    target.surfaceContainer = null;
    target.bottomView = null;
    target.videoControlPanel = null;
    target.introContainer = null;
    target.coverIV = null;
    target.seekBar = null;
    target.totalTimeTV = null;
    target.currentTimeTV = null;
    target.speedTV = null;
    target.fullScreenCB = null;
    target.goRightControlPanelIV = null;
    target.watermarkIV = null;
    target.playPauseCB = null;
    target.seekTimeTV = null;

    // Each stored view drops its listener so the anonymous listeners no longer keep the activity
    // reachable.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    ((CompoundButton) view7f09016e).setOnCheckedChangeListener(null);
    view7f09016e = null;
    ((CompoundButton) view7f0902aa).setOnCheckedChangeListener(null);
    view7f0902aa = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;

    // The base binding's teardown runs last, after this class has cleared its own references.
    super.unbind();
  }
}
