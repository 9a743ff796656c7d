/*
 * Deprecated screen that shows two kinds of live lessons in swipeable tabs and closes on the back
 * button. initViews sets a dark status bar and gives a ViewPager an adapter whose page count
 * equals the bound tab-name array. It then links a TabLayout to the pager and gives each tab a
 * custom text view. The selected tab's text is bold at 17sp and the others are plain at 14sp.
 * createTabView applies the starting state, and the tab listener keeps it current as the user
 * switches tabs.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.view.live.fragment.ProjectingFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

@Deprecated
public class LiveListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.brarovia.newyunketang.R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled from resources by the binding. Its length sets both the page count and the tab count,
     * and its entries are the tab labels in order.
     */
    @BindArray(com.brarovia.newyunketang.R.array.live_tab_name)
    String[] liveTabName;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initViewPager();
        initTabLayout();
    }

    @Override
    protected int attachLayoutRes() {
        // Layout resource for this screen. It must contain every id the binding looks up.
        return com.brarovia.newyunketang.R.layout.activity_live_list;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only back is wired to this method, so any other id does nothing.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initViewPager() {
    }

    private void initTabLayout() {
        // setupWithViewPager makes one tab per adapter page, so getTabCount equals
        // liveTabName.length and the index below stays in range.
        viewPager.setAdapter(new LiveListActivity.ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Tab 0 starts styled as selected, matching the pager's first page.
            tabLayout.getTabAt(i).setCustomView(createTabView(liveTabName[i], i == 0));
        }
        // The listener is added only after every tab has a custom view, because its callbacks call
        // getCustomView().findViewById and would fail on a tab without one.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setTabSelected((TextView) tab.getCustomView().findViewById(R.id.tab_name), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setTabSelected((TextView) tab.getCustomView().findViewById(R.id.tab_name), false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Inflated with no parent because the tab attaches the view itself. The holder binds tabNameTV
     * from it, and the label is kept to one line with an ellipsis at the end.
     */
    private View createTabView(String name, boolean isSelected) {
        View rootView = LayoutInflater.from(LiveListActivity.this).inflate(com.brarovia.newyunketang.R.layout.custum_tab, null, false);
        LiveListActivity.TabViewHolder tabViewHolder = new LiveListActivity.TabViewHolder(rootView);
        tabViewHolder.tabNameTV.setText(name);
        tabViewHolder.tabNameTV.setMaxLines(1);
        tabViewHolder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);
        if (isSelected) {
            tabViewHolder.tabNameTV.getPaint().setFakeBoldText(true);
            tabViewHolder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            tabViewHolder.tabNameTV.getPaint().setFakeBoldText(false);
            tabViewHolder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        return rootView;
    }

    /**
     * Uses the same sizes and weight as createTabView, so a tab looks the same whether it was
     * styled at creation or by a selection change.
     */
    private void setTabSelected(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior, only the visible page's fragment reaches the resumed state, and
            // the other pages' fragments stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Page 0 is a ProjectingFragment and every other position is a LivesFragment, so a
            // two-entry name array gives one of each. Each fragment gets an empty Bundle as its
            // arguments.
            if (position == 0) {
                ProjectingFragment projectingFragment = new ProjectingFragment();
                projectingFragment.setArguments(bundle);
                return projectingFragment;
            } else {
                LivesFragment livesFragment = new LivesFragment();
                livesFragment.setArguments(bundle);
                return livesFragment;
            }
        }

        @Override
        public int getCount() {
            return liveTabName.length;
        }
    }

    /**
     * Holds the label view of one custom tab. ButterKnife.bind fills tabNameTV through the
     * matching view-binding class.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name)
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
