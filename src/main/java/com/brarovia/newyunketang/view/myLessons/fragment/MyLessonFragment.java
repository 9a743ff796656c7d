/*
 * Builds the bottom tab for the user's courses. It reads the current user's school id, builds one
 * pager page per tab item of MyLessonPagerAdapter, and names each TabLayout tab from the adapter's
 * tab items. A separate button opens DownloadActivity.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLessonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的课程 bottom tab: one page per shown course_nav entry (MyLessonPagerAdapter), plus the entry to
 * the download manager.
 */
public class MyLessonFragment extends BaseFragment {

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_lesson;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        UserInfo user = UserManager.getInstance().getUser();
        // With no signed-in user, or a user without an about-school id, the adapter is given
        // school id 0.
        long schoolId = user == null || user.getAboutSchoolId() == null ? 0 : user.getAboutSchoolId();
        MyLessonPagerAdapter adapter = new MyLessonPagerAdapter(getChildFragmentManager(), schoolId);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // Every page stays built. For example, 3 tabs give a limit of 3, and 0 tabs still give 1,
        // because ViewPager needs a limit of at least 1.
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // This overrides the titles set by setupWithViewPager and assumes the tab items are at
            // least as many as the tabs; otherwise get(i) throws.
            tabLayout.getTabAt(i).setText(adapter.getTabItems().get(i).getTabName());
        }
        view.findViewById(R.id.download_manager).setOnClickListener(v ->
                startActivity(new Intent(getContext(), DownloadActivity.class)));
    }
}
