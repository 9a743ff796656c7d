/*
 * Builds the fixed tabs of a lesson detail screen: class lessons get info, list and comment pages,
 * and every other lesson type also gets a task page. ButterKnife fills the two title arrays from
 * resources before the loops run. Index i of a fragment array takes its title from index i of the
 * matching title array. The caller's bundle becomes the arguments of the comment and task pages
 * only, so the info and list pages get none. getPageTitle feeds the titles to a tab strip.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindArray;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailInfoFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailTaskFragment;

import java.util.ArrayList;

public class LessonDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled by the generated binding from a string array resource; it must hold at least as many
     * entries as class_fragments, or the loop below throws on the short array.
     */
    @BindArray(R.array.class_lesson_detail_tab_name)
    String[] classTabName;
    @BindArray(R.array.lesson_detail_tab_name)
    String[] normalTabName;

    /**
     * Order here is the tab order and must match the order of the title arrays.
     */
    private final Class<?>[] class_fragments = {
            LessonDetailInfoFragment.class,
            LessonDetailListFragment.class,
            LessonDetailCommentFragment.class
    };
    private final Class<?>[] normal_fragments = {
            LessonDetailInfoFragment.class,
            LessonDetailListFragment.class,
            LessonDetailCommentFragment.class,
            LessonDetailTaskFragment.class
    };
    private ArrayList<LessonDetailTab> tabItems;

    public LessonDetailPagerAdapter(FragmentManager fm, Activity activity, Bundle bundle, LessonType lessonType) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        tabItems = new ArrayList<>();
        // Must run before the loops, since they index classTabName and normalTabName, which stay
        // null until bound.
        ButterKnife.bind(this, activity);
        if (lessonType == LessonType.LESSON_TYPE_CLASS) {
            for (int i = 0; i < class_fragments.length; i++) {
                Class<?> loadFragmentClass = class_fragments[i];
                if (loadFragmentClass == null || loadFragmentClass.getClassLoader() == null)
                    continue;
                Fragment fragment = fm.getFragmentFactory().instantiate(loadFragmentClass.getClassLoader(), loadFragmentClass.getName());
                // Example: for a class lesson the comment page is the third tab and gets the
                // bundle, while the first two are created without arguments.
                if (fragment instanceof LessonDetailCommentFragment) {
                    fragment.setArguments(bundle);
                }
                tabItems.add(new LessonDetailTab(fragment, classTabName[i]));
            }
        } else {
            for (int i = 0; i < normal_fragments.length; i++) {
                Class<?> loadFragmentClass = normal_fragments[i];
                if (loadFragmentClass == null || loadFragmentClass.getClassLoader() == null)
                    continue;
                Fragment fragment = fm.getFragmentFactory().instantiate(loadFragmentClass.getClassLoader(), loadFragmentClass.getName());
                if (fragment instanceof LessonDetailCommentFragment) {
                    fragment.setArguments(bundle);
                }
                if (fragment instanceof LessonDetailTaskFragment) {
                    fragment.setArguments(bundle);
                }
                tabItems.add(new LessonDetailTab(fragment, normalTabName[i]));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    /**
     * Titles come from the same list as the pages, so each tab label stays aligned with its
     * fragment.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTabName();
    }


    class LessonDetailTab {
        private Fragment fragment;
        private String tabName;

        public LessonDetailTab(Fragment fragment, String tabName) {
            this.fragment = fragment;
            this.tabName = tabName;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
