/*
 * Drives a small-class live lesson screen for a student: it plays the teacher's and classmates'
 * audio and video through an RtcEngine, talks to the room's signalling and chat service through
 * the AgoraClient singleton, and mirrors the teacher's whiteboard in two herewhite rooms.
 * initViews runs the setup in a fixed order. It reads the intent extras, builds the chat tabs,
 * emoji and adapters, and creates the engine as an audience member and both whiteboard SDKs. It
 * then registers every AgoraClient listener, logs in, and joins the RTC channel named from the
 * agency and class ids. Callbacks update shared state (callUidList, studentAttrs, localAttr,
 * teacherAttr, mCallType), and setCallData rebuilds the on-mic user lists from that state.
 * portraitConfig and landscapeConfig then rearrange the same views for each orientation.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.brarovia.newyunketang.CSDConstant;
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
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NavigationBarUtil;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.live.adapter.LandChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.LiveVoiceIconAdapter;
import com.brarovia.newyunketang.view.live.adapter.SmallClassPagerAdapter;
import com.brarovia.newyunketang.view.live.adapter.UserVideoAdapter;
import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.newyunketang.view.live.dto.PPTInfoEvent;
import com.brarovia.newyunketang.view.live.dto.PaintStateEvent;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;
import com.brarovia.newyunketang.view.live.dto.User;
import com.brarovia.newyunketang.view.live.dto.UserItem2;
import com.brarovia.newyunketang.view.live.dto.WhiteBroadInfoEvent;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.DragView;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.HelpDialog;
import com.brarovia.newyunketang.widget.dialog.LiveMoreDialog;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.newyunketang.widget.dialog.VoiceDialog;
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
import com.brarovia.xtchat.enums.EMessageType;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.NoticeInfoListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;
import com.brarovia.xtchat.listener.PPTInfoListener;
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.listener.StudentStateChangeListener;
import com.brarovia.xtchat.listener.TeacherJoinRoomChangeListener;
import com.brarovia.xtchat.listener.WhiteInfoListener;
import com.brarovia.xtchat.manager.agora.ChatManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Converter;
import com.herewhite.sdk.ConverterCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.ConversionInfo;
import com.herewhite.sdk.domain.ConvertException;
import com.herewhite.sdk.domain.ConvertedFiles;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.sunfusheng.marqueeview.MarqueeView;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 小班课直播
 */

@Deprecated
public class SmallClassActivity extends BaseActivity implements WatermarkContract.View, LivePullUrlContract.View {
    /**
     * Intent extra keys read in initLiveInfo. The agency and class ids are read as ints with -1 as
     * the default and then stored in long fields.
     */
    public static final String EXTRA_AGENCY_ID = "EXTRA_AGENCY_ID";
    public static final String EXTRA_LIVE_PULL_INFO = "EXTRA_LIVE_PULL_INFO";
    public static final String EXTRA_LESSON_DETAIL_INFO = "EXTRA_LESSON_DETAIL_INFO";
    public static final String EXTRA_LESSON_INFO = "EXTRA_LESSON_INFO";
    public static final String EXTRA_CLASS_ID = "EXTRA_CLASS_ID";
    /**
     * Serves two purposes: it is the argument passed to requestLinkMic, and it is the uid string
     * that marks the teacher inside callUidList. setCallData, setLandTeacherCamera and
     * portraitConfig check callUidList.contains(REQUEST_CALL) before binding remote video for uid
     * 1.
     */
    public static final String REQUEST_CALL = "1";
    private static final String TAG = "LargeClassLiveActivity";

    /**
     * The window decor view. The global layout listener measures the visible frame from it to pad
     * the content area when the soft keyboard takes space.
     */
    private View decorView;

    private View constraint_layout_large_class_activity;
    /**
     * Bottom margin given to the root layout in portrait so content sits above the navigation bar.
     * landscapeConfig sets the margin to 0 and portraitConfig restores this value.
     */
    int navigationBarHeight;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.linear_notice)
    LinearLayout linearNotice;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;

    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.linear_notice2)
    LinearLayout linearNotice2;
    @BindView(R.id.iv_close_notice2)
    ImageView ivCloseNotice2;

    @BindView(R.id.bt_barrage)
    CheckBox btBarrage;

    @BindView(R.id.bt_barrage2)
    CheckBox btBarrage2;

    @BindView(R.id.count_down_view)
    TextView countDownView;

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.relative_white)
    RelativeLayout relativeWhite;

    @BindView(R.id.white_broadView)
    WhiteboardView whiteBroadView;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.recycler_icon)
    RecyclerView recyclerIcon;

    @BindView(R.id.loading)
    TextView loading;

    @BindView(R.id.count_down_text)
    TextView countDownText;

    @BindView(R.id.top_container)
    FrameLayout topContainer;

    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;

    @BindView(R.id.waite_teacher_container)
    ConstraintLayout waiteTeacherContainer;
    @BindView(R.id.waiter_count_down_container)
    Group waiterCountDownContainer;
    @BindView(R.id.waite_container)
    View waiteContainer;
    LinearLayout waiteTeacherLinear;

    @BindArray(R.array.emoji_path)
    String[] paths;

    @Inject
    WatermarkPresenter watermarkPresenter;

    @Inject
    LivePullUrlPresenter livePullUrlPresenter;

    @BindView(R.id.watermark)
    WaterView watermark;

    @BindView(R.id.constraint_video)
    ConstraintLayout constraintVideo;
    @BindView(R.id.dragView)
    DragView dragView;
    private SurfaceView surfaceTeacher;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.empty_control)
    ConstraintLayout emptyControl;

    @BindView(R.id.top_control_view)
    ConstraintLayout topControlView;

    @BindView(R.id.linear_ppt_count)
    LinearLayout linearPptCount;

    @BindView(R.id.tv_ppt_count)
    TextView tvPptCount;

    @BindView(R.id.recycler_land_icon)
    RecyclerView recyclerLandIcon;

    private boolean isForbidden = false;

    @BindView(R.id.ibt_apply_voice)
    ImageButton ibtApplyVoice;

    @BindView(R.id.ibt_apply_voice2)
    ImageButton ibtApplyVoice2;

    @BindView(R.id.ibtn_voice)
    ImageButton ibtnVoice;

    @BindView(R.id.iv_switch_screen)
    ImageButton ivSwitchScreen;

    @BindView(R.id.iv_switch_screen2)
    ImageButton ivSwitchScreen2;

    @BindView(R.id.large_click_view)
    Button large_click_view;

    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;

    @BindView(R.id.bottom_linear2)
    LinearLayout bottomLinear2;

    @BindView(R.id.edt_message)
    EditText edtMessage;

    @BindView(R.id.edt_message2)
    EditText edtMessage2;

    @BindArray(R.array.emoji_key)
    String[] emojiKeys;

    /**
     * Set by the help and voice dialogs while they are open, and read only in their dismiss
     * listeners to decide which local streams to mute.
     */
    private boolean isCloseAudio;
    private boolean isCloseVideo;
    private boolean isCloseNotice;
    /**
     * Makes setCallData bind the teacher's remote video into constraintVideo only once, on the
     * first callback that finds the teacher on the call.
     */
    private boolean isSetTeacherVideo;


    @BindView(R.id.tv_ppt_count_p)
    TextView tvPptCountP;

    @BindView(R.id.ibt_ppt_prev_p)
    ImageButton ibtPptPrevP;

    @BindView(R.id.ibt_ppt_next_p)
    ImageButton ibtPptNextP;

    @BindView(R.id.ibt_ppt_prev)
    ImageButton ibtPptPrev;

    @BindView(R.id.ibt_ppt_next)
    ImageButton ibtPptNext;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ibt_more)
    ImageButton ibtMore;

    @BindView(R.id.iv_back2)
    ImageButton ivBack2;

    @BindView(R.id.iv_back)
    ImageButton ivBack;





    /**
     * True after a paint-state message whose state parses to 0. In landscape it shows the drawing
     * toolbar (dragView) and disables the full-screen tap view.
     */
    private boolean isOpenPaint;

    /**
     * The latest local Student built when a dialog is dismissed, then pushed to the room with
     * updateLocalAttribute.
     */
    private Student local;

    private LiveMoreDialog liveMoreDialog;
    private HelpDialog helpDialog;
    private QuestionDialog qaDialog;
    private SignInDialog signInDialog;
    private PrizeDrawDialog prizeDrawDialog;
    private VoiceDialog voiceDialog;
    private ImageView ivVideo;
    private ImageView ivCloseVideo;
    private int live_type;
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    private long agencyId;
    private long classId;
    private ImageView ivAudio;
    private String liveUrl;

    private TextView tvName;
    @BindView(R.id.ll_student_state)
    LinearLayout llStudentState;

    @BindView(R.id.ll_land_student_state)
    LinearLayout llLandStudentState;
    @BindView(R.id.iv_close_camera)
    ImageView ivCloseCamera;
    private boolean isRequestLinkMic = false;//发起举手申请的状态

    private boolean isLinkMic = false;//是否接受连麦
    private String nickName;
    private UserInfo userInfo;
    /**
     * Message code for the main-looper handler that hides the top control panel 3000 ms after
     * initHandler.
     */
    private final int WHAT_HIDE_CONTROL_PANEL = 10;
    /**
     * Message code for mHandler. It hides the landscape bottom bar 5000 ms after
     * bottomLinearSetVisibe, and only if the screen is still landscape when it fires.
     */
    private final int GONE_BOTTOM_LINEAR = 1;
    private String userFace;
    private ArrayList<EmojiDto> emojis = new ArrayList<>();

    /**
     * Private messages with the teacher. emRoomMessages below holds group messages. The landscape
     * adapter is bound directly to one of these two lists, so showChatMessage can only notify it
     * when the same list was appended to.
     */
    private ArrayList<XTMessage> emMessages = new ArrayList<>();
    private ArrayList<XTMessage> emRoomMessages = new ArrayList<>();
    /**
     * The local user as a Student. loginXTChatRoom creates it and each student-state callback
     * replaces it. Its uid is compared with list entries in updateCallData, setCallData and
     * showHelpDialog, so those methods need it set before they run.
     */
    private Student localAttr;
    private LiveVoiceIconAdapter userAudioAdapter;
    private UserVideoAdapter userVideoAdapter;
    /**
     * These list objects are the ones handed to the two adapters in initRecycle. setCallData and
     * updateCallData change them in place so the adapters keep seeing the current contents.
     */
    private List<UserItem2> videoUserList = new ArrayList<>();
    private List<User> audioUserList = new ArrayList<>();

    private WhiteSdk whiteSdk;
    private WhiteboardView headerWhiteboardView;
    /**
     * Main whiteboard room. It is null until whiteSdk.joinRoom resolves, and until then the paint
     * toolbar listeners and the PPT converter do nothing. headerRoom mirrors the same room in the
     * small header view.
     */
    private Room room;
    private Room headerRoom;
    private WhiteSdk headerWhiteSdk;
    private Teacher teacherAttr;
    private View headerPpt;
    private View headerView;
    private RelativeLayout rlSurface;
    private SimpleExoPlayer player;
    private LandChatMessageAdapter chatMessageAdapter;

    /**
     * Last remote-audio state-change reason reported by the RTC engine. The student-state listener
     * reads it: when it equals 7, every previously known student is dropped and only the changed
     * one is kept.
     */
    public int reason;
    /**
     * Uids currently on the call, with every "s" removed by the online-person listener. "1" stands
     * for the teacher. The listener clears and refills this set on each callback.
     */
    private Set<String> callUidList = new HashSet<>();
    /**
     * 0 while the whiteboard is the main view, 1 after the help dialog's switch-screen action put
     * the teacher's video in front. Each switch flips it.
     */
    int currentScreen = 0;

    /**
     * Hides the soft keyboard whenever a chat tab is selected, so a keyboard opened on one tab
     * does not stay over the other.
     */
    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            KeyBoardUtil.hideSoftKeyboard(SmallClassActivity.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private RtcEngine mRtcEngine;
    /**
     * Engine callbacks may arrive off the main thread, so any view work is posted with
     * runOnUiThread. The posted code re-checks mRtcEngine because doDestroy may have nulled it by
     * the time it runs.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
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
            // 本地 SDK 发布第一帧本地视频。
            LogUtils.d("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
            // Records that the camera produced a frame. setupVideoProfile reads this global flag
            // to decide whether to call enableVideo, and doDestroy resets it to true.
            CSDConstant.mIsOpenCamera = true;
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            //本地SDK 发布第一帧本地音频时，该回调被触发
            LogUtils.d("本地录音开启", elapsed);
            CSDConstant.mIsOpenMicrophon = true;
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtils.d("有人退出房间  uid=" + uid + "&&reason=" + reason);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtils.d("远端uid：", uid, "远端音频状态：", state, "状态改变原因：", reason);
            // Saved for the student-state listener, which uses reason 7 to discard the old student
            // list.
            SmallClassActivity.this.reason = reason;
            // Refreshing the remote view touches UI state, so it is moved to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRtcEngine == null) {
                        return;
                    }
                    refreshRemoteView();
                }
            });
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // Only the remote muted, unmuted and offline reasons trigger a refresh; every other video
            // state change is only passed to super.
            if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED || reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED
                    || reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRtcEngine == null) {
                            return;
                        }
                        refreshRemoteView();
                    }
                });
            }

        }
    };

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the shared network component and injects both
        // presenters. The presenters are given this activity as their view, so showWatermark,
        // loadWatermarkComplete and the pull-url callbacks come back here.
        DaggerLivePPTComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .livePullUrlModule(new LivePullUrlModule(this))
                .build()
                .inject(this);
    }

    private void initWhiteView() {
        // Each SDK is bound to its own WhiteboardView. headerWhiteboardView is only found in
        // initRecycle, so initRecycle must run before this method, as it does in initViews.
        whiteSdk = new WhiteSdk(whiteBroadView, this, new WhiteSdkConfiguration("AppIdentifier", true));
        headerWhiteSdk = new WhiteSdk(headerWhiteboardView, this, new WhiteSdkConfiguration("AppIdentifier", true));
    }

    private void initEmoji() {
        // Clears earlier entries so calling this again does not duplicate emojis.
        if (emojis.size() > 0) {
            emojis.clear();
        }
        // Pairs paths[i] with emojiKeys[i] by index, so emojiKeys needs at least as many entries
        // as paths.
        for (int i = 0; i < paths.length; i++) {
            EmojiDto emojiDto = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(emojiDto);
        }
    }

    private void initRecycle() {
        recyclerIcon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerLandIcon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        LogUtils.d("audioUserList:" + audioUserList + "&videoUserList=" + videoUserList);


        // The adapters wrap the very lists that setCallData refills, so notifyDataSetChanged is
        // enough to show a rebuilt call list.
        userAudioAdapter = new LiveVoiceIconAdapter(audioUserList);
        userVideoAdapter = new UserVideoAdapter(videoUserList);
        // Only a tap on position 0 opens the microphone dialog. In audio-call mode setCallData
        // puts the local user first whenever the local uid is on the call.
        userAudioAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                showCloseAudioDialog();
            }
        });

        // Inflated once and reused. In landscape audio mode setLandTeacherCamera puts the
        // teacher's renderer into rlSurface and adds this view as the audio adapter's header.
        headerView = View.inflate(this, R.layout.item_user_video, null);
        rlSurface = headerView.findViewById(R.id.surface_video);
        tvName = headerView.findViewById(R.id.tv_name);
        ivAudio = headerView.findViewById(R.id.iv_audio);
        ivVideo = headerView.findViewById(R.id.iv_video);
        ivCloseVideo = headerView.findViewById(R.id.iv_close_audio);

        // Header that hosts the second whiteboard. The switch-screen action swaps it with
        // headerView as the audio list header.
        headerPpt = View.inflate(this, R.layout.header_ppt, null);
        headerWhiteboardView = headerPpt.findViewById(R.id.header_white_broadView);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog(teacherAttr);
            }
        });

        headerPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog(teacherAttr);
            }
        });

        // A tap on any video tile goes to showHelpDialog, which returns unless the tapped user is
        // the local one.
        userVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            User user = videoUserList.get(position).getUser();
            LogUtils.d("localUid:", user.uid, "localUid2:", localAttr.uid);
            showHelpDialog(user);
        });

        // The IME send action posts to the group chat when tab 0 is selected and to the teacher
        // otherwise. The field is cleared even when sendMessage rejects the text.
        edtMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(edtMessage.getText().toString(), tabLayout.getSelectedTabPosition() == 0);
                edtMessage.setText("");
                return true;
            }
            return false;
        });

        // Drawing toolbar actions become whiteboard member states: clear selects the eraser, while
        // color and size select the pencil with that stroke color or width. Each one is ignored
        // until the main room has been joined.
        dragView.setPaintClearListener(() -> {
            if (room == null) return;
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("eraser");
            room.setMemberState(memberState);
        });

        dragView.setPaintColorListener(color -> {
            if (room == null) return;
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeColor(color);
            room.setMemberState(memberState);
        });

        dragView.setPaintSizeListener(size -> {
            if (room == null) return;
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeWidth(size);
            room.setMemberState(memberState);
        });
        // Starts with the hint shown. landscapeConfig hides it and portraitConfig shows it again.
        tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread. It hides the
     * landscape bottom bar, back button and switch button when GONE_BOTTOM_LINEAR fires, but
     * leaves them alone if the screen has turned back to portrait.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GONE_BOTTOM_LINEAR && ScreenUtils.isLandscape()) {
                bottomLinear.setVisibility(View.GONE);
                ivBack2.setVisibility(View.GONE);
                ivSwitchScreen2.setVisibility(View.GONE);
            }
        }
    };

    private Handler handler;

    /**
     * Creates the handler only once. Each call schedules another hide of the top control panel
     * after 3000 ms, and the panel is only changed if it is still visible then.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL) {
                        if (topControlView.getVisibility() == View.VISIBLE)
                            topControlView.setVisibility(View.GONE);
                    }
                }
            };
        }
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        View.inflate(mContext, R.layout.activity_large_class_live, null);
        decorView = getWindow().getDecorView();

        View contentView = findViewById(android.R.id.content);
        constraint_layout_large_class_activity = this.findViewById(R.id.constraint_layout_large_class_activity);
        // Keeps chat input above the soft keyboard by padding the content view by the height the
        // keyboard covers.
        ViewTreeObserver.OnGlobalLayoutListener listener = getGlobalLayoutListener(decorView, contentView);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);


        // Height of the navigation bar if there is room for one, used as the portrait bottom
        // margin.
        navigationBarHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(this);
        LogUtils.d(TAG,"虚拟按键高度：" + navigationBarHeight);
        layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        constraint_layout_large_class_activity.setLayoutParams(layoutParams);


        // Order matters: live info supplies the ids and livePullInfo that later steps use, the
        // adapters and header views must exist before the whiteboard SDKs and listeners use them,
        // and the engine must be created before joinAgoraChanel.
        initLiveInfo();
        initTabLayout();
        initEmoji();
        initHandler();
        initRecycle();
        initializeAgoraEngine();
        initWhiteView();
        initChatRoom();
        addStudentMemberCountUpdatedListener();
        // Before any orientation switch, the top area takes half the screen height at full width.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        params.height = (int) (getResources().getDisplayMetrics().heightPixels / 2);
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        topContainer.setLayoutParams(params);
        ivSwitchScreen.setVisibility(View.GONE);
        ivSwitchScreen2.setVisibility(View.GONE);
        large_click_view.setVisibility(View.GONE);
        large_click_view.setClickable(false);
        // The RTC channel is "agencyId_classId". For example, agency 12 and class 34 give "12_34".
        // If initLiveInfo returned early, both ids stay 0 and the name is "0_0".
        joinAgoraChanel(agencyId +"_"+classId);


        // Watermark loading only starts for a logged-in user. The presenter reports back through
        // showWatermark and then loadWatermarkComplete.
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            UserInfo userInfo = userManager.getLoginUser();
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }
        liveMoreDialog = new LiveMoreDialog();
        // In landscape with the drawing toolbar hidden, a tap toggles the bottom bar. Showing it
        // goes through bottomLinearSetVisibe, which also schedules it to hide again after 5 s.
        large_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击了:large_click_view");
                if (ScreenUtils.isLandscape() && dragView.getVisibility() == View.GONE) {
                    if (bottomLinear.getVisibility() == View.VISIBLE) {
                        bottomLinear.setVisibility(View.GONE);
                        ivBack2.setVisibility(View.GONE);
                        ivSwitchScreen2.setVisibility(View.GONE);
                    } else {
                        bottomLinearSetVisibe();
                    }
                }
            }
        });

    }

    private void addStudentMemberCountUpdatedListener() {
        // Only the online count is used. It is stored in a global constant for other screens.
        AgoraClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> onLineUserInfoes) {
                LogUtils.d("在线人数：" + onLineUserInfoes.size());
                CSDConstant.onLineNum = onLineUserInfoes.size();
            }

            @Override
            public void onStudentChanged() {

            }
        });
    }

    /**
     * Pads the content bottom by screen height minus the visible frame's bottom. For example, with
     * heightPixels 2000 and a visible bottom of 1400, the padding is 600. When the bottom returns
     * to 2000 the padding goes back to 0. Padding is only set when it differs, so the layout pass
     * it triggers does not keep re-setting it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decor, final View contentView) {
        return () -> {
            final Rect rect = new Rect();
            decor.getWindowVisibleDisplayFrame(rect);
            final int displayHeight = rect.bottom;
            final int height = decor.getContext().getResources().getDisplayMetrics().heightPixels;
            final int different = height - displayHeight;
            if (different != 0) {
                if (contentView.getPaddingBottom() != different) {
                    contentView.setPadding(0, 0, 0, different);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

    /**
     * Creates the engine with the app id resource, as an audience member in the live-broadcasting
     * profile, so nothing is published until the teacher picks this user. Any failure is logged
     * and rethrown as a RuntimeException, which stops activity setup.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.enableWebSdkInteroperability(true);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Joins with a null token and the login user's uid as an int. Afterwards it applies the video
     * profile and calls stopAudioVideoBroadcaster, so the student starts as a muted audience
     * member.
     */
    private void joinAgoraChanel(String channel) {
        if (mRtcEngine == null) {
            if (UserManager.getInstance().isLogin()) {
                return;
            }
        }
        int uId = UserManager.getInstance().getLoginUser().getUid().intValue();
        LogUtils.d("开始加入房间:" + channel, "uId：" + uId);
        mRtcEngine.joinChannel(null, channel, null, uId);
        setupVideoProfile();
        stopAudioVideoBroadcaster();
    }

    /**
     * Video and audio are enabled only if the global camera and microphone flags allow it, and
     * beauty only if its flag is set. The encoder is fixed at 320x240, 15 fps, portrait
     * orientation, with bitrate 0 passed.
     */
    private void setupVideoProfile() {
        if (mRtcEngine == null) {
            return;
        }
        if (CSDConstant.mIsOpenCamera) {
            mRtcEngine.enableVideo();
        }

        mRtcEngine.setEnableSpeakerphone(true);
        if (CSDConstant.mIsOpenBeauty) {
            mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions());
        }
        if (CSDConstant.mIsOpenMicrophon) {
            mRtcEngine.enableAudio();
        }
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * The offscreen limit equals the page count, so every tab fragment stays attached.
     * getLiveChatFragment can then find both chat fragments even when their tab is not shown.
     */
    private void initTabLayout() {
        SmallClassPagerAdapter pagerAdapter = new SmallClassPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            String tabName = ((SmallClassPagerAdapter.MultiFunctionTabItem) pagerAdapter.getTabItems().get(i)).getTabName();
            tabLayout.getTabAt(i).setText(tabName);
        }
        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    private void initLiveInfo() {
        // Without pull info the method returns early. The ids stay 0, liveUrl stays null, and
        // loginXTChatRoom later returns early as well.
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);
        if (livePullInfo == null) {
            return;
        }
        agencyId = getIntent().getIntExtra(EXTRA_AGENCY_ID, -1);
        LessonDetailIntroEntity.LessonDetailIntroInfo intro = getIntent().getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);
        BaseLessonInfo info = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        // The lesson detail extra is read without a null check, so callers must supply it whenever
        // they supply pull info.
        this.live_type = intro.getLive_type();
        classId = getIntent().getIntExtra(EXTRA_CLASS_ID, -1);

        liveUrl = livePullInfo.getPullUrl();


        // The cover image and whiteboard visibility are set only when the lesson info extra is
        // present.
        if (info == null) {
            return;
        }

        GlideApp.with(this).load(info.getCover()).into(cover);
        LogUtils.d("livePullInfo:" + livePullInfo);
        surfaceView.setVisibility(View.GONE);
        relativeWhite.setVisibility(View.VISIBLE);
        whiteBroadView.setVisibility(View.VISIBLE);
        LogUtils.d("liveUrl:" + liveUrl);
    }

    /**
     * 初始化聊天室
     */
    private void initChatRoom() {
        // All listeners are set before startLive and loginXTChatRoom, so callbacks produced by the
        // login find their handlers already registered.
        addMessageListener();
        addMuteListener();
        addLiveListener();
        addWhiteInfoListener();

        addPaintStateListener();
        addPPTListener();
        addQAListener();
        addSignInListener();
        addPrizeDrawListener();
        addShareScreenListener();

        addTeacherJoinRoomListener();
        addOnlinePersonUidListener();
        addStudentStateChangeListener();
        addOnlineMenberInfoListener();
        addNoticeListener();
        startLive();
        loginXTChatRoom();
    }


    @OnClick({R.id.ibt_apply_voice, R.id.ibt_more, R.id.iv_back, R.id.iv_close_notice, R.id.iv_close_notice2, R.id.iv_switch_screen, R.id.iv_switch_screen2, R.id.iv_back2, R.id.ibtn_voice, R.id.empty_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                onBackPressed();
                break;
            case R.id.iv_switch_screen:
            case R.id.iv_switch_screen2:
                // The same button flips the orientation: landscape goes to portrait, and portrait
                // goes to landscape with the whiteboard on top.
                if (ScreenUtils.isLandscape()) {
                    portraitConfig();
                } else {
                    landscapeConfig(true);
                }
                break;
            case R.id.ibt_more:
                showMoreDialog();
                break;

            case R.id.iv_close_notice:
            case R.id.iv_close_notice2://关闭公告
                isCloseNotice = true;
                linearNotice.setVisibility(View.GONE);
                linearNotice2.setVisibility(View.GONE);
                break;
            case R.id.ibt_apply_voice:
            case R.id.ibtn_voice:
                // The hand-raise button has three states. With no request pending it sends one.
                // With a request pending and the call accepted it hangs up. With a request pending
                // but not yet accepted it only shows a toast.
                if (isRequestLinkMic) {
                    if (isLinkMic) {

                        //断开连麦
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        isLinkMic = false;
                        // Removes the local user from both call lists before the bars' visibility
                        // is worked out from their sizes.
                        updateCallData();

                        setLinkMicStatus(LINK_MAC_STATUS_UNCONNECTED);
                        llStudentState.setVisibility(videoUserList.size() > 0 || audioUserList.size() > 0 ? (ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE) : View.GONE);
                        llLandStudentState.setVisibility(ScreenUtils.isLandscape() && callUidList.size() >= 1 ? View.VISIBLE : View.GONE);
                        isRequestLinkMic = false;
                        ToastUtil.getToast().show(getApplicationContext(),"断开连麦");

                        //更新状态
                        Student studentAttr = new Student(String.valueOf(userInfo.getUid()
                                .intValue()), nickName, userFace, 1, 1);
                        AgoraClient.getInstance().updateLocalAttribute(studentAttr);

                        if (mRtcEngine != null) {
                            stopAudioVideoBroadcaster();
                        }
                    } else {
                        ToastUtil.getToast().show(getApplicationContext(),"请勿重复举手");
                    }

                } else {
                    // Marks the request as pending before sending it. linkMicStatus resets the
                    // flag once the teacher's reply arrives.
                    isRequestLinkMic = true;
                    //发送请求连麦
                    AgoraClient.getInstance().chatRoomManager().requestLinkMic(REQUEST_CALL);
                    setLinkMicStatus(LINK_MAC_STATUS_CONNECTING);
                    ToastUtil.getToast().show(mContext,"申请连麦中，请等待老师同意");
                }
                break;

            case R.id.empty_control:
                // Tapping the empty area hides the top control panel and the keyboard.
                if (topControlView.getVisibility() == View.VISIBLE)
                    topControlView.setVisibility(View.GONE);
                KeyBoardUtil.hideSoftKeyboard(this);
                break;
        }
    }

    /**
     * 更新连麦人员列表
     */
    private void updateCallData() {
        // Removes every entry whose uid equals the local uid. It goes through the iterator so
        // removal while walking the list does not throw ConcurrentModificationException.
        Iterator iterator = audioUserList.iterator();
        while (iterator.hasNext()) {
            User user = (User) iterator.next();
            if (user.uid.equals(localAttr.uid)) {
                iterator.remove();
            }
        }

        Iterator iterator2 = videoUserList.iterator();
        while (iterator2.hasNext()) {
            UserItem2 user = (UserItem2) iterator2.next();
            if (user.getUser().uid.equals(localAttr.uid)) {
                iterator2.remove();
            }
        }
        LogUtils.d("audioUserList:", audioUserList, "videoUserList", videoUserList);
        userAudioAdapter.notifyDataSetChanged();
        userVideoAdapter.notifyDataSetChanged();
    }

    @OnCheckedChanged(R.id.bt_barrage)
    public void onCheckedChanged(boolean isChecked) {
        // When the barrage box is checked, the landscape chat list is hidden.
        recyclerMessage.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * 横屏
     */
    public void landscapeConfig(boolean isShowWhite) {
        // Landscape hides the navigation bar, so the bottom margin is dropped here and restored in
        // portraitConfig.
        LogUtils.d("横屏显示");
        layoutParams.setMargins(0,0,0,0);
        constraint_layout_large_class_activity.setLayoutParams(layoutParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        tabLayout.setVisibility(View.GONE);
        ibtMore.setVisibility(View.GONE);

        // With isShowWhite the whiteboard container takes the screen and the tab pager is hidden.
        // Otherwise the pager stays and the top container is hidden.
        viewPager.setVisibility(isShowWhite ? View.GONE : View.VISIBLE);
        topContainer.setVisibility(isShowWhite ? View.VISIBLE : View.GONE);
        topContainer.setPadding(0, 0, 0, 0);
        ibtApplyVoice.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtnVoice.setVisibility(View.GONE);
        bottomLinearSetVisibe();
        llStudentState.setVisibility(View.GONE);
        llLandStudentState.setVisibility(callUidList.size() >= 1 ? View.VISIBLE : View.GONE);

        linearNotice2.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        tvTeacherName.setVisibility(View.GONE);

        recyclerMessage.setVisibility(View.VISIBLE);
        // The landscape notice bar shows only if the user has not closed notices and a notice has
        // arrived.
        linearNotice.setVisibility(isCloseNotice || noticeContent == null ? View.GONE : View.VISIBLE);
        if (linearNotice.getVisibility() == View.VISIBLE && noticeContent != null) {
            marqueeView.startWithText(noticeContent);
        }

        constraintVideo.setVisibility(View.GONE);
        whiteBroadView.setVisibility(View.VISIBLE);

        // When painting is on, taps must reach the whiteboard, so the overlay click view stops
        // taking clicks.
        large_click_view.setClickable(!isOpenPaint);

        dragView.setVisibility(isOpenPaint ? View.VISIBLE : View.GONE);
        tvHint.setVisibility(View.GONE);
        tvTeacherName.setVisibility(View.GONE);

        setLandTeacherCamera();
        // A new adapter is bound to the list for the selected tab. showChatMessage chooses the
        // list by the same tab test, so its inserted positions match this adapter's data.
        if (tabLayout.getSelectedTabPosition() == 0) {//群聊
            chatMessageAdapter = new LandChatMessageAdapter(emojis, emRoomMessages);
        } else {//私聊
            chatMessageAdapter = new LandChatMessageAdapter(emojis, emMessages);
        }
        recyclerMessage.setAdapter(chatMessageAdapter);

        // setTopLayoutParams runs right after this and sets the top container size again from
        // ScreenUtils.isLandscape().
        if (isShowWhite) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        }
        setTopLayoutParams();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemNavigationBar();
    }

    /**
     * Any pending hide is removed before a new one is scheduled, so each tap keeps the bar up for
     * another 5000 ms.
     */
    private void bottomLinearSetVisibe() {
        mHandler.removeMessages(GONE_BOTTOM_LINEAR);
        bottomLinear.setVisibility(View.VISIBLE);
        ivBack2.setVisibility(View.VISIBLE);
        ivSwitchScreen2.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(GONE_BOTTOM_LINEAR, 5000);
    }


    /**
     * 横屏   设置老师视频
     */
    private void setLandTeacherCamera() {
        // Runs only when the teacher is on the call. It makes a new renderer bound to remote uid
        // 1. In audio mode the renderer goes into the header tile. In video mode the teacher is
        // inserted at the front of videoUserList.
        if (callUidList.contains(REQUEST_CALL)) {//老师在线,设置老师画面
            SurfaceView mSurfaceView = RtcEngine.CreateRendererView(getApplicationContext());
            mRtcEngine.setupRemoteVideo(new VideoCanvas(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 1));

            if (mCallType == 1) {//老师音频连麦
                userAudioAdapter.removeHeaderView(headerView);
                //设置老师的视图
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSurface.getLayoutParams();
                // The header tile is sized to 93 by 69 dp before the renderer is added.
                params.width = DensityUtils.dp2px(93);
                params.height = DensityUtils.dp2px(69);
                // Loops from the end so removing a child does not shift the indices still to be
                // checked. Only old SurfaceViews are removed, and the name and icon views stay.
                for (int i = rlSurface.getChildCount() - 1; i >= 0; i--) {
                    if (rlSurface.getChildAt(i) instanceof SurfaceView) {
                        rlSurface.removeViewAt(i);
                    }
                }
                rlSurface.addView(mSurfaceView);
                tvName.setText(teacherAttr.nickName);
                // A mute flag of 0 means the stream is on, so the muted icon is hidden.
                ivAudio.setVisibility(teacherAttr.muteAudio == 0 ? View.GONE : View.VISIBLE);
                ivVideo.setVisibility(teacherAttr.muteVideo == 0 ? View.GONE : View.VISIBLE);
                ivCloseVideo.setVisibility(teacherAttr.muteVideo == 1 ? View.VISIBLE : View.GONE);
                userAudioAdapter.addHeaderView(headerView);
                LogUtils.d("添加老师视图1");
                userAudioAdapter.notifyDataSetChanged();
            } else {//老师视频连麦
                recyclerLandIcon.setAdapter(userVideoAdapter);
                // Inserted at index 0, so the teacher is the first video tile in landscape.
                // portraitConfig removes the teacher's entry again in video mode.
                videoUserList.add(0, new UserItem2(mSurfaceView, teacherAttr));
                userVideoAdapter.notifyDataSetChanged();
            }
            LogUtils.d("语音连麦长度：", audioUserList.size(), "视频连麦长度：", videoUserList.size());
        }
    }


    private void setTopLayoutParams() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.height = ScreenUtils.isLandscape() ? (int) (getResources().getDisplayMetrics().heightPixels / 3f) : ConstraintLayout.LayoutParams.MATCH_PARENT;
        // Landscape uses full width and a third of the screen height. Portrait uses full height
        // and the screen width minus 107 dp. For example, a 1080 px screen where dp2px(107) is 321
        // gives 759 px.
        layoutParams.width = ScreenUtils.isLandscape() ? ConstraintLayout.LayoutParams.MATCH_PARENT : ScreenUtils.getScreenWidth() - DensityUtils.dp2px(107);
        topContainer.setLayoutParams(layoutParams);
        // The drawing toolbar is limited to the whiteboard area's current measured size.
        dragView.setWidth(relativeWhite.getWidth());
        dragView.setHeight(relativeWhite.getHeight());
    }

    /**
     * 竖屏
     */
    public void portraitConfig() {
        layoutParams.setMargins(0,0,0,navigationBarHeight);
        constraint_layout_large_class_activity.setLayoutParams(layoutParams);
        LogUtils.d("竖屏显示");
        ivBack2.setVisibility(View.VISIBLE);
        ivSwitchScreen2.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams viewGroup = topContainer.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) viewGroup;
        layoutParams1.height = DensityUtils.dp2px(210);
        topContainer.setVisibility(View.VISIBLE);
        ibtMore.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        bottomLinear.setVisibility(View.GONE);
        linearPptCount.setVisibility(View.GONE);
        linearNotice.setVisibility(View.GONE);
        llLandStudentState.setVisibility(View.GONE);
        // The portrait student bar shows only when more than one uid is on the call.
        llStudentState.setVisibility(callUidList.size() > 1 ? View.VISIBLE : View.GONE);
        topContainer.setPadding(0, DensityUtils.dp2px(30), 0, 0);
        ibtnVoice.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtApplyVoice.setVisibility(View.GONE);
        recyclerMessage.setVisibility(View.GONE);
        linearNotice.setVisibility(View.GONE);
        linearNotice2.setVisibility(isCloseNotice || noticeContent == null ? View.GONE : View.VISIBLE);
        if (linearNotice.getVisibility() == View.VISIBLE && noticeContent != null) {
            marqueeView2.startWithText(noticeContent);
        }

        tvHint.setVisibility(View.VISIBLE);

        tvTeacherName.setVisibility(View.VISIBLE);

        whiteBroadView.setVisibility(View.GONE);
        constraintVideo.setVisibility(View.VISIBLE);
        userAudioAdapter.removeHeaderView(headerPpt);
        userVideoAdapter.removeHeaderView(headerPpt);

        dragView.setVisibility(View.GONE);
        large_click_view.setClickable(true);

        // In portrait the teacher's video moves to the big constraintVideo area. Any old child is
        // removed first, and in video mode the teacher's tile is dropped so the teacher is not
        // shown twice.
        if (callUidList.contains("1")) {//老师在线,设置老师画面
            SurfaceView mSurfaceView = RtcEngine.CreateRendererView(getApplicationContext());
            mRtcEngine.setupRemoteVideo(new VideoCanvas(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 1));
            userAudioAdapter.removeHeaderView(headerView);
            if (constraintVideo.getChildCount() > 0) {
                constraintVideo.removeAllViews();
            }
            if (mSurfaceView.getParent() != null) {
                ((ViewGroup) mSurfaceView.getParent()).removeAllViews();
            }
            ivCloseCamera.setVisibility(View.GONE);
            constraintVideo.addView(mSurfaceView);
            if (teacherAttr != null) {
                tvTeacherName.setText(teacherAttr.nickName);
            }
            if (mCallType != 1) {
                // Removes the entry whose uid matches teacherAttr.uid. teacherAttr must already be
                // set here, as the student-state listener does.
                Iterator iterator2 = videoUserList.iterator();
                while (iterator2.hasNext()) {
                    UserItem2 user = (UserItem2) iterator2.next();
                    if (user.getUser().uid.equals(teacherAttr.uid)) {
                        iterator2.remove();
                    }
                }
            }
        } else {
            ivCloseCamera.setVisibility(View.VISIBLE);
        }
        setTopLayoutParams();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showSystemNavigationBar();
    }

    /**
     * Only asks AgoraClient for user info. The call lists here are rebuilt when the state or
     * online-user listeners call back.
     */
    private void refreshRemoteView() {
        AgoraClient.getInstance().getUserIdInfo();
    }


    /**
     * Immersive sticky mode hides the status and navigation bars. A swipe shows them briefly and
     * they hide again without any code here.
     */
    private void hideSystemNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Brings the bars back with dark status bar icons while keeping a full-screen layout.
     */
    private void showSystemNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }


    /**
     * In landscape, back returns to portrait instead of leaving the activity.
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

    private String noticeContent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_large_class_live;
    }


    @Override
    public void loadLivePullUrlComplete() {

    }

    @Override
    public void showLivePullUrl(LivePullUrlEntity entity) {

    }

    /**
     * Only code 0 responses are saved. loadWatermarkComplete then reads the saved entries back.
     */
    @Override
    public void showWatermark(WatermarkEntity data) {
        if (data.getCode() == 0) {
            WaterDto waterDto = data.getData();
            WaterUtil.get().saveWater(waterDto);
            LogUtils.d("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        List<WaterDto> waters = WaterDao.getInstance().findAll();
        WaterDto waterDto = null;
        if (waters != null && waters.size() > 0) {
            // Takes the last saved watermark, which is the newest one if the DAO keeps insert
            // order. It is posted to waterInfoData and drawn.
            waterDto = waters.get(waters.size() - 1);
        }
        if (waterDto != null) {
            waterInfoData.setValue(waterDto);
            showWater(waterDto);
        }
    }

    /**
     * A watermark marked as updated is loaded with both the disk and memory caches skipped, so a
     * replaced image at the same URL is fetched again. Loading is skipped once the activity is
     * finishing or destroyed.
     */
    private void showWater(WaterDto waterDto) {
        //如果刷新图片
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermark);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl())
                        .into(watermark);
            }
        }

        /*设置水印的透明度*/
        if (waterDto.getOpacity() != null) {
            int wa = waterDto.getOpacity();
            // Opacity is on a 0 to 255 scale and is turned into a view alpha. For example, 128
            // gives about 0.50.
            float waterAlpha = wa / 255.0f;
            watermark.setAlpha(waterAlpha);
        }

        // Null opacity or interval is passed as 0. If the type matches none of the WaterType
        // values, init is not called before start.
        initWater(waterDto.getIs_fix_watermark(), waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(),
                waterDto.getInterval() == null ? 0 : waterDto.getInterval());
        watermark.start();
    }

    private void initWater(int type, int opacity, int interval) {
        if (WaterType.FLOAT_TYPE.getWaterType() == type) {
            watermark.init(WaterType.FLOAT_TYPE, opacity, interval);

        } else if (WaterType.FIXED_TYPE.getWaterType() == type) {
            watermark.init(WaterType.FIXED_TYPE, opacity, interval);

        } else if (WaterType.MARQUEE.getWaterType() == type) {
            watermark.init(WaterType.MARQUEE, opacity, interval);

        } else if (WaterType.NONE.getWaterType() == type) {
            watermark.init(WaterType.NONE, opacity, interval);
        } else if (WaterType.EVERY_WHERE.getWaterType() == type) {
            watermark.init(WaterType.EVERY_WHERE, opacity, interval);
        }
    }

    /**
     * waterInfoData holds the latest watermark. The SVG and PPT URL holders are exposed through
     * getters for other components to observe.
     */
    private MutableLiveData<WaterDto> waterInfoData = new MutableLiveData<>();

    private MutableLiveData<SVG> drawSVGInfo = new MutableLiveData<>();

    public MutableLiveData<SVG> getDrawSVGInfo() {
        return drawSVGInfo;
    }

    private MutableLiveData<String> pptUrl = new MutableLiveData<>();

    public MutableLiveData<String> getPPTUrl() {
        return pptUrl;
    }


    /**
     * Hides the waiting view and shows the waiting-for-teacher panel until AgoraClient reports
     * that the teacher has joined. The teacher-join listener runs this again on each change.
     */
    private void startLive() {
        LogUtils.d("TeacherJoinRoom:" + AgoraClient.getInstance().isTeacherJoinRoom());
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }
        if (AgoraClient.getInstance().isTeacherJoinRoom()) {
            waiteTeacherContainer.setVisibility(View.GONE);
        } else {
            waiteTeacherContainer.setVisibility(View.VISIBLE);
        }
    }



//==================================  Chat Message ====================================================

    private void addMessageListener() {
        // Each message is appended to its list before distributeMessage runs. showChatMessage
        // depends on this, because it checks that the message is the last element.
        AgoraClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage message) {
                super.receiveMessage(message);
                emRoomMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void receivePersonalMessage(XTMessage message) {
                super.receivePersonalMessage(message);
                emMessages.add(message);
                distributeMessage(message);
            }

            @Override
            public void sendMessageError(String error) {
                super.sendMessageError(error);
                ToastUtil.getToast().show(getApplicationContext(),error);
            }
        });
    }

    /**
     * Messages whose type is not the text type go to the chat fragment of type 0. Text-type
     * messages go to type 1. In landscape, the side list is also refreshed for either kind.
     */
    private void distributeMessage(XTMessage message) {
        if (!EMessageType.MESSAGE_TYPE_TEXT.getValue()
                .equals(message.getMessageType())) {
            LiveChatFragment fragment = getLiveChatFragment(0);
            if (fragment != null)
                fragment.showChatMessage(message);
            LogUtils.d("群聊消息：" + message.getMessage());
            if (ScreenUtils.isLandscape()) {
                showChatMessage(message);
            }
        } else {
            LiveChatFragment fragment = getLiveChatFragment(1);
            if (fragment != null)
                fragment.showChatMessage(message);
            LogUtils.d("私聊消息" + message.getMessage());
            if (ScreenUtils.isLandscape()) {
                showChatMessage(message);
            }
        }
    }

    /**
     * 刷新横屏聊天列表
     */
    public void showChatMessage(XTMessage message) {
        // Notifies only when the message is the last element of the list the landscape adapter
        // shows, compared by reference. For example, with tab 0 selected, a private message is not
        // the last of emRoomMessages, so nothing is inserted.
        List<XTMessage> shown = tabLayout.getSelectedTabPosition() == 0 ? emRoomMessages : emMessages;
        if (shown.isEmpty() || shown.get(shown.size() - 1) != message) {
            return;
        }
        chatMessageAdapter.notifyItemInserted(shown.size() - 1);
        recyclerMessage.scrollToPosition(shown.size() - 1);
    }

    /**
     * Checks run in order: muted, rate limit, then empty text. Each failure shows a toast and
     * returns false, and the message is not sent.
     */
    public boolean sendMessage(final String message, boolean isChatRoom) {
        LogUtils.d("message:", message, "isChatRoom:", isChatRoom);
        if (isForbidden) {
            ToastUtil.getToast().show(getApplicationContext(),"您已被禁言");
            return false;
        }
        // Five-second gap between accepted sends. For example, after a send at 0 ms, an attempt at
        // 3000 ms is rejected and one at 5000 ms is accepted. Rejected attempts do not move
        // sendTime.
        if (System.currentTimeMillis() - sendTime < 5 * 1000) {
            ToastUtil.getToast().show(getApplicationContext(),"您发送信息速度过快，请稍后再试");
            return false;
        }
        if (TextUtils.isEmpty(message)) {
            ToastUtil.getToast().show(getApplicationContext(),"发送的信息不能为空");
            return false;
        }
        if (isChatRoom) {
            AgoraClient.getInstance().chatManager().sendMessage(this, message, new ChatManager.OnMessageSendListener() {

                // Only a completed send is added to the group list, so the local message appears
                // once the service confirms it.
                @Override
                public void sendCompete(XTMessage message) {
                    emRoomMessages.add(message);
                    distributeMessage(message);
                }
            });
        } else {
            AgoraClient.getInstance().chatManager().sendMessageToTeacher(this, message, new ChatManager.OnTeacherMessageSendListener() {
                @Override
                public void sendCompete(XTMessage message) {
                    emMessages.add(message);
                    distributeMessage(message);
                }

                @Override
                public void error(XTMessage message, String error) {
                    ToastUtil.getToast().show(getApplicationContext(),error);
                }
            });
        }
        // Set when the send is started, before its completion callback, so the next send is
        // limited even if this one later fails.
        sendTime = System.currentTimeMillis();
        return true;
    }


    /**
     * Looks through the currently attached fragments for a chat fragment of the given type. It
     * returns null if none is attached yet, and callers check for that.
     */
    private LiveChatFragment getLiveChatFragment(int what) {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) fragment;
                if (liveChatFragment.getChatType() == what) {
                    return liveChatFragment;
                }
            }
        }
        return null;
    }

    private long sendTime = 0;
    private List<Student> studentAttrs = new ArrayList<>();
    private int oldStudentSize = 0;
    /**
     * Call mode from the teacher: -1 until linkMicStatus runs, 1 for audio and 2 for video.
     * setCallData and the orientation methods branch on it.
     */
    private Integer mCallType = -1;


    /**
     * Asks for user info first, then registers the handler. Each callback stores the local and
     * teacher attributes, merges the changed student into studentAttrs, and rebuilds the call
     * lists.
     */
    private void addStudentStateChangeListener() {
        AgoraClient.getInstance().getUserIdInfo();
        AgoraClient.getInstance().setStudentStateChangeListener(new StudentStateChangeListener() {
            @Override
            public void changeListener(Student changeAttr, Student localAttr, Teacher teacherAttr) {
                SmallClassActivity.this.localAttr = localAttr;
                SmallClassActivity.this.teacherAttr = teacherAttr;

                // Builds a fresh list: the old entry with the changed uid is dropped, other
                // entries are kept unless reason is 7, then the changed student is appended. For
                // example, [A, B] with B' at reason 0 gives [A, B']. At reason 7 it gives [B'].
                List<Student> copyAttr = new ArrayList<>();
                Iterator iterator = studentAttrs.iterator();
                while (iterator.hasNext()) {
                    Student studenOld = (Student) iterator.next();
                    if (changeAttr != null &&
                            changeAttr.uid != null &&
                            studenOld != null &&
                            studenOld.uid != null
                    ) {
                        if (studenOld.uid.equals(changeAttr.uid)) {
                            iterator.remove();
                        } else {
                            if (reason != 7) {
                                copyAttr.add(studenOld);
                            }
                        }
                    }
                }
                copyAttr.add(changeAttr);
                studentAttrs = copyAttr;
                LogUtils.d("回调频道学生信息：", new Gson().toJson(studentAttrs), "本地用户信息：", localAttr, "老师信息：", teacherAttr);
                setCallData();
                freshAdapter();
            }
        });
    }

    /**
     * Replaces callUidList with the uids from the callback, each with every "s" removed. For
     * example, "s25" becomes "25". The set is then used to rebuild the lists.
     */
    private void addOnlinePersonUidListener() {
        AgoraClient.getInstance().setOnLinePersonListener(uidList -> {
            callUidList.clear();
            List<String> callUidList2 = new ArrayList<>();
            for (int i = 0; i < uidList.size(); i++) {
                String uid = uidList.get(i);

                try {
                    uid = uid.replace("s", "");
                    LogUtils.d("==========curr user id:" + uid);
                } catch (Exception e) {

                    LogUtils.d("replace error ,not have -> s");
                }
                callUidList2.add(uid);
            }
            callUidList.addAll(callUidList2);

            LogUtils.d("回调频道学生信息连麦uidList：", callUidList + "&老师信息：" + teacherAttr);
            setCallData();
            freshAdapter();
        });
    }


    /**
     * 设置老师 学生头像
     */
    private void setCallData() {
        // Rebuilds both call lists from scratch on every call, from callUidList, studentAttrs,
        // localAttr and mCallType.
        videoUserList.clear();
        audioUserList.clear();
        // The teacher's big video is bound only once. If the teacher is not on the call yet, the
        // closed-camera image is shown instead.
        if (teacherAttr != null && !isSetTeacherVideo) {
            LogUtils.d("callUidList:" + callUidList);
            if (callUidList.contains(REQUEST_CALL)) {//老师在线,设置老师画面
                surfaceTeacher = RtcEngine.CreateRendererView(getApplicationContext());
                mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceTeacher, VideoCanvas.RENDER_MODE_HIDDEN, 1));

                if (constraintVideo.getChildCount() > 0) {
                    constraintVideo.removeAllViews();
                }
                if (surfaceTeacher.getParent() != null) {
                    ((ViewGroup) surfaceTeacher.getParent()).removeAllViews();
                }
                constraintVideo.addView(surfaceTeacher);
                if (teacherAttr != null) {
                    tvTeacherName.setText(teacherAttr.nickName);
                }
                isSetTeacherVideo = true;
            } else {
                ivCloseCamera.setVisibility(View.VISIBLE);
            }
        }
        //设置老师的摄像头状态
        if (teacherAttr != null) {
            if (teacherAttr.muteVideo == 0) {
                ivCloseCamera.setVisibility(View.GONE);
            } else {
                ivCloseCamera.setVisibility(View.VISIBLE);
            }
        }

        LogUtils.d("回调频道学生信息连麦uidList mCallType=", mCallType, "callUidList，" + callUidList, "localAttr.uid", localAttr.uid, "studentAttrs", studentAttrs);

        if (mCallType == 1) {
            // Audio mode lists the local user first when on the call, then every other student
            // whose uid, without "s", is in callUidList.
            if (callUidList.contains(localAttr.uid.replace("s", ""))) {
                audioUserList.add(localAttr);
            }
            for (Student student : studentAttrs) {
                LogUtils.d("student:", student);
                if (student != null && student.uid != null && callUidList.contains(student.uid.replace("s", ""))) {
                    audioUserList.add(student);
                }
            }
        } else if (mCallType == 2) {
            if (callUidList.contains(localAttr.uid.replace("s", ""))) {
                SurfaceView mSurfaceView = RtcEngine.CreateRendererView(getApplicationContext());
                // Video mode gives each on-call user a new renderer: the local user's is bound
                // with setupLocalVideo and other students' with setupRemoteVideo, using the
                // numeric uid without "s".
                mRtcEngine.setupLocalVideo(new VideoCanvas(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(localAttr.uid.replace("s", ""))));
                videoUserList.add(new UserItem2(mSurfaceView, localAttr));
                LogUtils.d("适配：添加本地学生：" + localAttr);
            }

            for (Student student : studentAttrs) {
                if (student != null && student.uid != null && callUidList.contains(student.uid.replace("s", ""))) {
                    SurfaceView mSurfaceView = RtcEngine.CreateRendererView(getApplicationContext());
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(student.uid.replace("s", ""))));
                    videoUserList.add(new UserItem2(mSurfaceView, student));
                    LogUtils.d("适配：添加学生：" + student);
                }
            }
        }
        // In landscape the teacher tile is added too, since the teacher has no separate big view
        // there.
        if (ScreenUtils.isLandscape()) {
            setLandTeacherCamera();
        }
    }

    /**
     * Both adapters are notified in either branch. Only the bars' visibility depends on whether
     * anyone is on the call.
     */
    private void freshAdapter() {
        if ((audioUserList.size() > 0 || videoUserList.size() > 0)) {
            llStudentState.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
            llLandStudentState.setVisibility(ScreenUtils.isLandscape() && callUidList.size() > 0 ? View.VISIBLE : View.GONE);
            userAudioAdapter.notifyDataSetChanged();
            userVideoAdapter.notifyDataSetChanged();
        } else {
            userAudioAdapter.notifyDataSetChanged();
            userVideoAdapter.notifyDataSetChanged();
            llStudentState.setVisibility(View.GONE);
            llLandStudentState.setVisibility(View.GONE);
        }
        LogUtils.d("语音连麦userList：", audioUserList, "视频连麦userList：", videoUserList,
                "语音连麦adapter长度：", userAudioAdapter.getItemCount(), "视频连麦adapter长度", userVideoAdapter.getItemCount(),
                "recycle显示", recyclerIcon.getVisibility() == View.VISIBLE ? "显示" : "未显示");
    }


    /**
     * 发布与取消发布公告
     */
    private void addNoticeListener() {
        // Stores the notice for later orientation switches and in global constants, then shows it
        // on the bar that belongs to the current orientation.
        AgoraClient.getInstance().setNoticeInfoListener(new NoticeInfoListener() {
            @Override
            public void noticeInfo(String noticeString, String noticeUrl) {
                LogUtils.d("noticeContent:", noticeString);
                noticeContent = noticeString;
                CSDConstant.mLiveNoticeString = noticeString;
                CSDConstant.mLiveNoticeUrl = noticeUrl;
                linearNotice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE
                        : View.GONE);
                linearNotice2.setVisibility(ScreenUtils.isLandscape() ? View.GONE
                        : View.VISIBLE);
                if (ScreenUtils.isLandscape()) {
                    marqueeView.startWithText(noticeString);
                } else {
                    marqueeView2.startWithText(noticeString);
                }
            }
        });
    }


    /**
     * Latest online snapshot, replaced on each callback. showMoreDialog passes it to the more
     * dialog.
     */
    Teacher onlineTeacher;
    Assistant onlineAssistant;
    ArrayList<Student> onlineStudent = new ArrayList<>();

    /**
     * 在线人员信息
     */

    private void addOnlineMenberInfoListener() {
        AgoraClient.getInstance().setChannelOnLineMenberListener((studentInfoes, teacherInfo, assistantInfo) -> {
            LogUtils.d("在线学生：", studentInfoes, "老师：", teacherInfo, "助教：", assistantInfo);
            onlineStudent.clear();
            onlineStudent.addAll(studentInfoes);
            onlineTeacher = teacherInfo;
            onlineAssistant = assistantInfo;
        });
    }


    /**
     * 禁言列表
     */
    private void addMuteListener() {
        // Any mute or unmute event sets isForbidden, which sendMessage checks first. The new state
        // and message are passed to both chat fragments.
        AgoraClient.getInstance().setMuteListener(new MuteListener() {

            @Override
            public void muteUser(String usernames, long timestamp) {
                super.muteUser(usernames, timestamp);
                isForbidden = true;
                LogUtils.d("禁言：" + usernames);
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
            public void deMuteUser(String usernames, long timestamp) {
                super.deMuteUser(usernames, timestamp);
                isForbidden = false;
                LogUtils.d("解除禁言：" + usernames);
                changeUserMuteState(isForbidden, "");
            }
        });
    }

    private void changeUserMuteState(boolean isForbidden, String msg) {
        LiveChatFragment liveChatFragment = getLiveChatFragment(0);
        if (liveChatFragment != null) {
            liveChatFragment.changeUserMuteState(isForbidden, msg);
        }
        liveChatFragment = getLiveChatFragment(1);
        if (liveChatFragment != null) {
            liveChatFragment.changeUserMuteState(isForbidden, msg);
        }
    }

    /**
     * Login and connection callbacks here only log or defer to the base class.
     */
    private LinkListener linkListener = new LinkListener() {

        @Override
        public void linkSuccess() {
            super.linkSuccess();
            LogUtils.d("连接成功");
        }

        @Override
        public void linkError(String s) {
            super.linkError(s);
            LogUtils.d("断开连接");
        }

        @Override
        public void joinChannelSuccess() {
            super.joinChannelSuccess();
        }

        @Override
        public void joinChannelFail(String message) {
            super.joinChannelFail(message);
        }
    };

    private void loginXTChatRoom() {
        if (livePullInfo == null) {
            return;
        }
        // The live id from the pull info is used as the chat room id, and the nickname comes from
        // the pull info's chat data.
        int chatRoomId = livePullInfo.getLiveId();
        nickName = livePullInfo.getChat().getChat_nkn();
        userFace = UserManager.getInstance().getLoginUser().getUserface();
        userInfo = UserManager.getInstance().getLoginUser();
        // Starts the local attribute with both mute flags at 1. Later code compares other users
        // with it by uid.
        localAttr = new Student(String.valueOf(userInfo.getUid().intValue()), nickName, userFace, 1, 1);


        // The token combines a fixed password string, the current time in whole seconds, and the
        // room id. For example, 5,500 ms gives 5.
        XTToken token = new XTToken(
                //客户实际密码
                "YOUR_XTCHAT_PASSWORD",
                //实际时间，秒级
                System.currentTimeMillis() / 1000,
                //直播间id
                chatRoomId
        );
        AgoraClient.getInstance()
                .setUserInfo(nickName, userFace);
        AgoraClient.getInstance()
                .login(this, token, userInfo.getUid().intValue(), true, linkListener, agencyId, classId);
    }


    /**
     * 画笔状态监听
     */
    private void addPaintStateListener() {
        // A state that parses to 0 means painting is on. Once the room exists, setWritable(true)
        // is called for any state. Other screens learn the state through a PaintStateEvent.
        AgoraClient.getInstance().setPaintStateListener(state -> {
            LogUtils.d(TAG + ":startConvertTask,setPaintState:" + state.toString());
            isOpenPaint = Integer.parseInt(state) == 0;
            if (room != null) {
                room.setWritable(true, new Promise<Boolean>() {

                    @Override
                    public void then(Boolean aBoolean) {
                        LogUtils.d(TAG + ":setWritable,then:" + aBoolean);
                    }

                    @Override
                    public void catchEx(SDKError t) {
                        LogUtils.d(TAG + ":setWritable,catchEx:" + t.toString());
                    }
                });
            }
            // The drawing toolbar appears only for painting on in landscape. In any other case the
            // overlay click view takes clicks again.
            if (Integer.parseInt(state) == 0 && ScreenUtils.isLandscape()) {
                dragView.setVisibility(View.VISIBLE);
                large_click_view.setClickable(false);
            } else {
                large_click_view.setClickable(true);
                dragView.setVisibility(View.GONE);
            }
            EventBus.getDefault().post(new PaintStateEvent(Integer.parseInt(state) == 0));
        });
    }


    /**
     * 开启白板
     */
    private void addWhiteInfoListener() {
        AgoraClient.getInstance().setWhiteInfoListener(new WhiteInfoListener() {


            @Override
            public void setWhiteInfo(String uuid, String roomToken) {
                // Kept for the PPT converter, which needs the room token.
                mRoomToken = roomToken;
                LogUtils.d(TAG + ":接收白板信息:setWhiteInfo");
                EventBus.getDefault().post(new WhiteBroadInfoEvent(roomToken, uuid));
                // Both SDKs join the same room. The main room is stored once joined and made
                // read-only until a paint-state message sets it writable.
                whiteSdk.joinRoom(new RoomParams(uuid, roomToken), new AbstractRoomCallbacks() {

                    @Override
                    public void onPhaseChanged(RoomPhase phase) {
                        super.onPhaseChanged(phase);
                        LogUtils.d(TAG + ":接收白板信息:onPhaseChanged");
                    }

                    @Override
                    public void onRoomStateChanged(RoomState modifyState) {
                        super.onRoomStateChanged(modifyState);
                        LogUtils.d(TAG + ":接收白板信息:onRoomStateChanged:" + modifyState.toString());
                    }
                }, new Promise<Room>() {

                    @Override
                    public void then(Room room) {
                        SmallClassActivity.this.room = room;
                        SmallClassActivity.this.room.setWritable(false, new Promise<Boolean>() {
                            @Override
                            public void then(Boolean aBoolean) {
                                LogUtils.d(TAG + ":接收白板信息:then" + aBoolean);
                            }

                            @Override
                            public void catchEx(SDKError t) {
                                LogUtils.d(TAG + ":接收白板信息:catchEx" + t.toString());
                            }
                        });
                    }

                    @Override
                    public void catchEx(SDKError t) {
                        LogUtils.d(TAG + ":接收白板信息:catchEx2" + t.toString());
                    }
                });
                // The header whiteboard joins the same uuid and token and stays read-only.
                headerWhiteSdk.joinRoom(new RoomParams(uuid, roomToken), new AbstractRoomCallbacks() {

                    @Override
                    public void onPhaseChanged(RoomPhase phase) {
                        super.onPhaseChanged(phase);
                        LogUtils.d(TAG + ":接收白板信息:onPhaseChanged:" + phase.toString());
                    }

                    @Override
                    public void onRoomStateChanged(RoomState modifyState) {
                        super.onRoomStateChanged(modifyState);
                        LogUtils.d(TAG + ":接收白板信息:onRoomStateChanged:" + modifyState.toString());

                    }
                }, new Promise<Room>() {
                    @Override
                    public void then(Room room) {
                        headerRoom = room;
                        headerRoom.setWritable(false, new Promise<Boolean>() {
                            @Override
                            public void then(Boolean aBoolean) {
                                LogUtils.d(TAG + ":接收白板信息:then:" + aBoolean);
                            }

                            @Override
                            public void catchEx(SDKError t) {
                                LogUtils.d(TAG + ":接收白板信息:catchEx:" + t.toString());
                            }
                        });
                    }

                    @Override
                    public void catchEx(SDKError t) {
                        LogUtils.d("whiteError:", t.getMessage());
                    }
                });
            }
        });
    }


    /**
     * 开始直播与老师下播
     */
    private void addLiveListener() {
        AgoraClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isLive) {
                LogUtils.d("LIVE_START: " + isLive);
                // Going live hides the waiting panels and shows the whiteboard. Going offline
                // shows the waiting panel and cover, hides the call bars, and returns the engine
                // to muted audience.
                if (isLive) {
                    //开播处理直播
                    if (waiteContainer.getVisibility() == View.VISIBLE) {
                        waiteContainer.setVisibility(View.GONE);
                    }
                    waiteTeacherContainer.setVisibility(View.GONE);
                    relativeWhite.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    if (waiteContainer.getVisibility() == View.VISIBLE) {
                        waiteContainer.setVisibility(View.GONE);
                    }
                    if (waiteTeacherContainer.getVisibility() != View.VISIBLE) {
                        waiteTeacherContainer.setVisibility(View.VISIBLE);
                    }
                    relativeWhite.setVisibility(View.GONE);
                    llLandStudentState.setVisibility(View.GONE);
                    llStudentState.setVisibility(View.GONE);
                    LogUtils.d("老师下播，停止拉流");
                    cover.setVisibility(View.VISIBLE);
                    relativeWhite.setVisibility(View.GONE);
                    stopAudioVideoBroadcaster();
                }
            }

            @Override
            public void linkMicStatus(boolean isSuccess, int callType) {
                // The call mode chooses which adapter both icon lists show. Success shows the
                // hand-raise buttons, and failure hides them and stops publishing.
                mCallType = callType;
                recyclerIcon.setAdapter(mCallType == 1 ? userAudioAdapter : userVideoAdapter);
                recyclerLandIcon.setAdapter(mCallType == 1 ? userAudioAdapter : userVideoAdapter);
                isRequestLinkMic = false;
                if (isSuccess) {
                    setLinkMicStatus(LINK_MAC_STATUS_UNCONNECTED);
                    //显示连麦按钮
                    setLinkMicVisible(true);
                } else {
                    setLinkMicVisible(false);
                    stopAudioVideoBroadcaster();
                }
            }

            @Override
            public void linkMicStop(boolean isSuccess) {
                // When the teacher ends the call, local publishing stops. If this user was on the
                // call, the stop is sent back as well.
                if (isSuccess) {
                    //当老师挂断的时候连带本地直播挂断
                    stopAudioVideoBroadcaster();
                    setLinkMicStatus(LINK_MAC_STATUS_UNCONNECTED);
                    if (isLinkMic) {
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        isRequestLinkMic = false;
                    }
                }
            }

            @Override
            public void linkMicPickUser(boolean isSuccess, Integer callType) {
                // Once picked, the local attribute is published with both mute flags 0. The engine
                // then becomes a broadcaster for the given call mode.
                if (isSuccess) {
                    isLinkMic = true;
                    //同意本地操作
                    mCallType = callType;
                    setLinkMicStatus(LINK_MAC_STATUS_CONNECTED);
                    //改变自己的连麦状态
                    Student studentAttr = new Student(String.valueOf(userInfo.getUid()
                            .intValue()), nickName, userFace, 0, 0);
                    AgoraClient.getInstance().updateLocalAttribute(studentAttr);
                    AgoraClient.getInstance().getUserIdInfo();
                    switchUserBroadcaster(callType);
                }
            }

        });
    }

    /**
     * Unmutes and enables the microphone and switches to the broadcaster role. Mode 2 also
     * publishes video and mode 1 keeps it muted. Any other mode is only logged, with the audio
     * already live.
     */
    private void switchUserBroadcaster(int callType) {
        LogUtils.d("messageType-callType:", callType);
        if (mRtcEngine == null) {
            LogUtils.e("call type== null");
        } else {
            LogUtils.d("推音频 muteLocalAudioStream");
            mRtcEngine.muteLocalAudioStream(false);
            mRtcEngine.enableLocalAudio(true);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            if (callType == 2) {//可视化视频
                LogUtils.d("推视频 muteLocalVideoStream");
                mRtcEngine.muteLocalVideoStream(false);
            } else if (callType == 1) {
                mRtcEngine.muteLocalVideoStream(true);
                LogUtils.d("禁视频 muteLocalVideoStream");
            } else {
                LogUtils.e("Error! calltype " + String.valueOf(callType));
            }
        }
    }


    private void setLinkMicVisible(boolean isSuccess) {
        if (isSuccess) {
            ibtApplyVoice.setVisibility(View.VISIBLE);
            ibtnVoice.setVisibility(View.VISIBLE);
        } else {
            ibtApplyVoice.setVisibility(View.GONE);
            ibtnVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Hand-raise button states, each mapped in setLinkMicStatus to a background for both buttons.
     * Other values leave the backgrounds unchanged.
     */
    private static final int LINK_MAC_STATUS_CONNECTING = 1;
    private static final int LINK_MAC_STATUS_CONNECTED = 2;
    private static final int LINK_MAC_STATUS_UNCONNECTED = 3;

    private void setLinkMicStatus(int status) {
        if (status == LINK_MAC_STATUS_CONNECTING) {
            ibtnVoice.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
            ibtApplyVoice.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
        } else if (status == LINK_MAC_STATUS_CONNECTED) {
            ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
            ibtnVoice.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
        } else if (status == LINK_MAC_STATUS_UNCONNECTED) {
            ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
            ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
        }
    }

    /**
     * Returns to the audience role and mutes both local streams. Does nothing after doDestroy has
     * released the engine.
     */
    private void stopAudioVideoBroadcaster() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteLocalVideoStream(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Order: the call is ended first, then the global media flags are reset, the chat client is
     * disconnected, and the player and RTC engine are released. mRtcEngine is set to null so
     * pending engine runnables return early.
     */
    private void doDestroy() {
        if (isLinkMic) {
            AgoraClient.getInstance().chatRoomManager().stopLinkMic();
        }
        CSDConstant.mIsOpenCamera = true;
        CSDConstant.mIsOpenBeauty = false;
        CSDConstant.mIsOpenMicrophon = true;

        AgoraClient.getInstance().disconnect();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(true);
            player.release();
            player = null;
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    @Override
    protected void onDestroy() {
        doDestroy();
        super.onDestroy();
    }


    private String mRoomToken;
    private int pptCurrentPage = -1;
    private int pptTotalPage = -1;

    /**
     * 设置当前的PPT页面
     */
    private void addPPTListener() {
        // Each page message stores the page numbers and posts them as a PPTInfoEvent. It then
        // converts the file URL with the stored room token.
        AgoraClient.getInstance().setPptInfoListener(new PPTInfoListener() {
            @Override
            public void pptInfoListener(int currentPage, int totalPage, String url) {
                LogUtils.d("设置ppt内容：", url);
                pptCurrentPage = currentPage;
                pptTotalPage = totalPage;
                whiteBroadView.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                EventBus.getDefault().post(new PPTInfoEvent(url, pptTotalPage, pptCurrentPage));
                Converter converterStatic = new Converter(mRoomToken);
                converterStatic.startConvertTask(url, Converter.ConvertType.Dynamic, new ConverterCallbacks() {

                    // 转化文件回调接口，转化文件成功后，需要主动切换页面
                    @Override
                    public void onFinish(ConvertedFiles ppt, ConversionInfo conversion) {
                        //处理转码后的PPT页面
                        if (ppt.getScenes() != null && room != null && headerRoom != null) {
                            // Puts the converted scenes under "dynamic" at index 0 and opens
                            // "dynamic/1" in both rooms. This only happens if both rooms are
                            // joined and the conversion returned scenes. The progress and failure
                            // callbacks do nothing.
                            room.putScenes("dynamic", ppt.getScenes(), 0);
                            room.setScenePath("dynamic/1");
                            headerRoom.putScenes("dynamic", ppt.getScenes(), 0);
                            headerRoom.setScenePath("dynamic/1");
                        }
                    }

                    // 转化百分比回调接口，如果想显示进度条可以用以下接口实时更新进度条
                    @Override
                    public void onProgress(Double aDouble, ConversionInfo conversion) {

                    }

                    @Override
                    public void onFailure(ConvertException e) {

                    }
                });
            }
        });
    }

    private QADto qaDto = null;

    private void addQAListener() {
        AgoraClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {

            @Override
            public void QAStart(XTQAMessage message) {
                // A new question replaces qaDto and opens the dialog in answer mode.
                qaDto = new QADto(message.getQuestion_type(),
                        message.getQuestion(), message.getAnswer(),
                        message.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                // Dismisses the dialog only if it is actually showing. qaDto is cleared only for
                // question type 0, so other types keep it for QAShowResult.
                if (qaDialog != null) {
                    if (qaDialog.getShowsDialog()) {
                        if (qaDialog.getDialog() != null) {
                            if (qaDialog.getDialog().isShowing()) {
                                qaDialog.dismiss();
                            }
                        }
                    }
                }
                if (qaDto != null && qaDto.getQuestion_type() == 0) {
                    qaDto = null;
                }
            }

            @Override
            public void QAShowResult() {
                // Shows the results for the stored question, then clears it. A null qaDto makes
                // showQADialog return without doing anything.
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    private void addSignInListener() {
        AgoraClient.getInstance().setSignInListener(new SignInListener() {

            @Override
            public void signInStart(XTSignInMessage signInInfo) {
                // When the message has no duration, the sign-in window defaults to 60 seconds.
                showSignInDialog(signInInfo.getSec() == null ? 60 : signInInfo.getSec());
            }

            @Override
            public void signInStop() {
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
            public void prizeDrawStop(boolean success, String message) {
                if (prizeDrawDialog != null) {
                    if (prizeDrawDialog.getShowsDialog()) {
                        // Prize state 1 means success and 2 means failure. showPrizeDrawDialog
                        // uses 0 to reset the draw.
                        prizeDrawDialog.setPrizeDrawState(success ? 1 : 2, message);
                    }
                }
            }
        });
    }

    private void addShareScreenListener() {
        AgoraClient.getInstance().setShareScreenListener(new ShareScreenListener() {

            @Override
            public void shareScreen(boolean isShare) {
                LogUtils.d("shareScreen:" + isShare);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
    }


    private void addTeacherJoinRoomListener() {
        AgoraClient.getInstance().setTeacherJoinRoomChangeListener(new TeacherJoinRoomChangeListener() {
            @Override
            public void state(boolean isOpen) {
                // Each teacher join or leave runs startLive again to update the waiting panel.
                startLive();
            }
        });
    }





    private void showQADialog(final QADto qaInfo, final boolean isStart) {
        if (qaInfo == null) {
            //如果答题消息为空，则直接退出
            return;
        }
        // One dialog instance is reused, with fresh arguments on each call. If its dialog already
        // exists and a new question starts, it is reset instead of being shown again.
        if (qaDialog == null)
            qaDialog = new QuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaInfo);
        qaDialog.setArguments(bundle);
        if (qaDialog.getDialog() != null && isStart) {
            //当前以及弹出dialog了，并且已经有一场课程，而又有开始信息
            qaDialog.resetQA();
        } else {
            qaDialog.show(getSupportFragmentManager(), "qaDialog");
        }

        // Sending an answer posts it, marks this question as sent, and closes the dialog. The sent
        // mark decides later whether the result view keeps the user's selection.
        qaDialog.setOnClickSendListener(data -> {
            AgoraClient.getInstance().functionManager().sendAnswer(data);
            ToastUtil.getToast().sendComplete(getApplicationContext());
            qaInfo.setSend(true);
            qaDialog.dismiss();
        });


        // Result mode clears an unsent selection before showing results, while start mode resets
        // the form. The dialog can be cancelled with back but not by tapping outside.
        qaDialog.setOnDialogViewCreatedListener(() -> {
            if (!isStart) {
                if (!qaInfo.isSend()) {
                    //未提交答案时清除选择
                    qaDialog.clearSelected();
                }
                qaDialog.showResult();
            } else {
                qaDialog.resetQA();
            }
            if (qaDialog.getDialog() != null) {
                qaDialog.setCancelable(true);
                qaDialog.getDialog().setCancelable(true);
                qaDialog.getDialog().setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失
                LogUtils.d("设置关闭打开");

            }
        });
    }

    private void showMoreDialog() {
        Bundle bundle = new Bundle();
        // Passes the last online snapshot. The teacher and assistant are added only if known.
        bundle.putParcelableArrayList("members", onlineStudent);
        if (onlineTeacher != null)
            bundle.putSerializable("teacher", onlineTeacher);
        if (onlineAssistant != null)
            bundle.putSerializable("assistant", onlineAssistant);
        liveMoreDialog.setArguments(bundle);
        liveMoreDialog.show(getSupportFragmentManager(), "livemoredialog_small");
    }

    private void showHelpDialog(User user) {
        // Only the local user's own tile opens the dialog. Its flags are true when the local mute
        // flags are 0, meaning the streams are on.
        if (!TextUtils.equals(user.uid, localAttr.uid)) {
            return;
        }
        if (helpDialog == null) {
            helpDialog = new HelpDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("muteAudio", localAttr.muteAudio == 0);
        bundle.putBoolean("muteVideo", localAttr.muteVideo == 0);
        bundle.putParcelable("user", user);
        bundle.putParcelable("local", localAttr);
        helpDialog.setArguments(bundle);
        helpDialog.show(getSupportFragmentManager(), "LargeClassLiveActivity");
        helpDialog.setOnCloseAudioListener(new HelpDialog.OnCloseAudioClickListener() {
            @Override
            public void onCloseAudioClick(boolean isClose) {
                isCloseAudio = isClose;
            }
        });
        helpDialog.setOnCloseCaremaListener(new HelpDialog.OnCloseCameraClickListener() {
            @Override
            public void onCloseVideoClick(boolean isClose) {
                isCloseVideo = isClose;
            }
        });
        helpDialog.setOnSwitchCameraClickListener(new HelpDialog.OnSwitchCameraClickListener() {
            @Override
            public void onSwitchCameraClick() {
                // Switches between front and back camera directly on the engine.
                mRtcEngine.switchCamera();
            }
        });

        helpDialog.setOnSwitchScreenClickListener(new HelpDialog.OnSwitchScreenClickListener() {
            @Override
            public void onSwitchScreenClick() {
                LogUtils.d("mCallType=" + mCallType);
                // Video mode puts the teacher's video in constraintVideo with the PPT header in
                // the list. Whiteboard mode restores the header tile and the landscape teacher
                // camera.
                if (currentScreen == 0) {
                    LogUtils.d("切为视频界面");
                    constraintVideo.setVisibility(View.VISIBLE);
                    whiteBroadView.setVisibility(View.GONE);
                    userAudioAdapter.removeAllHeaderView();
                    userAudioAdapter.addHeaderView(headerPpt);
                    userAudioAdapter.notifyDataSetChanged();
                    SurfaceView mSurfaceView = RtcEngine.CreateRendererView(getApplicationContext());
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 1));
                    if (constraintVideo.getChildCount() > 0) {
                        constraintVideo.removeAllViews();
                    }
                    if (mSurfaceView.getParent() != null) {
                        ((ViewGroup) mSurfaceView.getParent()).removeAllViews();
                    }
                    constraintVideo.addView(mSurfaceView);
                    currentScreen = 1;
                } else {
                    LogUtils.d("切为白板界面");
                    constraintVideo.setVisibility(View.GONE);
                    whiteBroadView.setVisibility(View.VISIBLE);
                    userAudioAdapter.removeAllHeaderView();
                    userAudioAdapter.addHeaderView(headerView);
                    userAudioAdapter.notifyDataSetChanged();
                    setLandTeacherCamera();
                    currentScreen = 0;
                }
            }
        });


        helpDialog.setOnDismissListener(new HelpDialog.onDismissListener() {
            @Override
            public void dismiss() {
                // On close, the dialog choices become mute flags. For example, closed audio and
                // open video give flags 1 and 0. The same choices mute or unmute the two local
                // streams before the attribute is published.
                local = new Student(String.valueOf(userInfo.getUid()
                        .intValue()), nickName, userFace, isCloseAudio ? 1 : 0, isCloseVideo ? 1 : 0);
                if (isCloseAudio) {
                    mRtcEngine.muteLocalAudioStream(true);
                    LogUtils.d("发布本地音频流:停止");
                } else {
                    mRtcEngine.muteLocalAudioStream(false);
                    LogUtils.d("发布本地音频流:继续发送");
                }
                if (isCloseVideo) {
                    mRtcEngine.muteLocalVideoStream(true);
                    LogUtils.d("是否发布本地视频流:停止");
                } else {
                    mRtcEngine.muteLocalVideoStream(false);
                    LogUtils.d("是否发布本地视频流:继续发送");
                }
                AgoraClient.getInstance().updateLocalAttribute(local);
                //回调更新
                AgoraClient.getInstance().getUserIdInfo();
            }
        });

    }

    private void showCloseAudioDialog() {
        if (voiceDialog == null) {
            voiceDialog = new VoiceDialog();
        }
        Bundle bundle = new Bundle();
        // Passes true when the local audio flag is 0, meaning the microphone is on.
        bundle.putBoolean("muteAudio", localAttr.muteAudio == 0);
        voiceDialog.setArguments(bundle);
        voiceDialog.show(getSupportFragmentManager(), "LargeClassLiveActivity");
        voiceDialog.setOnCloseAudioListener(new VoiceDialog.OnCloseAudioClickListener() {
            @Override
            public void onCloseAudioClick(boolean isClose) {
                isCloseAudio = isClose;
            }
        });


        voiceDialog.setOnDismissListener(new VoiceDialog.onDismissListener() {
            @Override
            public void dismiss() {
                // Acts only when the choice changes the state. With muteAudio 0 and the user
                // choosing to close, true equals true and audio is turned off. Choosing to keep it
                // on gives false, which differs from true, so nothing happens.
                if (isCloseAudio != (localAttr.muteAudio == 0)) {
                    return;
                }
                local = new Student(String.valueOf(userInfo.getUid()
                        .intValue()), nickName, userFace, isCloseAudio ? 1 : 0, 1);

                if (isCloseAudio) {
                    mRtcEngine.enableLocalAudio(false);
                    mRtcEngine.muteLocalAudioStream(true);
                } else {
                    mRtcEngine.enableLocalAudio(true);
                    mRtcEngine.muteLocalAudioStream(false);
                }
                AgoraClient.getInstance().updateLocalAttribute(local);
                //回调更新
                AgoraClient.getInstance().getUserIdInfo();
            }
        });

    }


    /**
     * If the draw dialog is already showing, it is reset to state 0. Otherwise it is shown again.
     */
    private void showPrizeDrawDialog() {
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }
        if (prizeDrawDialog.getDialog() != null) {
            if (prizeDrawDialog.getDialog().isShowing()) {
                prizeDrawDialog.setPrizeDrawState(0, null);
            } else {
                prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
            }
        } else {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    private void showSignInDialog(int time) {
        if (signInDialog == null)
            signInDialog = new SignInDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", time);
        signInDialog.setArguments(bundle);
        // The dialog is shown only if not already added, so a repeated start only updates its
        // arguments. Tapping sign-in sends the sign-in through AgoraClient.
        if (!signInDialog.isAdded())
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        signInDialog.setOnClickListener(() -> AgoraClient.getInstance().functionManager().signIn());
    }


}
