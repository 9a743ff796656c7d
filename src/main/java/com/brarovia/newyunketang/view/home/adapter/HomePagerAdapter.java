/*
 * Builds the home screen's top tabs once, in the constructor, from the custom layout stored for a
 * school, and serves them to a ViewPager through getItem and getCount. Each tab pairs a fragment
 * made by the FragmentManager's factory with a title in a HomeTabItem, and callers read the titles
 * through getTabItems. The tab list is fixed after construction, so a changed configuration needs
 * a new adapter.
 */
package com.brarovia.newyunketang.view.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<HomeTabItem> tabItems = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm, long schoolId) {
        // With this behavior only the visible page's fragment is resumed; off-screen pages stay at
        // most started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // No record, or a record whose top_nav is null or empty, leaves tabItems empty, so the
        // pager shows no pages.
        HighCustomInfo highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(schoolId);
        //先判断数据库里是否有数据，有数据就读取配置来显示导航栏
        if (highCustomInfo != null && highCustomInfo.getTop_nav() != null && highCustomInfo.getTop_nav().size() != 0) {
            if (tabItems.size() > 0) {
                tabItems.clear();
            }
            //判断配置表中的is_show_top_nav字段，为0则只显示一个自定义页面，不为0则按配置显示导航
            if (highCustomInfo.getDisplaysettings().getIsShowTopNav() == 0) {
                Class<?> loadFragmentClass = SuperCustomFragment.class;
                Fragment fragment = fm.getFragmentFactory().instantiate(loadFragmentClass.getClassLoader(), loadFragmentClass.getName());
                // Single-page mode: one custom fragment with a fixed title, whatever the top_nav
                // entries say.
                tabItems.add(new HomeTabItem(fragment, "neon"));
            } else {
                List<HighCustomInfo.TopNavInfo> top_nav = highCustomInfo.getTop_nav();
                // Sorts the record's list in place by TopNavInfo's own ordering, so tab order
                // comes from its compareTo rather than from the stored order.
                Collections.sort(top_nav);
                for (HighCustomInfo.TopNavInfo topNavInfo : top_nav) {
                    int id = topNavInfo.getId();
                    // Hidden entries are dropped after sorting and take no slot.
                    if (topNavInfo.getIs_show() == 0) {
                        continue;
                    }
                    Class loadFragmentClass;
                    switch (id) {
                        case 1:
                            //私人免费课程
                            loadFragmentClass = SuperCustomFragment.class;
                            break;
                        case 2:
                            //录播课
                            loadFragmentClass = RecordLessonFragment.class;
                            break;
                        case 3:
                            //直播课
                            loadFragmentClass = LiveLessonFragment.class;
                            break;
                        // Ids outside 1 to 3 fall back to the class-lesson page; for example,
                        // shown entries with ids 3 and 9 give a live-lesson tab and a class-lesson
                        // tab.
                        default:
                            loadFragmentClass = ClassLessonFragment.class;
                            break;
                    }
                    if (loadFragmentClass.getClassLoader() == null) continue;
                    Fragment fragment = fm.getFragmentFactory().instantiate(loadFragmentClass.getClassLoader(), loadFragmentClass.getName());
                    tabItems.add(new HomeTabItem(fragment, topNavInfo.getNav_name()));
                }
            }
        }
    }


    /**
     * Returns the live list, not a copy; this adapter has no getPageTitle, so tab titles reach the
     * UI through these items.
     */
    public ArrayList<HomeTabItem> getTabItems() {
        return tabItems;
    }

    @Override
    public Fragment getItem(int position) {
        return tabItems.get(position).getFragment();
    }


    @Override
    public int getCount() {
        return tabItems.size();
    }

    public static class HomeTabItem {
        private Fragment fragment;
        private String tabName;

        public Fragment getFragment() {
            return fragment;
        }

        public String getTabName() {
            return tabName;
        }

        public HomeTabItem(Fragment fragment, String tabName) {
            this.fragment = fragment;
            this.tabName = tabName;
        }
    }

}
