/*
 * Finds the fragment's four bound views in the inflated layout and assigns them to its fields,
 * throwing if any id is missing or has the wrong type. unbind reverses this by clearing those
 * fields, then lets the base binding clear its own.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseFragment_ViewBinding;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRecordLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MyRecordLessonFragment target;

    public MyRecordLessonFragment_ViewBinding(MyRecordLessonFragment target, View source) {
        // The base binding gets the context, not the view, before the fields here are looked up.
        super(target, source.getContext());

        this.target = target;

        // The recycler and refresh layout ids come from one R class and the other two from
        // another, matching the ids in the fragment's annotations.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.topView = Utils.findRequiredView(source, com.brarovia.newyunketang.R.id.top_view, "field 'topView'");
        target.switchSortTypeTV = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.switch_sort_type, "field 'switchSortTypeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        MyRecordLessonFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.topView = null;
        target.switchSortTypeTV = null;

        // The base binding is released only after this class's fields are cleared.
        super.unbind();

    }
}
