/*
 * Looks up every view that LargeClassActivity needs from a layout and assigns it to the activity's
 * fields, then loads two string arrays from resources, following the Butter Knife binding pattern.
 * The constructor checks each id in turn and fails immediately if a required view is missing or
 * has an unexpected type. Clicks on fifteen views go through debounced listeners to the activity's
 * single onViewClicked(View), and both checkboxes report to its onCheckedChanged(boolean). The
 * binding keeps its own references to the views that carry listeners, so unbind() can detach them
 * after the activity's fields have been cleared. unbind() may be called only once, and it clears
 * this class's state before handing off to the base binding.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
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
 * The base class receives the target and the context. Its unbind() runs last, after everything
 * bound here has been released.
 */
public class LargeClassActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind(). unbind() uses null to mean the bindings have
     * already been cleared and throws if it sees it.
     */
    private LargeClassActivity target;

    /**
     * Each of these fields holds the same View that was cast into the matching activity field.
     * They are kept separately because unbind() nulls the activity's fields first and still needs
     * these references to remove the listeners. The two fields ending in Check hold checkboxes and
     * are detached through CompoundButton rather than setOnClickListener.
     */
    private View ivBackClick;
    private View ivSwitchScreenClick;
    private View ibtnVoiceClick;
    private View btBarrageCheck;
    private View ibtApplyVoiceClick;
    private View ibtMoreClick;
    private View emptyControlClick;
    private View ibtPptPrevClick;
    private View ibtPptNextClick;
    private View ivCloseNoticeClick;
    private View ibtPptPrevPClick;
    private View ibtPptNextPClick;
    private View ivCloseNotice2Click;
    private View ivBack2Click;
    private View ivSwitchScreen2Click;
    private View btBarrage2Check;
    private View ibtApplyVoice2Click;

    /**
     * Binds against the activity's whole window by using its decor view as the search root. The
     * activity must already have a content view, otherwise the required lookups below fail.
     */
    public LargeClassActivity_ViewBinding(LargeClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root that every id is searched under, and its context also supplies
     * the Resources used at the end. Construction is all-or-nothing in order: a failed lookup
     * throws, and the fields assigned before it stay set on the activity.
     */
    public LargeClassActivity_ViewBinding(LargeClassActivity target, View source) {
        // The base binding receives only the context, not the source view, so any lookups it
        // performs are its own concern.
        super(target, source.getContext());

        // This is set before any lookup, so the anonymous listeners below can read target. They
        // capture this field, not a local variable.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class. The quoted description is used only to build that
        // error message.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout_large_class_activity, "field 'constraintLayout'", ConstraintLayout.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", WaterView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
        // waiteContainer and the four black bar views below are bound as plain View, so any view
        // type is accepted for these ids.
        target.waiteContainer = Utils.findRequiredView(source, R.id.waite_container, "field 'waiteContainer'");
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.waiterCountDownContainer = Utils.findRequiredViewAsType(source, R.id.waiter_count_down_container, "field 'waiterCountDownContainer'", Group.class);
        target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", TextView.class);
        // Lookup and cast are split for listener views, so the untyped View can be stored for
        // unbind() and get a listener regardless of its concrete class. The description mentions
        // both the field and the method, so an error points to either.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view found under iv_back is not an ImageButton, so a type
        // mismatch is reported before any listener is attached.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackClick = view;
        // A Butter Knife DebouncingOnClickListener ignores a click while a previous debounced
        // click is still being handled. That state is shared by all such listeners, so a fast
        // double tap across two of these buttons delivers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // Every click listener in this class forwards to the same method, which therefore
                // has to tell the buttons apart by the clicked view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onViewClicked'");
        target.ivSwitchScreen = Utils.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'", ImageButton.class);
        ivSwitchScreenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.waiteTeacherLinear = Utils.findRequiredViewAsType(source, R.id.waite_teacher_linear, "field 'waiteTeacherLinear'", LinearLayout.class);
        target.topControlView = Utils.findRequiredViewAsType(source, R.id.top_control_view, "field 'topControlView'", ConstraintLayout.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", FrameLayout.class);
        target.recyclerIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'recyclerIcon'", RecyclerView.class);
        target.llStudentState = Utils.findRequiredViewAsType(source, R.id.ll_student_state, "field 'llStudentState'", LinearLayout.class);
        // This id resolves against com.brarovia.newyunketang.xiaoxiaoribenyu.R, not the imported R.
        // Changing the import leaves this lookup unchanged.
        target.tabLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ibtn_voice, "field 'ibtnVoice' and method 'onViewClicked'");
        target.ibtnVoice = Utils.castView(view, R.id.ibtn_voice, "field 'ibtnVoice'", ImageButton.class);
        ibtnVoiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.waiteTeacherContainer = Utils.findRequiredViewAsType(source, R.id.waite_teacher_container, "field 'waiteTeacherContainer'", ConstraintLayout.class);
        target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
        // The barrage checkbox gets a plain OnCheckedChangeListener, not a debounced one. Every
        // state change is delivered, including changes made from code with setChecked.
        view = Utils.findRequiredView(source, R.id.bt_barrage, "field 'btBarrage' and method 'onCheckedChanged'");
        target.btBarrage = Utils.castView(view, R.id.bt_barrage, "field 'btBarrage'", CheckBox.class);
        // Keeping view here and casting it to CompoundButton below is safe, because castView has
        // just confirmed the view is a CheckBox, which extends CompoundButton.
        btBarrageCheck = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is passed on, and btBarrage2 uses the same method.
                // The activity therefore cannot tell which checkbox changed. For example, ticking
                // btBarrage calls onCheckedChanged(true), exactly as ticking btBarrage2 would.
                target.onCheckedChanged(p1);
            }
        });
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ibt_apply_voice, "field 'ibtApplyVoice' and method 'onViewClicked'");
        target.ibtApplyVoice = Utils.castView(view, R.id.ibt_apply_voice, "field 'ibtApplyVoice'", ImageButton.class);
        ibtApplyVoiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
        target.recyclerLandIcon = Utils.findRequiredViewAsType(source, R.id.recycler_land_icon, "field 'recyclerLandIcon'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ibt_more, "field 'ibtMore' and method 'onViewClicked'");
        target.ibtMore = Utils.castView(view, R.id.ibt_more, "field 'ibtMore'", ImageButton.class);
        ibtMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // emptyControl is a ConstraintLayout, not a button, yet it gets a click listener. Taps on
        // its area that its children do not consume reach onViewClicked with this container as the
        // view.
        view = Utils.findRequiredView(source, R.id.empty_control, "field 'emptyControl' and method 'onViewClicked'");
        target.emptyControl = Utils.castView(view, R.id.empty_control, "field 'emptyControl'", ConstraintLayout.class);
        emptyControlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dragView is a custom widget from this app, and the lookup only checks that the view's
        // class matches it.
        target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragView.class);
        target.llLandStudentState = Utils.findRequiredViewAsType(source, R.id.ll_land_student_state, "field 'llLandStudentState'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ibt_ppt_prev, "field 'ibtPptPrev' and method 'onViewClicked'");
        target.ibtPptPrev = Utils.castView(view, R.id.ibt_ppt_prev, "field 'ibtPptPrev'", ImageButton.class);
        ibtPptPrevClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPptCount = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count, "field 'tvPptCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibt_ppt_next, "field 'ibtPptNext' and method 'onViewClicked'");
        target.ibtPptNext = Utils.castView(view, R.id.ibt_ppt_next, "field 'ibtPptNext'", ImageButton.class);
        ibtPptNextClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearPptCount = Utils.findRequiredViewAsType(source, R.id.linear_ppt_count, "field 'linearPptCount'", LinearLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_notice, "field 'ivCloseNotice' and method 'onViewClicked'");
        target.ivCloseNotice = Utils.castView(view, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
        ivCloseNoticeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linear_notice, "field 'linearNotice'", LinearLayout.class);
        // whiteBroadView must be a WhiteboardView from the herewhite SDK. A layout that uses
        // another view under white_broadView fails here at bind time.
        target.whiteBroadView = Utils.findRequiredViewAsType(source, R.id.white_broadView, "field 'whiteBroadView'", WhiteboardView.class);
        view = Utils.findRequiredView(source, R.id.ibt_ppt_prev_p, "field 'ibtPptPrevP' and method 'onViewClicked'");
        target.ibtPptPrevP = Utils.castView(view, R.id.ibt_ppt_prev_p, "field 'ibtPptPrevP'", ImageButton.class);
        ibtPptPrevPClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibt_ppt_next_p, "field 'ibtPptNextP' and method 'onViewClicked'");
        target.ibtPptNextP = Utils.castView(view, R.id.ibt_ppt_next_p, "field 'ibtPptNextP'", ImageButton.class);
        ibtPptNextPClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPptCountP = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count_p, "field 'tvPptCountP'", TextView.class);
        target.relativeWhite = Utils.findRequiredViewAsType(source, R.id.relative_white, "field 'relativeWhite'", RelativeLayout.class);
        target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_notice2, "field 'ivCloseNotice2' and method 'onViewClicked'");
        target.ivCloseNotice2 = Utils.castView(view, R.id.iv_close_notice2, "field 'ivCloseNotice2'", ImageView.class);
        ivCloseNotice2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearNotice2 = Utils.findRequiredViewAsType(source, R.id.linear_notice2, "field 'linearNotice2'", LinearLayout.class);
        // The controls ending in 2 repeat earlier ones (back, switch screen, barrage, message,
        // apply voice). Both versions of each are required, so the layout must contain both ids,
        // and each pair reports to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageButton.class);
        ivBack2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_screen2, "field 'ivSwitchScreen2' and method 'onViewClicked'");
        target.ivSwitchScreen2 = Utils.castView(view, R.id.iv_switch_screen2, "field 'ivSwitchScreen2'", ImageButton.class);
        ivSwitchScreen2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This listener works like btBarrage's: it also reports to onCheckedChanged(boolean), so
        // both checkboxes share one handler and a single state argument.
        view = Utils.findRequiredView(source, R.id.bt_barrage2, "field 'btBarrage2' and method 'onCheckedChanged'");
        target.btBarrage2 = Utils.castView(view, R.id.bt_barrage2, "field 'btBarrage2'", CheckBox.class);
        btBarrage2Check = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p1);
            }
        });
        target.edtMessage2 = Utils.findRequiredViewAsType(source, R.id.edt_message2, "field 'edtMessage2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ibt_apply_voice2, "field 'ibtApplyVoice2' and method 'onViewClicked'");
        target.ibtApplyVoice2 = Utils.castView(view, R.id.ibt_apply_voice2, "field 'ibtApplyVoice2'", ImageButton.class);
        ibtApplyVoice2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLinear2 = Utils.findRequiredViewAsType(source, R.id.bottom_linear2, "field 'bottomLinear2'", LinearLayout.class);
        // This is the only optional lookup. If std_ppt is missing from the layout, stdPpt is left
        // null instead of throwing, so the activity has to null-check it before use.
        target.stdPpt = Utils.findOptionalViewAsType(source, R.id.std_ppt, "field 'stdPpt'", ImageView.class);
        target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'constraintVideo'", ConstraintLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
        target.ivCloseCamera = Utils.findRequiredViewAsType(source, R.id.iv_close_camera, "field 'ivCloseCamera'", ImageView.class);
        // The four black bar views are required like the others, so each id has to be present even
        // when the bars are hidden.
        target.view_black_top = Utils.findRequiredView(source, R.id.view_black_top, "field 'view_black_top'");
        target.view_black_bottom = Utils.findRequiredView(source, R.id.view_black_bottom, "field 'view_black_bottom'");
        target.view_black_top2 = Utils.findRequiredView(source, R.id.view_black_top2, "field 'view_black_top2'");
        target.view_black_bottom2 = Utils.findRequiredView(source, R.id.view_black_bottom2, "field 'view_black_bottom2'");

        // The resources come from the source view's context. For the single-argument constructor,
        // that context is normally the activity itself.
        Resources res = source.getContext().getResources();
        // emojiKeys and paths are filled from separate arrays, and nothing here checks that their
        // lengths match. Code that pairs them by index relies on the resource files keeping the
        // two arrays aligned.
        target.emojiKeys = res.getStringArray(R.array.emoji_key);
        target.paths = res.getStringArray(R.array.emoji_path);
    }

    /**
     * Releases everything the constructor set on the activity, in a fixed order: activity fields
     * first, then listeners, then the base binding. A second call throws instead of doing nothing.
     */
    @Override
    public void unbind() {
        LargeClassActivity target = this.target;
        // A repeated unbind() stops here, before anything is touched, and the base unbind() is not
        // reached again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the per-field work. If a later step throws, the binding is
        // still treated as cleared, and another call fails at the check above.
        this.target = null;

        // All view fields on the activity are set to null, including the optional stdPpt. The
        // activity's code must not use them after unbind. emojiKeys and paths are not cleared and
        // stay set.
        target.constraintLayout = null;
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
        target.ibtPptPrevP = null;
        target.ibtPptNextP = null;
        target.tvPptCountP = null;
        target.relativeWhite = null;
        target.marqueeView2 = null;
        target.ivCloseNotice2 = null;
        target.linearNotice2 = null;
        target.ivBack2 = null;
        target.ivSwitchScreen2 = null;
        target.btBarrage2 = null;
        target.edtMessage2 = null;
        target.ibtApplyVoice2 = null;
        target.bottomLinear2 = null;
        target.stdPpt = null;
        target.constraintVideo = null;
        target.tvHint = null;
        target.tvTeacherName = null;
        target.ivCloseCamera = null;
        target.view_black_top = null;
        target.view_black_bottom = null;
        target.view_black_top2 = null;
        target.view_black_bottom2 = null;

        // Each listener is removed through the reference this binding kept, and then that
        // reference is dropped. This relies on the constructor having finished, because every one
        // of these fields is dereferenced without a null check.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        ivSwitchScreenClick.setOnClickListener(null);
        ivSwitchScreenClick = null;
        ibtnVoiceClick.setOnClickListener(null);
        ibtnVoiceClick = null;
        ((CompoundButton) btBarrageCheck).setOnCheckedChangeListener(null);
        btBarrageCheck = null;
        ibtApplyVoiceClick.setOnClickListener(null);
        ibtApplyVoiceClick = null;
        ibtMoreClick.setOnClickListener(null);
        ibtMoreClick = null;
        emptyControlClick.setOnClickListener(null);
        emptyControlClick = null;
        ibtPptPrevClick.setOnClickListener(null);
        ibtPptPrevClick = null;
        ibtPptNextClick.setOnClickListener(null);
        ibtPptNextClick = null;
        ivCloseNoticeClick.setOnClickListener(null);
        ivCloseNoticeClick = null;
        ibtPptPrevPClick.setOnClickListener(null);
        ibtPptPrevPClick = null;
        ibtPptNextPClick.setOnClickListener(null);
        ibtPptNextPClick = null;
        ivCloseNotice2Click.setOnClickListener(null);
        ivCloseNotice2Click = null;
        ivBack2Click.setOnClickListener(null);
        ivBack2Click = null;
        ivSwitchScreen2Click.setOnClickListener(null);
        ivSwitchScreen2Click = null;
        ((CompoundButton) btBarrage2Check).setOnCheckedChangeListener(null);
        btBarrage2Check = null;
        ibtApplyVoice2Click.setOnClickListener(null);
        ibtApplyVoice2Click = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
