/*
 * Wires the live slide screen's views into a LivePPTActivity and later unwires them. The
 * constructor finds each required view under a root view and assigns it to an activity field. It
 * routes clicks from five views to the activity's single onClick and check changes of the
 * video-size box to onCheckedChanged, then copies two string arrays from resources. unbind may run
 * only once: it clears those fields, detaches the listeners through the views kept here, and lets
 * the base class finish.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;

public class LivePPTActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private LivePPTActivity target;

  /**
   * This and the View fields below keep each view that got a listener, so unbind can still reach
   * them after the activity's fields are nulled.
   */
  private View surfaceContainerView;

  private View switchVideoSizeView;

  private View linkMicClickView;

  private View backView;

  private View chooseEmojiView;

  private View sendView;

  public LivePPTActivity_ViewBinding(LivePPTActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below may sit
    // anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LivePPTActivity_ViewBinding(final LivePPTActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class. A layout that drops or retypes one of these views
    // therefore fails here, at bind time, rather than later.
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    surfaceContainerView = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still pending,
    // so quick repeated taps reach the activity once. All these listeners call the same onClick,
    // so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    // castView throws if the switch_video_size view is not a CheckBox. The raw View is kept as
    // well so the listener can be detached later.
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    switchVideoSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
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
    target.bigVideo = Utils.findRequiredViewAsType(source, R.id.big_video, "field 'bigVideo'", FrameLayout.class);
    target.smallVideo = Utils.findRequiredViewAsType(source, R.id.small_video, "field 'smallVideo'", FrameLayout.class);
    target.chatMsgET = Utils.findRequiredViewAsType(source, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    target.pptIV = Utils.findRequiredViewAsType(source, R.id.ppt, "field 'pptIV'", ImageView.class);
    target.pptDrawIV = Utils.findRequiredViewAsType(source, R.id.ppt_draw, "field 'pptDrawIV'", SVGImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", CustomRelativeLayout.class);
    view = Utils.findRequiredView(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_emoji, "method 'onClick'");
    chooseEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources come from the root view's context. Both emoji arrays are read once here, and
    // unbind leaves them on the activity.
    Resources res = source.getContext().getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  @Override
  public void unbind() {
    LivePPTActivity target = this.target;
    // Taking and clearing target first means a second unbind throws instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecycler = null;
    target.livePersonTV = null;
    target.coverIV = null;
    target.titleTV = null;
    target.videoControlPanel = null;
    target.surfaceContainer = null;
    target.bottomView = null;
    target.switchVideoSizeCB = null;
    target.emojiRecycler = null;
    target.watermarkIV = null;
    target.linkMicView = null;
    target.linkMicName = null;
    target.linkMicPic = null;
    target.bigVideo = null;
    target.smallVideo = null;
    target.chatMsgET = null;
    target.pptIV = null;
    target.pptDrawIV = null;
    target.videoContainer = null;

    // Listeners are removed through the saved views because the matching activity fields were just
    // cleared above.
    surfaceContainerView.setOnClickListener(null);
    surfaceContainerView = null;
    ((CompoundButton) switchVideoSizeView).setOnCheckedChangeListener(null);
    switchVideoSizeView = null;
    linkMicClickView.setOnClickListener(null);
    linkMicClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseEmojiView.setOnClickListener(null);
    chooseEmojiView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // The base class releases its own bindings only after this class has finished with its fields
    // and listeners.
    super.unbind();
  }
}
