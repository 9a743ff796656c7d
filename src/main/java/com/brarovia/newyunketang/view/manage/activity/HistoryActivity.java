/*
 * Shows the lessons recorded locally by ViewLessonDao as a list of cover, title and teacher rows.
 * The same load() fills the list when the views are set up and runs again on each pull-to-refresh.
 * It reads no network data, and nothing is injected. Only the back view's click closes the screen.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dto.ViewLessonDto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史 (nothing opens it): the locally recorded viewed lessons, newest list from ViewLessonDao.
 */
@Deprecated
public class HistoryActivity extends BaseActivity {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Created with an empty list, so the RecyclerView can be attached before any data exists;
     * load() then swaps in the real list.
     */
    private final BaseQuickAdapter<ViewLessonDto, BaseViewHolder> adapter =
            new BaseQuickAdapter<ViewLessonDto, BaseViewHolder>(R.layout.item_lesson, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, ViewLessonDto item) {
                    helper.setText(R.id.title, item.getLessonName()).setText(R.id.teacher_name, item.getTeacherName());
                    // If a cover is missing or fails to load, a fixed avatar image is shown
                    // instead.
                    GlideApp.with(mContext).load(item.getLessonCover()).error(R.mipmap.img_avatar05).into((ImageView) helper.getView(R.id.cover));
                }
            };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_study;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A pull calls the same load() as the first display, so a refresh always rereads the whole
        // DAO list.
        refreshLayout.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        List<ViewLessonDto> lessons = ViewLessonDao.getInstance().loadViewLesson();
        // A null result is shown as an empty list. The spinner is stopped after the data is set,
        // whether or not there were rows.
        adapter.setNewData(lessons == null ? new ArrayList<>() : lessons);
        refreshLayout.setRefreshing(false);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) finish();
    }
}
