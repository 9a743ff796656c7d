/*
 * Binds an InteractionActivity to its layout with ButterKnife. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the activity. It
 * wires ten click listeners and one checked-change listener to the activity's handlers and loads
 * two string arrays. unbind may be called once after binding: it clears the view fields, detaches
 * the listeners it installed, then lets the base binding release its own state.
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
 * Holds the bound activity and, for each view given a listener, a reference to that view, so
 * unbind can detach the listener without a second lookup.
 */
public class InteractionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private InteractionActivity target;

    /**
     * These ...ClickedView fields are used only by unbind, which clears the listener on each
     * stored view and then drops the reference.
     */
    private View ivBackClickedView;
    private View ivSwitchScreenClickedView;
    private View ibtnVoiceClickedView;
    private View btBarrageClickedView;
    private View ibtApplyVoiceClickedView;
    private View ibtMoreClickedView;
    private View emptyControlClickedView;
    private View ivCloseNoticeClickedView;
    private View ivBack2ClickedView;
    private View ivSwitchScreen2ClickedView;
    private View ivCloseNotice2ClickedView;

    /**
     * Binds against the activity's decor view, so any id inside the window content can be
     * resolved. The content view must already be set, or the required lookups below throw.
     */
    public InteractionActivity_ViewBinding(InteractionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, naming
     * the field from its description string, when the id is absent from source. The cast variants
     * also throw when the view has a different class. So a layout change that drops or retypes one
     * of these views fails here at bind time rather than later through a null field.
     */
    public InteractionActivity_ViewBinding(InteractionActivity target, View source) {
        // The base binding receives the source view's context, not the activity.
        super(target, source.getContext());

        // The listeners below capture the constructor parameter, not this field. They keep calling
        // the activity until unbind removes them, even after this field is nulled.
        this.target = target;

        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'",
                SurfaceView.class);
        target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'",
                WaterView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'",
                TextView.class);
        // Bound as a plain View, so there is no type check beyond the lookup.
        target.waiteContainer = Utils.findRequiredView(source, R.id.waite_container, "field 'waiteContainer'");
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'",
                ImageView.class);
        target.waiterCountDownContainer = Utils.findRequiredViewAsType(source, R.id.waiter_count_down_container, "field 'waiterCountDownContainer'",
                Group.class);
        target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'",
                TextView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'",
                TextView.class);
        // For each view that has a handler, the view is fetched once, cast into the field,
        // remembered in its ...ClickedView field and given a listener. The same local variable is
        // reused for every such view below.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'",
                ImageButton.class);
        ivBackClickedView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a quick double tap does not run the handler twice. Every click
        // listener here calls the same onViewClicked, so the activity must tell the views apart by
        // the clicked view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onViewClicked'");
        target.ivSwitchScreen = Utils.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'",
                ImageButton.class);
        ivSwitchScreenClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.waiteTeacherLinear = Utils.findRequiredViewAsType(source, R.id.waite_teacher_linear, "field 'waiteTeacherLinear'",
                LinearLayout.class);
        target.topControlView = Utils.findRequiredViewAsType(source, R.id.top_control_view, "field 'topControlView'",
                ConstraintLayout.class);
        target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'",
                FrameLayout.class);
        target.recyclerIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'recyclerIcon'",
                RecyclerView.class);
        target.llStudentState = Utils.findRequiredViewAsType(source, R.id.ll_student_state, "field 'llStudentState'",
                LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout, "field 'tabLayout'",
                TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ibtn_voice, "field 'ibtnVoice' and method 'onViewClicked'");
        target.ibtnVoice = Utils.castView(view, R.id.ibtn_voice, "field 'ibtnVoice'",
                ImageButton.class);
        ibtnVoiceClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.waiteTeacherContainer = Utils.findRequiredViewAsType(source, R.id.waite_teacher_container, "field 'waiteTeacherContainer'",
                ConstraintLayout.class);
        target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'",
                RecyclerView.class);
        // The barrage checkbox uses a checked-change listener instead and passes only the new
        // checked state to onCheckedChanged. Per Android's CompoundButton behaviour, a setChecked
        // call from code that changes the state also fires it.
        view = Utils.findRequiredView(source, R.id.bt_barrage, "field 'btBarrage' and method 'onCheckedChanged'");
        target.btBarrage = Utils.castView(view, R.id.bt_barrage, "field 'btBarrage'",
                CheckBox.class);
        // Stored as a View; unbind casts it back to CompoundButton to clear the checked-change
        // listener.
        btBarrageClickedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.ibt_apply_voice, "field 'ibtApplyVoice' and method 'onViewClicked'");
        target.ibtApplyVoice = Utils.castView(view, R.id.ibt_apply_voice, "field 'ibtApplyVoice'",
                ImageButton.class);
        ibtApplyVoiceClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'",
                LinearLayout.class);
        target.recyclerLandIcon = Utils.findRequiredViewAsType(source, R.id.recycler_land_icon, "field 'recyclerLandIcon'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ibt_more, "field 'ibtMore' and method 'onViewClicked'");
        target.ibtMore = Utils.castView(view, R.id.ibt_more, "field 'ibtMore'",
                ImageButton.class);
        ibtMoreClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This container is a ConstraintLayout, not a button, yet it routes its clicks to
        // onViewClicked in the same way.
        view = Utils.findRequiredView(source, R.id.empty_control, "field 'emptyControl' and method 'onViewClicked'");
        target.emptyControl = Utils.castView(view, R.id.empty_control, "field 'emptyControl'",
                ConstraintLayout.class);
        emptyControlClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'",
                DragView.class);
        target.llLandStudentState = Utils.findRequiredViewAsType(source, R.id.ll_land_student_state, "field 'llLandStudentState'",
                LinearLayout.class);
        // The slide previous and next buttons are bound as fields only; no click listener is set
        // on them in this binding.
        target.ibtPptPrev = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_prev, "field 'ibtPptPrev'",
                ImageButton.class);
        target.tvPptCount = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count, "field 'tvPptCount'",
                TextView.class);
        target.ibtPptNext = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_next, "field 'ibtPptNext'",
                ImageButton.class);
        target.linearPptCount = Utils.findRequiredViewAsType(source, R.id.linear_ppt_count, "field 'linearPptCount'",
                LinearLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'",
                MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_notice, "field 'ivCloseNotice' and method 'onViewClicked'");
        target.ivCloseNotice = Utils.castView(view, R.id.iv_close_notice, "field 'ivCloseNotice'",
                ImageView.class);
        ivCloseNoticeClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linearNotice = Utils.findRequiredViewAsType(source, R.id.linear_notice, "field 'linearNotice'",
                LinearLayout.class);
        target.whiteBroadView = Utils.findRequiredViewAsType(source, R.id.white_broadView, "field 'whiteBroadView'",
                WhiteboardView.class);
        target.relativeWhite = Utils.findRequiredViewAsType(source, R.id.relative_white, "field 'relativeWhite'",
                RelativeLayout.class);
        // Of the views bound from here on with a 2 or P suffix, only ivBack2, ivSwitchScreen2 and
        // ivCloseNotice2 receive listeners; the rest are plain field bindings.
        view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'",
                ImageButton.class);
        ivBack2ClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_screen2, "field 'ivSwitchScreen2' and method 'onViewClicked'");
        target.ivSwitchScreen2 = Utils.castView(view, R.id.iv_switch_screen2, "field 'ivSwitchScreen2'",
                ImageButton.class);
        ivSwitchScreen2ClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ibtPptPrevP = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_prev_p, "field 'ibtPptPrevP'",
                ImageButton.class);
        target.ibtPptNextP = Utils.findRequiredViewAsType(source, R.id.ibt_ppt_next_p, "field 'ibtPptNextP'",
                ImageButton.class);
        target.tvPptCountP = Utils.findRequiredViewAsType(source, R.id.tv_ppt_count_p, "field 'tvPptCountP'",
                TextView.class);
        target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'",
                MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_notice2, "field 'ivCloseNotice2' and method 'onViewClicked'");
        target.ivCloseNotice2 = Utils.castView(view, R.id.iv_close_notice2, "field 'ivCloseNotice2'",
                ImageView.class);
        ivCloseNotice2ClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linearNotice2 = Utils.findRequiredViewAsType(source, R.id.linear_notice2, "field 'linearNotice2'",
                LinearLayout.class);
        target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'constraintVideo'",
                ConstraintLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'",
                TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'",
                TextView.class);
        target.ivCloseCamera = Utils.findRequiredViewAsType(source, R.id.iv_close_camera, "field 'ivCloseCamera'",
                ImageView.class);
        target.btBarrage2 = Utils.findRequiredViewAsType(source, R.id.bt_barrage2, "field 'btBarrage2'",
                CheckBox.class);
        target.edtMessage2 = Utils.findRequiredViewAsType(source, R.id.edt_message2, "field 'edtMessage2'",
                EditText.class);
        target.ibtApplyVoice2 = Utils.findRequiredViewAsType(source, R.id.ibt_apply_voice2, "field 'ibtApplyVoice2'",
                ImageButton.class);
        target.bottomLinear2 = Utils.findRequiredViewAsType(source, R.id.bottom_linear2, "field 'bottomLinear2'",
                LinearLayout.class);
        // Both black views are bound as plain Views with no type check.
        target.viewBlackTop = Utils.findRequiredView(source, R.id.view_black_top, "field 'viewBlackTop'");
        target.viewBlackBottom = Utils.findRequiredView(source, R.id.view_black_bottom, "field 'viewBlackBottom'");

        // Resources come from the source view's context. The two string arrays are read once per
        // binding, and unbind does not clear them.
        Resources res = source.getContext().getResources();
        target.emojiKeys = res.getStringArray(R.array.emoji_key);
        target.paths = res.getStringArray(R.array.emoji_path);
    }

    /**
     * Throws IllegalStateException on a second call, because target is nulled right after the
     * check.
     */
    @Override
    public void unbind() {
        InteractionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so a failure partway through still makes a later call
        // throw instead of running again.
        this.target = null;

        // After this point the activity must not touch these fields; any access would hit null.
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
        target.tvHint = null;
        target.tvTeacherName = null;
        target.ivCloseCamera = null;
        target.btBarrage2 = null;
        target.edtMessage2 = null;
        target.ibtApplyVoice2 = null;
        target.bottomLinear2 = null;
        target.viewBlackTop = null;
        target.viewBlackBottom = null;

        // Each listener holds the activity, so removing them breaks that reference from the views.
        // Every ...ClickedView field is dereferenced without a null check, which relies on the
        // constructor having completed.
        ivBackClickedView.setOnClickListener(null);
        ivBackClickedView = null;
        ivSwitchScreenClickedView.setOnClickListener(null);
        ivSwitchScreenClickedView = null;
        ibtnVoiceClickedView.setOnClickListener(null);
        ibtnVoiceClickedView = null;
        ((CompoundButton) btBarrageClickedView).setOnCheckedChangeListener(null);
        btBarrageClickedView = null;
        ibtApplyVoiceClickedView.setOnClickListener(null);
        ibtApplyVoiceClickedView = null;
        ibtMoreClickedView.setOnClickListener(null);
        ibtMoreClickedView = null;
        emptyControlClickedView.setOnClickListener(null);
        emptyControlClickedView = null;
        ivCloseNoticeClickedView.setOnClickListener(null);
        ivCloseNoticeClickedView = null;
        ivBack2ClickedView.setOnClickListener(null);
        ivBack2ClickedView = null;
        ivSwitchScreen2ClickedView.setOnClickListener(null);
        ivSwitchScreen2ClickedView = null;
        ivCloseNotice2ClickedView.setOnClickListener(null);
        ivCloseNotice2ClickedView = null;

        // The base binding is released last, after this class has cleared its own references.
        super.unbind();
    }
}
