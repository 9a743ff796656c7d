/*
 * Connects the views of a ClassLiveActivity layout to the activity's fields and handlers, and
 * releases them again. The constructor looks up each required view under a root view and casts it
 * where the field has a specific type. It wires nine views to the activity: eight route clicks to
 * onViewClicked and one check box routes check changes to onCheckedChanged. Those nine views are
 * also kept in private fields so unbind can detach their listeners. unbind works only once. It
 * nulls the activity's view fields, clears the listeners and then runs the base binding's cleanup.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.WaterView;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class ClassLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ClassLiveActivity target;

  /**
   * Views that hold a listener from this binding, kept so unbind can remove it. Each is set once
   * in the constructor and cleared once in unbind.
   */
  private View view7f0903c5;

  private View view7f090388;

  private View view7f09041e;

  private View view7f09023d;

  private View view7f090092;

  private View view7f09041f;

  private View view7f0903cc;

  private View view7f090071;

  private View view7f0900c8;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public ClassLiveActivity_ViewBinding(ClassLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassLiveActivity_ViewBinding(final ClassLiveActivity target, View source) {
    // The base binding gets only the context, not the root view.
    super(target, source.getContext());

    this.target = target;

    // Each findRequiredView call throws IllegalStateException with the quoted description when the
    // id is absent under the root. The typed lookups and castView also throw when the view is a
    // different class. Fields assigned before a failing lookup stay set.
    target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", WaterView.class);
    View view;
    // This view is both stored in a field and given a listener, so the description names both
    // uses. castView then checks the FrameLayout type separately.
    view = Utils.findRequiredView(source, R.id.top_container, "field 'top_container' and method 'onViewClicked'");
    target.top_container = Utils.castView(view, R.id.top_container, "field 'top_container'", FrameLayout.class);
    view7f0903c5 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending re-enable. Every clickable view here calls the same onViewClicked and passes
    // the clicked view, so the handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.top_control_layout = Utils.findRequiredView(source, R.id.top_control_layout, "field 'top_control_layout'");
    view = Utils.findRequiredView(source, R.id.switch_screen_btn, "field 'switch_screen_btn' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.switch_screen_btn = view;
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.waiting_layout = Utils.findRequiredView(source, R.id.waiting_layout, "field 'waiting_layout'");
    target.waiting_icon = Utils.findRequiredViewAsType(source, R.id.waiting_icon, "field 'waiting_icon'", ImageView.class);
    target.waiting_text = Utils.findRequiredViewAsType(source, R.id.waiting_text, "field 'waiting_text'", TextView.class);
    target.online_video_layout = Utils.findRequiredViewAsType(source, R.id.online_video_layout, "field 'online_video_layout'", ConstraintLayout.class);
    target.ppt_layout = Utils.findRequiredViewAsType(source, R.id.ppt_layout, "field 'ppt_layout'", ViewPager.class);
    target.top_content_info_layout = Utils.findRequiredView(source, R.id.top_content_info_layout, "field 'top_content_info_layout'");
    target.top_content_info_flat_text = Utils.findRequiredViewAsType(source, R.id.top_content_info_flat_text, "field 'top_content_info_flat_text'", TextView.class);
    target.top_content_info_title = Utils.findRequiredViewAsType(source, R.id.top_content_info_title, "field 'top_content_info_title'", TextView.class);
    target.top_content_info_close_audio = Utils.findRequiredView(source, R.id.top_content_info_close_audio, "field 'top_content_info_close_audio'");
    target.top_content_close_camera = Utils.findRequiredView(source, R.id.top_content_close_camera, "field 'top_content_close_camera'");
    target.student_layout = Utils.findRequiredViewAsType(source, R.id.student_layout, "field 'student_layout'", RelativeLayout.class);
    target.student_recycler_view = Utils.findRequiredViewAsType(source, R.id.student_recycler_view, "field 'student_recycler_view'", RecyclerView.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RelativeLayout.class);
    target.notice_layout_for_ld = Utils.findRequiredViewAsType(source, R.id.notice_layout_for_ld, "field 'notice_layout_for_ld'", RelativeLayout.class);
    target.notice_content_layout = Utils.findRequiredView(source, R.id.notice_content_layout, "field 'notice_content_layout'");
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'notice_view'", MarqueeView.class);
    target.bottom_common_tab_layout = Utils.findRequiredViewAsType(source, R.id.bottom_common_tab_layout, "field 'bottom_common_tab_layout'", TabLayout.class);
    target.common_view_pager = Utils.findRequiredViewAsType(source, R.id.common_view_pager, "field 'common_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice_btn' and method 'onViewClicked'");
    target.voice_btn = Utils.castView(view, R.id.voice_btn, "field 'voice_btn'", ImageButton.class);
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'more_btn' and method 'onViewClicked'");
    target.more_btn = view;
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler_message_for_ld = Utils.findRequiredViewAsType(source, R.id.recycler_message_for_ld, "field 'recycler_message_for_ld'", RecyclerView.class);
    target.top_control_sub_layout_for_ld = Utils.findRequiredView(source, R.id.top_control_sub_layout_for_ld, "field 'top_control_sub_layout_for_ld'");
    // Bound to both a CheckBox field and a check-change handler, so the view is cast to
    // CompoundButton to register the listener.
    view = Utils.findRequiredView(source, R.id.btn_barrage_for_ld, "field 'btn_barrage_for_ld' and method 'onCheckedChanged'");
    target.btn_barrage_for_ld = Utils.castView(view, R.id.btn_barrage_for_ld, "field 'btn_barrage_for_ld'", CheckBox.class);
    view7f090092 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    target.edt_message_for_ld = Utils.findRequiredViewAsType(source, R.id.edt_message_for_ld, "field 'edt_message_for_ld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_btn_for_ld, "field 'voice_btn_for_ld' and method 'onViewClicked'");
    target.voice_btn_for_ld = Utils.castView(view, R.id.voice_btn_for_ld, "field 'voice_btn_for_ld'", ImageButton.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.left_student_layout = Utils.findRequiredViewAsType(source, R.id.left_student_layout, "field 'left_student_layout'", LinearLayout.class);
    // The last three views get a click listener but no activity field. The private field here is
    // this binding's only reference to each of them.
    view = Utils.findRequiredView(source, R.id.top_control_layout_cpy, "method 'onViewClicked'");
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_notice_image, "method 'onViewClicked'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The string arrays are read from the context's resources once, after all views are found.
    // unbind leaves them in place.
    Resources res = source.getContext().getResources();
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  @Override
  public void unbind() {
    ClassLiveActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity no longer references the
    // layout after unbinding.
    target.watermark = null;
    target.top_container = null;
    target.top_control_layout = null;
    target.switch_screen_btn = null;
    target.waiting_layout = null;
    target.waiting_icon = null;
    target.waiting_text = null;
    target.online_video_layout = null;
    target.ppt_layout = null;
    target.top_content_info_layout = null;
    target.top_content_info_flat_text = null;
    target.top_content_info_title = null;
    target.top_content_info_close_audio = null;
    target.top_content_close_camera = null;
    target.student_layout = null;
    target.student_recycler_view = null;
    target.notice_layout = null;
    target.notice_layout_for_ld = null;
    target.notice_content_layout = null;
    target.notice_view = null;
    target.bottom_common_tab_layout = null;
    target.common_view_pager = null;
    target.voice_btn = null;
    target.more_btn = null;
    target.recycler_message_for_ld = null;
    target.top_control_sub_layout_for_ld = null;
    target.btn_barrage_for_ld = null;
    target.edt_message_for_ld = null;
    target.voice_btn_for_ld = null;
    target.left_student_layout = null;

    // Each listener is removed before the reference is dropped. The listeners capture the
    // activity, so leaving them attached would keep it reachable from the views.
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
    ((CompoundButton) view7f090092).setOnCheckedChangeListener(null);
    view7f090092 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;

    // The base cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
