/*
 * Builds bottom-navigation tab pages from a per-school configuration loaded by schoolId. The
 * configured entries are sorted, and each entry's url picks either a built-in page (for the
 * numeric codes 1, 2 and 14) or a web page fragment. Web page fragments get an arguments bundle
 * with the link, title and, for numeric codes, the code itself. The results go into tabItems in
 * sorted order, which getItem, getCount and getTabItems all read. If no configuration exists, the
 * adapter has no pages.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainTabPagerAdapter2 extends FragmentPagerAdapter {

    private ArrayList<MainTabItem> tabItems = new ArrayList<>();

    public MainTabPagerAdapter2(@NonNull FragmentManager fm, long schoolId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        if (tabItems.size() > 0) {
            tabItems.clear();
        }

        // Fetched once and reused for every entry in the loop.
        final FragmentFactory fragmentFactoryParent = fm.getFragmentFactory();

        HighCustomInfo highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(schoolId);

        // No configuration for this school: tabItems stays empty, so getCount returns 0.
        if (highCustomInfo == null ){
            return;
        }

        List<HighCustomInfo.BottomNavInfo> bottomNavs = highCustomInfo.getBottom_nav();
        // Sorts the returned list in place by BottomNavInfo's own ordering, which sets the tab
        // order; a null list here makes Collections.sort throw NullPointerException.
        Collections.sort(bottomNavs);

        LogUtils.d("bottomNavs:" + bottomNavs);

        for(HighCustomInfo.BottomNavInfo navInfo : bottomNavs){
            Class<?> clazz;

            String url = navInfo.getUrl();
            // The emptiness check comes first because TextUtils.isDigitsOnly returns true for an
            // empty string. Example: a web address goes to CustomWebFragment, "14" goes to
            // SetCenterFragment2, and "7" reaches the default case.
            if(TextUtils.isEmpty(url) || !TextUtils.isDigitsOnly(url)){
                // URL 是地址时，使用加载网页填充数据
                clazz = CustomWebFragment.class;
            }else {
                // 否则 URL 是代表页面的常量
                int urlConstant = Integer.parseInt(url);
                // 根据页面常量 装填不同的 Fragment
                switch (urlConstant){
                    case 1:
                        // 主页
                        clazz = HomeFragment.class;
                        break;
                    case 2:
                        // 我的
                        clazz = MyLessonFragment.class;
                        break;
                    case 14:
                        // 设置
                        clazz = SetCenterFragment2.class;
                        break;
                    default:
                        // 填充网页
                        clazz = CustomWebFragment.class;
                }
            }

            // Entries whose class reports no class loader are skipped and add no tab, which shifts
            // later tabs down one position.
            if(clazz.getClassLoader() == null)
                continue;

            // Created through the manager's factory, so the manager can recreate the page the same
            // way later.
            Fragment fragment = fragmentFactoryParent.instantiate(clazz.getClassLoader(), clazz.getName());
            // 需要设置的网页数据
            if(fragment instanceof CustomWebFragment){
                Bundle bundle = new Bundle();
                bundle.putString("CustomWebFragment_EXTRA_LOAD_URL", navInfo.getNewlink());
                bundle.putString("CustomWebFragment_EXTRA_TITLE", navInfo.getNav_name());
                // The type key is added only for numeric codes that fell to the default case, for
                // example "7"; entries holding a web address carry no type.
                if(!TextUtils.isEmpty(url) && TextUtils.isDigitsOnly(url)){
                    bundle.putInt("CustomWebFragment_EXTRA_TYPE", Integer.parseInt(url));
                }
                fragment.setArguments(bundle);
            }
            // Icons are stored as strings taken from the configuration, one for the normal state
            // and one for the chosen state.
            tabItems.add(new MainTabItem(fragment, navInfo.getDefault_icon(), navInfo.getChoose_icon(), navInfo.getNav_name()));
        }

        LogUtils.d("result:" + tabItems);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position indexes the sorted, filtered tabItems list.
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
         * tab 默认显示的 icon
         */
        private String defaultIcon;

        /**
         * tab 选中显示的 icon
         */
        private String chooseIcon;

        /**
         * tab 显示的文本
         */
        private String navName;

        public MainTabItem(Fragment tabFragment, String defaultIcon, String chooseIcon, String navName) {
            this.tabFragment = tabFragment;
            this.defaultIcon = defaultIcon;
            this.chooseIcon = chooseIcon;
            this.navName = navName;
        }

        public Fragment getTabFragment() {
            return tabFragment;
        }

        public String getDefaultIcon() {
            return defaultIcon;
        }

        public String getChooseIcon() {
            return chooseIcon;
        }

        public String getNavName() {
            return navName;
        }
    }
}
