/*
 * Builds the "my lessons" ViewPager tabs from the school's stored navigation settings. The
 * constructor looks up the settings record by school id and sorts its nav entries with their own
 * ordering. Entries marked as not shown are dropped. Each remaining nav id is mapped to a fragment
 * class, and the fragment is created through the FragmentManager's FragmentFactory. getItem and
 * getCount read only the resulting tabItems list.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyLessonPagerAdapter extends FragmentPagerAdapter {
    public static class MyLessonTabItem {
        private Fragment fragment;
        private String tabName;

        public String getTabName() {
            return tabName;
        }

        public MyLessonTabItem(Fragment fragment, String tabName) {
            this.fragment = fragment;
            this.tabName = tabName;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * Tab order here is both the page order and the order getItem returns. getTabItems exposes
     * this same list.
     */
    private ArrayList<MyLessonTabItem> tabItems = new ArrayList<>();

    public ArrayList<MyLessonTabItem> getTabItems() {
        return tabItems;
    }

    public MyLessonPagerAdapter(FragmentManager fm, long schoolId) {
        // With this behavior only the fragment currently on screen is moved to RESUMED; the other
        // pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        initTabItems(fm, schoolId);
    }

    // 构造item
    private void initTabItems(FragmentManager fm, long schoolId) {

        HighCustomInfo highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(schoolId);
        // When the school has no stored record, no tabs are added and getCount returns 0.
        if (highCustomInfo == null) {
            return;
        }
        // 获取导航数组
        List<HighCustomInfo.CourseNavInfo> course_nav = highCustomInfo.getCourse_nav();
        Collections.sort(course_nav);   // 这里对获取的course_nav 数列按照compareto里面的排序
        // 先清空再添加
        if (tabItems.size() > 0) {
            // The list is cleared first so that running this again does not duplicate tabs.
            tabItems.clear();
        }
        for (HighCustomInfo.CourseNavInfo courseNav : course_nav) {
            if (courseNav.getIs_show() == 0) { // 当前字段为 不显示，则跳过
                continue;
            }
            Class fragmentClass;
            // Ids 1, 2 and 3 pick the cached, recorded and live fragments. Any other id falls
            // through to the class-lesson fragment.
            switch (courseNav.getId()) {
                case 1: // 缓存
                    fragmentClass = LocalMovieFragment.class;
                    break;
                case 2:  // 录播
                    fragmentClass = MyRecordLessonFragment.class;
                    break;
                case 3:    //  直播
                    fragmentClass = MyLiveLessonFragment.class;
                    break;
                default: // 班课
                    fragmentClass = MyClassLessonFragment.class;
                    break;
            }
            if (fragmentClass.getClassLoader() == null) {
                continue;
            }
            // Creating the fragment through the manager's FragmentFactory lets a custom factory
            // supply the instance. The nav name becomes the tab title.
            Fragment fragment = fm.getFragmentFactory().instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
            MyLessonTabItem item = new MyLessonTabItem(fragment, courseNav.getNav_name());
            tabItems.add(item);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return tabItems.get(i).getFragment();
    }

    /*  ViewPager 的 FragmentPagerAdapter适配的页面数目
     * @return 返回的页面数目
     */
    @Override
    public int getCount() {
        return tabItems.size();
    }

}
