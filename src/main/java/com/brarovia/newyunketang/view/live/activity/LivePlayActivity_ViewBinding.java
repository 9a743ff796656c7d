/*
 * Wires the live playback screen's views into a LivePlayActivity and later unwires them. The
 * constructor finds each required view under a root view and assigns it to an activity field.
 * Seven views, including the chat input itself, send clicks to the activity's single onClick, and
 * the video-size box sends check changes to onCheckedChanged. Two string arrays are then copied
 * from resources. unbind may run only once: it nulls the fields, detaches every listener through
 * the views kept here, and calls the base unbind last.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;

public class LivePlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity. unbind nulls it, so a repeated unbind is rejected with IllegalStateException.
   */
  private LivePlayActivity target;

  /**
   * Views that carry listeners are held in their own fields because unbind nulls the activity's
   * fields before it detaches listeners.
   */
  private View chatMsgView;

  private View surfaceContainerView;

  private View switchVideoSizeView;

  private View linkMicClickView;

  private View backView;

  private View chooseEmojiView;

  private View sendView;

  private View reloadLiveView;

  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // The decor view is the search root, so each id only needs to exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException, with the quoted description in the
    // message, if the id is missing. The AsType and castView forms also throw when the view is not
    // of the named class.
    target.emojiRecycler = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emojiRecycler'", RecyclerView.class);
    // The chat input is both a bound EditText and a click target, so the same view goes to
    // chatMsgET and to chatMsgView.
    view = Utils.findRequiredView(source, R.id.chat_msg, "field 'chatMsgET' and method 'onClick'");
    target.chatMsgET = Utils.castView(view, R.id.chat_msg, "field 'chatMsgET'", EditText.class);
    chatMsgView = view;
    // DebouncingOnClickListener drops a click while an earlier debounced click is still pending,
    // so a burst of taps reaches onClick once. The activity must tell all these views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.livePersonTV = Utils.findRequiredViewAsType(source, R.id.live_person, "field 'livePersonTV'", TextView.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
    target.leftTimeTV = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.surface_container, "field 'surfaceContainer' and method 'onClick'");
    target.surfaceContainer = view;
    surfaceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_video_size, "field 'switchVideoSizeCB' and method 'onCheckedChanged'");
    target.switchVideoSizeCB = Utils.castView(view, R.id.switch_video_size, "field 'switchVideoSizeCB'", CheckBox.class);
    switchVideoSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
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
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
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
    // reload_live has no activity field. reloadLiveView is its only reference, kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.reload_live, "method 'onClick'");
    reloadLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The emoji arrays are read from the root view's resources once, at bind time, and unbind does
    // not clear them.
    Resources res = source.getContext().getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  @Override
  public void unbind() {
    LivePlayActivity target = this.target;
    // Checking and clearing target before any other step makes a second unbind fail at once,
    // instead of calling setOnClickListener on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no view references after
    // unbinding.
    target.emojiRecycler = null;
    target.chatMsgET = null;
    target.livePersonTV = null;
    target.chatRecycler = null;
    target.surfaceView = null;
    target.coverIV = null;
    target.titleTV = null;
    target.leftTimeTV = null;
    target.surfaceContainer = null;
    target.watermarkIV = null;
    target.switchVideoSizeCB = null;
    target.videoControlPanel = null;
    target.linkMicView = null;
    target.linkMicName = null;
    target.linkMicPic = null;
    target.bottomView = null;

    // Listeners are removed in the same order the constructor set them, each before its saved view
    // is dropped.
    chatMsgView.setOnClickListener(null);
    chatMsgView = null;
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
    reloadLiveView.setOnClickListener(null);
    reloadLiveView = null;

    // The base binding is released last.
    super.unbind();
  }
}
