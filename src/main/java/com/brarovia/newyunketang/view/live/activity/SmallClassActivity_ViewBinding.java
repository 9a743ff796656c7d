/*
 * Wires SmallClassActivity to its layout using Butter Knife: the constructor looks up every view
 * the activity uses by resource id, stores each in a field of the activity, and attaches listeners
 * that forward clicks and checkbox changes to the activity's own handler methods. Views that got a
 * listener are also kept in this binding's own fields, so that unbind() can detach those listeners
 * after it clears every view field on the activity. The binding is single-use: once unbind() has
 * run, a second call throws. Two emoji string arrays are read from resources at the end of
 * binding.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.DragView;
import com.brarovia.newyunketang.widget.WaterView;
import com.google.android.material.tabs.TabLayout;
import com.herewhite.sdk.WhiteboardView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Extends the base activity binding; the constructor calls the superclass first, and unbind()
 * defers to the superclass only after its own cleanup.
 */
public class SmallClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind(), which makes this field the only
   * marker of whether the binding is still live.
   */
  private SmallClassActivity target;

  /**
   * These eleven fields hold the views that received a listener: ten click listeners and one
   * checked-change listener. They let unbind() reach those views after the activity's own fields
   * have been set to null.
   */
  private View ivBackView;
  private View ivSwitchScreenView;
  private View ibtnVoiceView;
  private View btBarrageView;
  private View ibtApplyVoiceView;
  private View ibtMoreView;
  private View emptyControlView;
  private View ivCloseNoticeView;
  private View ivBack2View;
  private View ivSwitchScreen2View;
  private View ivCloseNotice2View;

  /**
   * Uses the window's decor view as the search root. Every id must already be in that tree, so the
   * content view has to be set before this runs; otherwise the first required lookup throws.
   */
  public SmallClassActivity_ViewBinding(SmallClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final because each anonymous listener below captures it. That capture is why
   * unbind() must remove the listeners, or the views would keep the activity reachable.
   */
  public SmallClassActivity_ViewBinding(final SmallClassActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener; it is
    // reassigned before every use.
    View view;
    // Each required lookup throws IllegalStateException if the id is missing from `source` or the
    // view is not the requested type. The quoted description only feeds that exception message.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", WaterView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    // The only lookup with no type cast, so the field receives a plain View.
    target.waiteContainer = Utils.findRequiredView(source, R.id.waite_container, "field 'waiteContainer'");
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.waiterCountDownContainer = Utils.findRequiredViewAsType(source, R.id.waiter_count_down_container, "field 'waiterCountDownContainer'", Group.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", TextView.class);
    // This pattern repeats for every clickable view: find it, cast it into the activity field,
    // remember it locally, then attach a debounced listener. Both references point to the same
    // view object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run,
    // and this applies across all debounced views. A fast double tap on two buttons therefore
    // fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten click listeners call the same onViewClicked with the clicked view. The activity
        // has to tell the sources apart itself, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onViewClicked'");
    target.ivSwitchScreen = Utils.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'", ImageButton.class);
    ivSwitchScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.waiteTeacherLinear = Utils.findRequiredViewAsType(source, R.id.waite_teacher_linear, "field 'waiteTeacherLinear'", LinearLayout.class);
    target.topControlView = Utils.findRequiredViewAsType(source, R.id.top_control_view, "field 'topControlView'", ConstraintLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", FrameLayout.class);
    target.recyclerIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'recyclerIcon'", RecyclerView.class);
    target.llStudentState = Utils.findRequiredViewAsType(source, R.id.ll_student_state, "field 'llStudentState'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ibtn_voice, "field 'ibtnVoice' and method 'onViewClicked'");
    target.ibtnVoice = Utils.castView(view, R.id.ibtn_voice, "field 'ibtnVoice'", ImageButton.class);
    ibtnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.waiteTeacherContainer = Utils.findRequiredViewAsType(source, R.id.waite_teacher_container, "field 'waiteTeacherContainer'", ConstraintLayout.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    // A CheckBox, so it gets a checked-change listener instead of a click listener. Its
    // description names onCheckedChanged rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_barrage, "field 'btBarrage' and method 'onCheckedChanged'");
    target.btBarrage = Utils.castView(view, R.id.bt_barrage, "field 'btBarrage'", CheckBox.class);
    btBarrageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Passes only the new state and drops the button. Android also fires this listener on a
      // programmatic setChecked that changes the state, not only on user taps.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibt_apply_voice, "field 'ibtApplyVoice' and method 'onViewClicked'");
    target.ibtApplyVoice = Utils.castView(view, R.id.ibt_apply_voice, "field 'ibtApplyVoice'", ImageButton.class);
    ibtApplyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.recyclerLandIcon = Utils.findRequiredViewAsType(source, R.id.recycler_land_icon, "field 'recyclerLandIcon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibt_more, "field 'ibtMore' and method 'onViewClicked'");
    target.ibtMore = Utils.castView(view, R.id.ibt_more, "field 'ibtMore'", ImageButton.class);
    ibtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A ConstraintLayout used as a click target, so taps anywhere in its bounds that no child
    // consumes reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.empty_control, "field 'emptyControl' and method 'onViewClicked'");
    target.emptyControl = Utils.castView(view, R.id.empty_control, "field 'emptyControl'", ConstraintLayout.class);
    emptyControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the notice views, the lookups only assign fields; none of these views gets a
    // listener from this binding.
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragView.class);
    target.llLandStudentState = Utils.findRequiredViewAsType(source, R.id.ll_land_student_state, "field 'llLandStudentState'", LinearLayout.class);
    target.ibtPptPrev = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_prev, "field 'ibtPptPrev'", ImageButton.class);
    target.tvPptCount = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count, "field 'tvPptCount'", TextView.class);
    target.ibtPptNext = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_next, "field 'ibtPptNext'", ImageButton.class);
    target.linearPptCount = Utils.findRequiredViewAsType(source, R.id.linear_ppt_count, "field 'linearPptCount'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_notice, "field 'ivCloseNotice' and method 'onViewClicked'");
    target.ivCloseNotice = Utils.castView(view, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
    ivCloseNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linear_notice, "field 'linearNotice'", LinearLayout.class);
    target.whiteBroadView = Utils.findRequiredViewAsType(source, R.id.white_broadView, "field 'whiteBroadView'", WhiteboardView.class);
    target.relativeWhite = Utils.findRequiredViewAsType(source, R.id.relative_white, "field 'relativeWhite'", RelativeLayout.class);
    // A second set of back, switch-screen and close-notice controls. They are wired to the same
    // onViewClicked as the first set, so the handler sees them only through their distinct views.
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageButton.class);
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_screen2, "field 'ivSwitchScreen2' and method 'onViewClicked'");
    target.ivSwitchScreen2 = Utils.castView(view, R.id.iv_switch_screen2, "field 'ivSwitchScreen2'", ImageButton.class);
    ivSwitchScreen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The "P"-suffixed slide controls are bound as fields only. Any click handling for them has to
    // be set up by the activity.
    target.ibtPptPrevP = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_prev_p, "field 'ibtPptPrevP'", ImageButton.class);
    target.ibtPptNextP = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_next_p, "field 'ibtPptNextP'", ImageButton.class);
    target.tvPptCountP = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count_p, "field 'tvPptCountP'", TextView.class);
    target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_notice2, "field 'ivCloseNotice2' and method 'onViewClicked'");
    target.ivCloseNotice2 = Utils.castView(view, R.id.iv_close_notice2, "field 'ivCloseNotice2'", ImageView.class);
    ivCloseNotice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearNotice2 = Utils.findRequiredViewAsType(source, R.id.linear_notice2, "field 'linearNotice2'", LinearLayout.class);
    target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'constraintVideo'", ConstraintLayout.class);
    // These second-set message controls are field assignments only, unlike bt_barrage and
    // ibt_apply_voice above, which received listeners.
    target.btBarrage2 = Utils.findRequiredViewAsType(source, R.id.bt_barrage2, "field 'btBarrage2'", CheckBox.class);
    target.edtMessage2 = Utils.findRequiredViewAsType(source, R.id.edt_message2, "field 'edtMessage2'", EditText.class);
    target.ibtApplyVoice2 = Utils.findRequiredViewAsType(source, R.id.ibt_apply_voice2, "field 'ibtApplyVoice2'", ImageButton.class);
    target.bottomLinear2 = Utils.findRequiredViewAsType(source, R.id.bottom_linear2, "field 'bottomLinear2'", LinearLayout.class);
    target.ivCloseCamera = Utils.findRequiredViewAsType(source, R.id.iv_close_camera, "field 'ivCloseCamera'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
    // The last lookup. If any earlier required view is missing, construction stops with an
    // exception, so the activity must not rely on a half-bound state.
    target.large_click_view = Utils.findRequiredViewAsType(source, R.id.large_click_view, "field 'large_click_view'", Button.class);

    // Resources come from the source view's context, which for the one-argument constructor is the
    // activity's decor view.
    Resources res = source.getContext().getResources();
    // Both arrays are read once at bind time. unbind() does not clear them, so they stay on the
    // activity after unbinding.
    target.emojiKeys = res.getStringArray(R.array.emoji_key);
    target.paths = res.getStringArray(R.array.emoji_path);
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, detaches and forgets every
   * listener this binding added, then runs the superclass cleanup.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled immediately below, yet the local is still
    // needed to clear the activity's fields.
    SmallClassActivity target = this.target;
    // Guards against a double unbind. After the first call `this.target` is null, so a repeat call
    // fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Every field the constructor assigned on the activity is set to null here, so that any use of
    // a view after unbinding fails at once.
    target.surfaceView = null;
    target.watermark = null;
    target.loading = null;
    target.waiteContainer = null;
    target.cover = null;
    target.waiterCountDownContainer = null;
    target.countDownText = null;
    target.countDownView = null;
    target.ivBack = null;
    target.ivSwitchScreen = null;
    target.waiteTeacherLinear = null;
    target.topControlView = null;
    target.topContainer = null;
    target.recyclerIcon = null;
    target.llStudentState = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ibtnVoice = null;
    target.waiteTeacherContainer = null;
    target.recyclerMessage = null;
    target.btBarrage = null;
    target.edtMessage = null;
    target.ibtApplyVoice = null;
    target.bottomLinear = null;
    target.recyclerLandIcon = null;
    target.ibtMore = null;
    target.emptyControl = null;
    target.dragView = null;
    target.llLandStudentState = null;
    target.ibtPptPrev = null;
    target.tvPptCount = null;
    target.ibtPptNext = null;
    target.linearPptCount = null;
    target.marqueeView = null;
    target.ivCloseNotice = null;
    target.linearNotice = null;
    target.whiteBroadView = null;
    target.relativeWhite = null;
    target.ivBack2 = null;
    target.ivSwitchScreen2 = null;
    target.ibtPptPrevP = null;
    target.ibtPptNextP = null;
    target.tvPptCountP = null;
    target.marqueeView2 = null;
    target.ivCloseNotice2 = null;
    target.linearNotice2 = null;
    target.constraintVideo = null;
    target.btBarrage2 = null;
    target.edtMessage2 = null;
    target.ibtApplyVoice2 = null;
    target.bottomLinear2 = null;
    target.ivCloseCamera = null;
    target.tvHint = null;
    target.tvTeacherName = null;
    target.large_click_view = null;

    // Each listener is removed before its reference is dropped, breaking the
    // view-to-listener-to-activity chain. This relies on the local view fields, since the
    // activity's matching fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSwitchScreenView.setOnClickListener(null);
    ivSwitchScreenView = null;
    ibtnVoiceView.setOnClickListener(null);
    ibtnVoiceView = null;
    ((CompoundButton) btBarrageView).setOnCheckedChangeListener(null);
    // The checkbox reference is dropped only after its checked-change listener was removed just
    // above; it is cast because setOnCheckedChangeListener exists only on CompoundButton.
    btBarrageView = null;
    ibtApplyVoiceView.setOnClickListener(null);
    ibtApplyVoiceView = null;
    ibtMoreView.setOnClickListener(null);
    ibtMoreView = null;
    emptyControlView.setOnClickListener(null);
    emptyControlView = null;
    ivCloseNoticeView.setOnClickListener(null);
    ivCloseNoticeView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    ivSwitchScreen2View.setOnClickListener(null);
    ivSwitchScreen2View = null;
    ivCloseNotice2View.setOnClickListener(null);
    ivCloseNotice2View = null;

    // Runs last, after all of this class's references are released, so the base binding cleans up
    // once the subclass is fully detached.
    super.unbind();
  }
}
