/*
 * Finds the views of MultiFunctionLiveRTMActivity2 under a root view, stores them in the
 * activity's fields, and wires six of them so that their clicks reach the activity's onClick. All
 * lookups happen in the constructor, and a required lookup fails when its id is absent or the view
 * has another type. unbind nulls the activity's fields, removes the click listeners through the
 * references kept here, and then calls the base unbind. Each binding can be unbound once.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.google.android.material.tabs.TabLayout;

public class MultiFunctionLiveRTMActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private MultiFunctionLiveRTMActivity2 target;

  /**
   * Kept so unbind can remove the listener after the activity's own field is nulled; back and
   * reload_live are referenced only here.
   */
  private View switchVideoSizeView;

  private View switchVideoSizePPTView;

  private View linkMicCardView;

  private View topControlClickView;

  private View backView;

  private View reloadLiveView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the window.
   */
  public MultiFunctionLiveRTMActivity2_ViewBinding(MultiFunctionLiveRTMActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiFunctionLiveRTMActivity2_ViewBinding(final MultiFunctionLiveRTMActivity2 target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    // tab_layout and back are resolved from the xiaoxiaoribenyu R class; the other ids come from
    // the app's R.
    target.tabLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.topContainer = Utils.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    target.waiteContainer = Utils.findRequiredView(source, R.id.waite_container, "field 'waiteContainer'");
    target.waiteTeacherContainer = Utils.findRequiredView(source, R.id.waite_teacher_container, "field 'waiteTeacherContainer'");
    target.waiteTeacherTextTV = Utils.findRequiredViewAsType(source, R.id.waite_teacher_text, "field 'waiteTeacherTextTV'", TextView.class);
    target.loadingTV = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingTV'", TextView.class);
    target.countDownTV = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // The description names both the field and the method, so a failure message points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeIV' and method 'onClick'");
    target.switchVideoSizeIV = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeIV'", ImageView.class);
    switchVideoSizeView = view;
    // Every listener in this binding is debounced, so a quick double tap on any of these views
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two size switches are distinct views that both call the same onClick, so the activity
    // has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.switch_video_size_ppt, "field 'switchVideoSizePPTIV' and method 'onClick'");
    target.switchVideoSizePPTIV = Utils.castView(view, R.id.switch_video_size_ppt, "field 'switchVideoSizePPTIV'", ImageView.class);
    switchVideoSizePPTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler and its container are separate ids here: the container is kept only as a plain
    // View and gets no listener.
    target.multiRemoteVideoRecycler = Utils.findRequiredViewAsType(source, R.id.multi_remote_video, "field 'multiRemoteVideoRecycler'", RecyclerView.class);
    target.multiRemoteVideoContainer = Utils.findRequiredView(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainer'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = Utils.castView(view, R.id.link_mic, "field 'linkMicView'", CardView.class);
    linkMicCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.pptMainContainer = Utils.findRequiredView(source, R.id.ppt_main_container, "field 'pptMainContainer'");
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    // top_control_view is stored as a plain View with no cast, so any view type passes the lookup.
    view = Utils.findRequiredView(source, R.id.top_control_view, "field 'topControlView' and method 'onClick'");
    target.topControlView = view;
    topControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and reload_live are used only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_live, "method 'onClick'");
    reloadLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }


  @Override
  public void unbind() {
    MultiFunctionLiveRTMActivity2 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on the views; later use of them fails with
    // a NullPointerException.
    target.coverIV = null;
    target.titleContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.surfaceView = null;
    target.topContainer = null;
    target.waiteContainer = null;
    target.waiteTeacherContainer = null;
    target.waiteTeacherTextTV = null;
    target.loadingTV = null;
    target.countDownTV = null;
    target.videoControlPanel = null;
    target.switchVideoSizeIV = null;
    target.switchVideoSizePPTIV = null;
    target.multiRemoteVideoRecycler = null;
    target.multiRemoteVideoContainer = null;
    target.videoContainer = null;
    target.smallVideo = null;
    target.linkMicView = null;
    target.linkMicName = null;
    target.watermarkIV = null;
    target.pptMainContainer = null;
    target.pptIV = null;
    target.pptDrawIV = null;
    target.topControlView = null;

    // The listeners are removed through the kept references, because the activity fields for these
    // views are already null.
    switchVideoSizeView.setOnClickListener(null);
    switchVideoSizeView = null;
    switchVideoSizePPTView.setOnClickListener(null);
    switchVideoSizePPTView = null;
    linkMicCardView.setOnClickListener(null);
    linkMicCardView = null;
    topControlClickView.setOnClickListener(null);
    topControlClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadLiveView.setOnClickListener(null);
    reloadLiveView = null;

    // The base binding is released last, after this class's own state.
    super.unbind();
  }
}
