/*
 * Attaches debounced click listeners to the back and clear views of the message screen, both
 * forwarding to MessageActivity.onClick, and removes them on unbind; no view is stored into the
 * activity.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public final class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageActivity target;
    /**
     * Kept only so unbind can detach the listeners: the back view goes into view70d, clear into
     * view71a.
     */
    private View view70d, view71a;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        // back and clear come from different R classes but share onClick, which must tell them
        // apart by the view passed in.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view70d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.clear, "method 'onClick'");
        view71a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbind works once: target is nulled before the listeners are removed, so a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view70d.setOnClickListener(null);
        view70d = null;
        view71a.setOnClickListener(null);
        view71a = null;

        super.unbind();
    }
}
