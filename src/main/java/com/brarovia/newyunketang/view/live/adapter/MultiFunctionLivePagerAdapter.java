/*
 * Backs a two-tab pager on the live page. Both tabs are LiveChatFragment instances, told apart by
 * a chat-type argument of 0 or 1. The constructor first binds the tab-name array through
 * ButterKnife, then builds every fragment up front through the FragmentManager's factory. It keeps
 * each fragment with its name in tabItems, which getItem and getCount read.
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
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;

import java.util.ArrayList;

/**
 * 直播页面pagerAdapter
 */
public class MultiFunctionLivePagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled from resources during ButterKnife.bind; createFragment indexes it by tab position, so
     * it must hold at least as many names as clazz has entries.
     */
    @BindArray(R.array.largeclass_live_play_tab_name)
    String[] liveTabName;

    private Class<?>[] clazz = {LiveChatFragment.class, LiveChatFragment.class};
    private ArrayList<MultiFunctionTabItem> tabItems = new ArrayList<>();

    public MultiFunctionLivePagerAdapter(FragmentManager fm, AppCompatActivity activity, boolean 大班是否直播中) {
        // With this behavior only the fragment of the current page reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // This must run before the loop, because createFragment reads liveTabName.
        ButterKnife.bind(this, activity);
        if (tabItems.size() > 0) {
            tabItems.clear();
        }
        Bundle args = new Bundle();
        for (int i = 0; i < clazz.length; i++) {
            // Tab 0 gets chat type 0 and tab 1 gets chat type 1, each in its own Bundle so the two
            // fragments do not share arguments.
            if (i == 0) {
                args = new Bundle();
                args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
            } else if (i == 1) {
                args = new Bundle();
                args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
            }
            tabItems.add(createFragment(fm, i, args));
        }
    }

    private MultiFunctionTabItem createFragment(FragmentManager fm, int i, Bundle args) {
        // Instantiated by class name through the factory; the default factory needs a public
        // no-argument constructor.
        Fragment fragment = fm.getFragmentFactory().instantiate(clazz[i].getClassLoader(), clazz[i].getName());
        fragment.setArguments(args);
        return new MultiFunctionTabItem(fragment, liveTabName[i]);
    }

    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).tabFragment;
    }

    public ArrayList<MultiFunctionTabItem> getTabItems() {
        return tabItems;
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    /**
     * Position 0 is the first chat tab, the one created with chat type 0.
     */
    public boolean isRoomTab(int position) {
        return position == 0;
    }

    public static class MultiFunctionTabItem {

        private Fragment tabFragment;
        private String tabName;

        MultiFunctionTabItem(Fragment tabFragment, String tabName) {
            this.tabFragment = tabFragment;
            this.tabName = tabName;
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
