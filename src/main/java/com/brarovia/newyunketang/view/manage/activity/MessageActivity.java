/*
 * Shows a message screen made of a ViewPager of MessageFragment pages linked to a TabLayout, with
 * tab titles taken from a string array. initViews sets the status bar style and builds the tabs.
 * initTabLayout sets the adapter, links the tabs, replaces each tab with a custom view whose title
 * starts large and bold only for the first tab, and then registers a listener that restyles titles
 * as the selection changes. The array length sets the page count, and through the linked pager
 * also the tab count, so titles and pages stay paired by index.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.brarovia.newyunketang.view.home.fragment.MessageFragment;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.google.android.material.tabs.TabLayout;

/**
 *     desc  : 消息管理界面
 */
@Deprecated
public class MessageActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(com.brarovia.newyunketang.R.id.view_pager)
    ViewPager viewPager;

    /**
     * Its length sets the page count, and each entry is one tab title in page order.
     */
    @BindArray(com.brarovia.newyunketang.R.array.message_tab_name)
    String[] messageTabName;

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initTabLayout();
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Only the back view is bound to this handler, so any click simply closes the screen.
        finish();
    }

    private void initTabLayout() {
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Linking creates one tab per adapter page, so the loop below can index messageTabName by
        // tab position without running past its end.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tab 0 is built in the selected style here because the listener is only added after
            // this loop, so it never sees the tab that is already selected.
            tab.setCustomView(createTabView(messageTabName[i], i == 0));
        }
        // Registered after every custom view exists, since its callbacks read the tab_name view
        // from each tab's custom view.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Restyles only the two tabs involved in a change: the new one becomes 17sp bold and the old
     * one 14sp regular; reselecting the same tab does nothing.
     */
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
     * Inflates the custom tab layout without a parent, binds its title through TabViewHolder, and
     * shows the title on one line, cut with an ellipsis at the end, in the selected (17sp, bold)
     * or normal (14sp) style.
     */
    private View createTabView(String name, boolean selected) {
        View v = LayoutInflater.from(this).inflate(com.brarovia.newyunketang.R.layout.custum_tab, null, false);
        TabViewHolder holder = new TabViewHolder(v);
        holder.tabNameTV.setText(name);
        holder.tabNameTV.setMaxLines(1);
        holder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);
        if (selected) {
            holder.tabNameTV.getPaint().setFakeBoldText(true);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        } else {
            holder.tabNameTV.getPaint().setFakeBoldText(false);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }
        return v;
    }

    /**
     * Uses the same two styles as createTabView; keep the sizes equal in both places or a tab will
     * change size on its first selection change.
     */
    private void setTabSelected(TextView tabName, boolean selected) {
        if (selected) {
            tabName.getPaint().setFakeBoldText(true);
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        } else {
            tabName.getPaint().setFakeBoldText(false);
            tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }
    }

    /**
     * Builds pages on demand; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
     * brought to the resumed state.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            MessageFragment messageFragment = new MessageFragment();
            // Page 0 gets message type 0 and every other position gets 1, so positions 1 and 2
            // both yield 1 and only the first page differs.
            if (position == 0) {
                bundle.putInt("MessageFragment_EXTRA_MESSAGE_TYPE", 0);
            } else {
                bundle.putInt("MessageFragment_EXTRA_MESSAGE_TYPE", 1);
            }
            messageFragment.setArguments(bundle);
            return messageFragment;
        }

        @Override
        public int getCount() {
            return messageTabName.length;
        }
    }

    /**
     * Holds the title view of one custom tab; ButterKnife.bind in the constructor fills tabNameTV
     * from the given view.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name)
        TextView tabNameTV;
        public TabViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
