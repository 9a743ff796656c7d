/*
 * Hosts a ViewPager with one CouponFragment for each entry of TYPES and links it to a TabLayout
 * for the titles. Each fragment learns its type only from the argument bundle built in getItem,
 * and the tab titles come from a string array matched by position.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的优惠券: one CouponFragment per type (unused, used, expired), titled by my_coupon_tab_name.
 */
public class CouponActivity extends BaseActivity {
    /**
     * The order here sets the tab order and must match the order of the my_coupon_tab_name array,
     * because titles are paired by index.
     */
    private static final int[] TYPES = {CouponFragment.TYPE_NOT_USE, CouponFragment.TYPE_USED, CouponFragment.TYPE_FAIL};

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
        ((TextView) findViewById(R.id.title)).setText("我的优惠券");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        final String[] names = getResources().getStringArray(R.array.my_coupon_tab_name);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // A limit equal to the page count keeps all three pages alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(TYPES.length);
        // With this behavior only the visible fragment reaches the resumed state; the others stay
        // at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the pager needs a new fragment, so the type travels in
                // the arguments, which survive recreation.
                Bundle bundle = new Bundle();
                bundle.putInt(CouponFragment.EXTRA_COUPON_TYPE, TYPES[position]);
                CouponFragment fragment = new CouponFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A shorter title array yields a null title instead of an index exception. For
                // example, with two names the third tab has no text.
                return position < names.length ? names[position] : null;
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
