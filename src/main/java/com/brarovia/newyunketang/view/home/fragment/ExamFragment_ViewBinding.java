/*
 * Binding for ExamFragment that wires a debounced click listener onto two views and removes both
 * in unbind.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

/**
 * Routes clicks on the back and close views to ExamFragment.onClick. No fields are assigned on the fragment.
 */
public final class ExamFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ExamFragment target;

    private View view7f090070;

    private View view7f0900fb;

    /**
     * Both lookups throw if the layout has no back or close view.
     */
    public ExamFragment_ViewBinding(final ExamFragment target, View source) {
        super(target, source.getContext());
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both listeners call the same onClick, which must tell back from close by the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unlike the other bindings, this reads and clears the field directly, since no fragment
        // fields need nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;

        // The base binding is released only after both listeners are detached.
        super.unbind();
    }
}
