/*
 * Connects VideoPlayActivity to its layout. The constructor looks up each required view under the
 * source root, stores it in the activity's fields, and attaches listeners. Changes on the
 * play/pause and lock check boxes go to onCheckedChange, and taps on the screenshot, back and
 * right-panel views go to onClick. The five views that carry listeners are also kept in this
 * object so unbind can detach them later. Unbind may run only once; a second call throws.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.WaterView;

public class VideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared first in unbind; a null value means the bindings have already been released.
   */
  private VideoPlayActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the other four View
   * fields below.
   */
  private View playPauseView;

  private View lockerView;

  private View screenshotView;

  private View backView;

  private View goRightControlPanelView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.textureView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'textureView'", TextureView.class);
    // Utils throws if the id is missing, and the quoted text names the field and method in that
    // error message.
    View view = Utils.findRequiredView(source, R.id.play_pause, "field 'togglePlayCB' and method 'onCheckedChange'");
    target.togglePlayCB = Utils.castView(view, R.id.play_pause, "field 'togglePlayCB'", AppCompatCheckBox.class);
    playPauseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        target.onCheckedChange(compoundButton, z);
      }
    });
    target.topControlView = Utils.findRequiredView(source, R.id.top_control_view, "field 'topControlView'");
    target.bottomControlView = Utils.findRequiredView(source, R.id.bottom_control_view, "field 'bottomControlView'");
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
    target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
    target.bufferingContainer = Utils.findRequiredView(source, R.id.buffering_container, "field 'bufferingContainer'");
    target.bufferingProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'bufferingProgress'", BGAProgressBar.class);
    view = Utils.findRequiredView(source, R.id.locker, "field 'lockerCB' and method 'onCheckedChange'");
    target.lockerCB = Utils.castView(view, R.id.locker, "field 'lockerCB'", CheckBox.class);
    lockerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        target.onCheckedChange(compoundButton, z);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_play_screenshot, "field 'iv_video_play_screenshot' and method 'onClick'");
    target.iv_video_play_screenshot = Utils.castView(view, R.id.iv_video_play_screenshot, "field 'iv_video_play_screenshot'", ImageView.class);
    screenshotView = view;
    // The debouncing listener merges rapid repeated taps into one call of onClick, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This id comes from a different R class than the others, so the back view must exist in the
    // layout under that resource id.
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_right_control_panel, "method 'onClick'");
    goRightControlPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Guards against unbinding twice; the target field is nulled before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.togglePlayCB = null;
    target.topControlView = null;
    target.bottomControlView = null;
    target.videoControlPanel = null;
    target.totalTimeTV = null;
    target.currentTimeTV = null;
    target.watermarkIV = null;
    target.seekBar = null;
    target.seekTimeTV = null;
    target.bufferingContainer = null;
    target.bufferingProgress = null;
    target.lockerCB = null;
    target.iv_video_play_screenshot = null;

    ((CompoundButton) playPauseView).setOnCheckedChangeListener(null);
    playPauseView = null;
    ((CompoundButton) lockerView).setOnCheckedChangeListener(null);
    lockerView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
    backView.setOnClickListener(null);
    backView = null;
    goRightControlPanelView.setOnClickListener(null);
    goRightControlPanelView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
