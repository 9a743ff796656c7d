/*
 * Lists the school's online videos with pull-to-refresh and paged load-more. Both call load(),
 * which records the requested page and asks OnLineVideoPresenter for it. showLoadOnlineVideo then
 * uses that page to replace or append. A row opens LessonCatalogActivity for that video.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerOnlineVideoComponent;
import com.brarovia.newyunketang.injector.modules.LoadOnLineVideoModule;
import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;
import com.brarovia.newyunketang.presenter.OnLineVideoContract;
import com.brarovia.newyunketang.presenter.OnLineVideoPresenter;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.adapter.LessonAdapter;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 在线录播 (superseded by MyRecordLessonFragment): the school's online lessons, paged; a row opens
 * its catalogue.
 */
@Deprecated
public class OnLineMovieFragment extends BaseFragment implements OnLineVideoContract.View {
    @Inject
    OnLineVideoPresenter onLineVideoPresenter;

    private SmartRefreshLayout refreshLayout;
    private final ArrayList<OnLineVideoEntity.OnLineVideo> videos = new ArrayList<>();
    private final LessonAdapter adapter = new LessonAdapter(videos);
    /**
     * Unlike the live list, this holds the page most recently requested, set before any answer
     * arrives.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_on_line_movie;
    }

    @Override
    protected void initInjector() {
        // This must run before initViews, whose first load() uses the injected presenter.
        DaggerOnlineVideoComponent.builder()
                .loadOnLineVideoModule(new LoadOnLineVideoModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_on_line_movie, null, false));
        recyclerView.setAdapter(adapter);
        // Load-more asks for the page after the current one: with page 2 shown it sets page to 3
        // and requests page 3.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> {
            OnLineVideoEntity.OnLineVideo video = adapter.getItem(position);
            Intent intent = new Intent(getContext(), LessonCatalogActivity.class);
            // The catalogue gets the video's vid as its course id, along with its title.
            intent.putExtra(LessonCatalogActivity.COURSE_ID, video.getVid());
            intent.putExtra(LessonCatalogActivity.TITLE, video.getTitle());
            startActivity(intent);
        });
        load(1);
    }

    private void load(int page) {
        // Stored before the request, so showLoadOnlineVideo can tell whether the answer is page 1
        // or a later page.
        this.page = page;
        onLineVideoPresenter.loadOnlineVideo(page);
    }

    @Override
    public void showLoadOnlineVideo(OnLineVideoEntity entity) {
        // With a non-zero code the list is left unchanged and only the error is shown.
        if (entity.getCode() != 0) {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
            return;
        }
        List<OnLineVideoEntity.OnLineVideo> data = entity.getData() == null ? new ArrayList<>() : entity.getData();
        // An answer for page 1 replaces the list; any later page is appended.
        if (page == 1) {
            videos.clear();
            videos.addAll(data);
            adapter.setNewData(videos);
        } else {
            adapter.addData(data);
        }
        // An empty answer ends load-more and shows the end footer; this also happens when the very
        // first page is empty.
        if (data.size() == 0) adapter.loadMoreEnd(true);
    }

    @Override
    public void loadOnLineVideoComplete() {
        // Called after an answer, this stops both the pull spinner and the load-more footer.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        adapter.loadMoreComplete();
    }
}
