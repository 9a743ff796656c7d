/*
 * Connects OrderManagerActivity to its layout by finding the list and swipe-refresh views and
 * sending back-button taps to the activity's onClick. Both views must be present in the layout.
 * unbind clears every reference and listener set here.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class OrderManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderManagerActivity target;
    private View backView;

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        // With no source view given, the window's decor view is the search root.
        this(target,target.getWindow().getDecorView());
    }

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
        super(target, source.getContext());
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderManagerActivity target = this.target;
        // Because target is cleared first, any later unbind call fails here instead of touching a
        // released activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped and the button no longer leads back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        super.unbind();
    }
}
