/*
 * Looks up each view of the lesson detail screen under a root view, stores it into the matching
 * field of the given LessonDetailActivity, and attaches listeners that forward to its
 * onClickWithCheck, onClick, onCheckChange and onVideoPlayCompleteClick methods. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * Every view that receives a listener is also kept in a private field, so unbind can detach the
 * listeners, null the activity's view fields and then run the base class's unbind. Two string
 * arrays from resources are copied onto the activity after all views are bound.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

public class LessonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call and
     * throws.
     */
    private LessonDetailActivity target;

    /**
     * Each field keeps one view that received a listener so unbind can remove it; the names don't
     * match the ids, e.g. pay_lean is kept in view4a7, collect in view8a8 and share in view906.
     */
    private View view8a8, view4a7, view68a, view47a, view4d1, view6a0, view906, view6a1, view6a2, view477, view468, view70d, view9aa, view4d2, view70c;

    /**
     * Searches the whole window from the decor view down; called before the layout is inflated,
     * the first required lookup finds nothing and binding fails.
     */
    public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Statements run top to bottom; if a required view is missing or has the wrong class, the
     * Utils lookup throws with the quoted description in its message, and fields assigned before
     * that point stay set.
     */
    public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
        // The base binding runs first, with the root view's context, before any field here is
        // assigned.
        super(target, source.getContext());

        this.target = target;

        // tab_layout and title are resolved through other R classes than most ids here (the
        // flavour's R and butterknife.R); they are still required to be present in the layout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleTV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTV'", TextView.class);
        target.videoTitleTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.video_title, "field 'videoTitleTV'", TextView.class);

        // Pattern for each clickable field: find the view once, cast it into the activity field,
        // keep the untyped reference for unbind, then attach a debouncing listener.
        View view9b8 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.pay_lean, "field 'payLeanTV' and method 'onClickWithCheck'");
        target.payLeanTV = Utils.castView(view9b8, com.brarovia.newyunketang.R.id.pay_lean, "field 'payLeanTV'", TextView.class);
        view4a7 = view9b8;
        // DebouncingOnClickListener drops clicks arriving before the main thread has re-enabled
        // it, so a quick double tap on pay_lean reaches onClickWithCheck once; the flag is shared
        // by all such listeners, so a tap on another view in that window is dropped too.
        view9b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });
        // collect and download go to the same onClickWithCheck as pay_lean, so that method has to
        // tell them apart by the view it receives.
        View view2fe = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.collect, "field 'collectTV' and method 'onClickWithCheck'");
        target.collectTV = Utils.castView(view2fe, com.brarovia.newyunketang.R.id.collect, "field 'collectTV'", TextView.class);
        view8a8 = view2fe;
        view2fe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });

        View view454 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.download, "field 'downloadTV' and method 'onClickWithCheck'");
        target.downloadTV = Utils.castView(view454, com.brarovia.newyunketang.R.id.download, "field 'downloadTV'", TextView.class);
        view68a = view454;
        view454.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });

        // Views bound without a listener need no extra reference, since unbind only nulls their
        // activity fields.
        target.hideTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.hide, "field 'hideTV'", TextView.class);
        target.videoControlPanel = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.video_control_panel, "field 'videoControlPanel'");
        target.topView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top_view, "field 'topView'");
        // menu_view is the one optional lookup: findViewById returns null when the layout lacks
        // that id, so menuView can be null and code using it has to check.
        target.menuView = source.findViewById(com.brarovia.newyunketang.R.id.menu_view);

        target.coverIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.cover, "field 'coverIV'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.totalTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.current_time, "field 'currentTimeTV'", TextView.class);

        // speed, full_screen, play_pause and locker all report to onCheckChange with the button
        // and its new state; this listener is not debounced and also fires when code calls
        // setChecked with a different state.
        View view479 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.speed, "field 'speedCB' and method 'onCheckChange'");
        target.speedCB = Utils.castView(view479, com.brarovia.newyunketang.R.id.speed, "field 'speedCB'", CheckBox.class);
        view47a = view479;

        ((CompoundButton) view479).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChange(button, checked);
            }
        });

        View view9a8 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
        target.fullScreenCB = Utils.castView(view9a8, com.brarovia.newyunketang.R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
        view4d1 = view9a8;

        ((CompoundButton) view9a8).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChange(button, checked);
            }
        });

        // watermark must be a WaterView in the layout, otherwise the typed lookup throws.
        target.watermarkIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.watermark, "field 'watermarkIV'", WaterView.class);
        View view708 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
        target.playPauseCB = Utils.castView(view708, com.brarovia.newyunketang.R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
        view6a0 = view708;

        ((CompoundButton) view708).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChange(button, checked);
            }
        });

        target.textureView = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.texture_view_lesson_detail, "field 'textureView'", TextureView.class);
        target.seekTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.seek_time, "field 'seekTimeTV'", TextView.class);
        // surfaceContainer comes from the id top and is a different view from topView, which comes
        // from top_view.
        target.surfaceContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top, "field 'surfaceContainer'");
        target.bottomView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.bottom_view, "field 'bottomView'");

        // share calls onClick, not onClickWithCheck, the same handler as the two back views below.
        View view9ab = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.share, "field 'shareIV' and method 'onClick'");
        target.shareIV = Utils.castView(view9ab, com.brarovia.newyunketang.R.id.share, "field 'shareIV'", ImageView.class);
        view906 = view9ab;
        view9ab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view71a = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.locker, "field 'lockerCB' and method 'onCheckChange'");
        target.lockerCB = Utils.castView(view71a, com.brarovia.newyunketang.R.id.locker, "field 'lockerCB'", CheckBox.class);
        view6a1 = view71a;
        ((CompoundButton) view71a).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChange(button, checked);
            }
        });
        target.titleContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.title_container, "field 'titleContainer'");

        View view6a8 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_right_control_panel, "field 'goRightControlPanelIV' and method 'onClickWithCheck'");
        target.goRightControlPanelIV = Utils.castView(view6a8, com.brarovia.newyunketang.R.id.go_right_control_panel, "field 'goRightControlPanelIV'", ImageView.class);
        view6a2 = view6a8;
        view6a8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });

        // goOnPlayIV is cast to TextView, so the go_on_play element in the layout must be a
        // TextView or one of its subclasses.
        View view2d9 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_on_play, "field 'goOnPlayIV' and method 'onClickWithCheck'");
        target.goOnPlayIV = Utils.castView(view2d9, com.brarovia.newyunketang.R.id.go_on_play, "field 'goOnPlayIV'", TextView.class);
        view477 = view2d9;
        view2d9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });

        View view460 = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.screenshot, "field 'screenshotIV' and method 'onClickWithCheck'");
        target.screenshotIV = Utils.castView(view460, com.brarovia.newyunketang.R.id.screenshot, "field 'screenshotIV'", ImageView.class);
        view468 = view460;
        view460.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });

        target.progress2 = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.progress2, "field 'progress2'", ProgressBar.class);

        // playCompeteContainer must be a ConstraintLayout; re_play and play_next, bound below, get
        // listeners but no field.
        target.playCompeteContainer = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.play_compete_container, "field 'playCompeteContainer'", ConstraintLayout.class);
        // Views bound only for a method set no activity field, so one local variable is reused for
        // each and only the listener reference is kept.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view70d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.back_white, "method 'onClick'");
        view9aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // re_play and play_next both call onVideoPlayCompleteClick, which has to tell them apart
        // by the view passed in.
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.re_play, "method 'onVideoPlayCompleteClick'");
        view4d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoPlayCompleteClick(v);
            }
        });

        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.play_next, "method 'onVideoPlayCompleteClick'");
        view70c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoPlayCompleteClick(v);
            }
        });

        // Resource arrays are read after all views: routeType from get_route_type and speeds from
        // speed_list.
        Resources res = source.getContext().getResources();
        target.routeType = res.getStringArray(com.brarovia.newyunketang.R.array.get_route_type);
        target.speeds = res.getStringArray(com.brarovia.newyunketang.R.array.speed_list);
    }

    @Override
    public void unbind() {
        // Unbind works once: the target is cleared before anything else, so a second call throws
        // instead of touching nulled references.
        LessonDetailActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the view fields lets the activity drop its references into the view tree after
        // unbind.
        t.tabLayout = null;
        t.viewPager = null;
        t.titleTV = null;
        t.videoTitleTV = null;
        t.payLeanTV = null;
        t.collectTV = null;
        t.downloadTV = null;
        t.hideTV = null;
        t.videoControlPanel = null;
        t.topView = null;
        t.menuView = null;
        t.coverIV = null;
        t.seekBar = null;
        t.totalTimeTV = null;
        t.currentTimeTV = null;
        t.speedCB = null;
        t.fullScreenCB = null;
        t.watermarkIV = null;
        t.playPauseCB = null;
        t.textureView = null;
        t.seekTimeTV = null;
        t.surfaceContainer = null;
        t.bottomView = null;
        t.shareIV = null;
        t.lockerCB = null;
        t.titleContainer = null;
        t.goRightControlPanelIV = null;
        t.goOnPlayIV = null;
        t.screenshotIV = null;
        t.progress2 = null;
        t.playCompeteContainer = null;
        // Listeners are removed because each anonymous listener holds the activity; a view that
        // outlives the binding would otherwise still call into it.
        view4a7.setOnClickListener(null);
        view4a7 = null;
        view8a8.setOnClickListener(null);
        view8a8 = null;
        view68a.setOnClickListener(null);
        view68a = null;
        ((CompoundButton) view47a).setOnCheckedChangeListener(null);
        view47a = null;
        ((CompoundButton) view4d1).setOnCheckedChangeListener(null);
        view4d1 = null;
        ((CompoundButton) view6a0).setOnCheckedChangeListener(null);
        view6a0 = null;
        view906.setOnClickListener(null);
        view906 = null;
        ((CompoundButton) view6a1).setOnCheckedChangeListener(null);
        view6a1 = null;
        view6a2.setOnClickListener(null);
        view6a2 = null;
        view477.setOnClickListener(null);
        view477 = null;
        view468.setOnClickListener(null);
        view468 = null;
        view70d.setOnClickListener(null);
        view70d = null;
        view9aa.setOnClickListener(null);
        view9aa = null;
        view4d2.setOnClickListener(null);
        view4d2 = null;
        view70c.setOnClickListener(null);
        view70c = null;
        // The base unbind runs last, after this class's own references are released.
        super.unbind();
    }
}
