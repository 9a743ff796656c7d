/*
 * Shows the user's orders as three tabs, each a MyOrderFragment told its status through arguments.
 * The pager adapter records each page it attaches in the pages array. refreshData uses that array
 * so other code can reload one tab by index without rebuilding the pager.
 */
package com.brarovia.newyunketang.view.myOrder.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的订单: one MyOrderFragment per status (waiting, paid, cancelled), titled by order_tab_name.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * The order of this array fixes the tab order and the index used by refreshData: 0 waiting, 1
     * paid, 2 cancelled.
     */
    private static final int[] STATUS = {MyOrderFragment.STATUS_PAY_WAIT, MyOrderFragment.STATUS_PAY_COMPLETE, MyOrderFragment.STATUS_PAY_INVALID};
    /**
     * Each slot stays null until the pager attaches that page.
     */
    private final MyOrderFragment[] pages = new MyOrderFragment[STATUS.length];

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        ((TextView) findViewById(R.id.title)).setText("我的订单");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        final String[] names = getResources().getStringArray(R.array.order_tab_name);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // A limit of 3 keeps all three order lists built once they have been shown.
        viewPager.setOffscreenPageLimit(STATUS.length);
        // With this behaviour only the visible page is resumed; the other pages stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Each page learns its status only from this argument, under
                // MyOrderFragment.EXTRA_ORDER_STATUS.
                bundle.putInt(MyOrderFragment.EXTRA_ORDER_STATUS, STATUS[position]);
                MyOrderFragment fragment = new MyOrderFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Keeps the page restored by the FragmentManager, not only freshly made ones.
                Object page = super.instantiateItem(container, position);
                pages[position] = (MyOrderFragment) page;
                return page;
            }

            @Override
            public int getCount() {
                return STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // If order_tab_name has fewer entries than there are statuses, the extra tabs have
                // no title.
                return position < names.length ? names[position] : null;
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /** Reloads the page at tab index (0 waiting, 1 paid, 2 cancelled) if its list is built. */
    public void refreshData(int index) {
        // A page whose view is not created, or has been destroyed, is skipped, as is an index
        // outside 0 to 2.
        if (index >= 0 && index < pages.length && pages[index] != null && pages[index].getView() != null) {
            pages[index].loadData(true);
        }
    }
}
