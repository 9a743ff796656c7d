/*
 * Butter Knife binding for CustomWebFragment: the constructor finds the required back view and
 * attaches a debouncing click listener to it, and unbind later removes that listener before
 * letting the base binding run its own cleanup.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;

/**
 * Routes clicks on back to CustomWebFragment.onClick. No fields are assigned on the fragment.
 */
public final class CustomWebFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomWebFragment target;

    private View boundBackView;

    public CustomWebFragment_ViewBinding(final CustomWebFragment target, View source) {
        super(target, source.getContext());
        this.target = target;

        View view;
        // The lookup fails at once if the inflated layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        boundBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        boundBackView.setOnClickListener(null);
        boundBackView = null;

        super.unbind();
    }
}
