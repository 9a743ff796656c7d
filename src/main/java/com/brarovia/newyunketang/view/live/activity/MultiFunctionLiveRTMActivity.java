/*
 * Runs one live lesson screen in one of three modes, chosen from the lesson detail extra. In VLC
 * mode it plays a pulled stream URL through libVLC into a SurfaceView and joins the RTC channel
 * only while the user is linked to the mic. In the two PPT modes it joins the RTC channel at start
 * and shows slides with SVG drawings. Chat-room listeners on AgoraClient turn chat, mute,
 * link-mic, Q&A, sign-in, prize-draw and screen-share events into UI changes, and several
 * MutableLiveData fields publish state to the tab fragments. initViews sets things up in order and
 * onDestroy releases the player, the RTC engine and the chat connection.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerLivePPTComponent;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.LivePullUrlContract;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.UserItem;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.WaterUtil;
import com.brarovia.xtchat.AgoraClient;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;
import com.brarovia.xtchat.listener.PPTChangeListener;
import com.brarovia.xtchat.listener.PPTDrawListener;
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.manager.agora.ChatManager;
import com.google.android.material.tabs.TabLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Acts as the view for both injected presenters: the watermark presenter calls showWatermark and
 * then loadWatermarkComplete, and the pull-URL presenter calls showLivePullUrl. As the VLC event
 * listener it receives the player events in onEvent.
 */
@Deprecated
public class MultiFunctionLiveRTMActivity extends BaseActivity implements WatermarkContract.View,
        org.videolan.libvlc.MediaPlayer.EventListener, LivePullUrlContract.View {
    //直播拉流信息
    public static final String EXTRA_LIVE_PULL_INFO = "MultiFunctionLive_RTM_Activity_EXTRA_LIVE_PULL_INFO";
    /**
     * Extra key for a Parcelable LessonDetailIntroInfo; its live type becomes currentLiveModel in
     * initLiveInfo.
     */
    public static final String EXTRA_LESSON_DETAIL_INFO = "MultiFunctionLive_RTM_Activity_EXTRA_LESSON_DETAIL_INFO";
    /**
     * Extra key for a BaseLessonInfo that supplies the cover image; if this extra is missing,
     * initLiveInfo returns before reading the live type, so the mode stays LIVE_MODEL_VLC.
     */
    public static final String EXTRA_LESSON_INFO = "MultiFunctionLive_RTM_Activity_EXTRA_LESSON_INFO";

    /**
     * Used only when logging the failure to create the RTC engine.
     */
    private static final String TAG = "MultiFunctionLive";
    //老师id
    private final int TEACHER_ID = 1;
    //拉流
    private String liveUrl;
    /**
     * Handler message code that hides the control panel; every post of it is delayed by 3000 ms,
     * so the panel disappears 3 s after being shown.
     */
    private final int WHAT_HIDE_CONTROL_PANEL = 10;
    //VLC
    private MediaPlayer mediaPlayer;
    /**
     * Comes from the intent and is replaced when showLivePullUrl succeeds; it may be null, so each
     * use either checks it or runs only after the chat login, which itself requires it.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Collects each received message and each sent message once its send completes; nothing in
     * this class reads or trims it.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();

    //提问
    private QuestionDialog qaDialog;
    //禁言
    private boolean isForbidden = false;
    //连麦相关
    private boolean isRequestLinkMic = false;
    /**
     * Link-mic state: isRequestLinkMic is true from pressing the button until linkMicStatus
     * answers, and isLinkMic becomes true when the teacher picks this user. onClick reads both
     * flags together to choose request, duplicate warning or hang-up.
     */
    private boolean isLinkMic = false;


    //页面切换
    private MultiFunctionLivePagerAdapter pagerAdapter;

    //PPT
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PPT = 1;
    /**
     * Starts in slide view; switchType and the screen-share listener toggle it, and
     * refreshRemoteView reads it to decide where the remote list goes.
     */
    private int currentType = TYPE_PPT;

    //直播类型
    public static final int LIVE_MODEL_VLC = 0;
    public static final int LIVE_MODEL_PPT_AV = 1;
    public static final int LIVE_MODEL_PPT_A_ONLY = 2;
    /**
     * Compared with the live type from the lesson detail extra: 0 plays a pulled stream, 1 shows
     * slides with remote audio and video, 2 shows slides with audio only.
     */
    private int currentLiveModel = LIVE_MODEL_VLC;

    //声网
    private RtcEngine mRtcEngine;
    private ArrayList<UserItem> remoteVideos = new ArrayList<>();
    /**
     * The adapter is built on the same list object, so adds, removes and sorts on remoteVideos
     * show up once the adapter is notified; pptModel and videoModel swap which list the adapter
     * shows.
     */
    private MultiSurfaceAdapter surfaceAdapter = new MultiSurfaceAdapter(remoteVideos);


    /**
     * RTC callbacks arrive off the main thread, so the two that change remoteVideos post their
     * work with runOnUiThread to keep list edits and view updates on one thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.d("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.d("有人进入房间  uid=" + uid);
        }

        @Override
        public void onError(final int err) {
            super.onError(err);
            LogUtils.d("agora错误信息" + err);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtils.d("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            //远端视频开始解码
            if (state == Constants.REMOTE_VIDEO_STATE_DECODING) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加入该用户
                        boolean add = addUserItem(uid);
                        // A user who is already in the list needs no new renderer or relayout.
                        if (!add) {
                            return;
                        }
                        // Only the slides-with-video mode shows remote video tiles; the other
                        // modes keep the list but do not redraw.
                        if (currentLiveModel != LIVE_MODEL_PPT_AV) {
                            return;
                        }
                        if (mRtcEngine == null) {
                            return;
                        }
                        // When the first remote video is added, the layout for the current type is
                        // applied once; after that only switchType changes it.
                        if (isFirstSetModel) {
                            isFirstSetModel = false;
                            if (currentType == TYPE_VIDEO) {
                                videoModel();
                            } else {
                                pptModel();
                            }
                        }
                        LogUtils.d("新加入成员，刷新:" + remoteVideos.get(remoteVideos.size() - 1));
                        refreshRemoteView();
                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStats(final RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A positive received bitrate is taken as proof the user is still sending, so
                    // the stats callback adds a missing user, stamps its time and prunes stale
                    // users. It redraws only when the list changed, not on every stats tick.
                    if (stats.receivedBitrate > 0) {
                        int uid = stats.uid;
                        boolean add = addUserItem(uid);
                        updateUserItem(uid);
                        boolean remove = removeUserItem();
                        if (add || remove) {
                            refreshRemoteView();
                        }
                    }
                }
            });
        }
    };
    /**
     * Cleared the first time a remote video is decoded in slides-with-video mode, so the initial
     * pptModel or videoModel call happens once.
     */
    private boolean isFirstSetModel = true;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ppt)
    ImageView pptIV;
    @BindView(R.id.ppt_container)
    View pptContainer;
    @BindView(R.id.vlc_container)
    View vlcContainer;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.watermark)
    WaterView watermarkIV;
    /**
     * The card's colour and text show the link state: green "request" when idle, red "waiting"
     * after a request, pink "end call" while linked.
     */
    @BindView(R.id.link_mic)
    CardView linkMicView;
    @BindView(R.id.link_mic_name)
    TextView linkMicName;
    @BindView(R.id.switch_ppt_type)
    ImageView switchPPTTypeIV;
    @BindView(R.id.multi_remote_video_container)
    RecyclerView multiRemoteVideoContainerRecycler;

    //横竖屏切换
    @BindView(R.id.surface_container)
    View surfaceContainer;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.video_container)
    CustomRelativeLayout videoContainer;
    /**
     * Holds the remote stream area; liveStatus shows it when the teacher goes live and hides it
     * when the broadcast ends.
     */
    @BindView(R.id.remote_video_container)
    FrameLayout bigVideo;
    /**
     * Holds the local camera preview that setupLocalVideo adds and switchUserAudience removes.
     */
    @BindView(R.id.local_video_container)
    FrameLayout smallVideo;
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.title_container)
    View titleContainer;
    @BindView(butterknife.R.id.title)
    TextView titleTV;
    /**
     * Its checked change drives the orientation switch, and onBackPressed unchecks it to leave
     * landscape.
     */
    @BindView(R.id.switch_video_size)
    CheckBox switchVideoSizeCB;
    /**
     * Shown by linkListener on a connection error; clicking it runs the chat login again.
     */
    @BindView(R.id.re_link)
    TextView reLinkTV;

    @Inject
    WatermarkPresenter watermarkPresenter;
@Inject
LivePullUrlPresenter livePullUrlPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppt_live_play2;
    }

    @Override
    protected void initInjector() {
        DaggerLivePPTComponent.builder().netComponent(NetComponentHelper.getNetComponent()).
                watermarkModule(new WatermarkModule(this)).
                livePullUrlModule(new LivePullUrlModule(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        LogUtils.d("initViewsXXXX");
        ImmerseModeUtils.openStatusBarDarkMode(this);
        initLiveInfo();
        initTabLayout();
        initMultiRecycler();
        initHandler();
        initializeAgoraEngine();
        initChatRoom();
        // In VLC mode, initVlc builds a player only when the extra already holds a pull URL;
        // otherwise the URL is fetched later by the live-start event or the reload button.
        if (currentLiveModel == LIVE_MODEL_VLC) {
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);
            initVlc();
            if (!TextUtils.isEmpty(liveUrl)) {
                LogUtils.d("开始拉流:" + liveUrl);
                pullVideo();
            }
        } else {
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }
        // The PPT modes join the RTC channel named after the live id right away and hide the
        // cover; VLC mode joins only when the teacher picks this user for the mic.
        if (livePullInfo != null) {
            if (currentLiveModel != LIVE_MODEL_VLC) {
                joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
                coverIV.setVisibility(View.GONE);
            }
        }
        //显示水印
        UserManager userManager = UserManager.getInstance();
        // The watermark is requested only for a logged-in user; the presenter stores the result in
        // showWatermark and displays it in loadWatermarkComplete.
        if (userManager.isLogin()) {
            UserInfo loginUser = userManager.getLoginUser();
            watermarkPresenter.loadWatermark(loginUser.getAboutSchoolId(), loginUser.getUid());
        }
    }


    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.link_mic, R.id.switch_ppt_type, R.id.surface_container, R.id.reload_live, R.id.re_link})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retries the chat-room login after a connection error.
            case R.id.re_link:
                loginXTChatRoom();
                break;
            case R.id.surface_container:
                // A tap toggles the control panel; showing it also posts the hide message (10 is
                // WHAT_HIDE_CONTROL_PANEL) so it hides itself after 3 s.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(10, 3000);
                }
                break;
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                onBackPressed();
                break;
            case R.id.reload_live:
                //重新拉流
                if (currentLiveModel == LIVE_MODEL_VLC && TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
                } else {
                    pullVideo();
                }
                break;
            case R.id.link_mic:
                //连麦
                if (isRequestLinkMic) {
                    if (isLinkMic) {
                        //放弃连麦
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setText("申请连麦");
                        linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                        //修改成员状态
                        isRequestLinkMic = false;
                        isLinkMic = false;
                        // In VLC mode the RTC channel was joined only for this call, so it is left
                        // and the stream volume goes from 1 back to 100.
                        if (currentLiveModel == LIVE_MODEL_VLC) {
                            if (mRtcEngine != null) {
                                mRtcEngine.leaveChannel();
                                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.setVolume(100);
                            }
                        } else {
                            //取消连麦
                            if (mRtcEngine != null) {
                                switchUserAudience();
                            }
                        }
                    } else {
                        ToastUtil.getToast().show(getApplicationContext(), "请勿重复举手");
                    }
                } else {
                    // Marks the request as pending before sending it; linkMicStatus clears the
                    // flag when the teacher answers.
                    isRequestLinkMic = true;
                    AgoraClient.getInstance().chatRoomManager().requestLinkMic();
                    linkMicName.setText("等待同意");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            case R.id.switch_ppt_type:
                //切换类型
                switchType();
                break;
        }
    }

    //按下位置
    private float downX = 0;
    private float downY = 0;

    //抬起时位移较小视为点击，切换控制面板
    @OnTouch(2131296859)
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 || Math.abs(event.getY() - downY) < 10) {
                    if (videoControlPanel.getVisibility() == View.VISIBLE) {
                        videoControlPanel.setVisibility(View.GONE);
                    } else {
                        videoControlPanel.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                    }
                    return true;
                }
                break;
        }
        return false;
    }


    @OnCheckedChanged(R.id.switch_video_size)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
            //切换为竖屏
            portraitConfig();
        } else {
            landscapeConfig();
        }
    }

    //将会员添加进入
    private boolean addUserItem(int uid) {
        boolean isExist = false;
        for (UserItem userItem : remoteVideos) {
            if (userItem.getUid() == uid) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            LogUtils.d("uid:" + uid + "已经存在，不再加入", "uids:" + remoteVideos);
        } else {
            final SurfaceView view = RtcEngine.CreateRendererView(getApplicationContext());
            remoteVideos.add(new UserItem(uid, view, false));
            Collections.sort(remoteVideos);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(view, uid == 1 ? VideoCanvas.RENDER_MODE_FIT : VideoCanvas.RENDER_MODE_HIDDEN, uid));
            LogUtils.d("uid:" + uid + "还不存在，尝试拉视频流", "uids:" + remoteVideos);
        }
        return !isExist;
    }

    //单个用户更新
    private boolean isFirstUpdateUserItem = true;

    private void updateUserItem(int uid) {
        for (UserItem userItem : remoteVideos) {
            if (isFirstUpdateUserItem) {
                userItem.updateTime();
            } else {
                if (uid == userItem.getUid()) {
                    userItem.updateTime();
                }
            }
        }
        if (isFirstUpdateUserItem) {
            isFirstUpdateUserItem = false;
        }
    }

    //删除用户
    private boolean removeUserItem() {
        Iterator<UserItem> iterator = remoteVideos.iterator();
        boolean haveRemove = false;
        while (iterator.hasNext()) {
            UserItem next = iterator.next();
            if (next.removeEnable()) {
                haveRemove = true;
                LogUtils.d("移除uid:" + next.getUid());
                iterator.remove();
            }
        }
        return haveRemove;
    }

    /**
     * Receives the remoteVideos list itself, not a copy, whenever slide view refreshes, so
     * observers see the same object this class edits.
     */
    private MutableLiveData<ArrayList<UserItem>> remoteVideosData = new MutableLiveData<>();

    //移除指定用户
    private boolean removeUserItem(int uid) {
        Iterator<UserItem> iterator = remoteVideos.iterator();
        boolean haveRemove = false;
        while (iterator.hasNext()) {
            UserItem next = iterator.next();
            if (next.getUid() == uid) {
                haveRemove = true;
                LogUtils.d("onRemoteVideoStateChanged 4我要踢掉uid：" + uid);
                iterator.remove();
            }
        }
        return haveRemove;
    }

    public MutableLiveData<ArrayList<UserItem>> getRemoteVideosData() {
        return remoteVideosData;
    }

    private void refreshRemoteView() {
        // Slide view hands the list to observers through LiveData, and video view rebuilds the
        // grid here; setValue needs the main thread, which every caller here runs on.
        if (currentType == TYPE_PPT) {
            remoteVideosData.setValue(remoteVideos);
        } else {
            setupRemoteVideo();
        }
    }

    private Handler handler;

    private void initHandler() {
        // Reuses an existing handler on the main looper and then schedules the first auto-hide 3 s
        // after the screen is set up.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL) {
                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                            videoControlPanel.setVisibility(View.GONE);
                        }
                    }

                }
            };
        }
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    private void switchType() {
        // Flips between slide and video view, applies that layout and redraws the remote users in
        // their new place.
        if (currentType == TYPE_VIDEO) {
            currentType = TYPE_PPT;
            pptModel();
        } else {
            currentType = TYPE_VIDEO;
            videoModel();
        }
        //刷新远端View
        refreshRemoteView();
    }


    public int getLiveModel() {
        return currentLiveModel;
    }

    private void pptModel() {
        // Does nothing before the engine exists. The adapter gets a fresh empty list, so the grid
        // empties while remoteVideos keeps its users for the LiveData observers.
        if (mRtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.VISIBLE);
        multiRemoteVideoContainerRecycler.setVisibility(View.GONE);
        surfaceAdapter.setNewData(new ArrayList<UserItem>());
        currentTypeData.setValue(currentType);
    }

    private MutableLiveData<Integer> currentTypeData = new MutableLiveData<>();

    public MutableLiveData<Integer> getCurrentTypeData() {
        return currentTypeData;
    }

    private void videoModel() {
        // The adapter gets remoteVideos itself, so later adds and removes appear after
        // notifyDataSetChanged.
        if (mRtcEngine == null) {
            return;
        }
        pptContainer.setVisibility(View.GONE);
        multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);
        surfaceAdapter.setNewData(remoteVideos);
        currentTypeData.setValue(currentType);
    }

    //横屏设置
    private void landscapeConfig() {
        // -1 is MATCH_PARENT, and addRule with 0 clears the vertical centring. The same params
        // object goes to the slide and the drawing overlay so they stay the same size. While VLC
        // is playing, measuring waits for the next layout pass so the surface has its landscape
        // size; the listener removes itself and runs once.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        surfaceContainer.getLayoutParams().height = -1;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        layoutParams.height = -1;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        pptIV.setLayoutParams(layoutParams);
        pptDrawIV.setLayoutParams(layoutParams);
        bottomView.setVisibility(View.GONE);
        titleContainer.setVisibility(View.GONE);
        linkMicView.setVisibility(View.GONE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        refreshRemoteView();
        if (currentLiveModel == LIVE_MODEL_VLC) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        measureLiveSize();
                    }
                });

            }
        }
    }

    //竖屏设置
    private void portraitConfig() {
        // Slide and video heights are set to 200 dp converted by DensityUtils, and the link-mic
        // card returns only when AgoraClient reports link-mic enabled. Measuring runs at once,
        // unlike the landscape path.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams pptLayoutParams = pptIV.getLayoutParams();
        pptLayoutParams.height = DensityUtils.dp2px(200);
        pptIV.setLayoutParams(pptLayoutParams);
        pptDrawIV.setLayoutParams(pptLayoutParams);
        surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);
        bottomView.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (AgoraClient.getInstance().isLinkMicEnable()) {
            //显示连麦布局
            linkMicView.setVisibility(View.VISIBLE);
        } else {
            linkMicView.setVisibility(View.GONE);
        }
        refreshRemoteView();
        measureLiveSize();
    }

    private void initTabLayout() {
        // The adapter is told whether the mode is not VLC. The offscreen limit equals the page
        // count, so every page's fragment stays created, which getLiveChatFragment relies on to
        // find both chat tabs.
        pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, currentLiveModel != LIVE_MODEL_VLC);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        //设置标题名称
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // setupWithViewPager made one tab per page, so getTabAt returns a tab for each index
            // in this loop.
            tabAt.setText(pagerAdapter.getTabItems().get(i).getTabName());
        }
        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    private TabLayout.BaseOnTabSelectedListener tabChangeListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Hides the soft keyboard whenever a tab is selected.
            KeyBoardUtil.hideSoftKeyboard(MultiFunctionLiveRTMActivity.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.ESAdded:
                LogUtils.d("ESAdded");
                break;
            case MediaPlayer.Event.Buffering:
                LogUtils.d("进度" + event.getBuffering());
                if (event.getBuffering() >= 100.0) {
                    measureLiveSize();
                }
                break;
            case MediaPlayer.Event.Stopped:
                LogUtils.d("视频已经停止");
                break;
            case MediaPlayer.Event.MediaChanged:
                LogUtils.d("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.d("停止缓存");
                break;
            case MediaPlayer.Event.Playing:
                LogUtils.d("开始播放" + mediaPlayer.getMedia().getUri());
                // 隐藏掉默认图
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Position of uid 1 in remoteVideos, read by the span lookup; it keeps its last value when uid
     * 1 is absent.
     */
    int changePosition = 0;

    /**
     * Hides the grid when nobody is in the list; otherwise the column count is the user count
     * capped at 3. For example, 2 users give 2 columns and 5 users give 3.
     */
    private void setupRemoteVideo() {
        LogUtils.d("remoteVideoSize:" + remoteVideos);
        if (remoteVideos.size() == 0) {
            multiRemoteVideoContainerRecycler.setVisibility(View.GONE);
            return;
        }
        multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager;
        //是否为分享屏幕
        if (shareScreenData == null || shareScreenData.getValue() == null || !shareScreenData.getValue()) {
            // Size 0 returned above, so the inner check never chooses 1 here; the result is
            // min(size, 3).
            gridLayoutManager = new GridLayoutManager(this, remoteVideos.size() < 3 ? remoteVideos.size() == 0 ? 1 : remoteVideos.size() : 3);
        } else {
            //成员片列表（除了自己的）小于3
            gridLayoutManager = new GridLayoutManager(this, remoteVideos.size() - 1 < 3 ? remoteVideos.size() - 1 <= 0 ? 1 : remoteVideos.size() - 1 : 3);
        }
        multiRemoteVideoContainerRecycler.setLayoutManager(gridLayoutManager);
        for (int i = 0; i < remoteVideos.size(); i++) {
            if (remoteVideos.get(i).getUid() == 1) {
                changePosition = i;
                break;
            }
        }

        // The lookup reads shareScreenData each time a position is laid out, so the teacher's tile
        // spans all columns only while sharing is true.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //分享屏幕时老师的列表项占满一行
                return shareScreenData != null
                        && shareScreenData.getValue() != null
                        && shareScreenData.getValue()
                        && changePosition == position ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        // A full refresh is used because addUserItem may have re-sorted the whole list.
        surfaceAdapter.notifyDataSetChanged();
    }

    /**
     * Unmutes this user when picked for the mic. In slides-with-video mode only type 2 sends the
     * camera and any other value is audio only; in audio-only mode video is never enabled here.
     */
    private void switchUserBroadcaster(int type) {
        if (mRtcEngine == null) {
            return;
        }
        switch (currentLiveModel) {
            case LIVE_MODEL_VLC:
                //两个都开启
                mRtcEngine.muteLocalAudioStream(false);
                mRtcEngine.muteLocalVideoStream(false);
                mRtcEngine.enableVideo();
                break;
            case LIVE_MODEL_PPT_AV:
                //音频开启，视频按类型开启
                mRtcEngine.muteLocalAudioStream(false);
                if (type == 2) {
                    mRtcEngine.muteLocalVideoStream(false);
                } else {
                    mRtcEngine.muteLocalVideoStream(true);
                }
                mRtcEngine.enableVideo();
                break;
            case LIVE_MODEL_PPT_A_ONLY:
                mRtcEngine.muteLocalAudioStream(false);
                mRtcEngine.muteLocalVideoStream(true);
                break;
        }
    }

    //关闭连麦
    private void switchUserAudience() {
        if (mRtcEngine == null) {
            return;
        }
        //结束连麦
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteLocalVideoStream(true);
        videoContainer.setVisibility(View.GONE);
        if (currentLiveModel == LIVE_MODEL_VLC) {
            //恢复声音
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(100);
            }
        }
        //移除本地
        if (smallVideo.getChildCount() > 0) {
            SurfaceView localView = (SurfaceView) smallVideo.getChildAt(0);
            if (localView != null) {
                // The overlay flag is cleared before the surface is hidden and removed from its
                // container.
                localView.setZOrderMediaOverlay(false);
                localView.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.d("onBackPressed:" + ScreenUtils.isLandscape());
        // In landscape with the size box checked, back unchecks it, which switches to portrait
        // through onCheckedChanged instead of leaving.
        if (ScreenUtils.isLandscape() && switchVideoSizeCB.isChecked()) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    //初始化VLC
    private IVLCVout ivlcVout;
    /**
     * Created in initVlc and released in onDestroy after the media player.
     */
    private LibVLC libVLC;

    private void initVlc() {
        // Leaves mediaPlayer null when there is no URL, and every later player call checks for
        // that. The player gets hardware decoding, the view is attached before playback and this
        // activity is the event listener.
        liveUrl = livePullInfo == null ? null : livePullInfo.getPullUrl();
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        LogUtils.d("拉流地址:" + liveUrl);
        // 创建实例
        ArrayList<String> options = new ArrayList<>(1);
        options.add("--input-fast-seek");
        libVLC = new LibVLC(this, options);
        mediaPlayer = new MediaPlayer(libVLC);
        Media m = new Media(libVLC, Uri.parse(liveUrl));
        m.setHWDecoderEnabled(true, true);
        m.nativeSetFlag(0);
        mediaPlayer.setMedia(m);
        m.release();
        ivlcVout = mediaPlayer.getVLCVout();
        //关闭调整尺寸
        mediaPlayer.setScale(0);
        // 设置显示视图
        ivlcVout.setVideoView(surfaceView);
        ivlcVout.attachViews();
        ivlcVout.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout vout) {
                // Sizes the VLC window when the surface exists: full screen in landscape, or
                // screen width by 200 dp in portrait, with the aspect ratio given as the string
                // "width:height".
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    vout.setWindowSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + DensityUtils.dp2px(200));
                    vout.setWindowSize(ScreenUtils.getScreenWidth(), DensityUtils.dp2px(200));
                }
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout vout) {

            }
        });
        //设置监听
        mediaPlayer.setEventListener(this);
    }


    /**
     * Fits the current video track into the screen (box height 0 in landscape) or into a 200 dp
     * box in portrait. It falls back to full-screen size when there is no track, no result or a
     * non-positive area; for example, a 0×0 size gives w*h = 0, so the fallback is used.
     */
    private void measureLiveSize() {
        VLCUtils.Size size;
        if (mediaPlayer != null) {
            Media.VideoTrack currentVideoTrack = mediaPlayer.getCurrentVideoTrack();
            if (currentVideoTrack != null) {
                LogUtils.d("视频测量 width:" + currentVideoTrack.width, "height:" + currentVideoTrack.height);
                int width = currentVideoTrack.width;
                int height = currentVideoTrack.height;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    size = VLCUtils.measureVideoSize(width, height, 0);
                } else {
                    size = VLCUtils.measureVideoSize(width, height, DensityUtils.dp2px(200));
                }
                if (size == null) {
                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    int w = size.getWidth();
                    int h = size.getHeight();
                    if (w * h > 0) {
                        setVideoSize(w, h);
                    } else {
                        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    }
                }
            } else {
                LogUtils.d("视频测量失败");
                setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
        }
    }

    /**
     * Applies one size to the VLC aspect ratio, the VLC window and the surface layout; the cast
     * requires the surface's parent to be a LinearLayout. Callers reach this only when mediaPlayer
     * is non-null.
     */
    private void setVideoSize(int width, int height) {
        mediaPlayer.setAspectRatio(width + ":" + height);
        ivlcVout.setWindowSize(width, height);
        LinearLayout.LayoutParams surfaceParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        surfaceParams.height = height;
        surfaceParams.width = width;
        surfaceView.setLayoutParams(surfaceParams);
    }

    //加载视频
    private void pullVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0) {
            livePullInfo = entity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                liveUrl = livePullInfo.getPullUrl();
                initVlc();
                pullVideo();
                vlcContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadLivePullUrlComplete() {

    }

    private void initLiveInfo() {
        // Reads the three intent extras; a missing pull info or lesson info extra leaves
        // currentLiveModel as VLC. The switch-view button appears only in slides-with-video mode,
        // and the cover is loaded into coverIV.
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);
        if (livePullInfo == null) {
            return;
        }
        LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetail = getIntent().getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);
        BaseLessonInfo lessonInfo = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        if (lessonInfo == null) {
            return;
        }
        currentLiveModel = lessonDetail.getLive_type();
        if (currentLiveModel == LIVE_MODEL_PPT_AV) {
            switchPPTTypeIV.setVisibility(View.VISIBLE);
        } else {
            switchPPTTypeIV.setVisibility(View.GONE);
        }
        GlideApp.with(this).load(lessonInfo.getCover()).into(coverIV);
        LogUtils.d("currentLiveModel:" + currentLiveModel);
    }


    /**
     * Online headcount for observers, set from the size of each online-user list.
     */
    public MutableLiveData<Integer> getLivePersonCount() {
        return livePersonCount;
    }

    //保存当前总数
    private MutableLiveData<Integer> livePersonCount = new MutableLiveData<>();

    private void initChatRoom() {
        // Registers every chat-room listener and then logs in last, after all of them are in
        // place.
        AgoraClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage message) {
                super.receiveMessage(message);
                // Group and personal messages are both stored and then sent to the chat tab that
                // matches their receiver.
                emMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void receivePersonalMessage(XTMessage message) {
                super.receivePersonalMessage(message);
                emMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void sendMessageError(String msg) {
                super.sendMessageError(msg);
                ToastUtil.getToast().show(getApplicationContext(), msg);
            }
        });

        AgoraClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String userId, long when) {
                super.muteUser(userId, when);
                // Mute and unmute events set isForbidden, which sendMessage checks, and pass a
                // notice to both chat tabs; unmuting passes an empty notice.
                isForbidden = true;
                LogUtils.d("禁言：" + userId);
                changeUserMuteState(isForbidden, "您已被禁言");
            }

            @Override
            public void muteAllUser() {
                super.muteAllUser();
                isForbidden = true;
                LogUtils.d("全体禁言");
                changeUserMuteState(isForbidden, "全局禁言中...");
            }

            @Override
            public void deMuteAllUser() {
                super.deMuteAllUser();
                isForbidden = false;
                LogUtils.d("解除全体禁言");
                changeUserMuteState(isForbidden, "");
            }

            @Override
            public void deMuteUser(String userId, long when) {
                super.deMuteUser(userId, when);
                isForbidden = false;
                LogUtils.d("解除禁言：" + userId);
                changeUserMuteState(isForbidden, "");
            }
        });
        AgoraClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> QueryData) {
                livePersonCount.setValue(QueryData.size());
            }

            @Override
            public void onStudentChanged() {

            }
        });

        AgoraClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isLive) {
                // When the teacher goes live in VLC mode without a URL, the URL is fetched now.
                // When the broadcast ends the cover comes back, the remote area hides and local
                // streams are muted.
                if (isLive) {
                    //老师开播
                    LogUtils.d("老师开播，开始拉流");
                    if (currentLiveModel == LIVE_MODEL_VLC && TextUtils.isEmpty(liveUrl)) {
                        livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(MultiFunctionLiveRTMActivity.this));
                    }
                    bigVideo.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    //下播
                    LogUtils.d("老师下播，停止拉流");
                    coverIV.setVisibility(View.VISIBLE);
                    bigVideo.setVisibility(View.GONE);
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        vlcContainer.setVisibility(View.VISIBLE);
                    }
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStatus(boolean isSuccess, int count) {
                // The teacher's answer clears the pending flag. On success the card goes back to
                // its idle look and is shown only in portrait; otherwise the card hides, local
                // streams are muted and in VLC mode stream volume returns and the channel is left.
                isRequestLinkMic = false;
                if (isSuccess) {
                    if (ScreenUtils.isLandscape()) {
                        //横屏
                        linkMicView.setVisibility(View.GONE);
                    } else {
                        //竖屏
                        linkMicView.setVisibility(View.VISIBLE);
                    }
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                    linkMicName.setText("申请连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);
                    switchUserAudience();
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(100);
                        }
                        if (mRtcEngine != null) {
                            mRtcEngine.leaveChannel();
                            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        }
                    }
                }
            }

            @Override
            public void linkMicStop(boolean isSuccess) {
                // Resets the card to idle and mutes local streams; when a link was active it also
                // sends the stop and clears the request flag.
                if (isSuccess) {
                    //老师关闭了我的连麦
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                    linkMicName.setText("申请连麦");
                    switchUserAudience();
                    if (isLinkMic) {
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        //修改成员状态
                        isRequestLinkMic = false;
                    }
                }
            }

            @Override
            public void linkMicPickUser(boolean isSuccess, Integer type) {
                // In VLC mode this is where the RTC channel is joined, and stream volume drops to
                // 1 so it is nearly silent during the call. type is unboxed when passed on, so it
                // must not be null.
                if (isSuccess) {
                    //老师选择了我的连麦请求
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1);
                        }
                    }
                    isLinkMic = true;
                    linkMicName.setText("结束通话");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.pink));
                    switchUserBroadcaster(type);
                    // The local preview is shown only in the one case where switchUserBroadcaster
                    // unmutes the camera.
                    if (currentLiveModel == LIVE_MODEL_PPT_AV && type == 2) {
                        videoContainer.setVisibility(View.VISIBLE);
                        setupLocalVideo(smallVideo);
                    }
                }
            }
        });
        addPPTListener();
        addQAListener();
        addSignInListener();
        addPrizeDrawListener();
        addShareScreenListener();
        loginXTChatRoom();
    }

    public MutableLiveData<Boolean> getShareScreenData() {
        return shareScreenData;
    }

    /**
     * Stays null until the first share event, and readers treat null as not sharing.
     */
    private MutableLiveData<Boolean> shareScreenData = new MutableLiveData<>();

    private void addShareScreenListener() {
        // Screen sharing adds uid 1 and forces video view; stopping removes uid 1 and forces slide
        // view. switchType already redraws, and the final refresh also covers the case where the
        // view type did not change.
        AgoraClient.getInstance().setShareScreenListener(new ShareScreenListener() {
            @Override
            public void shareScreen(boolean IsSharing) {
                surfaceAdapter.setShareScreen(IsSharing);
                shareScreenData.setValue(IsSharing);
                if (IsSharing) {
                    addUserItem(1);
                    if (currentType == TYPE_PPT) {
                        switchType();
                    }
                } else {
                    removeUserItem(1);
                    if (currentType != TYPE_PPT) {
                        switchType();
                    }
                }
                refreshRemoteView();
                LogUtils.d("shareScreen:" + IsSharing);
            }
        });
    }

    /**
     * Chat type 0 is the group tab and 1 is the private tab; a tab that is not created yet is
     * skipped.
     */
    private void changeUserMuteState(boolean muting, String message) {
        LiveChatFragment liveChatFragment = getLiveChatFragment(0);
        if (liveChatFragment != null) {
            liveChatFragment.changeUserMuteState(muting, message);
        }
        liveChatFragment = getLiveChatFragment(1);
        if (liveChatFragment != null) {
            liveChatFragment.changeUserMuteState(muting, message);
        }
    }

    private void loginXTChatRoom() {
        // Needs livePullInfo and a logged-in user, because getLoginUser is dereferenced. The token
        // is built from the key, the current time in epoch seconds and the live id, and the login
        // is told whether the mode is not VLC.
        if (livePullInfo == null) {
            return;
        }
        int liveId = livePullInfo.getLiveId();
        String roomId = livePullInfo.getChat().getChat_nkn();
        String appKey = "YOUR_XT_TOKEN_KEY";
        String icon = UserManager.getInstance().getLoginUser().getUserface();
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        XTToken xtToken = new XTToken(appKey, System.currentTimeMillis() / 1000, liveId);
        AgoraClient.getInstance().setUserInfo(roomId, icon);
        AgoraClient.getInstance().login(this, xtToken, loginUser.getUid(), currentLiveModel != LIVE_MODEL_VLC, linkListener, 1, 1);
    }

    /**
     * Shows the retry text on a connection error and hides it once connected.
     */
    private LinkListener linkListener = new LinkListener() {

        @Override
        public void linkSuccess() {
            super.linkSuccess();
            LogUtils.d("连接成功");
            reLinkTV.setVisibility(View.GONE);
        }

        @Override
        public void linkError(String error) {
            super.linkError(error);
            LogUtils.d("断开连接");
            reLinkTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void joinChannelSuccess() {
            super.joinChannelSuccess();
        }

        @Override
        public void joinChannelFail(String error) {
            super.joinChannelFail(error);
        }
    };


    private void distributeMessage(XTMessage message) {
        // A message whose receiver equals the live id as a string goes to the group tab, and
        // anything else to the private tab; for example, with live id 42, a receiver "42" is group
        // chat. It needs livePullInfo to be non-null.
        if (String.valueOf(livePullInfo.getLiveId()).equals(message.getReceive())) {
            LiveChatFragment liveChatFragment = getLiveChatFragment(0);
            if (liveChatFragment != null) {
                liveChatFragment.showChatMessage(message);
            }
            LogUtils.d("群聊消息：" + message.getMessage());
            //群聊
        } else {
            LiveChatFragment liveChatFragment = getLiveChatFragment(1);
            if (liveChatFragment != null) {
                liveChatFragment.showChatMessage(message);
            }
            LogUtils.d("私聊消息" + message.getMessage());
            //私聊
        }
    }

    /**
     * Returns the first created LiveChatFragment with the given chat type, or null when none is
     * attached yet.
     */
    private LiveChatFragment getLiveChatFragment(int chatType) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragments1 : fragments) {
            if (fragments1 instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) fragments1;
                if (liveChatFragment.getChatType() == chatType) {
                    return liveChatFragment;
                }
            }
        }
        return null;
    }

    private void addPPTListener() {
        // A page change and a drawing event do the same work: show the page image and then draw
        // the SVG overlay on it.
        AgoraClient.getInstance().setPptChangeListener(new PPTChangeListener() {
            @Override
            public void switchPPT(int PPT, String SVGString) {
                //切换PPT
                setPPT(PPT);
                drawPPT(SVGString);
            }
        });
        AgoraClient.getInstance().setPptDrawListener(new PPTDrawListener() {
            @Override
            public void draw(int PPT, String SVGStrin) {
                //直接绘制
                setPPT(PPT);
                drawPPT(SVGStrin);
            }
        });
    }

    //提问
    private QADto qaDto = null;

    private void addQAListener() {
        AgoraClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {
            @Override
            public void QAStart(XTQAMessage qaMessage) {
                qaDto = new QADto(qaMessage.getQuestion_type(), qaMessage.getQuestion(), qaMessage.getAnswer(), qaMessage.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                if (qaDialog != null && qaDialog.getShowsDialog() && qaDialog.getDialog() != null) {
                    if (qaDialog.getDialog().isShowing()) {
                        qaDialog.dismiss();
                    }
                }
                // After a stop, a question whose type is not 0 is kept so QAShowResult can still
                // show it; type 0 is dropped.
                if (qaDto != null && qaDto.getQuestion_type() == 0) {
                    qaDto = null;
                }
            }

            @Override
            public void QAShowResult() {
                // Shows the kept question in result mode and then clears it; showQADialog returns
                // at once when there is no question.
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    private SignInDialog signInDialog;

    private void addSignInListener() {
        AgoraClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage message) {
                // A missing duration defaults to 60.
                showSignInDialog(message.getSec() == null ? 60 : message.getSec());
            }

            @Override
            public void signInStop() {
                if (signInDialog != null && signInDialog.getShowsDialog()) {
                    signInDialog.dismiss();
                }
            }
        });
    }

    private PrizeDrawDialog prizeDrawDialog;

    private void addPrizeDrawListener() {
        AgoraClient.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void prizeDrawStart() {
                //开始抽奖
                showPrizeDrawDialog();
            }

            @Override
            public void prizeDrawStop(boolean payload, String chuo_name) {
                if (prizeDrawDialog != null && prizeDrawDialog.getShowsDialog()) {
                    // A true payload sets state 1 and false sets state 2; showPrizeDrawDialog uses
                    // 0 for a draw in progress.
                    prizeDrawDialog.setPrizeDrawState(payload ? 1 : 2, chuo_name);
                }
            }
        });
    }

    //绘制图层
    private void drawPPT(String SVGString) {
        // An empty string changes nothing. A parse error is printed and the previous drawing
        // stays; a good SVG goes to the overlay view and to observers.
        LogUtils.d("绘制信息", SVGString);
        if (TextUtils.isEmpty(SVGString)) {
            return;
        }
        SVG svg;
        try {
            svg = SVG.getFromString(SVGString);
            pptDrawIV.setSVG(svg);
            drawSVGInfo.setValue(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    private MutableLiveData<SVG> drawSVGInfo = new MutableLiveData<>();

    public MutableLiveData<SVG> getDrawSVGInfo() {
        return drawSVGInfo;
    }

    /**
     * Holds the current page image URL for observers, set to an empty string when slides are
     * closed.
     */
    private MutableLiveData<String> pptUrl = new MutableLiveData<>();

    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;
    @BindView(R.id.cover)
    ImageView coverIV;

    public MutableLiveData<String> getPPTUrl() {
        return pptUrl;
    }

    //设置ppt
    private final ArrayList<String> pptResource = new ArrayList<>();

    /**
     * Page numbers are 1-based and 0 closes the slides. An index outside pptResource is ignored;
     * for example, page 3 reads index 2 only when the list has at least 3 entries.
     */
    private void setPPT(int PPT) {
        if (PPT == 0) {
            //关闭PPT
            GlideApp.with(this).load("").into(pptIV);
            pptUrl.setValue("");
        } else {
            //显示PPT
            int position = PPT - 1;
            if (position >= 0 && position < pptResource.size()) {
                LogUtils.d("开始绘制图层：" + pptResource.get(position), "pptIV:" + pptIV.getVisibility(), "pptContainer:" + pptContainer.getVisibility(), "pptDrawIV:" + pptDrawIV.getVisibility());
                //PPT展示
                if (pptIV.getVisibility() != View.VISIBLE) {
                    pptIV.setVisibility(View.VISIBLE);
                }
                GlideApp.with(this).load(pptResource.get(position)).into(pptIV);
                pptUrl.setValue(pptResource.get(position));
            }
        }
    }

    private void showWater(WaterDto waterDto) {
        // A watermark marked as updated skips the disk and memory caches so the new image replaces
        // the cached one. Loads are skipped while the activity is finishing or destroyed.
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
            }
        }
        if (waterDto.getOpacity() != null) {
            // Opacity runs 0–255 and is mapped to view alpha; for example, 128 gives about 0.5.
            int watermarkAlpha = waterDto.getOpacity();
            watermarkIV.setAlpha(watermarkAlpha / 255f);
        }
        // A null opacity or interval is passed as 0, and the view starts after init.
        initWater(waterDto.getIs_fix_watermark(), waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(), waterDto.getInterval() != null ? waterDto.getInterval() : 0);
        watermarkIV.start();
    }


    /**
     * Maps the stored int to a WaterType; a value that matches none of the five makes no init
     * call.
     */
    private void initWater(int type, int watermarkAlpha, int time) {
        if (WaterType.FLOAT_TYPE.getWaterType() == type) {
            watermarkIV.init(WaterType.FLOAT_TYPE, watermarkAlpha, time);
        } else if (WaterType.FIXED_TYPE.getWaterType() == type) {
            watermarkIV.init(WaterType.FIXED_TYPE, watermarkAlpha, time);
        } else if (WaterType.MARQUEE.getWaterType() == type) {
            watermarkIV.init(WaterType.MARQUEE, watermarkAlpha, time);
        } else if (WaterType.NONE.getWaterType() == type) {
            watermarkIV.init(WaterType.NONE, watermarkAlpha, time);
        } else if (WaterType.EVERY_WHERE.getWaterType() == type) {
            watermarkIV.init(WaterType.EVERY_WHERE, watermarkAlpha, time);
        }
    }


    //发送消息 true为群消息
    private long sendTime = 0;

    /**
     * Checks run in order: muted, then sent within 5 s, then empty text. For example, a send at
     * 10,000 ms followed by a try at 13,000 ms gives 3,000 < 5,000, so it is rejected. sendTime is
     * set when the send is started, not when it completes, and true means started.
     */
    public boolean sendMessage(String msg, boolean isGroup) {
        if (isForbidden) {
            ToastUtil.getToast().show(getApplicationContext(), "您已被禁言");
            return false;
        }
        if ((System.currentTimeMillis() - sendTime) < 5 * 1000) {
            ToastUtil.getToast().show(getApplicationContext(), "您发送信息速度过快，请稍后再试");
            return false;
        }
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.getToast().show(getApplicationContext(), "发送的信息不能为空");
            return false;
        }
        if (isGroup) {
            AgoraClient.getInstance().chatManager().sendMessage(this, msg, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    emMessages.add(message);
                    distributeMessage(message);
                }
            });
        } else {
            AgoraClient.getInstance().chatManager().sendMessageToTeacher(this, msg, new ChatManager.OnTeacherMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    emMessages.add(message);
                    distributeMessage(message);
                }

                @Override
                public void error(XTMessage message, String error) {
                    ToastUtil.getToast().show(MultiFunctionLiveRTMActivity.this.getApplicationContext(), error);
                }
            });
        }
        sendTime = System.currentTimeMillis();
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (currentLiveModel != LIVE_MODEL_VLC) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (ivlcVout != null) {
            ivlcVout.detachViews();
        }
    }

    /**
     * On first launch initViews has already attached the views and started playback. After a
     * pause this reattaches and replays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (currentLiveModel != LIVE_MODEL_VLC) {
            return;
        }
        if (ivlcVout != null && !ivlcVout.areViewsAttached()) {
            ivlcVout.setVideoView(surfaceView);
            ivlcVout.attachViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        if (isLinkMic) {
            AgoraClient.getInstance().chatRoomManager().stopLinkMic();
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        AgoraClient.getInstance().disconnect();
        super.onDestroy();
    }

    @Override
    public void showWatermark(WatermarkEntity entity) {
        if (entity.getCode() == 0) {
            WaterDto waterDto = entity.getData();
            WaterUtil.get().saveWater(waterDto);
            LogUtils.d("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        //取最后保存的水印
        List<WaterDto> waterDtos = WaterDao.getInstance().findAll();
        WaterDto waterDto = null;
        if (waterDtos != null && waterDtos.size() > 0) {
            waterDto = waterDtos.get(waterDtos.size() - 1);
        }
        if (waterDto != null) {
            showWater(waterDto);
        }
    }

    /**
     * Reuses one dialog and replaces its arguments each call. A new question on an existing dialog
     * resets it in place, and otherwise the dialog is shown. Both listeners are set again each
     * call so they capture the current question and mode.
     */
    private void showQADialog(QADto qaDto, boolean isNew) {
        if (qaDto == null) {
            return;
        }
        if (qaDialog == null) {
            qaDialog = new QuestionDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        qaDialog.setArguments(bundle);
        if (qaDialog.getDialog() != null && isNew) {
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }
        qaDialog.setOnClickSendListener(new QuestionDialog.OnClickSendListener() {
            @Override
            public void sendComplete(ArrayList<Integer> options) {
                AgoraClient.getInstance().functionManager().sendAnswer(options);
                ToastUtil.getToast().sendComplete(getApplicationContext());
                qaDto.setSend(true);
                qaDialog.dismiss();
            }
        });

        qaDialog.setOnDialogViewCreatedListener(new QuestionDialog.OnDialogViewCreatedListener() {
            @Override
            public void created() {
                // In result mode, selections are cleared when the user never answered, so the
                // result is shown without a half-made choice. The dialog can be cancelled with
                // back but not by touching outside.
                if (!isNew) {
                    if (!qaDto.isSend()) {
                        qaDialog.clearSelected();
                    }
                    qaDialog.showResult();
                } else {
                    qaDialog.resetQA();
                }
                if (qaDialog.getDialog() != null) {
                    qaDialog.setCancelable(true);
                    qaDialog.getDialog().setCancelable(true);
                    qaDialog.getDialog().setCanceledOnTouchOutside(false);
                    LogUtils.d("设置关闭打开");
                }
            }
        });
    }

    private void showPrizeDrawDialog() {
        // While the dialog is showing, a new draw resets it to state 0 instead of opening a second
        // one.
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }
        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.setPrizeDrawState(0, null);
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    private void showSignInDialog(int time_count) {
        // Each sign-in start dismisses any added dialog and builds a new one, so the countdown
        // restarts with the new duration.
        if (signInDialog != null && signInDialog.isAdded()) {
            signInDialog.dismiss();
            signInDialog = null;
        }
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", time_count);
        signInDialog.setArguments(bundle);
        signInDialog.show(getSupportFragmentManager(), "signInDialog");
        signInDialog.setOnClickListener(new SignInDialog.OnClickListener() {
            @Override
            public void onClick() {
                //点击签到
                AgoraClient.getInstance().functionManager().signIn();
            }
        });
    }

    //声网的
    private void initializeAgoraEngine() {
        // The engine is created with the app id string resource and mRtcEventHandler and uses the
        // communication profile. Any failure is logged and rethrown as a RuntimeException, so a
        // setup failure ends the activity's start.
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    /**
     * The channel name is the live id as a string, joined with no token and the login uid. The
     * user starts muted as an audience, and video encoding is then configured.
     */
    private void joinAgoraChanel(String channel) {
        if (mRtcEngine == null && UserManager.getInstance().isLogin()) {
            return;
        }
        int uId = UserManager.getInstance().getLoginUser().getUid();
        LogUtils.d("开始加入房间:" + channel, "uId：" + uId);
        mRtcEngine.joinChannel(null, channel, null, uId);
        switchUserAudience();
        setupVideoProfile();
    }


    /**
     * Enables video and the speakerphone and encodes the camera at 480×360, 15 fps, in fixed
     * portrait orientation.
     */
    private void setupVideoProfile() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.enableVideo();
        mRtcEngine.setEnableSpeakerphone(true);
        mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(1, 0.7f, 0.5f, 0.1f));
        VideoEncoderConfiguration.ORIENTATION_MODE orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_480x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                orientationMode);
        mRtcEngine.setVideoEncoderConfiguration(configuration);
    }

    //初始化列表
    private void initMultiRecycler() {
        // Starts with three columns; setupRemoteVideo replaces this layout manager each time the
        // grid is rebuilt.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        multiRemoteVideoContainerRecycler.setLayoutManager(gridLayoutManager);
        multiRemoteVideoContainerRecycler.setAdapter(surfaceAdapter);
    }

    /**
     * The local surface is placed as a media overlay so it draws above the remote video. Uid 0 in
     * the canvas binds the local camera, and HIDDEN mode crops it to fill the container.
     */
    private void setupLocalVideo(FrameLayout container) {
        if (mRtcEngine == null) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }
}
