/*
 * Shows a pull-to-refresh list of live sessions fetched by the injected presenter, and opens the
 * live screen for a tapped row. initViews builds the adapter over the lives list, wires the list,
 * starts the first load and registers a local broadcast receiver, which onDestroy removes. Each
 * load turns the spinner on and calls the presenter. The presenter answers through showLives,
 * which replaces the list on code 0, and then loadLivesComplete, which stops the spinner.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLivesComponent;
import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.presenter.LivesContract;
import com.brarovia.newyunketang.presenter.LivesPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.adapter.LiveAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class LivesFragment extends BaseFragment implements LivesContract.View {

    /**
     * Any local broadcast with this action reloads the list while the fragment is registered,
     * between initViews and onDestroy.
     */
    public static final String ACTION_REFRESH = "LivesFragment_ACTION_REFRESH";

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Inject
    LivesPresenter livesPresenter;

    /**
     * The adapter is built over this same list, which is changed in place and followed by a notify
     * call. Swapping in a new list object would leave the adapter showing the old one.
     */
    private final ArrayList<LiveDto> lives = new ArrayList<>();

    private LiveAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return com.brarovia.newyunketang.R.layout.fragment_lives_swipe; // fragment_lives holds a SmartRefreshLayout for the newer lists
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter must exist before initRecyclerView, which configures it and attaches it to
        // the list.
        adapter = new LiveAdapter(lives);
        initRecyclerView();
        loadData();
        registerReceiver();
    }

    /**
     * This receiver is registered with LocalBroadcastManager, so it only sees broadcasts sent
     * inside this app.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_REFRESH.equals(intent.getAction())) {
                loadData();
            }
        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    protected void initInjector() {
        DaggerLivesComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .livesModule(new LivesModule(this))
                .build()
                .inject(this);
    }

    private void initRecyclerView() {

        refreshLayout.setColorSchemeColors(getResources().getColor(com.brarovia.newyunketang.R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paging is off, so every load replaces the whole list.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.brarovia.newyunketang.R.layout.empty_normal, null, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), LiveActivity.class);
                // The position indexes lives directly, which matches the adapter because both
                // share one list. The cast needs LiveDto to be Parcelable; otherwise it throws
                // ClassCastException.
                intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", (Parcelable) lives.get(position));
                LogUtils.d("设置直播信息"+lives.get(position));
                startActivity(intent);
            }
        });
    }

    private void loadData() {

        // The spinner is set for every load, including those triggered by a broadcast, and only
        // loadLivesComplete clears it.
        refreshLayout.setRefreshing(true);
        livesPresenter.loadLives(0, 0);
    }

    @Override
    public void showLives(LivesEntity entity) {
        // A nonzero code leaves the current rows untouched and reports the error through the
        // application context.
        if (entity.getCode() == 0) {
            List<LiveDto> liveList = entity.getData().getLive();
            // Clearing and then refilling replaces the old rows. An empty result leaves the list
            // empty, so the adapter's empty view shows.
            if (lives.size() > 0) {
                lives.clear();
            }
            LogUtils.d("liveSize:" + liveList.size());
            lives.addAll(liveList);
            adapter.notifyDataSetChanged();
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), entity);
        }
    }

    @Override
    public void loadLivesComplete() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initViews, so the receiver outlives no
        // fragment.
        unRegisterReceiver();
        super.onDestroy();
    }
}
