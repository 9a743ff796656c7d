/*
 * Opens the study-record screen in the same way as the collections screen, but its pages come from
 * StudyRecordPagerAdapter. Tab titles come from lesson_type_tab_name2, the status bar is dark, and
 * back finishes the activity.
 */
package com.brarovia.newyunketang.view.myCollect.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.view.myCollect.adapter.StudyRecordPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * 学习记录: record, live and class study records (StudyRecordPagerAdapter).
 */
public class StudyRecordActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tab_pager;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        ((TextView) findViewById(R.id.title)).setText("学习记录");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // A limit of 3 keeps the neighbouring pages alive, so their lists survive switching
        // between tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new StudyRecordPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.lesson_type_tab_name2)));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
