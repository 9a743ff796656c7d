/*
 * Runs a live lesson in one of three modes, chosen from the lesson detail's live type: a pulled
 * stream played by ExoPlayer on a SurfaceView, PPT plus an Agora RTC video call shown as a grid of
 * remote views, or PPT with voice only. initViews reads the intent extras, builds the tabs,
 * creates the RTC engine, registers every chat-room listener on the AgoraClient singleton and then
 * logs in; for the two non-stream modes it also joins the RTC channel at once. From then on,
 * chat-room callbacks drive the screen: live start and stop, link-mic (raise hand) requests, PPT
 * pages and drawings, quizzes, sign-in, prize draws and screen sharing. These callbacks update the
 * views and publish LiveData through public getters. They share currentLiveModel, the two link-mic
 * flags and the remoteVideos list, and doDestroy releases chat, player, timer and engine once.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter3;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.UserItem;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment2;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.TimeUtils;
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
import com.brarovia.xtchat.listener.TeacherJoinRoomChangeListener;
import com.brarovia.xtchat.manager.agora.ChatManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.tabs.TabLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 可切换模式的多功能直播：rtmp拉流、ppt + agora视频会议、ppt + agora语音
 */
@Deprecated
public class MultiFunctionLiveRTMActivity2 extends BaseActivity implements WatermarkContract.View, LivePullUrlContract.View {

    /**
     * Intent extra keys read by initLiveInfo. The pull-info extra is required. The lesson info and
     * lesson detail info set the cover and the live mode. The start time is read as seconds, and
     * initCountDown multiplies it by 1000.
     */
    public static final String EXTRA_LIVE_PULL_INFO = "MultiFunctionLive_RTM_Activity2_EXTRA_LIVE_PULL_INFO";
    public static final String EXTRA_LESSON_INFO = "MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_INFO";
    public static final String EXTRA_LESSON_DETAIL_INFO = "MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_DETAIL_INFO";
    public static final String EXTRA_START_TIME = "MultiFunctionLive_RTM_Activity2_EXTRA_START_TIME";

    /**
     * Mode values matched against the lesson detail's live type. The mode decides which container
     * is shown, whether the RTC channel is joined at startup, and what the local user publishes
     * after linking the mic.
     */
    public static final int LIVE_MODEL_VLC = 0;
    public static final int LIVE_MODEL_PPT_AV = 1;
    public static final int LIVE_MODEL_PPT_A_ONLY = 2;

    private static final String TAG = "MultiFunctionLive";

    /**
     * Filled by the Dagger component built in initInjector. initViews uses it only when a user is
     * logged in.
     */
    @Inject
    WatermarkPresenter watermarkPresenter;
    /**
     * Output surface for ExoPlayer. initLiveInfo makes it visible only in LIVE_MODEL_VLC.
     */
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @BindView(R.id.count_down_view)
    TextView countDownTV;
    /**
     * Countdown overlay, shown while the start time is still ahead. startLive, hideWait and a
     * live-stop event hide it.
     */
    @BindView(R.id.waite_container)
    View waiteContainer;
    @BindView(R.id.loading)
    TextView loadingTV;
    @BindView(R.id.cover)
    ImageView coverIV;
    /**
     * Shown when the start time has passed but AgoraClient reports that the teacher is not in the
     * room.
     */
    @BindView(R.id.waite_teacher_container)
    View waiteTeacherContainer;
    @BindView(R.id.waite_teacher_text)
    TextView waiteTeacherTextTV;
    @BindView(R.id.link_mic_name)
    TextView linkMicName;
    /**
     * Raise-hand button. Its text and colour show the link state: green for apply, red while
     * waiting for approval, pink once connected.
     */
    @BindView(R.id.link_mic)
    CardView linkMicView;
    @BindView(R.id.switch_video_size)
    ImageView switchVideoSizeIV;
    @BindView(R.id.switch_video_size_ppt)
    ImageView switchVideoSizePPTIV;
    @BindView(R.id.watermark)
    WaterView watermarkIV;
    /**
     * Shown by tapping topControlView and hidden again by a WHAT_HIDE_CONTROL_PANEL message three
     * seconds later.
     */
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.top_control_view)
    View topControlView;
    @BindView(R.id.title_container)
    View titleContainer;

    //常驻ppt
    @BindView(R.id.ppt_main_container)
    View pptMainContainer;
    @BindView(R.id.ppt)
    ImageView pptIV;
    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;

    //小窗
    @BindView(R.id.video_container)
    CustomRelativeLayout videoContainer;
    @BindView(R.id.local_video_container)
    FrameLayout smallVideo;
    /**
     * Holds the video area. portraitConfig sets its height to 210dp; landscapeConfig(true) makes
     * it fill the parent.
     */
    @BindView(R.id.top_container)
    View topContainer;

    //ExoPlayer
    private SimpleExoPlayer player;
    /**
     * Pull address from the intent or from the presenter. When it is empty, pullVideo asks the
     * presenter again instead of playing.
     */
    private String liveUrl;
    private LivePullUrlEntity.LivePullInfo livePullInfo;

    //agora
    private RtcEngine mRtcEngine;
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;

    //tablayout
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MultiFunctionLivePagerAdapter pagerAdapter;
    /**
     * Set by the mute callbacks and read by sendMessage, which refuses to send while it is true.
     */
    private boolean isForbidden;
    private final int TEACHER_ID = 1;
    /**
     * 当前直播方案，默认vlc
     */
    private int currentLiveModel = LIVE_MODEL_VLC;
    private final int WHAT_HIDE_CONTROL_PANEL = 10;
    private Handler handler;
    /**
     * isRequestLinkMic becomes true on the first tap and isLinkMic becomes true when the teacher
     * picks this user. false/false means idle, true/false means waiting, and true/true means
     * connected.
     */
    private boolean isRequestLinkMic, isLinkMic;
    /**
     * Collects each chat message received or sent, for the life of the activity.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();
    private CountDownTimer countDownTimer;

    //////////////////// agora视频会议  ////////////////////
    private final ArrayList<UserItem> remoteVideos = new ArrayList<>();
    private final MultiSurfaceAdapter3 surfaceAdapter = new MultiSurfaceAdapter3(remoteVideos);

    @BindView(R.id.multi_remote_video_container)
    View multiRemoteVideoContainer;
    @BindView(R.id.multi_remote_video)
    RecyclerView multiRemoteVideoRecycler;

    /**
     * Builds the injector from the shared net component plus watermark and pull-URL modules that
     * take this activity as their view, then injects both presenters.
     */
    @Override
    protected void initInjector() {
        DaggerLivePPTComponent.builder().netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this)).livePullUrlModule(new LivePullUrlModule(this)).build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_multi_function_live_rtm2;
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);

        // initLiveInfo must run first: initTabLayout passes the mode it sets to the pager adapter,
        // and loginXTChatRoom inside initChatRoom returns early without livePullInfo.
        initLiveInfo();
        initTabLayout();
        initHandler();
        initializeAgoraEngine();
        initChatRoom();

        // Non-stream modes join the channel now, as a muted participant, so remote streams arrive.
        // Stream mode joins only when the teacher picks the user in linkMicPickUser.
        if (livePullInfo != null && currentLiveModel != LIVE_MODEL_VLC) {
            LogUtils.d("我要加入房间：" + livePullInfo.getLiveId());
            joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
        }

        // The watermark request runs only for a logged-in user. The result arrives through
        // showWatermark and then loadWatermarkComplete.
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            UserInfo userInfo = userManager.getLoginUser();
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }
    }

    @OnClick({2131296368, 2131296766, 2131297001, 2131297230, 2131297162, 2131297163})
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each case matches a view bound in the layout.
        switch (v.getId()) {
            // Retries the chat-room login with the current livePullInfo.
            case R.id.re_link:
                loginXTChatRoom();
                break;
            case R.id.reload_live:
                // Reload works only in VLC mode, and only re-requests when the current info has no
                // pull URL. With a URL already present this button pulls the stream again.
                if (currentLiveModel == LIVE_MODEL_VLC) {
                    if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                        livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
                    } else {
                        pullVideo();
                    }
                }
                break;
            case R.id.switch_video_size:
            // Both size buttons flip orientation by the current screen state. Landscape always
            // goes through landscapeConfig(true), which hides the pager and lets topContainer fill
            // the screen.
            case R.id.switch_video_size_ppt:
                if (ScreenUtils.isLandscape()) {
                    portraitConfig();
                } else {
                    landscapeConfig(true);
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            // A tap toggles the control panel. Each show also posts a hide message three seconds
            // later. Voice-only mode never shows it, and the soft keyboard is closed either way.
            case R.id.top_control_view:
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    //ppt + agora语音不需要控制面板
                    if (currentLiveModel != LIVE_MODEL_PPT_A_ONLY) {
                        videoControlPanel.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                    }
                }
                KeyBoardUtil.hideSoftKeyboard(this);
                break;
            // Three cases. Not yet requested: send the request and show the waiting state.
            // Requested but not linked: only a toast. Linked: end the call and return the button
            // and both flags to idle.
            case R.id.link_mic:
                if (isRequestLinkMic) {
                    if (isLinkMic) {
                        //结束连麦
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setText("申请连麦");
                        linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                        isRequestLinkMic = false;
                        isLinkMic = false;

                        // In stream mode the channel was joined only for the call, so it is left,
                        // audio goes back to the speaker, and the player volume, set to 0 when
                        // picked, returns to 1. Other modes stay in the channel and only mute the
                        // local streams.
                        if (currentLiveModel == LIVE_MODEL_VLC) {
                            if (mRtcEngine != null) {
                                mRtcEngine.leaveChannel();
                                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            if (player != null) {
                                player.setVolume(1f);
                            }
                        } else {
                            if (mRtcEngine != null) {
                                switchUserAudience();
                            }
                        }
                    } else {
                        //请勿重复连麦
                        ToastUtil.getToast().show(getApplicationContext(), "请勿重复举手");
                    }
                } else {
                    isRequestLinkMic = true;
                    AgoraClient.getInstance().chatRoomManager().requestLinkMic();
                    linkMicName.setText("等待同意");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.red));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the time stamp of the item whose uid matches. On the very first call, every item
     * is refreshed, because the flag starts true. Example: with items 5 and 9, a first call for 9
     * updates both; later calls for 9 update only item 9.
     */
    private void updateUserItem(int remoteUid) {
        for (UserItem userItem : remoteVideos) {
            if (isFirstUpdateUserItem) {
                userItem.updateTime();
                continue;
            }
            //更新用户有效时间节点
            if (remoteUid == userItem.getUid()) {
                userItem.updateTime();
            }
        }

        isFirstUpdateUserItem = false;
    }

    /**
     * 移除超时用户item
     */
    private boolean removeUserItem() {
        boolean isChange = false;
        Iterator<UserItem> iterator = remoteVideos.iterator();
        while (iterator.hasNext()) {
            UserItem item = iterator.next();
            if (item.removeEnable()) {
                isChange = true;
                LogUtils.d("移除uid:" + item.getUid());
                iterator.remove();
            }
        }

        return isChange;
    }

    /**
     * 根据uid可以移除用户流
     */
    private boolean removeUserItem(int remoteUid) {
        // Removes each item with the given uid and reports whether at least one was removed.
        boolean isChange = false;
        Iterator<UserItem> iterator = remoteVideos.iterator();
        while (iterator.hasNext()) {
            UserItem item = iterator.next();
            if (item.getUid() == remoteUid) {
                isChange = true;
                LogUtils.d("onRemoteVideoStateChanged 4我要踢掉uid：" + remoteUid);
                iterator.remove();
            }
        }

        return isChange;
    }

    /**
     * 懒加载，只在远端视频状态回调或RemoteStats回调时才加入uid集合
     */
    private boolean addUserItem(int remoteUid) {
        // Searches the list for the uid. When it is absent, a new renderer view is bound to that
        // uid through setupRemoteVideo, appended and sorted. Returns true only when an item was
        // added. mRtcEngine must be set.
        boolean isExist = false;

        Iterator<UserItem> iterator = remoteVideos.iterator();
        while (iterator.hasNext()) {
            UserItem item = iterator.next();
            if (item.getUid() == remoteUid) {
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getApplicationContext());
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
            remoteVideos.add(new UserItem(remoteUid, surfaceView, false));

            // Sorting uses UserItem's own ordering, so the grid position of a user follows that
            // order rather than the order in which users arrived.
            Collections.sort(remoteVideos);
            LogUtils.d("uid:" + remoteUid + "还不存在，尝试拉视频流", "uids:" + remoteVideos);
        }

        return !isExist;
    }

    //标志位，首次加入用户的时候统一更新时间
    private boolean isFirstUpdateUserItem = true;

    private void refreshRemoteView() {
        // Column count follows list size: 0 or 1 items give 1 column, 2 items give 2, and 3 or
        // more give 3. For example, 5 items give 3 columns in two rows.
        int size = remoteVideos.size() <= 3 ? (remoteVideos.size() <= 1 ? 1 : remoteVideos.size()) : 3;
        // A new manager is installed on each refresh so the column count can change with the list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, size);
        multiRemoteVideoRecycler.setLayoutManager(layoutManager);

        surfaceAdapter.notifyDataSetChanged();
        // Any item in the adapter means remote video exists, so hideWait clears both wait overlays
        // and cancels the countdown.
        if (surfaceAdapter.getData().size() > 0) {
            hideWait();
        }
        LogUtils.d("开始刷新远端视频：" + (multiRemoteVideoRecycler.getVisibility() == View.VISIBLE), "adapterSize:" + surfaceAdapter.getItemCount() + "   " + surfaceAdapter.getData().size());
    }

    private void initHandler() {
        if (handler == null) {
            // Bound to the main looper, so the panel can be changed inside handleMessage.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(final Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case WHAT_HIDE_CONTROL_PANEL:
                            if (videoControlPanel.getVisibility() == View.VISIBLE) {
                                videoControlPanel.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        // Schedules a hide three seconds after the screen opens, even when the handler already
        // existed.
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    /**
     * Public so hosted components can read the mode chosen in initLiveInfo.
     */
    public int getLiveModel() {
        return currentLiveModel;
    }

    public ArrayList<UserItem> getRemoteVideos() {
        return remoteVideos;
    }

    /**
     * With isPPTOrShare true, topContainer fills the screen and the pager is hidden. With false,
     * the pager shows and topContainer is hidden. Every path ends with refreshRemoteView so the
     * grid is laid out again for the new size.
     */
    public void landscapeConfig(boolean isPPTOrShare) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        //隐藏标题栏和tablayout
        titleContainer.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(isPPTOrShare ? View.GONE : View.VISIBLE);

        //小窗重新定位
        topContainer.setVisibility(isPPTOrShare ? View.VISIBLE : View.GONE);
        linkMicView.setVisibility(View.GONE);
        // The floating window is moved toward the lower right (0.9 horizontal, 0.8 vertical bias)
        // only while it is visible.
        if (videoContainer.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
            //2.定位视频小窗
            layoutParams.horizontalBias = 0.9f;
            layoutParams.verticalBias = 0.8f;

            videoContainer.setLayoutParams(layoutParams);
        }

        if (isPPTOrShare) {
            // Fills the parent in landscape; portraitConfig later sets it back to 210dp.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Both icons are marked selected while landscape; portraitConfig clears them.
        switchVideoSizeIV.setSelected(true);
        switchVideoSizePPTIV.setSelected(true);

        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //隐藏底部的系统导航栏
        hideSystemNavigationBar();
        refreshRemoteView();
    }

    /**
     * Restores the portrait layout: a 210dp top area, title, tabs and pager visible, and the
     * raise-hand button shown only when AgoraClient reports link mic enabled. It then clears
     * fullscreen, brings back the navigation bar and redraws the grid.
     */
    public void portraitConfig() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(210);

        //显示标题栏和tablayout
        topContainer.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        //小窗重新定位
        if (videoContainer.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
            //2.定位视频小窗
            layoutParams1.horizontalBias = 0.9f;
            layoutParams1.verticalBias = 0.8f;

            videoContainer.setLayoutParams(layoutParams1);
        }
        linkMicView.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);

        switchVideoSizeIV.setSelected(false);
        switchVideoSizePPTIV.setSelected(false);

        //显示状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //显示底部系统导航栏
        showSystemNavigationBar();
        refreshRemoteView();
    }

    /**
     * Immersive sticky: the status and navigation bars stay hidden, and an edge swipe shows them
     * only for a moment.
     */
    private void hideSystemNavigationBar() {
        View v = this.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        v.setSystemUiVisibility(uiOptions);
    }

    /**
     * Keeps the layout-behind flags so content stays in the same place, drops the hide flags, and
     * asks for dark status bar icons.
     */
    private void showSystemNavigationBar() {
        View v = this.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        v.setSystemUiVisibility(uiOptions);
    }

    /**
     * The adapter is told whether the mode is PPT_AV. The offscreen limit equal to the page count
     * keeps every page's fragment in the fragment manager, which is where getLiveChatFragment
     * searches for the chat fragments.
     */
    private void initTabLayout() {
        pagerAdapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, currentLiveModel == LIVE_MODEL_PPT_AV);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Tab titles come from the adapter's tab items by index, matching the tabs that
            // setupWithViewPager created.
            tabLayout.getTabAt(i).setText(pagerAdapter.getTabItems().get(i).getTabName());
        }

        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    /**
     * Closes the soft keyboard whenever a tab is selected.
     */
    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            KeyBoardUtil.hideSoftKeyboard(MultiFunctionLiveRTMActivity2.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 当前观看模式拉流
     */
    private void pullVideo() {
        // PPT_AV returns at once, because its video comes from the RTC grid. With no URL, the
        // presenter is asked and the answer arrives in showLivePullUrl; otherwise a fresh player
        // is built and started. The loading label stays visible until playVideo.
        LogUtils.d("开始尝试拉流：" + liveUrl);
        if (currentLiveModel == LIVE_MODEL_PPT_AV) {
            return;
        }
        if (loadingTV.getVisibility() != View.VISIBLE) {
            loadingTV.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(liveUrl)) {
            livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
        } else {
            initEXOPlayer(liveUrl);
            playVideo();
        }
    }

    private void playVideo() {
        // Playback starts as soon as the source is ready. The loading label is hidden now, and the
        // wait overlays are hidden later from onIsPlayingChanged.
        player.setPlayWhenReady(true);
        if (loadingTV.getVisibility() == View.VISIBLE) {
            loadingTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {
        if (entity.getCode() == 0) {
            livePullInfo = entity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                liveUrl = livePullInfo.getPullUrl();
                initEXOPlayer(liveUrl);
                playVideo();
            } else {
                ToastUtil.getToast().show(getApplicationContext(), "加载直播失败，请重试");
            }
        }
    }

    @Override
    public void loadLivePullUrlComplete() {

    }

    /**
     * In landscape, back returns to portrait instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        LogUtils.d("onBackPressed:" + ScreenUtils.isLandscape());
        if (ScreenUtils.isLandscape()) {
            portraitConfig();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Start time in seconds. It is 0 when the extra is absent, which makes any current time count
     * as already started.
     */
    private long startTime;

    /**
     * Without pull info the method stops and the mode stays at the stream default. Without lesson
     * info it stops after storing the URL, before the mode, layout and countdown are set. When
     * lesson info is present, the detail info extra must be present as well.
     */
    private void initLiveInfo() {
        //1.初始化播放地址
        LivePullUrlEntity.LivePullInfo livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);

        //关键字段
        if (livePullInfo == null) {
            return;
        }

        LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailIntroInfo = getIntent().getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);
        BaseLessonInfo infoBean = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        this.livePullInfo = livePullInfo;
        liveUrl = livePullInfo.getPullUrl();

        if (infoBean == null) {
            return;
        }
        // Types 0 and 1 get their own layouts. Any other value takes the voice-only branch below.
        currentLiveModel = lessonDetailIntroInfo.getLive_type();
        GlideApp.with(this).load(infoBean.getCover()).into(coverIV);

        LogUtils.d("currentLiveModel:" + currentLiveModel, "livePullInfo:" + this.livePullInfo);
        if (currentLiveModel == LIVE_MODEL_PPT_AV) {
            initMultiRecycler();
            //ppt + agora视频会议
            multiRemoteVideoContainer.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            pptMainContainer.setVisibility(View.GONE);
            LogUtils.d("直播方案：agora");
        } else if (currentLiveModel == LIVE_MODEL_VLC) {
            multiRemoteVideoContainer.setVisibility(View.GONE);
            //vlc推流
            surfaceView.setVisibility(View.VISIBLE);
            pptMainContainer.setVisibility(View.GONE);
            LogUtils.d("直播方案：rtmp");
        } else {
            multiRemoteVideoContainer.setVisibility(View.GONE);
            surfaceView.setVisibility(View.GONE);
            videoControlPanel.setVisibility(View.GONE);
            //full 控制区直接隐藏
            topControlView.setVisibility(View.GONE);
            //ppt + agora语音
            pptMainContainer.setVisibility(View.VISIBLE);
            LogUtils.d("直播方案：ppt + agora语音");
        }

        //开播时间
        Intent intent = getIntent();
        // With the default of 0, initCountDown starts the live session at once.
        startTime = intent.getLongExtra(EXTRA_START_TIME, 0);
        initCountDown(startTime);

        LogUtils.d("liveUrl:" + liveUrl);
        // In stream mode with a known URL, the stream is pulled here. startLive inside
        // initCountDown may already have pulled, and initEXOPlayer releases the earlier player.
        if (currentLiveModel == LIVE_MODEL_VLC) {
            if (!TextUtils.isEmpty(liveUrl)) {
                pullVideo();
            }
        }
    }

    /**
     * Shows the remaining time as minutes and seconds only.
     */
    private final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());

    /**
     * Converts seconds to milliseconds. Example: a start 600 s ahead runs a timer of about 600000
     * ms that ticks each second and calls startLive in onFinish. A start time already past calls
     * startLive at once.
     */
    private void initCountDown(long startTime) {
        long nowTime = System.currentTimeMillis();
        //秒转毫秒
        startTime = startTime * 1000;
        if (nowTime < startTime) {
            waiteContainer.setVisibility(View.VISIBLE);
            // The duration is measured again from the clock here, not from nowTime.
            countDownTimer = new CountDownTimer(startTime - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished > 0) {
                        String timeStr = TimeUtils.millis2String(millisUntilFinished, DEFAULT_FORMAT);
                        countDownTV.setText(timeStr);
                    }
                }

                @Override
                public void onFinish() {
                    // liveStatus also calls onFinish directly when the teacher starts early. That
                    // runs startLive and cancels the timer so it does not finish a second time.
                    startLive();
                    countDownTimer.cancel();
                }
            };
            countDownTimer.start();
        } else {
            startLive();
        }
    }


    /**
     * Clears the countdown overlay. When AgoraClient reports the teacher is present, it hides the
     * teacher-wait overlay and pulls the stream or redraws the grid; voice-only mode only hides
     * the overlay. Otherwise it shows the teacher-wait overlay. It is called from the timer,
     * initCountDown, liveStatus and the teacher-join listener.
     */
    private void startLive() {
        LogUtils.d("TeacherJoinRoom:" + AgoraClient.getInstance().isTeacherJoinRoom(), "currentLiveModel:" + currentLiveModel);
        //直播开始
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }

        //老师是否已进入房间
        boolean isTeacherJoinRoom = AgoraClient.getInstance().isTeacherJoinRoom();
        if (isTeacherJoinRoom) {
            waiteTeacherContainer.setVisibility(View.GONE);
            //拉流
            if (currentLiveModel == LIVE_MODEL_VLC) {
                pullVideo();
            } else if (currentLiveModel == LIVE_MODEL_PPT_AV) {
                refreshRemoteView();
            }
        } else {
            waiteTeacherContainer.setVisibility(View.VISIBLE);
        }
    }

    //ExoPlayer关键代码====================    start   ===================
    class CSDEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException exception) {
            LogUtils.d(exception);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            LogUtils.d("isPlaying:" + isPlaying);

            if (isPlaying) {
                //隐藏加载
                hideWait();
            }
        }
    }

    /**
     * Any earlier player is stopped and released before a new one takes the surface, so a repeated
     * pull does not leave two players.
     */
    private void initEXOPlayer(String url) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(surfaceView);

        // A secure surface keeps its content out of screenshots and non-secure displays.
        surfaceView.setSecure(true);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, HeaderUtil.getUserAgent());
        // The URL is played as a progressive source through a data source that sends HeaderUtil's
        // user agent.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        player.prepare(videoSource);
        player.addListener(new CSDEventListener());
    }

    /**
     * Called when remote video or playback appears. It hides both wait overlays and cancels any
     * running countdown.
     */
    private void hideWait() {
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }
        if (waiteTeacherContainer.getVisibility() == View.VISIBLE) {
            waiteTeacherContainer.setVisibility(View.GONE);
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //ExoPlayer关键代码====================    end   ===================


    ///////////////////////////////////////////////////////////////////////////
    // agora相关
    ///////////////////////////////////////////////////////////////////////////
    private void initializeAgoraEngine() {
        // Uses the app id from resources and mRtcEventHandler. The communication profile lets
        // every participant send and receive, so this screen switches between listener and speaker
        // by muting local streams. A failure is rethrown as a RuntimeException.
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Joins with a null token, a channel named by the live id and the logged-in uid. It then
     * applies the video profile and mutes the local streams, so the user starts out receiving
     * only.
     */
    private void joinAgoraChanel(String agoraNumber) {
        if (mRtcEngine == null) {
            //需要Agora SDK初始化成功/重新登陆后允许
            if (UserManager.getInstance().isLogin()) {
                return;
            }
        }
        // Allow a user to join a channel.
        int uId = UserManager.getInstance().getLoginUser().getUid();
        LogUtils.d("开始加入房间:" + agoraNumber, "uId：" + uId);
        mRtcEngine.joinChannel(null, agoraNumber, null, uId);
        setupVideoProfile();
        switchUserAudience();
    }


    /**
     * Enables video and the speakerphone, turns on default beauty options, and sets local sending
     * to 320x240 at 15 fps, standard bitrate, fixed portrait.
     */
    private void setupVideoProfile() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.enableVideo();
        mRtcEngine.setEnableSpeakerphone(true);
        //美颜
        mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions());
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_320x240,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }


    /**
     * Starts with 3 columns; refreshRemoteView replaces the manager to fit the list size.
     */
    private void initMultiRecycler() {
        LogUtils.d("初始化multiRemoteVideoRecycler");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        multiRemoteVideoRecycler.setLayoutManager(layoutManager);
        multiRemoteVideoRecycler.setAdapter(surfaceAdapter);
    }


    /**
     * Each call adds a new renderer to the container; switchUserAudience removes them. The media
     * overlay Z order draws it above the remote surface views, and uid 0 in the canvas means the
     * local user.
     */
    private void setupLocalVideo(FrameLayout container) {
        if (mRtcEngine == null) {
            return;
        }
        // Create a SurfaceView object.
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);

        container.addView(surface);

        // Setup local video to render your local camera preview.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * 连麦后按直播方案开启本地推流
     */
    private void switchUserBroadcaster(int userRole) {
        if (mRtcEngine == null) {
            return;
        }
        // 0: Vlc, 1: agora视频会议
        mRtcEngine.muteLocalAudioStream(false);
        switch (currentLiveModel) {
            case LIVE_MODEL_VLC:
                mRtcEngine.muteLocalVideoStream(false);
                break;
            case LIVE_MODEL_PPT_AV:
                if (userRole == 2) {
                    //说明既拉流也推流，在小窗播放视频流和演示画面
                    mRtcEngine.muteLocalVideoStream(false);
                    if (smallVideo.getVisibility() != View.VISIBLE) {
                        smallVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    //只推音频，不推视频
                    mRtcEngine.muteLocalVideoStream(true);
                }
                break;
            case LIVE_MODEL_PPT_A_ONLY:
                //只进行单纯语音交互
                mRtcEngine.muteLocalVideoStream(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the user to listening: mutes both local streams, restores the player volume in
     * stream mode, removes the local preview and hides the floating window. Used when a call ends,
     * link mic is disabled or stopped, and when the teacher goes offline.
     */
    private void switchUserAudience() {
        if (mRtcEngine == null) {
            return;
        }
        //暂停推流
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteLocalVideoStream(true);
        if (currentLiveModel == LIVE_MODEL_VLC) {
            if (player != null) {
                player.setVolume(1f);
            }
        }

        if (smallVideo.getChildCount() > 0) {
            smallVideo.removeAllViews();
            if (smallVideo.getVisibility() == View.VISIBLE) {
                smallVideo.setVisibility(View.GONE);
            }
        }

        if (videoContainer.getVisibility() == View.VISIBLE) {
            videoContainer.setVisibility(View.GONE);
        }

    }


    /**
     * Agora delivers these callbacks on its own thread, so every change to remoteVideos and the
     * views is posted with runOnUiThread. Join, user and error events are only logged.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.d("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.d("有人进入房间  uid=" + uid);
        }

        @Override
        public void onError(int err) {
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
                        boolean addSuccess = addUserItem(uid);
                        if (!addSuccess) {
                            return;
                        }
                        //只有模式为PPT + agora视频会议时候UI才会实时刷新推流
                        if (currentLiveModel != LIVE_MODEL_PPT_AV) {
                            return;
                        }
                        if (mRtcEngine == null) {
                            return;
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
                    // Stats with a zero bitrate are skipped, so a stalled user's time stops being
                    // refreshed. Example: with users A and B, when B stalls, A's stats keep
                    // running removeUserItem, which drops B once B's removeEnable reports true.
                    if (stats.receivedBitrate > 0) {
                        int uid = stats.uid;
                        //确保新远端用户加入后可以即时刷新
                        boolean addSuccess = addUserItem(uid);
                        //更新用户节点时间
                        updateUserItem(uid);

                        boolean isChange = removeUserItem();
                        //无论是新增用户还是移除用户，都需要刷新页面
                        if (addSuccess || isChange) {
                            refreshRemoteView();
                        }
                    }

                }
            });

        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // 聊天室相关
    ///////////////////////////////////////////////////////////////////////////

    private final MutableLiveData<Integer> livePersonCount = new MutableLiveData<>();

    public MutableLiveData<Integer> getLivePersonCount() {
        return livePersonCount;
    }

    /**
     * Every listener is set on the singleton before the login at the end.
     */
    private void initChatRoom() {
        //消息监听
        addMessageListener();
        //禁言监听
        addMuteListener();
        // 在线用户监听
        addOnlineUserChangeListener();
        // 直播开始监听
        addLiveListener();
        // ppt监听
        addPPTListener();
        // 问答监听
        addQAListener();
        // 签到监听
        addSignInListener();
        // 抽奖监听
        addPrizeDrawListener();
        // 屏幕共享监听
        addShareScreenListener();
        // 老师进入房间监听
        addTeacherJoinRoomListener();
        //agora登录
        loginXTChatRoom();
    }

    /**
     * 水印数据
     */
    private final MutableLiveData<WaterDto> waterInfoData = new MutableLiveData<>();

    public MutableLiveData<WaterDto> getWaterInfoData() {
        return waterInfoData;
    }

    /**
     * Receives the share-screen state 500 ms after the grid is redrawn for it.
     */
    private final MutableLiveData<Boolean> shareScreenData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShareScreenData() {
        return shareScreenData;
    }

    /**
     * Sends the mute state to both the group (type 0) and private (type 1) chat fragments,
     * skipping any that is not attached.
     */
    private void changeUserMuteState(boolean isForbidden, String blackInfo) {
        LiveChatFragment fragment = getLiveChatFragment(0);
        if (fragment != null) {
            fragment.changeUserMuteState(isForbidden, blackInfo);
        }
        LiveChatFragment fragment2 = getLiveChatFragment(1);
        if (fragment2 != null) {
            fragment2.changeUserMuteState(isForbidden, blackInfo);
        }
    }

    /**
     * Passed to login. Its callbacks only log.
     */
    private LinkListener linkListener = new LinkListener() {
        @Override
        public void linkSuccess() {
            super.linkSuccess();
            LogUtils.d("连接成功");
        }

        @Override
        public void linkError(String errorInfo) {
            super.linkError(errorInfo);
            LogUtils.d("断开连接");
        }

        @Override
        public void joinChannelSuccess() {
            super.joinChannelSuccess();

        }

        @Override
        public void joinChannelFail(String errorInfo) {
            super.joinChannelFail(errorInfo);

        }
    };

    /**
     * Needs livePullInfo and a logged-in user, because getLoginUser is used without a check. The
     * room id is the live id, the token carries the current time in seconds, and the value from
     * getUserface is passed as the nickname. The flag tells login whether the mode is a non-stream
     * one.
     */
    private void loginXTChatRoom() {
        if (livePullInfo == null) {
            return;
        }
        int roomId = livePullInfo.getLiveId();
        //消息
        String group = livePullInfo.getChat().getChat_nkn();
        String nickName = UserManager.getInstance().getLoginUser().getUserface();
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        XTToken token = new XTToken("YOUR_XT_TOKEN_KEY", System.currentTimeMillis() / 1000, roomId);
        AgoraClient.getInstance().setUserInfo(group, nickName);

        AgoraClient.getInstance().login(this, token, loginUser.getUid(), currentLiveModel != LIVE_MODEL_VLC, linkListener, 1, 1);
    }


    private void distributeMessage(XTMessage xtMessage) {
        // A message addressed to the live id goes to group chat; any other receiver goes to
        // private chat. A fragment not yet attached is skipped.
        if (String.valueOf(livePullInfo.getLiveId()).equals(xtMessage.getReceive())) {
            LiveChatFragment groupChatFragment = getLiveChatFragment(0);
            if (groupChatFragment != null) {
                groupChatFragment.showChatMessage(xtMessage);
            }
            LogUtils.d("群聊消息：" + xtMessage.getMessage());
        } else {
            LiveChatFragment privateChatFragment = getLiveChatFragment(1);
            if (privateChatFragment != null) {
                privateChatFragment.showChatMessage(xtMessage);
            }
            LogUtils.d("私聊消息" + xtMessage.getMessage());
        }
    }

    /**
     * Returns the first attached LiveChatFragment whose chat type matches, or null.
     * distributeMessage uses 0 for group chat and 1 for private chat.
     */
    private LiveChatFragment getLiveChatFragment(int chatType) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment chatFragment = (LiveChatFragment) fragment;
                if (chatFragment.getChatType() == chatType) {
                    return chatFragment;
                }
            }
        }
        return null;
    }

    /**
     * Group and personal messages take the same path, and distributeMessage chooses the fragment
     * from the receiver. A send error becomes a toast.
     */
    private void addMessageListener() {
        AgoraClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage xtMessage) {
                super.receiveMessage(xtMessage);
                emMessages.add(xtMessage);
                distributeMessage(xtMessage);
            }

            @Override
            public void receivePersonalMessage(XTMessage xtMessage) {
                super.receivePersonalMessage(xtMessage);
                emMessages.add(xtMessage);
                distributeMessage(xtMessage);
            }

            @Override
            public void sendMessageError(String errorInfo) {
                super.sendMessageError(errorInfo);
                ToastUtil.getToast().show(getApplicationContext(), errorInfo);
            }
        });
    }

    /**
     * Each callback sets the shared flag whatever userId it receives, and the duration is not used
     * here.
     */
    private void addMuteListener() {
        AgoraClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String userId, long duration) {
                super.muteUser(userId, duration);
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
            public void deMuteUser(String userId, long duration) {
                super.deMuteUser(userId, duration);
                isForbidden = false;
                LogUtils.d("解除禁言：" + userId);
                changeUserMuteState(isForbidden, "");
            }
        });
    }

    private void addOnlineUserChangeListener() {
        AgoraClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> students) {
                livePersonCount.setValue(students.size());
            }

            @Override
            public void onStudentChanged() {

            }
        });
    }

    /**
     * Handles the teacher's live state and the whole link-mic exchange; these callbacks write the
     * same flags the link-mic button reads.
     */
    private void addLiveListener() {
        AgoraClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isLive) {
                LogUtils.d("LIVE_START: " + isLive, "currentLiveModel :" + currentLiveModel);
                //切换直播方案
                if (isLive) {
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        LogUtils.d("老师开播，开始拉流");
                        pullVideo();
                    } else {
                        //针对agora直播切换方案：ppt+agora语音 & ppt+agora视频会议
                        //定时时间未到就开播了
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                        }
                    }
                } else {
                    // When the live ends: hide the countdown, show the teacher-wait overlay and
                    // the cover, and return the user to listening.
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    if (waiteContainer.getVisibility() == View.VISIBLE) {
                        waiteContainer.setVisibility(View.GONE);
                    }
                    if (waiteTeacherContainer.getVisibility() != View.VISIBLE) {
                        waiteTeacherContainer.setVisibility(View.VISIBLE);
                    }

                    LogUtils.d("老师下播，停止拉流");
                    coverIV.setVisibility(View.VISIBLE);
                    //要一直显示封面
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStatus(boolean linkMicEnable, int model) {
                //老师关闭连麦，学生操作和UI显示
                isRequestLinkMic = false;
                if (linkMicEnable) {
                    // The button is shown only in portrait, matching portraitConfig.
                    if (!ScreenUtils.isLandscape()) {
                        linkMicView.setVisibility(View.VISIBLE);
                    } else {
                        linkMicView.setVisibility(View.GONE);
                    }
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                    linkMicName.setText("申请连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);

                    switchUserAudience();
                    // When link mic is disabled in stream mode, the player volume comes back and
                    // the channel joined for the call is left.
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        if (player != null) {
                            player.setVolume(1f);
                        }
                        if (mRtcEngine != null) {
                            mRtcEngine.leaveChannel();
                            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        }
                    }
                }
            }

            @Override
            public void linkMicStop(boolean linkMicStop) {
                // Resets the button to the green apply state and mutes local streams. The chat
                // room is told to stop only when this user was linked.
                if (linkMicStop) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.green));
                    linkMicName.setText("申请连麦");

                    switchUserAudience();
                    if (isLinkMic) {
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        isRequestLinkMic = false;
                    }
                }
            }

            @Override
            public void linkMicPickUser(boolean linkMicPickUser, Integer role) {
                // In stream mode the channel is joined now, and the player is silenced while the
                // call carries audio. Role 2 in PPT_AV also opens the floating window with the
                // local camera.
                if (linkMicPickUser) {
                    if (currentLiveModel == LIVE_MODEL_VLC) {
                        joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
                        if (player != null) {
                            player.setVolume(0f);
                        }
                    }

                    //目前只有观众才能申请连麦，因此判断是否和老师连麦成功的方法集中在role的判断中
                    isLinkMic = true;
                    linkMicName.setText("结束通话");
                    linkMicView.setCardBackgroundColor(getResources().getColor(R.color.pink));
                    //连麦成功后观众立即切换成广播
                    switchUserBroadcaster(role);

                    //如果开播模式为PPT+agora视频会议，连麦时候就设置为小窗
                    if (currentLiveModel == LIVE_MODEL_PPT_AV && role == 2) {
                        videoContainer.setVisibility(View.VISIBLE);
                        setupLocalVideo(smallVideo);
                    }
                }
            }
        });
    }

    /**
     * Page switches and drawing events both set the page and then the drawing overlay.
     */
    private void addPPTListener() {
        AgoraClient.getInstance().setPptChangeListener(new PPTChangeListener() {
            @Override
            public void switchPPT(int index, String svg) {
                setPPT(index);
                LogUtils.d("设置pptx2");
                drawPPT(svg);
            }
        });

        AgoraClient.getInstance().setPptDrawListener(new PPTDrawListener() {
            @Override
            public void draw(int index, String data) {
                setPPT(index);
                LogUtils.d("设置pptx3");
                drawPPT(data);
            }
        });
    }

    /**
     * The index is 1-based into the PPT list; 0 clears the page and sets the URL LiveData to "".
     * Example: with 5 pages, index 3 loads element 2, and index 6 is ignored, leaving the previous
     * page on screen.
     */
    private void setPPT(int index) {
        ArrayList<String> pptResources = AgoraClient.getInstance().getPptData();
        LogUtils.d("设置ppt:" + index, "pptResource:" + pptResources);
        if (index == 0) {
            pptUrl.setValue("");
            GlideApp.with(this).load("").into(pptIV);
        } else if ((index - 1) >= 0 && (index - 1) < pptResources.size()) {
            GlideApp.with(this).load(pptResources.get(index - 1)).into(pptIV);
            pptUrl.setValue(pptResources.get(index - 1));
        }
    }

    /**
     * Exposed through the getters below: the parsed drawing and the current page URL.
     */
    private final MutableLiveData<SVG> drawSVGInfo = new MutableLiveData<>();
    private final MutableLiveData<String> pptUrl = new MutableLiveData<>();

    public MutableLiveData<SVG> getDrawSVGInfo() {
        return drawSVGInfo;
    }

    public MutableLiveData<String> getPPTUrl() {
        return pptUrl;
    }

    /**
     * An empty string or a parse failure leaves the previous drawing in place. A parsed SVG is
     * published and drawn on the overlay.
     */
    private void drawPPT(String data) {
        LogUtils.d("绘制信息", data);
        if (TextUtils.isEmpty(data)) {
            //有可能没有涂鸦信息
            return;
        }
        try {
            SVG svg = SVG.getFromString(data);
            //给fragment传递用于展示绘图
            drawSVGInfo.setValue(svg);
            //展示绘图
            pptDrawIV.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * QAStart shows the dialog in start mode. QAStop dismisses it if showing and clears qaDto only
     * for question type 0, so other types keep it for QAShowResult, which shows results and then
     * clears it.
     */
    private void addQAListener() {
        AgoraClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {
            @Override
            public void QAStart(XTQAMessage qaMessage) {
                qaDto = new QADto(qaMessage.getQuestion_type(), qaMessage.getQuestion(), qaMessage.getAnswer(), qaMessage.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                if (qaDialog != null) {
                    if (qaDialog.getShowsDialog()) {
                        if (qaDialog.getDialog() != null && qaDialog.getDialog().isShowing()) {
                            qaDialog.dismiss();
                        }
                    }
                }

                if (qaDto != null && qaDto.getQuestion_type() == 0) {
                    qaDto = null;
                }
            }

            /**
             * 显示答题结果
             */
            @Override
            public void QAShowResult() {
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    private void addSignInListener() {
        AgoraClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage signInMessage) {
                // A missing duration defaults to 60 seconds.
                showSignInDialog(signInMessage.getSec() == null ? 60 : signInMessage.getSec());
            }

            @Override
            public void signInStop() {
                // Dismissed only when the dialog is in dialog mode.
                if (signInDialog != null) {
                    if (signInDialog.getShowsDialog()) {
                        signInDialog.dismiss();
                    }
                }
            }
        });
    }

    private void addPrizeDrawListener() {
        AgoraClient.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void prizeDrawStart() {
                showPrizeDrawDialog();
            }

            @Override
            public void prizeDrawStop(boolean isWin, String img) {
                if (prizeDrawDialog != null) {
                    if (prizeDrawDialog.getShowsDialog()) {
                        // 1 means a win and 2 a loss, with the image passed on. Nothing happens
                        // when the dialog was never created.
                        prizeDrawDialog.setPrizeDrawState(isWin ? 1 : 2, img);
                    }
                }
            }
        });
    }

    /**
     * The adapter flag is set first. While sharing, uid 1 is added so the shared screen gets a
     * grid slot, and the grid is redrawn. The LiveData update is delayed 500 ms, and the tab is
     * renamed.
     */
    private void addShareScreenListener() {
        AgoraClient.getInstance().setShareScreenListener(new ShareScreenListener() {
            @Override
            public void shareScreen(final boolean isScreenShare) {
                LogUtils.d("shareScreen:" + isScreenShare);
                //屏幕共享时设置adapter
                surfaceAdapter.setShareScreen(isScreenShare);
                if (isScreenShare) {
                    //重新刷新UI前添加uid为1的用户，保证adapter和uids长度一致
                    addUserItem(1);
                }
                refreshRemoteView();
                //设置成功后才去观察数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareScreenData.setValue(isScreenShare);
                    }
                }, 500);
                //修改名字
                switchTabName(isScreenShare);
            }
        });
    }

    /**
     * 老师进出房间时，若已到开播时间则重新开始直播
     */
    private void addTeacherJoinRoomListener() {
        // Acts on any change only after the start time. startLive then reads the teacher's
        // presence from AgoraClient rather than from the isTeacherIn argument.
        AgoraClient.getInstance().setTeacherJoinRoomChangeListener(new TeacherJoinRoomChangeListener() {
            @Override
            public void state(boolean isTeacherIn) {
                //当前时间已经到指定时间重连老师
                if (System.currentTimeMillis() > (startTime * 1000)) {
                    startLive();
                }
            }
        });
    }

    /**
     * Renames each tab whose fragment is a LivePPTSwitchFragment2.
     */
    private void switchTabName(boolean isShareScreen) {
        String shareName = isShareScreen ? "屏幕共享" : "PPT文档";
        for (int i = 0; i < pagerAdapter.getTabItems().size(); i++) {
            Fragment fragment = pagerAdapter.getTabItems().get(i).getTabFragment();
            if (fragment instanceof LivePPTSwitchFragment2) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setText(shareName);
                }
            }
        }
    }


    /**
     * Updated watermarks skip both Glide caches so the new image is fetched; others may come from
     * cache. Images load only while the activity is alive. Opacity 0–255 becomes alpha, so 128
     * gives about 0.5. A null opacity or interval is passed on as 0.
     */
    private void showWater(WaterDto dto) {
        if (dto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(dto.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(dto.getWatermarkUrl()).into(watermarkIV);
            }
        }
        if (dto.getOpacity() != null) {
            int opacity = dto.getOpacity();
            watermarkIV.setAlpha(opacity / 255f);
        }

        initWater(dto.getIs_fix_watermark(), dto.getOpacity() == null ? 0 : dto.getOpacity(), dto.getInterval() == null ? 0 : dto.getInterval());
        //开启
        watermarkIV.start();
    }

    /**
     * Maps the stored int to a WaterType. A value matching none of them leaves init uncalled
     * before start.
     */
    private void initWater(int waterType, int waterOpacity, int waterInterval) {
        if (WaterType.FLOAT_TYPE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.FLOAT_TYPE, waterOpacity, waterInterval);
        } else if (WaterType.FIXED_TYPE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.FIXED_TYPE, waterOpacity, waterInterval);
        } else if (WaterType.MARQUEE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.MARQUEE, waterOpacity, waterInterval);
        } else if (WaterType.NONE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.NONE, waterOpacity, waterInterval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == waterType) {
            watermarkIV.init(WaterType.EVERY_WHERE, waterOpacity, waterInterval);
        }
    }


    /**
     * Time of the last accepted send, used for the five-second limit.
     */
    private long sendTime;

    /**
     * 发送聊天室信息
     */
    public boolean sendMessage(String msg, boolean sendGroup) {
        //全局禁言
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

        // Group sends go to the room. Others go to the teacher, with errors shown as a toast.
        // Completed sends reach the chat fragments through distributeMessage.
        if (sendGroup) {
            AgoraClient.getInstance().chatManager().sendMessage(this, msg, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage xtMessage) {
                    emMessages.add(xtMessage);
                    distributeMessage(xtMessage);
                }
            });
        } else {
            AgoraClient.getInstance().chatManager().sendMessageToTeacher(this, msg, new ChatManager.OnTeacherMessageSendListener() {
                @Override
                public void sendCompete(XTMessage xtMessage) {
                    emMessages.add(xtMessage);
                    distributeMessage(xtMessage);
                }

                @Override
                public void error(XTMessage xtMessage, String errorMsg) {
                    ToastUtil.getToast().show(getApplicationContext(), errorMsg);
                }
            });
        }

        sendTime = System.currentTimeMillis();

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases resources as soon as a finishing activity pauses. The isDestroy guard makes the
        // later call from onDestroy return at once.
        if (isFinishing()) {
            //保证按返回键也能及时释放资源
            doDestroy();
        }
    }

    private boolean isDestroy;

    private void doDestroy() {
        if (isDestroy) {
            return;
        }
        // Leaves the link-mic state and chat connection first, then stops the player, timer and
        // RTC engine; each reference is set to null so nothing uses it afterward.
        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
        AgoraClient.getInstance().disconnect();

        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(true);
            player.release();
            player = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            // Releases the engine created in initializeAgoraEngine.
            RtcEngine.destroy();
            mRtcEngine = null;
        }

        isDestroy = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doDestroy();
    }




    ///////////////////////////////////////////////////////////////////////////
    // 聊天室相关END
    ///////////////////////////////////////////////////////////////////////////




    ///////////////////////////////////////////////////////////////////////////
    // 水印相关
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        if (watermarkEntity.getCode() == 0) {
            WaterDto data = watermarkEntity.getData();
            //存储
            WaterUtil.get().saveWater(data);
            LogUtils.d("存储水印" + data.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        // The last stored entry is taken as the current one. An empty store shows nothing, and a
        // failed request still shows an entry saved earlier.
        List<WaterDto> all = WaterDao.getInstance().findAll();
        WaterDto waterDto = null;
        if (all != null && all.size() > 0) {
            waterDto = all.get(all.size() - 1);
        }
        if (waterDto != null) {
            //通知观察者显示数据
            waterInfoData.setValue(waterDto);
            showWater(waterDto);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 水印 END
    ///////////////////////////////////////////////////////////////////////////



    ///////////////////////////////////////////////////////////////////////////
    // 答题相关
    ///////////////////////////////////////////////////////////////////////////

    private QADto qaDto = null;
    private QuestionDialog qaDialog;

    /**
     * 问答弹窗
     */
    private void showQADialog(QADto qaDto, boolean isSendOrStart) {
        if (qaDto == null) {
            return;
        }
        if (qaDialog == null) {
            qaDialog = new QuestionDialog();
        }
        //正确答案和选择答案选项
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        qaDialog.setArguments(bundle);

        if (qaDialog.getDialog() != null && isSendOrStart) {
            //只有在开始下一次答题的时候才需要刷新
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }

        qaDialog.setOnClickSendListener(new QuestionDialog.OnClickSendListener() {
            @Override
            public void sendComplete(ArrayList<Integer> selectedList) {
                AgoraClient.getInstance().functionManager().sendAnswer(selectedList);
                ToastUtil.getToast().sendComplete(getApplicationContext());
                qaDto.setSend(true);
                //发送答案后自动关闭
                qaDialog.dismiss();
            }
        });

        qaDialog.setOnDialogViewCreatedListener(new QuestionDialog.OnDialogViewCreatedListener() {
            @Override
            public void created() {
                // In result mode, selections are cleared when no answer was sent, then the result
                // is shown. In start mode, the question is reset.
                if (!isSendOrStart) {
                    //未发送答案时清除选择
                    if (!qaDto.isSend()) {
                        qaDialog.clearSelected();
                    }
                    qaDialog.showResult();

                } else {
                    qaDialog.resetQA();
                }
                if (qaDialog.getDialog() != null) {
                    //允许返回键关闭dialog
                    qaDialog.setCancelable(true);
                    qaDialog.getDialog().setCancelable(true);
                    //关闭触摸关闭dialog
                    qaDialog.getDialog().setCanceledOnTouchOutside(false);

                    LogUtils.d("设置关闭打开");
                }
            }
        });
    }


    ///////////////////////////////////////////////////////////////////////////
    // 答题相关END
    ///////////////////////////////////////////////////////////////////////////



    ///////////////////////////////////////////////////////////////////////////
    // 抽奖相关
    ///////////////////////////////////////////////////////////////////////////

    private PrizeDrawDialog prizeDrawDialog;

    /**
     * 抽奖弹窗
     */
    private void showPrizeDrawDialog() {
        // While the dialog is showing, state 0 keeps it waiting for the teacher's result;
        // otherwise it is shown.
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }
        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            //已经抽奖了，保持抽奖状态，等待教师上传结果
            prizeDrawDialog.setPrizeDrawState(0, null);
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 抽奖相关END
    ///////////////////////////////////////////////////////////////////////////




    ///////////////////////////////////////////////////////////////////////////
    // signInDialog相关
    ///////////////////////////////////////////////////////////////////////////

    private SignInDialog signInDialog;

    /**
     * Shown only when not already added, so a repeated start while it is open only replaces the
     * arguments and the click listener. The click reports sign-in to the function manager.
     */
    private void showSignInDialog(int timeCount) {
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }
        //签到倒计时
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", timeCount);
        signInDialog.setArguments(bundle);
        if (!signInDialog.isAdded()) {
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        }

        //签到回调
        signInDialog.setOnClickListener(new SignInDialog.OnClickListener() {
            @Override
            public void onClick() {
                AgoraClient.getInstance().functionManager().signIn();
            }
        });
    }


    ///////////////////////////////////////////////////////////////////////////
    // signInDialog相关END
    ///////////////////////////////////////////////////////////////////////////




}
