/*
 * Binds a LivePPTActivity2 to its window for a live-lesson player screen. The constructor looks up
 * the title, cover, slide images, video containers, link-mic views, surface view, tab layout and
 * pager, stores each in an activity field, and loads the play-tab name array. Seven views send
 * debounced clicks to the activity's single onClick, which receives the clicked view. The
 * video-size checkbox sends every check change to onCheckedChanged. unbind nulls the fields,
 * detaches those eight listeners through the private view references, then releases the base
 * binding. A second call throws.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.google.android.material.tabs.TabLayout;

public class LivePPTActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind. A null here marks the binding as already released.
   */
  private LivePPTActivity2 target;

  /**
   * These private references exist only so unbind can remove listeners. Some point to the same
   * view as an activity field, and back and reload_live have no activity field at all.
   */
  private View surfaceContainerView;

  private View switchVideoSizeView;

  private View linkMicClickView;

  private View switchPPTTypeView;

  private View reLinkView;

  private View backView;

  private View reloadLiveView;

  @UiThread
  public LivePPTActivity2_ViewBinding(LivePPTActivity2 target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePPTActivity2_ViewBinding(final LivePPTActivity2 target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view's class differs, so the
    // layout must hold every one of these ids. Most ids resolve through
    // com.brarovia.newyunketang.R, a few through the xiaoxiaoribenyu R class or butterknife.R, and
    // each must match the inflated layout.
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    // This view is stored as a plain View, so no type check is made on it.
    view = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    target.videoControlPanel = view;
    // surface_container is both a field and a click source, so the same view is kept in the
    // activity and in the private listener holder.
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    surfaceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // castView checks that the view is a CheckBox, so the CompoundButton cast below cannot fail
    // once this line passes.
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    // The check listener is not debounced. CompoundButton also calls it when code changes the
    // checked state with setChecked, so onCheckedChanged sees programmatic changes as well as
    // taps.
    switchVideoSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer'");
    // link_mic is stored in the activity as linkMicView but is held here as linkMicClickView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.link_mic, "field 'linkMicView' and method 'onClick'");
    target.linkMicView = view;
    linkMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linkMicName = Utils.findRequiredViewAsType(source, R.id.link_mic_name, "field 'linkMicName'", TextView.class);
    target.linkMicPic = Utils.findRequiredViewAsType(source, R.id.link_mic_pic, "field 'linkMicPic'", ImageView.class);
    // remote_video_container binds to bigVideo, and local_video_container binds to smallVideo.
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
    switchPPTTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // surface_view is checked to be a SurfaceView, while vlc_container is kept as a plain View.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.vlcContainer = Utils.findRequiredView(source, R.id.vlc_container, "field 'vlcContainer'");
    view = Utils.findRequiredView(source, R.id.re_link, "field 'reLinkTV' and method 'onClick'");
    target.reLinkTV = Utils.castView(view, R.id.re_link, "field 'reLinkTV'", TextView.class);
    reLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and reload_live only trigger onClick, and the activity holds no field for either.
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
    Context context = source.getContext();
    // The play-tab labels come from live_play_tab_name, read through the source view's context.
    target.liveTabName = context.getResources().getStringArray(R.array.live_play_tab_name);
  }

  @Override
  public void unbind() {
    LivePPTActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.livePersonTV = null;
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
    target.linkMicPic = null;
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

    // Listeners are removed after the activity fields are cleared. Each removal stops a view
    // keeping the anonymous listener, and with it the activity, reachable. The checkbox needs the
    // CompoundButton cast again because it holds a check listener, not a click listener.
    surfaceContainerView.setOnClickListener(null);
    surfaceContainerView = null;
    ((CompoundButton) switchVideoSizeView).setOnCheckedChangeListener(null);
    switchVideoSizeView = null;
    linkMicClickView.setOnClickListener(null);
    linkMicClickView = null;
    switchPPTTypeView.setOnClickListener(null);
    switchPPTTypeView = null;
    reLinkView.setOnClickListener(null);
    reLinkView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadLiveView.setOnClickListener(null);
    reloadLiveView = null;

    // Base bindings are released last, in reverse of the constructor, which made them first.
    super.unbind();
  }
}
