/*
 * Builds the main screen's tab pages from four fixed candidates, keeping only those whose flag
 * passed to the constructor is true. Index i of clazz, mainTabNameArray, mainTabIconArray and
 * needs all describe the same tab. The constructor binds the name array, creates a fragment for
 * each enabled index and stores it with its name and icon in tabItems. getItem and getCount then
 * read that filtered list, and getTabItems hands the same list to callers that build the tab bar.
 */
package com.brarovia.newyunketang.view.home.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindArray;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;

import java.util.ArrayList;

@Deprecated
public class MainTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds only the enabled tabs, in clazz order, so pager positions index this list and not
     * clazz.
     */
    private ArrayList<MainTabItem> tabItems = new ArrayList<>();

    /**
     * Order here must match the order of the main_tab_name array and mainTabIconArray, because the
     * constructor reads all three with the same index.
     */
    private final Class<?>[] clazz = {HomeFragment.class,
            MyLessonFragment.class,
            ExamFragment.class,
            SetCenterFragment2.class};


    /**
     * Sized from clazz (four entries), and the constructor writes indexes 0 to 3 directly.
     */
    private boolean[] needs = new boolean[clazz.length];

    /**
     * Filled by ButterKnife.bind in the constructor from the activity's resources; the tab loop
     * reads it afterwards.
     */
    @BindArray(R.array.main_tab_name)
    String[] mainTabNameArray;

    private int[] mainTabIconArray = new int[]{R.drawable.selector_discover_lesson, R.drawable.selector_my_lesson, R.drawable.selector_exam_main,R.drawable.selector_set_center};

    public MainTabPagerAdapter(@NonNull FragmentManager fm,
                               AppCompatActivity activity,
                               boolean isUse_home,
                               boolean isUse_myLesson,
                               boolean isUse_exam,
                               boolean isUse_setting) {
        // With this behavior, only the fragment on screen is moved to RESUMED; the other created
        // pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // Must come before the tab loop, otherwise mainTabNameArray is still null when names are
        // read.
        ButterKnife.bind(this, activity);

        needs[0] = isUse_home;
        needs[1] = isUse_myLesson;
        needs[2] = isUse_exam;
        needs[3] = isUse_setting;
        if (tabItems.size() > 0) {
            tabItems.clear();
        }
        // Example: flags true, false, true, true give three tabs at positions 0, 1 and 2, holding
        // HomeFragment, ExamFragment and SetCenterFragment2.
        for (int i = 0; i < needs.length; i++) {
            if (needs[i]) {
                // Fragments are created through the manager's FragmentFactory from the class name,
                // the same path the manager uses when it recreates them.
                tabItems.add(new MainTabItem(fm.getFragmentFactory().instantiate(clazz[i].getClassLoader(), clazz[i].getName()), mainTabNameArray[i], mainTabIconArray[i]));
            }
        }

        LogUtils.d("result:" + tabItems);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).getTabFragment();
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    public ArrayList<MainTabItem> getTabItems() {
        return tabItems;
    }

    public static class MainTabItem {

        /**
         * tab 要显示的 Fragment
         */
        private Fragment tabFragment;

        /**
         * tab 显示的文本
         */
        private String tabName;

        /**
         * tab 显示的 icon 的资源 id
         */
        @DrawableRes
        private int tabIcon;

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

        public int getTabIcon() {
            return tabIcon;
        }

        public void setTabIcon(@DrawableRes int tabIcon) {
            this.tabIcon = tabIcon;
        }

        public MainTabItem(Fragment tabFragment, String tabName, @DrawableRes int tabIcon) {
            this.tabFragment = tabFragment;
            this.tabName = tabName;
            this.tabIcon = tabIcon;
        }
    }
}
