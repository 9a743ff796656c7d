/*
 * Builds a fixed three-page fragment pager: a PlatformFragment followed by two LiveChatFragment
 * pages, each paired with a tab title from a string-array resource. The constructor loads the
 * title array first, then creates every fragment through the FragmentManager's factory and stores
 * it with its title in tabItems. getItem and getCount only read that prepared list. Titles are
 * looked up by the same index as the class array, so the resource needs at least three entries or
 * creation throws.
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
import com.brarovia.newyunketang.view.live.fragment.PlatformFragment;

import java.util.ArrayList;

public class SmallClassPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled by the binding class from resources; stays null until ButterKnife.bind runs.
     */
    @BindArray(R.array.smallclass_live_play_tab_name)
    String[] liveTabName;

    private ArrayList<MultiFunctionTabItem> tabItems = new ArrayList<>();

    /**
     * The position of each class is its page position; the two chat entries differ only in the
     * arguments the constructor gives them.
     */
    private Class<?>[] clazz = new Class<?>[]{
            PlatformFragment.class,
            LiveChatFragment.class,
            LiveChatFragment.class
    };

    public SmallClassPagerAdapter(FragmentManager fm, AppCompatActivity activity) {
        super(fm);
        // Must run before the loop, because createFragment indexes liveTabName, which is null
        // until bound.
        ButterKnife.bind(this, activity);

        if (tabItems.size() > 0) {
            tabItems.clear();
        }
        // Page 0 keeps this empty Bundle. Pages 1 and 2 each get a fresh Bundle, so the two chat
        // fragments never share one arguments object.
        Bundle args = new Bundle();
        for (int i = 0; i < clazz.length; i++) {
            // Page 1 gets chat type 0 and page 2 gets chat type 1; any other index keeps the
            // current bundle.
            if (i == 1) {
                args = new Bundle();
                args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
            } else if (i == 2) {
                args = new Bundle();
                args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
            }
            tabItems.add(createFragment(fm, i, args));
        }
    }

    private MultiFunctionTabItem createFragment(FragmentManager fm, int i, Bundle args) {
        // The factory creates the fragment from its class name, so every listed class needs a
        // constructor the factory can call.
        Fragment fragment = fm.getFragmentFactory().instantiate(clazz[i].getClassLoader(), clazz[i].getName());
        fragment.setArguments(args);

        return new MultiFunctionTabItem(fragment, liveTabName[i]);
    }

    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).tabFragment;
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    /**
     * 是否是讨论Tab
     */
    public boolean isRoomTab(int position) {
        // True only for page 1, the chat page with type 0. Page 2 is also a chat fragment, but it
        // returns false here.
        return position == 1;
    }

    public ArrayList<MultiFunctionTabItem> getTabItems() {
        return tabItems;
    }

    /**
     * Pairs one page fragment with its tab title; getItem returns the fragment part.
     */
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
