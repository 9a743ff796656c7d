/*
 * Binding for ExamMainFragment that assigns its refreshLayout field and hooks the five exam
 * buttons to onClick through debouncing listeners. Those buttons are kept in private fields so
 * unbind can detach them. The five ids match those in the fragment's OnClick annotation, and
 * onClick picks the page by that id.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExamMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private ExamMainFragment target;

    private View view7f090235;

    private View view7f090064;

    private View view7f090136;

    private View view7f09025e;

    private View view7f09025d;

    public ExamMainFragment_ViewBinding(final ExamMainFragment target, View source) {
        super(target, source.getContext());
        this.target = target;

        View view;
        // The refresh layout must be a SmartRefreshLayout, or the typed lookup throws; the
        // fragment sets its refresh listener on this field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The buttons are bound only for clicks, but their lookups still throw if the layout lacks
        // any of the five ids.
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.mock_exam, "method 'onClick'");
        view7f090235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.all_paper, "method 'onClick'");
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.error_review, "method 'onClick'");
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.my_exam, "method 'onClick'");
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.my_collect, "method 'onClick'");
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a second unbind throw at the check above.
        this.target = null;

        // Only refreshLayout is a fragment field here; the buttons were never assigned to the
        // fragment.
        target.refreshLayout = null;

        // Removing each listener frees the anonymous class that captured the fragment.
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;

        // The base binding is released last.
        super.unbind();
    }
}
