/*
 * Wires the back_press view of the message detail screen to MessageDetailActivity.onClick through
 * a debounced click listener and detaches it on unbind; no activity fields are set.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public final class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageDetailActivity target;
    private View view70d;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        // The required lookup throws if back_press is missing from the layout, before any listener
        // is attached.
        View view = Utils.findRequiredView(source, R.id.back_press, "method 'onClick'");
        view70d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of reaching view70d, which the first call already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view70d.setOnClickListener(null);
        view70d = null;
        super.unbind();
    }
}
