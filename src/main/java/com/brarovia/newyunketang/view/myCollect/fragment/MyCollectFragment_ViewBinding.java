/*
 * Finds MyCollectFragment's refresh layout and recycler view in the inflated view when it is
 * constructed, then nulls both again in unbind before calling the base unbind.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyCollectFragment target;

    public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so the layout must contain both views.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCollectFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            super.unbind();
        }
    }
}
