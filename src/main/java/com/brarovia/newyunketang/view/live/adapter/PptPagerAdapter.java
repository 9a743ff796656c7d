/*
 * Builds the pager's fragments once, in the constructor: one per class in clazz, each created
 * through the FragmentManager's FragmentFactory, given an argument Bundle, and paired with the tab
 * title at the same index. ButterKnife.bind must run first because createFragment reads
 * liveTabName. getItem and getCount then serve from the prebuilt tabItems list.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindArray;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.live.fragment.PlatformFragment;

import java.util.ArrayList;

public class PptPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled from the string array resource by ButterKnife.bind, and it needs at least as many
     * entries as clazz.
     */
    @BindArray(R.array.smallclass_live_play_tab_name)
    String[] liveTabName;

    private Class<?>[] clazz = {PlatformFragment.class};

    private ArrayList<MultiFunctionTabItem> tabItems = new ArrayList<>();

    public PptPagerAdapter(FragmentManager fm, AppCompatActivity activity) {
        super(fm);
        ButterKnife.bind(this, activity);
        if (tabItems.size() > 0) {
            tabItems.clear();
        }
        Bundle bundle;
        bundle = new Bundle();
        for (int i = 0; i < clazz.length; i++) {
            // Each fragment gets its own Bundle, so arguments set on one never reach another.
            bundle = new Bundle();
            bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
            tabItems.add(createFragment(fm, i,bundle));
        }
    }

    private MultiFunctionTabItem createFragment(FragmentManager fm, int i,Bundle bundle) {
        // The default FragmentFactory builds the fragment from its class name through the
        // no-argument constructor.
        Fragment fragment = fm.getFragmentFactory().instantiate(clazz[i].getClassLoader(), clazz[i].getName());
        fragment.setArguments(bundle);
        return new MultiFunctionTabItem(fragment, liveTabName[i]);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks only when no fragment for the position is already in the
        // FragmentManager, and it gets the same prebuilt instance each time.
        return tabItems.get(position).tabFragment;
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    public ArrayList<MultiFunctionTabItem> getTabItems() {
        return tabItems;
    }

    public static class MultiFunctionTabItem {
        private Fragment tabFragment;
        private String tabName;

        MultiFunctionTabItem(Fragment fragment, String name) {
            this.tabFragment = fragment;
            this.tabName = name;
        }

        public Fragment getTabFragment() {
            return tabFragment;
        }

        public void setTabFragment(Fragment tabFragment) {
            this.tabFragment = tabFragment;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
