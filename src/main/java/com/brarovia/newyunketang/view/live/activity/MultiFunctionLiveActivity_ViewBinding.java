/*
 * Finds the views of MultiFunctionLiveActivity under a root view, stores them in the activity's
 * fields, and sends clicks, check changes and touches from eight of those views back to the
 * activity's onClick, onCheckedChanged and onTouch. The constructor does every lookup at once, and
 * a required lookup fails when its id is absent or the view has another type. unbind undoes this
 * in a fixed order: it nulls the activity's fields, removes the listeners through the view
 * references kept here, and then calls the base unbind. Each binding can be unbound once.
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

public class MultiFunctionLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private MultiFunctionLiveActivity target;

  /**
   * These view references are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs the views to remove their listeners; back and reload_live have no
   * activity field, so these are their only references.
   */
  private View surfaceContainerView;

  private View switchVideoSizeCBView;

  private View linkMicCardView;

  private View switchPptTypeView;

  private View reLinkView;

  private View multiRemoteVideoContainerView;

  private View backView;

  private View reloadLiveView;

  /**
   * Searches the whole window through its decor view, so the activity's layout must already be on
   * the window or each required lookup fails.
   */
  public MultiFunctionLiveActivity_ViewBinding(MultiFunctionLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiFunctionLiveActivity_ViewBinding(final MultiFunctionLiveActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    // title is resolved from butterknife's R class, not the app's R, so a view with that id must
    // exist in the inflated layout.
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    // The description names both the field and the method, so a failure message points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    surfaceContainerView = view;
    // The debouncing listener drops further clicks until the previous one has been handled on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // The view is found once as a plain View and then cast, so the same object serves as the
    // field, the kept reference and the listener host.
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    switchVideoSizeCBView = view;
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
    linkMicCardView = view;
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
    // tab_layout comes from the xiaoxiaoribenyu R class, as does back further down.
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
    reLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container gets a touch listener instead of a click listener.
    view = Utils.findRequiredView(source, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler' and method 'onTouch'");
    target.multiRemoteVideoContainerRecycler = Utils.castView(view, R.id.multi_remote_video_container, "field 'multiRemoteVideoContainerRecycler'", RecyclerView.class);
    multiRemoteVideoContainerView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's return value is passed through: true consumes the event, so the
        // RecyclerView's own onTouchEvent, and with it its scrolling, does not see it.
        return target.onTouch(p0, p1);
      }
    });
    // The description names only the method because back and reload_live are used for clicks alone
    // and are not stored on the activity.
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
    MultiFunctionLiveActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no views after unbind, and any later use of them
    // fails with a NullPointerException.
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

    // Each listener is removed through the kept reference, so the views no longer hold callbacks
    // into the target activity.
    surfaceContainerView.setOnClickListener(null);
    surfaceContainerView = null;
    ((CompoundButton) switchVideoSizeCBView).setOnCheckedChangeListener(null);
    switchVideoSizeCBView = null;
    linkMicCardView.setOnClickListener(null);
    linkMicCardView = null;
    switchPptTypeView.setOnClickListener(null);
    switchPptTypeView = null;
    reLinkView.setOnClickListener(null);
    reLinkView = null;
    multiRemoteVideoContainerView.setOnTouchListener(null);
    multiRemoteVideoContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadLiveView.setOnClickListener(null);
    reloadLiveView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
