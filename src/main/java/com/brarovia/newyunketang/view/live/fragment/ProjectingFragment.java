/*
 * Supplies BaseFragment with a fixed empty layout, and leaves injection and view setup as no-ops,
 * so the page only ever shows that layout and holds no state.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;

/**
 * First page of the legacy LiveListActivity. Nothing in the app feeds it a list (it has no
 * presenter or component), so it shows the empty page.
 */
@Deprecated
public class ProjectingFragment extends BaseFragment {

    @Override
    protected int attachLayoutRes() {
        return R.layout.empty_normal;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }
}
