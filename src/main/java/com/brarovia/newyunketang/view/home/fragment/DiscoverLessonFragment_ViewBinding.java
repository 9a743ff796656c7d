/*
 * Binds the views of DiscoverLessonFragment's layout onto the fragment's fields and routes clicks
 * on eight views to its single onClick method. The constructor looks up each view under the given
 * root, checks that it exists and has the field's type, and attaches a debouncing click listener.
 * Each view that gets a listener is also kept in a private field of this binding. unbind must run
 * once, after the fragment is done with its views: it nulls the fragment's view fields, detaches
 * every listener it attached, and then lets the base binding clean up its own part.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Subclass of the base fragment binding, so the base class's bindings are set up first in the
 * constructor and torn down last in unbind.
 */
public class DiscoverLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private DiscoverLessonFragment target;

    /**
     * Each view field of this form holds a view that got a click listener here, so unbind can
     * detach it even where the fragment never stored that view in a field.
     */
    private View view7f090072;

    private View view7f090177;

    private View view7f090315;

    private View view7f090320;

    private View view7f0901e4;

    private View view7f090178;

    private View view7f09025f;

    private View view7f090176;

    /**
     * The source view is the root to search. Every lookup throws if its id is absent, so a layout
     * missing any of these ids fails here rather than at first use.
     */
    public DiscoverLessonFragment_ViewBinding(final DiscoverLessonFragment target, View source) {
        // The base binding receives the context of the root view, not the view itself.
        super(target, source.getContext());
        this.target = target;

        View view;
        // Ids come from two resource classes: the imported one for recycler, refresh_layout,
        // banner, tab_layout and teacher_name, and the application's own for the rest.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.schoolNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.school_name, "field 'schoolNameTV'", TextView.class);
        // The back_top view is both stored in a field and clicked, so it is looked up once untyped
        // and then cast, which throws if it is not an ImageView.
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.back_top, "field 'backTopIV' and method 'onClick'");
        target.backTopIV = Utils.castView(view, com.brarovia.newyunketang.R.id.back_top, "field 'backTopIV'", ImageView.class);
        view7f090072 = view;
        // The debouncing listener drops repeated rapid clicks. The clicked view is passed on so
        // onClick can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // headerContainer is assigned as a plain View with no type check.
        target.headerContainer = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.header_container, "field 'headerContainer'");
        target.barLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // go_live is stored as a plain View and also routes clicks to onClick.
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_live, "field 'recommendLiveView' and method 'onClick'");
        target.recommendLiveView = view;
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lessonNameTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.lesson_name, "field 'lessonNameTV'", TextView.class);
        target.lessonPicIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.lesson_pic, "field 'lessonPicIV'", ImageView.class);
        target.lessonStartTimeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.start_time, "field 'lessonStartTimeTV'", TextView.class);
        target.teacherHeadIV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.teacher_head, "field 'teacherHeadIV'", ImageView.class);
        target.teacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameTV'", TextView.class);
        target.buyLessonTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.buy_lesson, "field 'buyLessonTV'", TextView.class);
        target.markTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.mark, "field 'markTV'", TextView.class);
        // The remaining six views are only clickable here. None is stored on the fragment, so the
        // binding's own fields are their only references.
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.search, "method 'onClick'");
        view7f090315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.search_manager, "method 'onClick'");
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.lesson_fine, "method 'onClick'");
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_live_list, "method 'onClick'");
        view7f090178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.my_lesson, "method 'onClick'");
        view7f09025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.go_exam, "method 'onClick'");
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing order: the target reference first so a repeat call throws, then the fragment's
     * fields, then the click listeners, then the base binding.
     */
    @Override
    public void unbind() {
        DiscoverLessonFragment target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.schoolNameTV = null;
        target.backTopIV = null;
        target.banner = null;
        target.tabLayout = null;
        target.headerContainer = null;
        target.barLayout = null;
        target.coordinatorLayout = null;
        target.recommendLiveView = null;
        target.lessonNameTV = null;
        target.lessonPicIV = null;
        target.lessonStartTimeTV = null;
        target.teacherHeadIV = null;
        target.teacherNameTV = null;
        target.buyLessonTV = null;
        target.markTV = null;

        // Setting each listener to null removes the anonymous listener, which captured the
        // fragment, from the view.
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f0901e4.setOnClickListener(null);
        view7f0901e4 = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f09025f.setOnClickListener(null);
        view7f09025f = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;

        super.unbind();
    }
}
