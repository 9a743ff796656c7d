/*
 * Binds BottomDialog to its layout. It looks up the recycler as a required RecyclerView. It
 * resolves the cancel view once, casts it into cancelTV and gives it a debouncing listener that
 * calls onClick. unbind nulls both fields and removes the listener; calling it twice throws.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class BottomDialog_ViewBinding implements Unbinder {
    private BottomDialog target;

    private View view7f090097;

    public BottomDialog_ViewBinding(BottomDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.cancel, "field 'cancelTV' and method 'onClick'");
        target.cancelTV = Utils.castView(view, com.brarovia.newyunketang.R.id.cancel, "field 'cancelTV'", TextView.class);
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails the check above.
        this.target = null;

        target.recyclerView = null;
        target.cancelTV = null;

        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
