/*
 * Connects OpenVipActivity to its layout by finding the list and price views and sending taps on
 * the back and pay buttons to the activity's onClick. The views must exist in the layout. unbind
 * releases every reference set here and may run only once.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

public class OpenVipActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OpenVipActivity target;
    private View backView,goPayView;

    public OpenVipActivity_ViewBinding(OpenVipActivity target) {
        // With no source view given, the window's decor view is searched, so the content view must
        // already be set when this runs.
        this(target,target.getWindow().getDecorView());
    }

    public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
        super(target, source.getContext());
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'",TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener drops taps that arrive in quick succession, which keeps a double
        // tap on pay from being handled twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        goPayView = Utils.findRequiredView(source, R.id.go_pay, "method 'onClick'");
        goPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVipActivity target = this.target;
        // A second call throws here because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.priceTV = null;
        backView.setOnClickListener(null);
        backView = null;
        goPayView.setOnClickListener(null);
        goPayView = null;
        super.unbind();
    }
}
