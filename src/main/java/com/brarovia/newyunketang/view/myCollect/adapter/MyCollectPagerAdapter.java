/*
 * Supplies the three pages of a tabbed collection screen, each a MyCollectFragment told which
 * lesson type to list. Pages are created on first request and cached in an array, so later
 * requests for the same position return the same instance. Titles and page count come from the
 * name array given to the constructor.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public class MyCollectPagerAdapter extends FragmentPagerAdapter {

    /**
     * Cache indexed by page position: 0 holds record lessons, 1 live lessons and 2 class lessons.
     */
    private final Fragment[] tabs = new Fragment[3];
    private String[] collectTabName;

    public MyCollectPagerAdapter(FragmentManager fm,String[] collectTabName) {
        // With this behavior only the page on screen is resumed, and off-screen pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.collectTabName = collectTabName;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Arguments are attached only when a page is first built, so a cached page keeps its
        // original type and the fresh bundle goes unused.
        if (this.tabs[position] == null) {
            switch (position) {
                case 0:
                    this.tabs[position] = new MyCollectFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                    this.tabs[position].setArguments(bundle);
                    break;
                case 1:
                    this.tabs[position] = new MyCollectFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                    this.tabs[position].setArguments(bundle);
                    break;
                case 2:
                    this.tabs[position] = new MyCollectFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                    this.tabs[position].setArguments(bundle);
                    break;
            }
        }
        return this.tabs[position];
    }

    @Override
    public int getCount() {
        return collectTabName.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return collectTabName[position];
    }
}
