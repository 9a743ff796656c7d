/*
 * Connects the live activity's layout views to its fields and sends the user's input on them to
 * the activity. The two-argument constructor looks up each view by id; the quoted string names the
 * field or method it is bound for. Click, check-toggle and touch listeners forward to the
 * activity's onClick, onCheckedChanged and onTouch. Listened views are also kept here, so unbind
 * can detach their listeners after it nulls the activity's fields. After unbind the binding is
 * spent: a second call throws.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class MultiFunctionLiveRTMActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MultiFunctionLiveRTMActivity target;

  /**
   * Each view with a listener is kept here as well as in the activity, so unbind can detach
   * listeners after the activity's fields are cleared.
   */
  private View surfaceContainerView;

  private View switchVideoSizeView;

  private View linkMicClickView;

  private View switchPptTypeView;

  private View reLinkClickView;

  private View multiRemoteVideoContainerView;

  private View backView;

  private View reloadLiveView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MultiFunctionLiveRTMActivity_ViewBinding(MultiFunctionLiveRTMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiFunctionLiveRTMActivity_ViewBinding(MultiFunctionLiveRTMActivity target, View source) {
    // The base binding gets only the context; the views below are found under source.
    super(target, source.getContext());

    this.target = target;

    View view;
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    // The title id comes from butterknife.R and tab_layout and back from the xiaoxiaoribenyu R
    // package, not from the app's own R, so those ids must resolve to the ones used in this
    // layout.
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    surfaceContainerView = view;
    // The debouncing listener ignores a second click that arrives before the first one's posted
    // reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    // castView checks the found view's type against CheckBox, while the listener below only needs
    // it as a CompoundButton.
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    switchVideoSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = Utils.castView(view, R.id.link_mic, "field 'linkMicView'", CardView.class);
    linkMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.bigVideo = Utils.findRequiredViewAsType(source, R.id.remote_video_container, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.local_video_container, "field 'smallVideo'", FrameLayout.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.pptContainer = Utils.findRequiredView(source, R.id.ppt_container, "field 'pptContainer'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.switch_ppt_type, "field 'switchPPTTypeIV' and method 'onClick'");
    target.switchPPTTypeIV = Utils.castView(view, R.id.switch_ppt_type, "field 'switchPPTTypeIV'", ImageView.class);
    switchPptTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.vlcContainer = Utils.findRequiredView(source, R.id.vlc_container, "field 'vlcContainer'");
    view = Utils.findRequiredView(source, R.id.re_link, "field 'reLinkTV' and method 'onClick'");
    target.reLinkTV = Utils.castView(view, R.id.re_link, "field 'reLinkTV'", TextView.class);
    reLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView gets a touch listener rather than a click listener, and the activity's
    // return value decides whether the event is consumed.
    view = Utils.findRequiredView(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler' and method 'onTouch'");
    target.multiRemoteVideoContainerRecycler = Utils.castView(view, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler'", RecyclerView.class);
    multiRemoteVideoContainerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returning true here means the RecyclerView's own touch handling is skipped for that
        // event.
        return target.onTouch(p0, p1);
      }
    });
    // The back and reload views have a handler but no activity field, so the binding's field is
    // their only retained reference.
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
    // The field is read into a local and cleared before any other work, so a second call hits the
    // null check and throws.
    MultiFunctionLiveRTMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every bound view lets the view tree be collected even if the activity object
    // outlives its layout.
    target.coverIV = null;
    target.titleTV = null;
    target.videoControlPanel = null;
    target.surfaceContainer = null;
    target.bottomView = null;
    target.switchVideoSizeCB = null;
    target.watermarkIV = null;
    target.titleContainer = null;
    target.linkMicView = null;
    target.linkMicName = null;
    target.bigVideo = null;
    target.smallVideo = null;
    target.pptIV = null;
    target.pptDrawIV = null;
    target.pptContainer = null;
    target.videoContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.switchPPTTypeIV = null;
    target.surfaceView = null;
    target.vlcContainer = null;
    target.reLinkTV = null;
    target.multiRemoteVideoContainerRecycler = null;

    // Each listener is removed so the views stop holding anonymous classes that capture the
    // activity.
    surfaceContainerView.setOnClickListener(null);
    surfaceContainerView = null;
    ((CompoundButton) switchVideoSizeView).setOnCheckedChangeListener(null);
    switchVideoSizeView = null;
    linkMicClickView.setOnClickListener(null);
    linkMicClickView = null;
    switchPptTypeView.setOnClickListener(null);
    switchPptTypeView = null;
    reLinkClickView.setOnClickListener(null);
    reLinkClickView = null;
    multiRemoteVideoContainerView.setOnTouchListener(null);
    multiRemoteVideoContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadLiveView.setOnClickListener(null);
    reloadLiveView = null;

    // The base class's bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
