/*
 * Binds the main screen's tab layout, pager and refresh layout from the root view into
 * MainActivity's fields and copies the app_name string onto it; unbind clears the three view
 * fields once and then runs the base unbind.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.brarovia.newyunketang.base.BaseActivity_ViewBinding;
import com.brarovia.newyunketang.widget.NoScrollViewPager;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * viewPager has to be a NoScrollViewPager in the layout, otherwise the typed lookup throws.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.brarovia.newyunketang.R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        Resources res = source.getContext().getResources();
        // appName holds a resource string, not a view, and unbind leaves it set.
        target.appName = res.getString(com.brarovia.newyunketang.R.string.app_name);
    }

    @Override
    public void unbind() {
        MainActivity t = this.target;
        // A second unbind throws here because target is already null.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.tabLayout = null;
        t.viewPager = null;
        t.refreshLayout = null;
        super.unbind();
    }
}
