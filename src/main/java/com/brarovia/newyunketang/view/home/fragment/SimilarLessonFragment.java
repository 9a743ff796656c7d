/*
 * Shows a paged, pull-to-refresh list of lesson records; tapping a row loads that lesson's details
 * and opens DiscoverDetailActivity. initViews sets up the list and then calls loadData(true). The
 * discover presenter answers through showLoadDiscoverLesson and then loadDiscoverLessonComplete.
 * The page and isRefresh fields are set when a request starts and read when its answer arrives, so
 * each answer is handled in the mode of the most recent request. Row taps go through the
 * lesson-info presenter, whose answer arrives in showLoadLessonInfo.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerSimilarLessonComponent;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.presenter.DiscoverLessonContract;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoContract;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.SearchManagerAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 描述：相似课程
 */

@Deprecated
public class SimilarLessonFragment extends BaseFragment implements DiscoverLessonContract.View , LessonInfoContract.View{
    private static final String TAG = "SimilarLessonFragment";

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout ;

    /**
     * Both presenters are set by initInjector and must be in place before initViews calls
     * loadData.
     */
    @Inject
    DiscoverLessonPresenter discoverLessonPresenter ;

    @Inject
    LessonInfoPresenter lessonInfoPresenter ;

    /**
     * 1-based page index. A refresh resets it to 1, and it is advanced by one for each load-more
     * page that arrives.
     */
    private int page ;

    /**
     * The adapter is built on this list and row positions index into it, so it has to stay the
     * same list the adapter shows.
     */
    private final ArrayList<RecordLessonInfo> lessonList = new ArrayList<>();

    private final SearchManagerAdapter adapter = new SearchManagerAdapter(lessonList) ;

    /**
     * Records whether the request in flight replaces the list (true) or appends a page (false);
     * showLoadDiscoverLesson branches on it.
     */
    private boolean isRefresh ;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_similar_lesson;
    }

    @Override
    protected void initViews(View mRootView, Bundle savedInstanceState) {
        // The adapter and listeners are set up before the first load, so the first answer has a
        // place to go.
        initRecyclerView();
        loadData(true) ;
    }


    @Override
    protected void initInjector() {
        // One component injects both presenters, and this fragment serves as the view for both
        // modules.
        DaggerSimilarLessonComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .discoverLessonModule(new DiscoverLessonModule(this))
                .lessonInfoModule(new LessonInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Example: a refresh sets page to 1 and asks for page 1. A later load-more asks for page + 1 =
     * 2, and page becomes 2 only when that answer has rows, so an empty or failed page is asked
     * for again under the same number.
     */
    private void loadData(boolean isRefresh){
        this.isRefresh = isRefresh ;
        if (isRefresh){
            page = 1 ;
            // The spinner is started here only for refresh; loadDiscoverLessonComplete stops it
            // either way.
            refreshLayout.setRefreshing(true);
        }
        discoverLessonPresenter.loadDiscoverLesson(isRefresh ? page : page + 1 ,null ,null ,null
                ,null);

    }

    private void initRecyclerView(){
        refreshLayout.setColorSchemeResources(com.brarovia.newyunketang.R.color.green);
        refreshLayout.setEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Load-more is switched on here; an empty answer turns it off again through loadMoreEnd.
        adapter.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the tapped lesson is narrowed to int before it is sent to the
                // lesson-info presenter.
                loadLessonInfo((int) (lessonList.get(position).getId()));
            }
        });
    }

    private void loadLessonInfo(int lesson_id){
        lessonInfoPresenter.loadLessonInfo(lesson_id);
    }

    @Override
    public void showLoadDiscoverLesson(RecordLessonEntity entity) {
        // A code of 0 means success; any other code goes to UserManager.showError with the
        // application context, and the list is left unchanged.
        if (entity.getCode() == 0){
            Log.d(TAG, "showLoadDiscoverLesson: page=" + page + "  size=" + entity.getData().getList().size());
            // An empty page ends load-more for both refresh and load-more; passing true hides the
            // end footer.
            if (entity.getData().getList().size() > 0){
                if (isRefresh){
                    // A refresh replaces the rows: the shared list is refilled and handed to the
                    // adapter again.
                    if (lessonList.size() > 0){
                        lessonList.clear();
                    }
                    lessonList.addAll(entity.getData().getList());
                    adapter.setNewData(lessonList);
                } else {
                    // page advances only here, on a non-empty load-more, so it always matches the
                    // last page that was shown.
                    ++page ;
                    adapter.addData(entity.getData().getList());
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance() , entity);
        }
    }

    @Override
    public void loadDiscoverLessonComplete() {
        // Runs after each discover request. It finishes the current load-more and stops the
        // refresh spinner.
        adapter.loadMoreComplete();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadLessonInfo(LessonInfoEntity entity) {
        // On success the lesson data is passed to DiscoverDetailActivity as an extra under the key
        // string below; on failure the error goes to UserManager.showError.
        if (entity.getCode() == 0){
            Intent intent = new Intent() ;
            intent.setClass(getContext() , DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO" ,entity.getData());
            startActivity(intent);
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance() , entity);
        }
    }

    /**
     * Nothing needs to be done when a lesson-info request finishes.
     */
    @Override
    public void loadLessonInfoComplete() {

    }
}
