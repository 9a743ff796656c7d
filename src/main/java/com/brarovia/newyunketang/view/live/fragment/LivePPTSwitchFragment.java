/*
 * Shows either a lecture slide with an SVG drawing overlay or a grid of remote video surfaces,
 * inside a live room hosted by MultiFunctionLiveRTMActivity. On attach it subscribes to the
 * activity's LiveData streams. The slide URL and drawing update the slide views, and the
 * remote-video list rebuilds the grid. The current-type value switches between slide and video
 * mode. The share-screen flag changes how the grid is laid out, but the column count is computed
 * only when a list or type change rebuilds the grid, so the flag takes full effect on the next
 * rebuild.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;
import com.brarovia.newyunketang.view.live.dto.UserItem;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;

@Deprecated
public class LivePPTSwitchFragment extends BaseFragment {

    @BindView(R.id.ppt_container)
    View pptContainer;
    @BindView(R.id.video_container)
    RecyclerView videoContainer;

    @BindView(R.id.ppt)
    ImageView pptIV;
    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;

    /**
     * This is the backing list given to the adapter when it is built; videoModel refills it in
     * place.
     */
    private ArrayList<UserItem> remoteUsers = new ArrayList<>();
    private MultiSurfaceAdapter surfaceAdapter = new MultiSurfaceAdapter(remoteUsers);
    /**
     * Holds the index of the item with uid 1 in the last list laid out. If a new list has no such
     * item, the previous index is kept.
     */
    private int changePosition = 0;

    /**
     * The share-screen observer writes this flag. It is read when the column count is chosen and
     * by the span lookup on every layout pass.
     */
    private boolean isShareScreen = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_live_ppt_switch;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        initRemoteRecycler();
    }

    private void initRemoteRecycler(){
        // Starts with a fixed three-column grid; setupRemoteVideo replaces the layout manager once
        // data arrives.
        videoContainer.setLayoutManager(new GridLayoutManager(getContext(),3));
        videoContainer.setAdapter(surfaceAdapter);
    }

    @Deprecated
    public void videoModel(RtcEngine rtcEngine,int uid){
    }

    private void pptModel(){
        pptContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        // Gives the adapter an empty list so no remote surfaces stay in the hidden grid.
        surfaceAdapter.setNewData(new ArrayList<>());
    }

    private void videoModel(ArrayList<UserItem> remoteVideos){
        LogUtils.d("LiveModel:" + getLiveModel());
        // Only live model 1 switches to the video grid. Any other model leaves the views
        // unchanged, including the 0 returned when the host is another activity.
        if (getLiveModel() != 1)
            return;
        pptContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        if (remoteUsers.size() > 0)
            remoteUsers.clear();
        remoteUsers.addAll(remoteVideos);
        setupRemoteVideo(remoteVideos);
    }

    private void setupRemoteVideo(ArrayList<UserItem> remoteVideos) {
        // An empty list hides the grid and leaves the adapter holding its previous data.
        if (remoteVideos.size() == 0){
            videoContainer.setVisibility(View.GONE);
            return;
        }
        videoContainer.setVisibility(View.VISIBLE);
        surfaceAdapter.setNewData(remoteVideos);
        GridLayoutManager gridLayoutManager;
        //共享屏幕时列数不计共享画面那一项，最多3列
        if (isShareScreen){
            // The column count is the number of items, minus the shared-screen item when sharing,
            // clamped to the range 1..3. When sharing, 4 items give 3 columns, 3 give 2, and 1
            // gives 0, which becomes 1. Without sharing, 2 items give 2 and 5 give 3. The size is
            // at least 1 here, so the shared count never goes negative.
            int i = remoteVideos.size()-1 < 3 ? remoteVideos.size()-1 == 0 ? 1 : remoteVideos.size()-1 : 3;
            LogUtils.d("spanCount1:" + i);
            gridLayoutManager = new GridLayoutManager(getContext(),i);
        }else {
            int i = remoteVideos.size() < 3 ? remoteVideos.size() == 0 ? 1 : remoteVideos.size() : 3;
            LogUtils.d("spanCount2:" + i);
            gridLayoutManager = new GridLayoutManager(getContext(),i);
        }
        videoContainer.setLayoutManager(gridLayoutManager);

        // Finds the first item with uid 1; while sharing, that position gets a full row.
        for (int i = 0; i < remoteVideos.size(); i++) {
            if (remoteVideos.get(i).getUid() == 1){
                changePosition = i;
                break;
            }
        }
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isShareScreen) {
                    // Example: while sharing with 4 items and uid 1 at index 0, the grid has 3
                    // columns. Index 0 spans all 3, and the other three items fill the next row.
                    return changePosition == position ? gridLayoutManager.getSpanCount() : 1;//共享屏幕时uid为1的item占满一行
                }else {
                    return 1;
                }
            }
        });
        // The redraw is requested after the new layout manager and span lookup are attached, so
        // items are measured with the new spans.
        surfaceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the host activity's live model, or 0 when the fragment is attached to any other
     * activity.
     */
    private int getLiveModel() {
        if (getActivity() instanceof MultiFunctionLiveRTMActivity) {
            return ((MultiFunctionLiveRTMActivity) getActivity()).getLiveModel();
        } else if (getActivity() instanceof MultiFunctionLiveRTMActivity){
            return ((MultiFunctionLiveRTMActivity) getActivity()).getLiveModel();
        } else {
            return 0;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Two observers share this list. The video-list observer refills it, and the type observer
        // passes it to videoModel, so switching to video mode reuses the latest list received.
        ArrayList<UserItem> remoteVideos = new ArrayList<>();
        if (getActivity() instanceof MultiFunctionLiveRTMActivity) {
            ((MultiFunctionLiveRTMActivity)getActivity()).getDrawSVGInfo().observe(this, new Observer<SVG>() {
                @Override
                public void onChanged(SVG svg) {
                    drawPPT(svg);
                }
            });
            ((MultiFunctionLiveRTMActivity)getActivity()).getPPTUrl().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    setPPT(s);
                }
            });
            ((MultiFunctionLiveRTMActivity)getActivity()).getRemoteVideosData().observe(this, new Observer<ArrayList<UserItem>>() {
                @Override
                public void onChanged(ArrayList<UserItem> userItems) {
                    if (remoteVideos.size() > 0)
                        remoteVideos.clear();
                    remoteVideos.addAll(userItems);
                    setupRemoteVideo(remoteVideos);
                }
            });
            ((MultiFunctionLiveRTMActivity)getActivity()).getCurrentTypeData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Type 1 means video mode; every other value shows the slide.
                    if (integer == 1){
                        videoModel(remoteVideos);
                    }else
                        pptModel();
                }
            });
            ((MultiFunctionLiveRTMActivity) getActivity()).getShareScreenData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    isShareScreen = aBoolean;
                    // Only the flag and the adapter are updated here; the grid's column count
                    // changes on the next list or type update.
                    surfaceAdapter.setShareScreen(aBoolean);
                }
            });
        }
    }

    private void drawPPT(SVG svg){
        pptDrawIV.setSVG(svg);
    }

    private void setPPT(String url){
        // Glide loads the slide image asynchronously into the slide view.
        GlideApp.with(getContext()).load(url).into(pptIV);
    }
}
