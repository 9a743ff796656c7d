/*
 * Shows a lesson's live sessions in a pull-to-refresh list and sends a tapped row to a replay
 * player or into a live room, depending on the row's status. initViews sets up the list and calls
 * loadData, which reads the lesson from the "LiveActivity_EXTRA_LESSON_INFO" argument and asks
 * LiveVideoPresenter for its sessions. The presenter answers through showLiveVideos and
 * loadLiveVideoComplete. A finished session with a replay goes to LoadReplayUrlPresenter, whose
 * answer arrives in showReplayUrl and starts VideoPlayActivity. A session whose status is below 2
 * reloads the list with its id, and the host LiveActivity then enters that room.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLiveProgramTableComponent;
import com.brarovia.newyunketang.injector.modules.LiveVideoModule;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.presenter.LiveVideoContract;
import com.brarovia.newyunketang.presenter.LiveVideoPresenter;
import com.brarovia.newyunketang.presenter.LoadReplayUrlContract;
import com.brarovia.newyunketang.presenter.LoadReplayUrlPresenter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.adapter.LiveProgramAdapter;
import com.brarovia.newyunketang.xiaoxiaoribenyu.R;
import com.brarovia.video.utils.LessonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 直播节目表
 *
 */
@Deprecated
public class LiveProgramTableFragment extends BaseFragment implements LiveVideoContract.View, LoadReplayUrlContract.View {


    /**
     * Fetches the session list; its results come back to this fragment through showLiveVideos and
     * loadLiveVideoComplete.
     */
    @Inject
    LiveVideoPresenter liveVideoPresenter;

    /**
     * Fetches the replay address for a finished session; its result comes back through
     * showReplayUrl.
     */
    @Inject
    LoadReplayUrlPresenter loadReplayUrlPresenter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * This list is the same instance the adapter reads, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private final ArrayList<LiveVideosEntity.LiveVideoInfo> livePrograms = new ArrayList<>();

    /**
     * The adapter is built on livePrograms, so a click position indexes straight into that list.
     */
    private final LiveProgramAdapter liveProgramAdapter = new LiveProgramAdapter(livePrograms);

    private int currentType = 0;

    @Override
    protected int attachLayoutRes() {
        // The layout and the refresh color use the base package's R, while the bound view ids use
        // the imported R.
        return com.brarovia.newyunketang.R.layout.fragment_live_program_table;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The list and its adapter are set up before the first load, so the result has somewhere
        // to go.
        initRecycler();
        // A null liveId means a plain list load, and showLiveVideos then enters no room.
        loadData(null);
    }

    @Override
    protected void initInjector() {
        // Both modules receive this fragment as the view for their contracts, so presenter results
        // are delivered to the callbacks below.
        DaggerLiveProgramTableComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .liveVideoModule(new LiveVideoModule(this))
                .replayUrlModule(new ReplayUrlModule(this))
                .build()
                .inject(this);
    }

    /**
     * liveId is null for a normal load or refresh, and a session id when a tap should end with
     * entering that session's room.
     */
    private void loadData(Integer liveId) {
        BaseLessonInfo baseLessonInfo = getArguments().getParcelable("LiveActivity_EXTRA_LESSON_INFO");
        // If the lesson argument is missing, no request is made.
        if (baseLessonInfo == null) {
            return;
        }
        // The lesson id is cast to int before it is passed to the presenter, together with the
        // optional liveId.
        liveVideoPresenter.loadLiveVideos(liveId, (int) baseLessonInfo.getId());
    }

    private void initRecycler() {
        refreshLayout.setColorSchemeColors(getResources().getColor(com.brarovia.newyunketang.R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads without a liveId, so it never enters a room.
                loadData(null);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveProgramAdapter);
        liveProgramAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position in the shared list.
                LiveVideosEntity.LiveVideoInfo liveVideoInfo = livePrograms.get(position);
                if (liveVideoInfo == null) {
                    return;
                }
                // Status 2 goes to replay handling. Statuses below 2 reload the list with this
                // session's id. Any higher status does nothing.
                if (liveVideoInfo.getStatus() == 2) {
                    if (liveVideoInfo.getReplay() == 1) {
                        // A replay flag without a replay id shows an error toast instead of making
                        // a request.
                        if (TextUtils.isEmpty(liveVideoInfo.getReplayId())) {
                            Toast.makeText(getContext(), "回放异常", Toast.LENGTH_SHORT).show();
                        } else {
                            loadReplayUrlPresenter.loadReplayUrl(liveVideoInfo.getTitle(), liveVideoInfo.getReplayId());
                        }
                    } else {
                        // Status 2 without a replay only shows a toast, using the application
                        // context.
                        Toast.makeText(YKTApplication.getInstance(), "直播已经结束", Toast.LENGTH_SHORT).show();
                    }
                } else if (liveVideoInfo.getStatus() < 2) {
                    // The room is entered only after the fresh list arrives: showLiveVideos
                    // receives this id back and hands it to LiveActivity.
                    loadData(liveVideoInfo.getId());
                }
            }
        });
    }

    @Override
    public void loadLiveVideoComplete() {
        // Clears the pull-to-refresh spinner once the presenter reports that a load has ended.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLiveVideos(Integer liveId, LiveVideosEntity liveVideosEntity) {
        // A code of 0 counts as success. Any other code is passed to UserManager to show the
        // server's error.
        if (liveVideosEntity.getCode() == 0L) {
            List<LiveVideosEntity.LiveVideoInfo> liveVideoInfos = liveVideosEntity.getData();
            LogUtils.d("size:" + liveVideoInfos.size());

            // The list is cleared and refilled in place because the adapter holds this same
            // instance.
            if (livePrograms.size() > 0) {
                livePrograms.clear();
            }
            livePrograms.addAll(liveVideoInfos);
            liveProgramAdapter.notifyDataSetChanged();
            // liveId is non-null only for a load started by a tap on a row. The host activity must
            // be a LiveActivity for this cast to work.
            if (liveId != null) {
                ((LiveActivity) getActivity()).enterLiveRoom(liveId);
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), liveVideosEntity);
        }
    }

    @Override
    public void loadReplayUrlComplete() {

    }

    @Override
    public void showReplayUrl(String title, ReplayUrlEntity replayUrlEntities) {
        // A code of 0 counts as success. Otherwise the error is shown through UserManager.
        if (replayUrlEntities.getCode() == 0L) {
            ReplayUrlEntity.ReplayUrlInfo replayUrlInfo = replayUrlEntities.getData();
            if (replayUrlInfo == null) {
                return;
            }
            List<ReplayUrlEntity.ReplayUrlInfo.OnlyOneUrl> urls = replayUrlInfo.getUrl();
            // Only the first URL is used. An empty URL list ends the method without any message.
            if (urls.size() > 0) {
                String treeUrl = urls.get(0).getPlayURL();
                String replayId = replayUrlInfo.getReplayId();
                // LessonUtil combines the first URL's play address with the replay id into the
                // real play URL. An empty result shows a parse-failure toast.
                String playUrl = LessonUtil.getRealUrl(treeUrl, replayId);
                if (TextUtils.isEmpty(playUrl)) {
                    Toast.makeText(YKTApplication.getInstance(), "播放地址解析失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The player is started for an online M3U8 stream at the resolved path.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), VideoPlayActivity.class);
                    intent.putExtra("videoPath", playUrl);
                    intent.putExtra("isLocalVideo", false);
                    intent.putExtra("isM3U8", true);
                    intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false);
                    startActivity(intent);
                }
            }
        } else {
            UserManager.getInstance().showError(YKTApplication.getInstance(), replayUrlEntities);
        }
    }


}
