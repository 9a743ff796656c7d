/*
 * Runs a live large-class lesson for a student. initViews builds the screen in a fixed order:
 * intent data, tabs, whiteboard, emoji, recycler views, then RtcEngine, and last the AgoraClient
 * listeners and login. From then on, AgoraClient callbacks drive the screen: chat and mute state,
 * teacher notices, PPT pages on the whiteboard, Q&A, sign-in, prize draw and raise-hand voice
 * links. A live stream is pulled and played with ExoPlayer into the SurfaceView. When the teacher
 * picks the student to speak, the activity joins an RtcEngine channel and silences the player
 * until the link ends. Shared lists feed the adapters and chat fragments by reference, and a
 * button or the back key switches between portrait and landscape layouts.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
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
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.HeaderUtil;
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
import com.brarovia.newyunketang.view.live.adapter.MultiFunctionLivePagerAdapter;
import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;
import com.brarovia.newyunketang.view.live.dto.User;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.widget.DragView;
import com.brarovia.newyunketang.widget.WaterView;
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
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.tabs.TabLayout;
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
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.sunfusheng.marqueeview.MarqueeView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 大班课直播
 */
@Deprecated
public class LargeClassActivity extends BaseActivity implements WatermarkContract.View, LivePullUrlContract.View {

    private static final String TAG = "LargeClassLiveActivity";
    /**
     * isForbidden tracks a mute aimed at this user and isAllbidden tracks a class-wide mute; the
     * MuteListener sets both. sendMessage refuses to send while either one is true, and
     * changeUserMuteState passes each flag to its own chat page.
     */
    private boolean isForbidden = false;//是否禁言
    private boolean isAllbidden = false;//是否全体禁言
    /**
     * Created once at the end of initViews and reused. showMoreDialog replaces its arguments with
     * a fresh member snapshot every time it opens the dialog.
     */
    private LiveMoreDialog liveMoreDialog;
    @Inject
    WatermarkPresenter watermarkPresenter;
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;

    @BindView(R.id.bt_barrage)
    CheckBox btBarrage;
    @BindView(R.id.bt_barrage2)
    CheckBox btBarrage2;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    //连麦/禁语
    @BindView(R.id.ibtn_voice)
    ImageButton ibtnVoice;
    @BindView(R.id.ibt_apply_voice2)
    ImageButton ibtApplyVoice2;
    //发送消息
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.linear_notice2)
    LinearLayout linearNotice2;
    @BindView(R.id.ibt_apply_voice)
    ImageButton ibtApplyVoice;
    @BindView(R.id.constraint_layout_large_class_activity)
    ConstraintLayout constraintLayout;
    @BindView(R.id.constraint_video)
    ConstraintLayout constraintVideo;
    /**
     * isRequestLinkMic goes true on a raise-hand tap and back to false on hang-up, linkMicStatus
     * or linkMicStop. isLinkMic goes true in linkMicPickUser and false on the hang-up tap.
     * onViewClicked reads both to choose between request, duplicate warning and hang-up.
     */
    private boolean isRequestLinkMic = false;//是否等待连麦
    private boolean isLinkMic = false;//是否上麦
    @BindView(R.id.relative_white)
    RelativeLayout relativeWhite;
    @BindView(R.id.white_broadView)
    WhiteboardView whiteBroadView;
    @BindView(R.id.linear_notice)
    LinearLayout linearNotice;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.watermark)
    WaterView watermark;
    @BindView(R.id.dragView)
    DragView dragView;
    @BindView(R.id.ll_student_state)
    LinearLayout llStudentState;
    @BindView(R.id.iv_close_camera)
    ImageView ivCloseCamera;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;
    @BindView(R.id.iv_close_notice2)
    ImageView ivCloseNotice2;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.edt_message2)
    EditText edtMessage2;
    @BindView(R.id.empty_control)
    ConstraintLayout emptyControl;
    @BindView(R.id.top_container)
    FrameLayout topContainer;
    @BindView(R.id.top_control_view)
    ConstraintLayout topControlView;
    @BindView(R.id.ibt_more)
    ImageButton ibtMore;
    @BindView(R.id.waiter_count_down_container)
    Group waiterCountDownContainer;
    @BindView(R.id.count_down_view)
    TextView countDownView;
    @BindView(R.id.count_down_text)
    TextView countDownText;
    @BindView(R.id.waite_container)
    View waiteContainer;
    @BindView(R.id.waite_teacher_container)
    ConstraintLayout waiteTeacherContainer;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.waite_teacher_linear)
    LinearLayout waiteTeacherLinear;
    @BindView(R.id.loading)
    TextView loading;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.bottom_linear2)
    LinearLayout bottomLinear2;
    @BindView(R.id.ll_land_student_state)
    LinearLayout llLandStudentState;
    @BindView(R.id.tv_teacherName)
    TextView tvTeacherName;
    @BindView(R.id.linear_ppt_count)
    LinearLayout linearPptCount;
    @BindView(R.id.tv_ppt_count_p)
    TextView tvPptCountP;
    @BindView(R.id.ibt_ppt_next_p)
    ImageButton ibtPptNextP;
    @BindView(R.id.ibt_ppt_prev_p)
    ImageButton ibtPptPrevP;
    @BindView(R.id.tv_ppt_count)
    TextView tvPptCount;
    @BindView(R.id.ibt_ppt_next)
    ImageButton ibtPptNext;
    @BindView(R.id.ibt_ppt_prev)
    ImageButton ibtPptPrev;

    @BindView(R.id.view_black_top)
    View view_black_top;
    @BindView(R.id.view_black_bottom)
    View view_black_bottom;
    @BindView(R.id.view_black_top2)
    View view_black_top2;
    @BindView(R.id.view_black_bottom2)
    View view_black_bottom2;

    /**
     * Measured once in initViews. portraitConfig reuses it as the bottom margin of the root
     * layout, while landscapeConfig sets that margin to 0.
     */
    int navigationBarHeight;
    @BindView(R.id.std_ppt)
    ImageView stdPpt;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_land_icon)
    RecyclerView recyclerLandIcon;
    @BindView(R.id.recycler_icon)
    RecyclerView recyclerIcon;
    @BindView(R.id.iv_switch_screen)
    ImageButton ivSwitchScreen;
    @BindView(R.id.iv_switch_screen2)
    ImageButton ivSwitchScreen2;
    @BindView(R.id.iv_back2)
    ImageButton ivBack2;
    /**
     * emojiKeys and paths are parallel arrays that initEmoji pairs by index, so entry i of each
     * describes one emoji.
     */
    @BindArray(R.array.emoji_key)
    String[] emojiKeys;
    @BindArray(R.array.emoji_path)
    String[] paths;
    private boolean isCloseAudio;
    private boolean isCloseNotice;
    //底部Tab
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * One shared params object for constraintLayout. Its margins are changed in place and then set
     * again, so the layout picks up the new bottom margin for each orientation.
     */
    FrameLayout.LayoutParams layoutParams;

    /**
     * Main-looper handler whose only job is hiding topControlView when a WHAT_HIDE_CONTROL_PANEL
     * message arrives.
     */
    private Handler handler;
    private final int WHAT_HIDE_CONTROL_PANEL = 10;
    private final ArrayList<EmojiDto> emojis = new ArrayList<>();
    /**
     * emRoomMessages collects room messages and emMessages collects messages with the teacher,
     * both received and sent. landscapeConfig hands one of these lists to the landscape adapter by
     * reference, so a row appears once the list grows and showChatMessage notifies the adapter.
     */
    private ArrayList<XTMessage> emMessages = new ArrayList<>();
    private ArrayList<XTMessage> emRoomMessages = new ArrayList<>();
    /**
     * This same instance is handed to voiceIconAdapter in initRecycle. setCallData clears and
     * refills it in place, so reassigning the field would leave the adapter showing a stale list.
     */
    private List<User> audioUserList = new ArrayList<>();
    private LandChatMessageAdapter chatMessageAdapter;
    private LiveVoiceIconAdapter voiceIconAdapter;

    private WhiteSdk whiteSdk;
    private Room room;//白板房间
    /**
     * Room token from the whiteboard info callback; addPPTListener builds its Converter from it,
     * so PPT conversion uses whatever token arrived last.
     */
    private String mRoomToken;
    /**
     * pptPath is the teacher's PPT resource string and pptPage the page being previewed. The page
     * buttons keep pptPage between 1 and pptTotalPage. Before any PPT arrives, pptPage is 0 and
     * pptTotalPage is -1, so "next" checks 0 + 1 <= -1, fails, and shows the last-page toast.
     */
    private String pptPath;
    private int pptPage;
    private String liveUrl;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    /**
     * Read from the intent in initLiveInfo and replaced by showLivePullUrl when the server returns
     * a fresh pull address.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Replaced as a whole on each online-member callback and read by showMoreDialog, which adds
     * them to the dialog only when they are non-null.
     */
    Teacher onlineTeacher;
    Assistant onlineAssistant;

    /**
     * Intent extra keys read by initLiveInfo; agency and class ids are read with getIntExtra and a
     * default of -1.
     */
    public static final String EXTRA_LESSON_INFO = "EXTRA_LESSON_INFO";
    public static final String EXTRA_LIVE_PULL_INFO = "EXTRA_LIVE_PULL_INFO";
    public static final String EXTRA_LESSON_DETAIL_INFO = "EXTRA_LESSON_DETAIL_INFO";
    public static final String EXTRA_AGENCY_ID = "EXTRA_AGENCY_ID";
    public static final String EXTRA_CLASS_ID = "EXTRA_CLASS_ID";
    public static final String EXTRA_START_TIME = "EXTRA_START_TIME";

    private SimpleExoPlayer player;
    private long agencyId;
    /**
     * Taken from the lesson detail extra and passed to LiveMoreDialog as an int, so showMoreDialog
     * needs initLiveInfo to have filled it.
     */
    private Integer live_type;
    private long classId;
    private String nickName;
    private String userFace;
    /**
     * userInfo, nickName and userFace are set in loginXTChatRoom. They are reused to build every
     * Student sent through updateLocalAttribute, so they stay null until the login step has run.
     */
    private UserInfo userInfo;
    private Student local;
    /**
     * localAttr starts as a default Student in loginXTChatRoom and is replaced by each
     * student-state callback. setCallData and showCloseAudioDialog read its uid and muteAudio.
     */
    private Student localAttr;
    private RtcEngine mRtcEngine;
    /**
     * Argument passed to requestLinkMic when the student raises a hand.
     */
    public static final String REQUEST_CALL = "1";
    private PrizeDrawDialog prizeDrawDialog;
    private String noticeContent;
    private QuestionDialog qaDialog;
    private SignInDialog signInDialog;
    private View decorView;
    //声音设置弹窗
    private VoiceDialog voiceDialog;
    //Agora 事件回调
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
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtils.d("有人退出房间  uid=" + uid);
            // Student uids may carry the letter s while RtcEngine reports bare numbers, so every s
            // is stripped before comparing. For example, "s1024" becomes "1024", which equals uid
            // 1024 + "", and that student is removed.
            Iterator<Student> iterator = onlineStudent.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().uid.replace("s", "").equals(uid + "")) {
                    iterator.remove();
                }
            }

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
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.d("本地录音开启", elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            LogUtils.d("远端uid：", uid, "远端音频状态：", state, "状态改变原因：", reason);
            // Only reason codes 5, 6 and 7 trigger a refresh. The work is posted to the UI thread
            // and skipped if the engine was released in the meantime.
            if (reason == 5 || reason == 6 || reason == 7) {
                runOnUiThread(() -> {
                    if (mRtcEngine == null) return;
                    refreshRemoteView();
                });
            }
        }


        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            super.onRemoteAudioStats(stats);
                LogUtils.d("视频流uid:", stats.uid);
                // Stats arrive repeatedly, so refreshRemoteView runs again on every report where
                // the received bitrate is above zero.
                if (stats.receivedBitrate > 0) {
                    refreshRemoteView();
                }
            }
    };


    /**
     * Hides the soft keyboard whenever another tab is chosen, so a half-typed message box does not
     * stay open over the new page.
     */
    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            KeyBoardUtil.hideSoftKeyboard(LargeClassActivity.this);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Holds the latest WaterDto chosen in loadWatermarkComplete, next to the direct showWater
     * call.
     */
    private MutableLiveData<WaterDto> waterInfoData = new MutableLiveData<>();

    @Override
    protected void initInjector() {
        DaggerLivePPTComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .livePullUrlModule(new LivePullUrlModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // Root margins start with a bottom inset equal to the navigation bar height, so the
        // portrait layout does not sit under that bar.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        navigationBarHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(this);
        LogUtils.d(TAG, "虚拟按键高度：" + navigationBarHeight);
        layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        constraintLayout.setLayoutParams(layoutParams);
        ImmerseModeUtils.openStatusBarDarkMode(this);
        decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        //监听底部导航栏
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        // The order matters. initLiveInfo fills livePullInfo, agencyId and classId for the login,
        // and initRecycle creates voiceIconAdapter used by setCallData. initWhriteView and
        // initializeAgoraEngine create whiteSdk and mRtcEngine before initChatRoom registers the
        // listeners that use them.
        initLiveInfo();
        initTabLayout();
        initWhriteView();
        initEmoji();
        initHandler();
        initRecycle();
        initializeAgoraEngine();
        initChatRoom();

        //设置上半部分的高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        // The top video area starts at half the screen height. For example, heightPixels 2000
        // gives 1000 px, until an orientation change or setCallData resizes it.
        params.height = getResources().getDisplayMetrics().heightPixels / 2;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topContainer.setLayoutParams(params);
        //黑边
        setBlackViewVisible(true);
        //获取当前登录用户
        UserManager instance = UserManager.getInstance();
        // Watermark data is requested only for a logged-in user. The presenter answers through
        // showWatermark and then loadWatermarkComplete.
        if (instance.isLogin()) {
            UserInfo loginUser = instance.getLoginUser();
            watermarkPresenter.loadWatermark(loginUser.getAboutSchoolId(), loginUser.getUid());
        }
        liveMoreDialog = new LiveMoreDialog();
    }

    /**
     * 加载和移除黑边
     *
     * @param isShow
     */
    private void setBlackViewVisible(boolean isShow) {
        // The surface gets a fresh params object each time. Its top margin is 25 dp while the
        // black bars show and 0 when they are hidden, so the video never sits under the top bar.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isShow) {
            LogUtils.d("view_black_top show,view_black_bottom show");
            view_black_top.setVisibility(View.VISIBLE);
            view_black_bottom.setVisibility(View.VISIBLE);
            view_black_top2.setVisibility(View.VISIBLE);
            view_black_bottom2.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, DensityUtils.dp2px(25), 0, 0);
        } else {
            LogUtils.d("view_black_top gone,view_black_bottom gone");
            view_black_top.setVisibility(View.GONE);
            view_black_bottom.setVisibility(View.GONE);
            view_black_top2.setVisibility(View.GONE);
            view_black_bottom2.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        surfaceView.setLayoutParams(layoutParams);
    }

    private void initWhriteView() {
        // One WhiteSdk bound to the whiteboard view. The room itself is joined later, when the
        // white info callback supplies uuid and token.
        whiteSdk = new WhiteSdk(whiteBroadView, this,
                new WhiteSdkConfiguration("AppIdentifier", true));
    }

    /**
     * 准备表情数据
     */
    private void initEmoji() {
        // Clearing first lets initEmoji run again without duplicating entries.
        if (emojis.size() > 0) {
            emojis.clear();
        }
        // The loop runs over paths.length and indexes emojiKeys with the same i, so emojiKeys must
        // be at least as long as paths.
        for (int i = 0; i < paths.length; i++) {
            EmojiDto dto = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(dto);
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycle() {
        recyclerIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerLandIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //聊天内容
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //初始化连麦用户列表
        voiceIconAdapter = new LiveVoiceIconAdapter(audioUserList);
        // Both the portrait and landscape icon lists share one adapter, so a single notify in
        // setCallData refreshes both.
        recyclerIcon.setAdapter(voiceIconAdapter);
        recyclerLandIcon.setAdapter(voiceIconAdapter);
        voiceIconAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 holds localAttr when setCallData put it first, so tapping it opens the
            // local audio dialog.
            switch (position) {
                case 0://点击自己头像
                    showCloseAudioDialog();
                    break;
            }
        });

        // Sends on the IME send action only. Tab 0 sends to the room and any other tab sends to
        // the teacher. The field is cleared whether or not sendMessage accepted the text.
        edtMessage.setOnEditorActionListener((v, actionId, event) -> {
            LogUtils.d("发送消息" + edtMessage.getText().toString() + "&&actionId=" + actionId);
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(edtMessage.getText().toString(), tabLayout.getSelectedTabPosition() == 0 ? true : false);
                edtMessage.setText("");
                return true;
            }
            return false;
        });
        edtMessage2.setOnEditorActionListener((v, actionId, event) -> {
            LogUtils.d("发送消息" + edtMessage2.getText().toString() + "&&actionId=" + actionId);
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(edtMessage2.getText().toString(), tabLayout.getSelectedTabPosition() == 0 ? true : false);
                edtMessage2.setText("");
                return true;
            }
            return false;
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_large_class_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initHandler() {
        if (handler == null) {
            // The handler is created only once. Each initHandler call still queues a new hide
            // message.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL) {
                        if (topControlView.getVisibility() == View.VISIBLE) {
                            topControlView.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
        // Hides the top control panel 3000 ms after setup unless a tap on empty_control hides it
        // first.
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    /**
     * 初始化播放器
     */
    private void initEXOPlayer(String liveUrl) {
        // Any earlier player is stopped and released before a new one is built, because pullVideo
        // can run more than once: from initLiveInfo, startLive, the live listener and
        // showLivePullUrl.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(surfaceView);
        // A secure surface keeps the video out of screenshots and non-secure displays.
        surfaceView.setSecure(true);
        // 为进行网络请求生成 DataSource 实例。
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, HeaderUtil.getUserAgent());
        // 这是 MediaSource 表示要播放的媒体。
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(liveUrl));
        // 设置播放器
        player.prepare(mediaSource);
        // Preparing does not start playback. playVideo sets playWhenReady, and the listener hides
        // the waiting overlays once playback begins.
        player.addListener(new CSDEventListener());

    }

    /**
     * 底部工具栏的监听
     *
     * @param rootV
     * @param contentV
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View rootV, View contentV) {
        // The keyboard inset is screen height minus the visible frame bottom. For example, 2000 −
        // 1200 gives a bottom padding of 800 px, and when the keyboard closes the inset becomes 0
        // and the padding is removed.
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            Rect r = new Rect();
            // r will be populated with the coordinates of your view that area still visible.
            rootV.getWindowVisibleDisplayFrame(r);
            //屏幕高度
            int screenHeight = rootV.getContext().getResources().getDisplayMetrics().heightPixels;
            // 键盘的高度
            int bottom = screenHeight - r.bottom;

            // 重置视图的底部padding
            if (bottom != 0) {
                // Padding is applied only when it changes. setPadding triggers another layout,
                // which fires this listener again, and the check stops that repeat.
                if (contentV.getPaddingBottom() != bottom) {
                    contentV.setPadding(0, 0, 0, bottom);
                }
            } else {
                if (contentV.getPaddingBottom() != 0) {
                    contentV.setPadding(0, 0, 0, 0);
                }
            }
        };
        return listener;
    }


    /**
     * Hides both waiting overlays; called once ExoPlayer reports it is playing.
     */
    private void hideWait() {
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }
        if (waiteTeacherContainer.getVisibility() == View.VISIBLE) {
            waiteTeacherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化agora
     */
    private void initializeAgoraEngine() {
        try {
            // Engine creation failure is logged and rethrown as a RuntimeException, which ends the
            // activity during initViews rather than running without voice.
            mRtcEngine = RtcEngine.create(getApplicationContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            // Communication profile; the local microphone is then toggled with enableLocalAudio
            // and muteLocalAudioStream rather than by changing client roles.
            mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_COMMUNICATION);

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 加入agora频道
     *
     * @param channelName
     */
    private void joinAgoraChanel(String channelName) {
        // Does nothing without an engine or a logged-in user. The user's uid is the RtcEngine uid,
        // so onUserOffline can match it against student uids.
        if (mRtcEngine == null || !UserManager.getInstance().isLogin()) return;

        int uId = UserManager.getInstance().getLoginUser().getUid();
        LogUtils.d("开始加入房间:" + channelName, "uId：" + uId);
        mRtcEngine.joinChannel(null, channelName, null, uId);
        // The student joins muted; switchUserBroadcaster turns the microphone on afterwards in
        // linkMicPickUser.
        switchUserAudience();
    }

    /**
     * 初始化TabLayout的TabPage
     */
    private void initTabLayout() {
        MultiFunctionLivePagerAdapter adapter = new MultiFunctionLivePagerAdapter(getSupportFragmentManager(), this, false);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The offscreen limit equals the page count, so every page's fragment stays alive and
        // getLiveChatFragment can find both chat pages even when their tab is not shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        //设置item文本
        for (int i = 0; i < adapter.getCount(); i++) {
            // setupWithViewPager has made one tab per adapter page, so getTabAt(i) is expected to
            // exist for every i below getCount.
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setText(adapter.getTabItems().get(i).getTabName());
        }

        tabLayout.addOnTabSelectedListener(tabChangeListener);

    }

    /**
     * 初始化直播地址
     */
    private void initLiveInfo() {
        // Without pull info, the other extras are not read and no video starts; loginXTChatRoom
        // also returns early in that case.
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);
        if (livePullInfo == null) {
            return;
        }

        // Missing agency or class ids fall back to -1; they are later joined into the RtcEngine
        // channel name and passed to login.
        agencyId = getIntent().getIntExtra(EXTRA_AGENCY_ID, -1);
        BaseLessonInfo baseLessonInfo = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        LessonDetailIntroEntity.LessonDetailIntroInfo detailIntroInfo = getIntent().getParcelableExtra(EXTRA_LESSON_DETAIL_INFO);
        // The lesson detail extra is read without a null check, since its live type is required
        // later by showMoreDialog.
        live_type = detailIntroInfo.getLive_type();
        classId = getIntent().getIntExtra(EXTRA_CLASS_ID, -1);
        liveUrl = livePullInfo.getPullUrl();
        // A missing lesson info still keeps liveUrl and the ids, but skips the cover and the first
        // pull.
        if (baseLessonInfo == null) {
            return;
        }

        //加载封面图
        GlideApp.with(this).load(baseLessonInfo.getCover()).into(cover);

        surfaceView.setVisibility(View.VISIBLE);

        LogUtils.d("liveUrl:" + liveUrl);
        // Pulls immediately when the intent already carries a URL; startLive may pull again once
        // the teacher is known to be in the room.
        if (!TextUtils.isEmpty(liveUrl)) {
            pullVideo();
        }

    }

    /**
     * 开始拉流
     */
    private void pullVideo() {
        LogUtils.d("开始尝试拉流：" + liveUrl);
        if (loading.getVisibility() != View.VISIBLE) {
            loading.setVisibility(View.VISIBLE);
        }

        // With no URL, the presenter fetches one for this live id and device, and showLivePullUrl
        // starts playback when it arrives. Otherwise the player is rebuilt and started right away.
        if (TextUtils.isEmpty(liveUrl)) {
            livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
        } else {
            initEXOPlayer(liveUrl);
            playVideo();
        }
    }

    /**
     * 播放直播视频
     */
    private void playVideo() {
        // Needs player to be non-null, so it is only called straight after initEXOPlayer.
        player.setPlayWhenReady(true);
        if (loading.getVisibility() == View.VISIBLE) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * 注册聊天室监听并登录聊天室
     */
    private void initChatRoom() {
        // Every listener is set before loginXTChatRoom, so callbacks triggered by the login
        // already have a handler.
        addMessageListener();
        addMuteListener();
        addLiveListener();
        addWhiteInfoListener();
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
        addStudentMemberCountUpdatedListener();

        // Checks the teacher's current presence before login; addTeacherJoinRoomListener calls
        // startLive again on each change.
        startLive();

        loginXTChatRoom();
    }

    /**
     * 在线人数监听
     */
    private void addStudentMemberCountUpdatedListener() {
        AgoraClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> studentList) {
                LogUtils.d("在线人数：" + studentList.size());
                // The online student count is kept in a global constant rather than in this
                // activity.
                CSDConstant.onLineNum = studentList.size();
            }

            @Override
            public void onStudentChanged() {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_switch_screen, R.id.ibtn_voice, R.id.ibt_apply_voice, R.id.ibt_more,
            R.id.empty_control, R.id.iv_close_notice2, R.id.ibt_ppt_prev, R.id.ibt_ppt_next,
            R.id.iv_close_notice, R.id.ibt_ppt_next_p, R.id.ibt_ppt_prev_p, R.id.iv_back2,
            R.id.iv_switch_screen2, R.id.ibt_apply_voice2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_control:
                // Tapping the empty area toggles the top panel. Showing it queues another 3 s
                // hide, but earlier hide messages stay queued, so the panel can disappear sooner
                // than 3 s after this tap.
                if (topControlView.getVisibility() == View.VISIBLE) {
                    topControlView.setVisibility(View.GONE);
                } else {
                    topControlView.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                }
                KeyBoardUtil.hideSoftKeyboard(this);
                break;
            case R.id.ibt_apply_voice2:
            case R.id.ibt_apply_voice:
            case R.id.ibtn_voice:
                // Three cases: asked and linked means hang up; asked but not yet linked means a
                // duplicate-request toast; not asked means send a new request.
                if (isRequestLinkMic) {
                    if (isLinkMic) {
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                        ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                        ibtApplyVoice2.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                        isRequestLinkMic = false;
                        isLinkMic = false;
                        llStudentState.setVisibility(View.GONE);
                        view_black_bottom2.setVisibility(View.VISIBLE);
                        llLandStudentState.setVisibility(View.GONE);

                        ToastUtil.getToast().show(getApplicationContext(), "断开连麦");
                        // Hang-up resends the local attribute with the same values loginXTChatRoom
                        // uses for the default localAttr, leaves the RtcEngine channel, routes
                        // audio to the speaker and restores player volume.
                        AgoraClient.getInstance().updateLocalAttribute(new Student(String.valueOf(userInfo.getUid()), nickName, userFace, 1, 1));
                        if (mRtcEngine != null) {
                            mRtcEngine.leaveChannel();
                            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        }
                        if (player != null) {
                            player.setVolume(1);
                        }
                    } else {
                        ToastUtil.getToast().show(getApplicationContext(), "请勿重复举手");
                    }
                    return;
                }

                // The request flag is set before the request is sent; linkMicStatus clears it when
                // the teacher answers.
                isRequestLinkMic = true;
                AgoraClient.getInstance().chatRoomManager().requestLinkMic(REQUEST_CALL);
                ibtnVoice.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
                ibtApplyVoice.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
                ibtApplyVoice2.setBackground(getDrawable(R.drawable.ibtn_voice_wait_select));
                ToastUtil.getToast().show(mContext, "申请连麦中，请等待老师同意");
                break;
            case R.id.ibt_more:
                showMoreDialog();
                break;
            case R.id.iv_switch_screen:
            case R.id.iv_switch_screen2:
                // Switches to the other orientation, based on the current one.
                if (ScreenUtils.isLandscape()) {
                    portraitConfig();
                } else {
                    landscapeConfig(true);
                }
                break;
            case R.id.iv_back:
            case R.id.iv_back2:
                onBackPressed();
                break;
            case R.id.iv_close_notice:
                // isCloseNotice keeps the notice hidden on later orientation switches. A new
                // notice from noticeInfo still shows the bar because that handler does not read
                // this flag.
                isCloseNotice = true;
                linearNotice.setVisibility(View.GONE);
                linearNotice2.setVisibility(View.GONE);
                break;
            case R.id.ibt_ppt_next:
            case R.id.ibt_ppt_next_p:
                // Moves only while a next page exists. With pptTotalPage 5 and pptPage 4, the page
                // becomes 5 and the counters read "5/5"; one more tap shows the last-page toast.
                if (pptPage + 1 <= pptTotalPage) {
                    pptPage = pptPage + 1;
                    stdPpt.setVisibility(View.VISIBLE);
                    // The preview scene path is pptPath with the page number appended. Preview
                    // errors are ignored, leaving the previous image on screen.
                    if (room != null) room.getScenePreviewImage(pptPath + pptPage, new Promise<Bitmap>() {
                        @Override
                        public void then(Bitmap bitmap) {
                            stdPpt.setImageBitmap(bitmap);
                        }

                        @Override
                        public void catchEx(SDKError t) {

                        }
                    });
                    tvPptCount.setText(String.format("%s/%s", pptPage, pptTotalPage));
                    tvPptCountP.setText(String.format("%s/%s", pptPage, pptTotalPage));
                } else {
                    ToastUtil.getToast().show(getApplicationContext(), "已经是最后一页了");
                }
                break;
            case R.id.ibt_ppt_prev:
            case R.id.ibt_ppt_prev_p:
                // Mirrors the next button: pages never go below 1, so from page 1 only the
                // first-page toast appears.
                if (pptPage > 1) {
                    stdPpt.setVisibility(View.VISIBLE);
                    pptPage = pptPage - 1;
                    if (room != null) room.getScenePreviewImage(pptPath + pptPage, new Promise<Bitmap>() {
                        @Override
                        public void then(Bitmap bitmap) {
                            stdPpt.setImageBitmap(bitmap);
                        }

                        @Override
                        public void catchEx(SDKError t) {

                        }
                    });
                    tvPptCount.setText(String.format("%s/%s", pptPage, pptTotalPage));
                    tvPptCountP.setText(String.format("%s/%s", pptPage, pptTotalPage));
                } else {
                    ToastUtil.getToast().show(getApplicationContext(), "已经是第一页了");
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.bt_barrage, R.id.bt_barrage2})
    public void onCheckedChanged(boolean isChecked) {
        // A checked barrage box hides the overlaid chat list and an unchecked one shows it.
        recyclerMessage.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * 横屏
     *
     * @param isVideo
     */
    public void landscapeConfig(boolean isVideo) {
        // Landscape hides the tabs, pager and more button and removes the root margin. The video
        // area goes full screen, and the chat and controls move into the bottom bars over the
        // video.
        setBlackViewVisible(false);
        LogUtils.d("横屏显示");
        layoutParams.setMargins(0, 0, 0, 0);
        constraintLayout.setLayoutParams(layoutParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        tabLayout.setVisibility(View.GONE);
        ibtMore.setVisibility(View.GONE);
        viewPager.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        topContainer.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        topContainer.setPadding(0, 0, 0, 0);

        // Landscape shows the apply-voice buttons and hides ibtnVoice, depending on whether
        // AgoraClient allows linking the mic.
        ibtApplyVoice.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtApplyVoice2.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtnVoice.setVisibility(View.GONE);
        bottomLinear.setVisibility(View.VISIBLE);
        bottomLinear2.setVisibility(View.VISIBLE);
        recyclerMessage.setVisibility(View.VISIBLE);
        llStudentState.setVisibility(View.GONE);
        llLandStudentState.setVisibility(audioUserList.size() > 0 ? View.VISIBLE : View.GONE);
        // The PPT counter appears only after a PPT page has arrived, because pptCurrentPage starts
        // at -1.
        linearPptCount.setVisibility(pptCurrentPage > 0 ? View.VISIBLE : View.GONE);
        ibtPptNextP.setVisibility(View.GONE);
        ibtPptPrevP.setVisibility(View.GONE);
        tvPptCountP.setVisibility(View.GONE);
        linearNotice2.setVisibility(View.GONE);
        // The landscape notice shows only when a notice exists and the user has not closed it; the
        // marquee restarts with the stored text.
        linearNotice.setVisibility((isCloseNotice || this.noticeContent == null) ? View.GONE : View.VISIBLE);
        if (linearNotice.getVisibility() == View.VISIBLE && this.noticeContent != null) {
            marqueeView.startWithText(noticeContent);
        }
        //初始化
        if (tabLayout.getSelectedTabPosition() == 0) {
            chatMessageAdapter = new LandChatMessageAdapter(emojis, emRoomMessages);
        } else {
            chatMessageAdapter = new LandChatMessageAdapter(emojis, emMessages);
        }
        recyclerMessage.setAdapter(chatMessageAdapter);

        if (isVideo) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        //设置顶部布局参数
        setTopLayoutParams();
        // Full-screen window flag plus immersive system UI, so the video can use the area of the
        // status and navigation bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemNavigationBar();
        refreshRemoteView();
    }

    /**
     * 竖屏
     */
    public void portraitConfig() {
        // Portrait restores the black bars, the tabs and the bottom margin for the navigation bar,
        // and hides the landscape chat overlay and bottom bars.
        setBlackViewVisible(true);
        LogUtils.d("竖屏显示");
        layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        constraintLayout.setLayoutParams(layoutParams);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        // setTopLayoutParams below writes the height again from the current orientation.
        params.height = DensityUtils.dp2px(210);

        topContainer.setVisibility(View.VISIBLE);
        ibtMore.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        bottomLinear.setVisibility(View.GONE);
        bottomLinear2.setVisibility(View.GONE);
        linearPptCount.setVisibility(View.GONE);
        linearNotice.setVisibility(View.GONE);
        recyclerMessage.setVisibility(View.GONE);
        // The portrait speaker strip and the lower black bar swap places: the strip shows only
        // while someone is linked.
        llStudentState.setVisibility(audioUserList.size() > 0 ? View.VISIBLE : View.GONE);
        view_black_bottom2.setVisibility(audioUserList.size() > 0 ? View.GONE : View.VISIBLE);
        llLandStudentState.setVisibility(View.GONE);

        topContainer.setPadding(0, DensityUtils.dp2px(30), 0, 0);
        ibtnVoice.setVisibility(AgoraClient.getInstance().isLinkMicEnable() ? View.VISIBLE : View.GONE);
        ibtApplyVoice.setVisibility(View.GONE);
        ibtApplyVoice2.setVisibility(View.GONE);
        // The portrait PPT controls appear only when a PPT with a known total page count has
        // arrived.
        ibtPptNextP.setVisibility(pptTotalPage > 0 ? View.VISIBLE : View.GONE);
        ibtPptPrevP.setVisibility(pptTotalPage > 0 ? View.VISIBLE : View.GONE);
        tvPptCountP.setVisibility(pptTotalPage > 0 ? View.VISIBLE : View.GONE);
        linearNotice.setVisibility(View.GONE);
        linearNotice2.setVisibility((isCloseNotice || this.noticeContent == null) ? View.GONE : View.VISIBLE);
        if (linearNotice2.getVisibility() == View.VISIBLE && this.noticeContent != null) {
            marqueeView2.startWithText(noticeContent);
        }
        //设置顶部布局参数
        setTopLayoutParams();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showSystemNavigationBar();
        refreshRemoteView();
    }

    private void setTopLayoutParams() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        // Landscape height is 240 dp, portrait is MATCH_PARENT. Width shrinks by 107 dp only in
        // portrait with linked users; for example, a 1080 px screen with dp2px(107) = 321 gives
        // 759 px.
        params.height = ScreenUtils.isLandscape() ? DensityUtils.dp2px(240) : ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = audioUserList.size() > 0 && !ScreenUtils.isLandscape() ? ScreenUtils.getScreenWidth() - DensityUtils.dp2px(107) : ViewGroup.LayoutParams.MATCH_PARENT;
        topContainer.setLayoutParams(params);
    }

    private void refreshRemoteView() {
        // Only asks AgoraClient for user id info; no result is handled here.
        AgoraClient.getInstance().getUserIdInfo();
    }

    private void hideSystemNavigationBar() {
        // Sticky immersive mode hides both system bars and lets a swipe reveal them briefly
        // without changing the layout.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    private void showSystemNavigationBar() {
        // Brings the bars back with dark status-bar icons, while still laying content out behind
        // them.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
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

    @Override
    public void loadLivePullUrlComplete() {

    }

    /**
     * Only code 0 is acted on. A success with an empty URL shows a retry toast; any other code is
     * dropped without feedback.
     */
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

    //水印数据返回
    @Override
    public void showWatermark(WatermarkEntity entity) {
        // A successful watermark is persisted through WaterUtil rather than shown here;
        // loadWatermarkComplete reads it back.
        if (entity.getCode() == 0) {
            WaterDto waterDto = entity.getData();
            WaterUtil.get().saveWater(waterDto);
            LogUtils.d("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    //水印关联数据库更新数据
    @Override
    public void loadWatermarkComplete() {
        // The last stored watermark is used. An empty or null table leaves the watermark view
        // untouched.
        WaterDto waterDto;
        List<WaterDto> waterDtos = WaterDao.getInstance().findAll();
        if (null != waterDtos && waterDtos.size() > 0) {
            waterDto = waterDtos.get(waterDtos.size() - 1);
        } else {
            waterDto = null;
        }
        if (null != waterDto) {
            waterInfoData.setValue(waterDto);
            showWater(waterDto);
        }
    }

    /**
     * 显示水印信息
     *
     * @param waterDto
     */
    private void showWater(WaterDto waterDto) {
        // An updated watermark bypasses both disk and memory cache so the new image is fetched.
        // Loads are skipped once the activity is finishing or destroyed.
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {//新版水印显示
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(watermark);
            }
        } else {//显示老的版本
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl())
                        .into(watermark);
            }
        }

        //透明度
        Integer opacity = waterDto.getOpacity();
        // Opacity is on a 0–255 scale mapped to view alpha; for example, 128 gives 128 / 255 ≈
        // 0.50.
        if (opacity != null) {
            opacity = waterDto.getOpacity();
            watermark.setAlpha(opacity / 255f);
        }
        //设置水印显示类型
        initWater(waterDto.getIs_fix_watermark(), waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(), waterDto.getInterval() == null ? 0 : waterDto.getInterval());
        // Starts the watermark after initWater, even when the type matched no WaterType and init
        // was not called.
        watermark.start();

    }

    /**
     * @param waterType 水印类型
     * @param opacity   透明度
     * @param atintance 时间间隔
     */
    private void initWater(int waterType, int opacity, int atintance) {
        // Maps the int type to its WaterType by value. A value matching none of the five types
        // leaves the watermark uninitialised.
        if (WaterType.FLOAT_TYPE.getWaterType() == waterType) {
            watermark.init(WaterType.FLOAT_TYPE, opacity, atintance);
        } else if (WaterType.FIXED_TYPE.getWaterType() == waterType) {
            watermark.init(WaterType.FIXED_TYPE, opacity, atintance);
        } else if (WaterType.MARQUEE.getWaterType() == waterType) {
            watermark.init(WaterType.MARQUEE, opacity, atintance);
        } else if (WaterType.NONE.getWaterType() == waterType) {
            watermark.init(WaterType.NONE, opacity, atintance);
        } else if (WaterType.EVERY_WHERE.getWaterType() == waterType) {
            watermark.init(WaterType.EVERY_WHERE, opacity, atintance);
        }
    }


    /**
     * Logs player errors. Once playback actually begins, it removes the waiting overlays.
     */
    class CSDEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtils.d(error);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            LogUtils.d("isPlaying:" + isPlaying);
            if (isPlaying == true) {
                hideWait();
            }
        }
    }


    /**
     * Hides the general waiting view, then pulls the stream if the teacher is already in the room.
     * Otherwise it shows the wait-for-teacher overlay.
     */
    private void startLive() {
        LogUtils.d("TeacherJoinRoom:" + AgoraClient.getInstance().isTeacherJoinRoom());
        if (waiteContainer.getVisibility() == View.VISIBLE) {
            waiteContainer.setVisibility(View.GONE);
        }
        if (AgoraClient.getInstance().isTeacherJoinRoom()) {//直接拉流
            waiteTeacherContainer.setVisibility(View.GONE);
            pullVideo();
        } else {
            waiteTeacherContainer.setVisibility(View.VISIBLE);
        }
    }

    //region 聊天监听
    private void addMessageListener() {
        // Each incoming message is added to its list before distributeMessage, because
        // showChatMessage only notifies when the message is the last element of the shown list.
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
                ToastUtil.getToast().show(getApplicationContext(), error);
            }
        });
    }

    private void distributeMessage(XTMessage message) {
        // Routing goes by message type: any type other than text goes to chat page 0 and text goes
        // to page 1. Both kinds are also shown in the landscape overlay while in landscape.
        if (!EMessageType.MESSAGE_TYPE_TEXT.getValue().equals(message.getMessageType())) {//群聊消息
            LiveChatFragment fragment = getLiveChatFragment(0);
            if (fragment != null) fragment.showChatMessage(message);
            LogUtils.d("群聊消息：" + message.getMessage());
            if (ScreenUtils.isLandscape()) {
                showChatMessage(message);
            }
        } else {
            LiveChatFragment fragment = getLiveChatFragment(1);
            if (fragment != null) fragment.showChatMessage(message);
            LogUtils.d("私聊消息" + message.getMessage());
            if (ScreenUtils.isLandscape()) {
                showChatMessage(message);
            }
        }
    }

    public void showChatMessage(XTMessage message) {
        ArrayList<XTMessage> xtMessages = tabLayout.getSelectedTabPosition() == 0 ? emRoomMessages : emMessages;
        // This needs chatMessageAdapter, which exists only after landscapeConfig has run. It is
        // called only in landscape, and inserts only a message that went to the list shown.
        if (xtMessages.isEmpty() || xtMessages.get(xtMessages.size() - 1) != message) {
            return;
        }
        // The new row's index is the last index; for example, a list of 5 messages inserts and
        // scrolls to position 4.
        chatMessageAdapter.notifyItemInserted(xtMessages.size() - 1);
        recyclerMessage.scrollToPosition(xtMessages.size() - 1);
    }

    /**
     * Time of the last accepted send in milliseconds. It starts at 0, so the first send always
     * passes the 5 s check.
     */
    private long sendTime = 0;

    public boolean sendMessage(String message, boolean toRoom) {
        // Checks run in order: mute, then rate limit, then empty text. Each failure shows a toast
        // and returns false without touching sendTime.
        if (isForbidden || isAllbidden) {
            ToastUtil.getToast().show(getApplicationContext(), "您已被禁言");
            return false;
        }

        // At most one send per 5 s. A send at 13000 ms after one at 10000 ms differs by 3000 <
        // 5000 and is refused.
        if (System.currentTimeMillis() - sendTime < 5 * 1000) {
            ToastUtil.getToast().show(getApplicationContext(), "您发送信息速度过快，请稍后再试");
            return false;
        }

        if (TextUtils.isEmpty(message)) {
            ToastUtil.getToast().show(getApplicationContext(), "发送的信息不能为空");
            return false;
        }

        // Sent messages are added to their list only in the completion callback, so they join the
        // lists the same way received ones do.
        if (toRoom) {
            AgoraClient.getInstance().chatManager().sendMessage(this, message, new ChatManager.OnMessageSendListener() {
                @Override
                public void sendCompete(XTMessage sendMessage) {
                    emRoomMessages.add(sendMessage);
                    distributeMessage(sendMessage);
                }
            });
        } else {
            AgoraClient.getInstance().chatManager().sendMessageToTeacher(this, message, new ChatManager.OnTeacherMessageSendListener() {
                @Override
                public void sendCompete(XTMessage sendMessage) {
                    emMessages.add(sendMessage);
                    distributeMessage(sendMessage);
                }

                @Override
                public void error(XTMessage messageInfo, String errorMsg) {
                    ToastUtil.getToast().show(getApplicationContext(), errorMsg);
                }
            });
        }

        // The timestamp is taken when the send is dispatched, not when it completes, so a failed
        // teacher send still starts the 5 s wait.
        sendTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 按聊天类型获取聊天页面
     *
     * @param type
     * @return
     */
    private LiveChatFragment getLiveChatFragment(int type) {
        // Returns the first attached LiveChatFragment with the given chat type, or null when none
        // is attached; every caller checks for null.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) fragment;
                if (liveChatFragment.getChatType() == type) {
                    return liveChatFragment;
                }
            }
        }

        return null;
    }

    //endregion 聊天监听

    //region 学生状态监听

    private Set<Student> studentAttrs = new HashSet<>();
    /**
     * callUidList holds the uids of users currently linked, with s stripped. studentAttrs keeps
     * the latest attributes reported for each student.
     */
    private Set<String> callUidList = new HashSet<>();

    private void addStudentStateChangeListener() {
        AgoraClient.getInstance().setStudentStateChangeListener(new StudentStateChangeListener() {
            // Keeps the reported local student and at most one entry per student uid. The set is
            // then rebuilt into the speaker list by setCallData.
            @Override
            public void changeListener(Student student, Student localStudent, Teacher localTeacher) {
                localAttr = localStudent;
                for (Iterator<Student> iterator = studentAttrs.iterator(); iterator.hasNext(); ) {
                    Student next = iterator.next();
                    if (next != null && !TextUtils.isEmpty(next.uid) && student != null && !TextUtils.isEmpty(student.uid)) {
                        // Uids match with or without the letter s on either side. For example, a
                        // stored "s42" is replaced by a new "42".
                        if (next.uid.equals(student.uid) || next.uid.replace("s", "").equals(student.uid) || next.uid.equals(student.uid.replace("s", ""))) {
                            iterator.remove();
                        }
                    }
                }
                if (student != null) {
                    studentAttrs.add(student);
                    onlineStudent.add(student);
                }

                LogUtils.d("连麦，回调频道学生信息：", student, "本地用户信息：", localStudent);
                LogUtils.d("连麦,添加studentList：", student, "本地用户信息：", localStudent);
                setCallData();
            }
        });
    }

    /**
     * 刷新连麦用户列表
     */
    private void setCallData() {
        // Rebuilds the speaker list from scratch: the local student goes first if linked, then
        // each other linked student. localAttr must already be set, since its uid is read
        // unguarded.
        audioUserList.clear();
        LogUtils.d("连麦 localAttr.uid=" + localAttr.uid, "&&callUidList=" + callUidList, "studentAttrs=" + studentAttrs);
        if (callUidList.contains(localAttr.uid.replace("s", "")) || callUidList.contains(localAttr.uid)) {
            audioUserList.add(0, localAttr);
            LogUtils.d("连麦 添加到列表：" + localAttr);
        }
        for (Student next : studentAttrs) {
            if (next != null && !TextUtils.isEmpty(next.uid) && (callUidList.contains(next.uid.replace("s", "")))) {
                audioUserList.add(next);
                LogUtils.d("连麦,添加studentList：", next);
            }
        }

        LogUtils.d("连麦studentList.size=", audioUserList.size());
        if (audioUserList.size() > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
            // With speakers, the video area fills the height in landscape and a third of the
            // height in portrait; for example, 1800 px gives 600 px. Width is reduced by 107 dp in
            // landscape only.
            params.height = ScreenUtils.isLandscape() ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().heightPixels / 3;
            params.width = ScreenUtils.isLandscape() ? ScreenUtils.getScreenWidth() - DensityUtils.dp2px(107) : ViewGroup.LayoutParams.MATCH_PARENT;
            topContainer.setLayoutParams(params);

            llStudentState.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
            llLandStudentState.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
            voiceIconAdapter.notifyDataSetChanged();
            view_black_bottom2.setVisibility(View.GONE);
        } else {
            llStudentState.setVisibility(View.GONE);
            llLandStudentState.setVisibility(View.GONE);
            voiceIconAdapter.notifyDataSetChanged();
            view_black_bottom2.setVisibility(View.VISIBLE);
        }
    }


    private void addOnlinePersonUidListener() {
        AgoraClient.getInstance().setOnLinePersonListener(uidList -> {
            // Empties the set before the new list is stored, so users missing from this update
            // drop out of the speaker list.
            callUidList.removeAll(callUidList);
            List<String> uids = new ArrayList<>();
            for (int i = 0; i < uidList.size(); i++) {
                String replace = uidList.get(i);
                try {
                    // Every s is stripped so that setCallData can compare bare numeric uids.
                    replace = replace.replace("s", "");
                } catch (Exception e) {
                    LogUtils.d("replace error ,not have -> s");
                }
                uids.add(replace);
            }

            callUidList.addAll(uids);
            LogUtils.d("连麦uidList：", uidList);
            setCallData();
        });
    }

    //endregion 学生状态监听

    //region 公告监听
    private void addNoticeListener() {
        AgoraClient.getInstance().setNoticeInfoListener(new NoticeInfoListener() {
            @Override
            public void noticeInfo(String content, String title) {
                LogUtils.d("noticeContent:", content);
                // The text is stored for later orientation switches. Only the bar for the current
                // orientation is shown and its marquee started, even if the user closed an earlier
                // notice.
                noticeContent = content;
                linearNotice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                linearNotice2.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
                if (ScreenUtils.isLandscape()) {
                    marqueeView.startWithText(content);
                } else {
                    marqueeView2.startWithText(content);
                }
            }
        });
    }

    //endregion 公告监听

    //region 在线用户监听

    Set<Student> onlineStudent = new HashSet<>();

    private void addOnlineMenberInfoListener() {
        AgoraClient.getInstance().setChannelOnLineMenberListener((ArrayList<Student> list, Teacher t, Assistant a) -> {
            // Each callback replaces the whole member snapshot under the activity's lock.
            // onUserOffline and the state listener also change onlineStudent afterwards.
            synchronized (this) {
                LogUtils.d("在线学生：", list, "老师：", t, "助教：", a);
                onlineStudent.clear();
                onlineStudent.addAll(list);
                onlineTeacher = t;
                onlineAssistant = a;
            }
        });
    }

    //endregion 在线用户监听

    //region 禁言监听
    private void addMuteListener() {
        // Each callback updates one flag and then pushes both flags, plus a status text, to the
        // chat pages.
        AgoraClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String uid, long muteEndTs) {
                super.muteUser(uid, muteEndTs);
                isForbidden = true;
                LogUtils.d("禁言：" + uid);
                changeUserMuteState(isForbidden, isAllbidden, "您已被禁言");
            }

            @Override
            public void muteAllUser() {
                super.muteAllUser();
                isAllbidden = true;
                LogUtils.d("全体禁言");
                changeUserMuteState(isForbidden, isAllbidden, "全局禁言中...");
            }

            @Override
            public void deMuteAllUser() {
                super.deMuteAllUser();
                isAllbidden = false;
                LogUtils.d("解除全体禁言");
                changeUserMuteState(isForbidden, isAllbidden, "");
            }

            @Override
            public void deMuteUser(String uid, long muteEndTs) {
                super.deMuteUser(uid, muteEndTs);
                isForbidden = false;
                LogUtils.d("解除禁言：" + uid);
                changeUserMuteState(isForbidden, isAllbidden, "");
            }
        });
    }

    /**
     * Chat page 0 gets the class-wide mute and page 1 gets the personal mute, matching the room
     * and teacher targets used by sendMessage.
     */
    private void changeUserMuteState(boolean isForbidden, boolean isAllbidden, String message) {
        LiveChatFragment classmateFragment = getLiveChatFragment(0);
        if (classmateFragment != null) classmateFragment.changeUserMuteState(isAllbidden, message);
        LiveChatFragment teacherFragment = getLiveChatFragment(1);
        if (teacherFragment != null) teacherFragment.changeUserMuteState(isForbidden, message);
    }


    //endregion 禁言监听

    //region 登录聊天室

    private void loginXTChatRoom() {
        // Logs into the chat service only when pull info exists. It also sets the user fields and
        // the default localAttr that later handlers rely on.
        if (livePullInfo == null) {
            return;
        }

        int courseId = livePullInfo.getLiveId();
        nickName = livePullInfo.getChat().getChat_nkn();

        userFace = UserManager.getInstance().getLoginUser().getUserface();
        userInfo = UserManager.getInstance().getLoginUser();
        //本地学生信息，默认为默认学生
        localAttr = new Student(String.valueOf(userInfo.getUid()), nickName, userFace, 1, 1);

        // The token carries the current time in whole seconds and the live id as course id.
        XTToken xtToken = new XTToken("XT_TOKEN_SECRET", System.currentTimeMillis() / 1000, courseId);
        AgoraClient.getInstance().setUserInfo(nickName, userFace);
        // Login passes the agency and class ids, the same pair joined into the RtcEngine channel
        // name in linkMicPickUser.
        AgoraClient.getInstance()
                .login(this, xtToken, userInfo.getUid(), false, linkListener, agencyId, classId);
        LogUtils.d("courseId:", courseId);
    }

    /**
     * Connection callbacks only log or defer to the base class; failures leave the screen as it
     * is.
     */
    private LinkListener linkListener = new LinkListener() {
        @Override
        public void linkSuccess() {
            super.linkSuccess();
            LogUtils.d("连接成功");
        }

        @Override
        public void linkError(String error) {
            super.linkError(error);
            LogUtils.d("断开连接");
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

    //endregion 登录聊天室

    //region 白板默认不允许操作监听

    private void addWhiteInfoListener() {
        AgoraClient.getInstance().setWhiteInfoListener(new WhiteInfoListener() {
            @Override
            public void setWhiteInfo(String uuid, String roomToken) {
                mRoomToken = roomToken;
                // The token is saved for PPT conversion before joining. The joined Room becomes
                // the target for PPT scenes and page previews.
                whiteSdk.joinRoom(new RoomParams(uuid, roomToken), new AbstractRoomCallbacks() {
                    @Override
                    public void onPhaseChanged(RoomPhase phase) {
                        super.onPhaseChanged(phase);

                    }

                    @Override
                    public void onRoomStateChanged(RoomState modifyState) {
                        super.onRoomStateChanged(modifyState);
                    }
                }, new Promise<Room>() {
                    @Override
                    public void then(Room room) {
                        LargeClassActivity.this.room = room;

                        // The student's whiteboard is read-only; the result and any error are
                        // ignored.
                        LargeClassActivity.this.room.setWritable(false, new Promise<Boolean>() {
                            @Override
                            public void then(Boolean isOk) {

                            }

                            @Override
                            public void catchEx(SDKError t) {
                            }
                        });
                    }

                    @Override
                    public void catchEx(SDKError t) {
                    }
                });
            }
        });
    }

    //endregion 白板默认不允许操作监听

    //region 直播开始、停止监听
    private void addLiveListener() {
        AgoraClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isStartLive) {
                LogUtils.d("LIVE_START: " + isStartLive);
                // A live start pulls the stream. A stop shows the waiting overlay and the cover,
                // hides the speaker strips and mutes the local microphone.
                if (isStartLive) {
                    LogUtils.d("老师开播，开始拉流");
                    pullVideo();
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    if (waiteContainer.getVisibility() == View.VISIBLE) {
                        waiteContainer.setVisibility(View.GONE);
                    }
                    if (waiteTeacherContainer.getVisibility() != View.VISIBLE) {
                        waiteTeacherContainer.setVisibility(View.VISIBLE);
                    }

                    LogUtils.d("老师下播，停止拉流");
                    cover.setVisibility(View.VISIBLE);

                    if (llStudentState.getVisibility() == View.VISIBLE) {
                        llStudentState.setVisibility(View.GONE);
                        view_black_bottom2.setVisibility(View.VISIBLE);
                    }
                    if (llLandStudentState.getVisibility() == View.VISIBLE) {
                        llLandStudentState.setVisibility(View.GONE);
                    }

                    switchUserAudience();
                }
            }

            // Here isLinkMic is the parameter, not the field. It decides whether the voice buttons
            // appear or the student is muted and dropped from the channel; the field itself is
            // unchanged.
            @Override
            public void linkMicStatus(boolean isLinkMic, int status) {
                isRequestLinkMic = false;
                if (isLinkMic) {
                    ibtApplyVoice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                    ibtApplyVoice2.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                    ibtnVoice.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    ibtApplyVoice2.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                } else {
                    ibtnVoice.setVisibility(View.GONE);
                    ibtApplyVoice.setVisibility(View.GONE);
                    ibtApplyVoice2.setVisibility(View.GONE);
                    switchUserAudience();
                    if (player != null) player.setVolume(1);
                    if (mRtcEngine != null) {
                        mRtcEngine.leaveChannel();
                        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                    }
                }
            }

            // When the link ends, the buttons are reset to apply and the speaker strips hidden.
            // stopLinkMic is sent only if this side still believes it is linked.
            @Override
            public void linkMicStop(boolean isleaveLinkMic) {
                if (isleaveLinkMic) {
                    ibtApplyVoice.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                    ibtApplyVoice2.setVisibility(ScreenUtils.isLandscape() ? View.VISIBLE : View.GONE);
                    ibtnVoice.setVisibility(ScreenUtils.isLandscape() ? View.GONE : View.VISIBLE);
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    ibtApplyVoice2.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibt_apply_voice_select));
                    llStudentState.setVisibility(View.GONE);
                    view_black_bottom2.setVisibility(View.VISIBLE);
                    llLandStudentState.setVisibility(View.GONE);

                    switchUserAudience();
                    if (isLinkMic) {
                        AgoraClient.getInstance().chatRoomManager().stopLinkMic();
                        isRequestLinkMic = false;
                    }
                }
            }

            // A pick joins the RtcEngine channel named agency id, an underscore, then class id;
            // for example, 12 and 34 give "12_34". Missing extras give "-1_-1". The player is
            // silenced and the microphone turned on.
            @Override
            public void linkMicPickUser(boolean isPicked, Integer uid) {
                if (isPicked) {
                    String channelName = agencyId + "_" + classId;
                    joinAgoraChanel(channelName);
                    if (player != null) player.setVolume(0);
                    isLinkMic = true;
                    ibtApplyVoice.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
                    ibtApplyVoice2.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
                    ibtnVoice.setBackground(getDrawable(R.drawable.ibt_hung_up_select));
                    AgoraClient.getInstance().updateLocalAttribute(new Student(String.valueOf(userInfo.getUid()), nickName, userFace, 0, 1));
                    AgoraClient.getInstance().getUserIdInfo();
                    switchUserBroadcaster(uid);
                }
            }

        });
    }

    /**
     * The uid argument is not used; only the local microphone is enabled and unmuted.
     */
    private void switchUserBroadcaster(int uid) {
        if (mRtcEngine == null) return;

        mRtcEngine.enableLocalAudio(true);
        mRtcEngine.muteLocalAudioStream(false);
    }

    /**
     * Mutes the local stream before disabling local audio, and restores player volume that
     * linkMicPickUser set to 0.
     */
    private void switchUserAudience() {
        if (mRtcEngine == null) return;

        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.enableLocalAudio(false);
        if (player != null) player.setVolume(1);
    }
    //endregion 直播开始、停止监听

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops any link, disconnects the chat client, releases the player, then leaves the channel
     * and destroys the engine. Each of these is guarded so a partly built session can still be
     * torn down.
     */
    private void doDestroy() {
        audioUserList.clear();

        if (isLinkMic) AgoraClient.getInstance().chatRoomManager().stopLinkMic();
        AgoraClient.getInstance().disconnect();

        // Releasing the ExoPlayer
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


    //region  老师推送ppt监听

    private int pptCurrentPage = -1;
    /**
     * Both start at -1 so the PPT controls stay hidden until the first PPT callback.
     */
    private int pptTotalPage = -1;

    private void addPPTListener() {
        AgoraClient.getInstance().setPptInfoListener(new PPTInfoListener() {
            @Override
            public void pptInfoListener(int page, int length, String pptInfo) {
                LogUtils.d("设置ppt内容：", pptInfo);
                // A PPT replaces the video: the stream is stopped and the whiteboard container
                // shown before conversion starts.
                stopStream();
                pptCurrentPage = page;
                pptTotalPage = length;
                pptPage = pptCurrentPage;
                pptPath = pptInfo;
                relativeWhite.setVisibility(View.VISIBLE);
                // Conversion uses the room token from the last white info callback; progress and
                // failure are ignored.
                Converter converter = new Converter(mRoomToken);
                converter.startConvertTask(pptInfo, Converter.ConvertType.Dynamic,
                        new ConverterCallbacks() {
                            @Override
                            public void onProgress(Double progress, ConversionInfo convertInfo) {

                            }

                            @Override
                            public void onFinish(ConvertedFiles ppt, ConversionInfo convertInfo) {
                                if (ppt.getScenes() != null && room != null) {
                                    // Converted scenes are inserted at index 0 under "dynamic" and
                                    // the room jumps to "dynamic/1". This only happens if a room
                                    // has already been joined.
                                    room.putScenes("dynamic", ppt.getScenes(), 0);
                                    room.setScenePath("dynamic/1");
                                }
                            }

                            @Override
                            public void onFailure(ConvertException e) {
                            }
                        });
            }
        });
    }

    /**
     * Hides the video and top controls and releases the player; a later pullVideo builds a new
     * player.
     */
    private void stopStream() {
        surfaceView.setVisibility(View.GONE);
        topControlView.setVisibility(View.GONE);
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(true);
            player.release();
            player = null;
        }
    }
    //endregion 老师推送ppt监听

    //region 老师问答监听相关内容
    private QADto qaDto = null;

    private void addQAListener() {
        AgoraClient.getInstance().setQaStateChangeListener(new QAStateChangeListener() {
            @Override
            public void QAStart(XTQAMessage qaMessage) {
                // A new question replaces qaDto and opens the dialog in answer mode.
                qaDto = new QADto(qaMessage.getQuestion_type(), qaMessage.getQuestion(), qaMessage.getAnswer(), qaMessage.getOption());
                showQADialog(qaDto, true);
            }

            @Override
            public void QAStop() {
                if (qaDialog != null && qaDialog.getShowsDialog() && qaDialog.getDialog() != null && qaDialog.getDialog().isShowing()) {
                    qaDialog.dismiss();
                }

                // After a stop, qaDto is kept unless the question type is 0, so a later
                // QAShowResult can still show the results.
                if (qaDto != null && qaDto.getQuestion_type().intValue() == 0) {
                    qaDto = null;
                }
            }

            @Override
            public void QAShowResult() {
                // Shows results for the last question, if any, then forgets it; showQADialog
                // ignores a null qaDto.
                showQADialog(qaDto, false);
                qaDto = null;
            }
        });
    }

    //endregion 老师问答监听相关内容

    //region 签到监听

    private void addSignInListener() {
        AgoraClient.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void signInStart(XTSignInMessage signInMessage) {
                // A countdown without seconds defaults to 60.
                showSignInDialog(signInMessage.getSec() == null ? 60 : signInMessage.getSec());
            }

            @Override
            public void signInStop() {
                if (signInDialog != null && signInDialog.getShowsDialog()) {
                    signInDialog.dismiss();
                }
            }
        });
    }

    //endregion 签到监听

    //region 抽奖监听
    private void addPrizeDrawListener() {
        AgoraClient.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void prizeDrawStart() {
                showPrizeDrawDialog();
            }

            @Override
            public void prizeDrawStop(boolean isWinning, String prizeName) {
                if (prizeDrawDialog != null && prizeDrawDialog.getShowsDialog()) {
                    // Results are shown only if the dialog exists and shows as a dialog: state 1
                    // means winning and 2 means not. showPrizeDrawDialog uses 0 for a draw in
                    // progress.
                    prizeDrawDialog.setPrizeDrawState(isWinning ? 1 : 2, prizeName);
                }
            }
        });
    }
//endregion 抽奖监听

    /**
     * 老师共享屏幕
     */
    private void addShareScreenListener() {
        AgoraClient.getInstance().setShareScreenListener(new ShareScreenListener() {
            @Override
            public void shareScreen(boolean isScreenShare) {
                LogUtils.d("shareScreen:" + isScreenShare);
                // Screen sharing only triggers a user info refresh; the 500 ms delayed task does
                // nothing.
                refreshRemoteView();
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
            public void state(boolean state) {
                // Every teacher presence change reruns startLive, which pulls or shows the waiting
                // overlay.
                startLive();
            }
        });
    }

    /**
     * 显示问答框
     */
    private void showQADialog(QADto qaDto, boolean isExpand) {
        // One dialog is reused. Arguments are replaced each time, and a dialog that already has a
        // window is reset for a new question rather than shown again.
        if (qaDto == null) return;

        if (qaDialog == null) qaDialog = new QuestionDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qaDto);
        qaDialog.setArguments(bundle);
        if (qaDialog.getDialog() != null && isExpand) qaDialog.resetQA();
        else qaDialog.show(getSupportFragmentManager(), "qaDialog");

        // Sending an answer marks qaDto as sent, so a later result view keeps the student's choice
        // instead of clearing it.
        qaDialog.setOnClickSendListener(listener -> {
            AgoraClient.getInstance().functionManager().sendAnswer(listener);
            ToastUtil.getToast().sendComplete(getApplicationContext());
            qaDto.setSend(true);
            qaDialog.dismiss();
        });
        qaDialog.setOnDialogViewCreatedListener(() -> {
            // In result mode, an unsent answer is cleared before the results show. The dialog can
            // then be closed with back, but not by touching outside.
            if (!isExpand && !qaDto.isSend()) qaDialog.clearSelected();

            if (!isExpand) qaDialog.showResult();
            else qaDialog.resetQA();

            if (qaDialog.getDialog() != null) {
                qaDialog.setCancelable(true);
                qaDialog.getDialog().setCancelable(true);
                qaDialog.getDialog().setCanceledOnTouchOutside(false);
                LogUtils.d("设置关闭打开");
            }
        });
    }

    /**
     * 在线用户
     */
    private void showMoreDialog() {
        Bundle bundle = new Bundle();
        // The dialog gets a copy of the current online set, so later changes do not alter an open
        // dialog.
        bundle.putParcelableArrayList("members", new ArrayList<>(onlineStudent));
        bundle.putInt("live_type", live_type);
        if (onlineTeacher != null) {
            bundle.putSerializable("teacher", onlineTeacher);
        }
        if (onlineAssistant != null) {
            bundle.putSerializable("assistant", onlineAssistant);
        }

        liveMoreDialog.setArguments(bundle);
        liveMoreDialog.show(getSupportFragmentManager(), "livemoredialog");
    }

    /**
     * 语音提示框
     */
    private void showCloseAudioDialog() {
        if (voiceDialog == null) voiceDialog = new VoiceDialog();

        Bundle bundle = new Bundle();
        // The dialog opens with muteAudio true when localAttr.muteAudio is 0. isCloseAudio is
        // whatever the dialog last reported through its listener.
        bundle.putBoolean("muteAudio", localAttr.muteAudio == 0);
        voiceDialog.setArguments(bundle);
        voiceDialog.show(getSupportFragmentManager(), "LargeClassLiveActivity");
        voiceDialog.setOnCloseAudioListener(isCloseAudio -> this.isCloseAudio = isCloseAudio);
        voiceDialog.setOnDismissListener(() -> {
            // Nothing changes when the choice equals the flag the dialog opened with; for example,
            // opening with muteAudio 0 (flag true) and closing with isCloseAudio true returns
            // early.
            if (isCloseAudio != (localAttr.muteAudio == 0)) return;

            local = new Student(String.valueOf(userInfo.getUid()), nickName, userFace, isCloseAudio ? 1 : 0, 1);
            if (isCloseAudio) {
                // The engine is used without a null check, so this path assumes mRtcEngine still
                // exists while the speaker list is shown.
                mRtcEngine.enableLocalAudio(false);
                mRtcEngine.muteLocalAudioStream(true);
            } else {
                mRtcEngine.enableLocalAudio(true);
                mRtcEngine.muteLocalAudioStream(false);
            }
            AgoraClient.getInstance().updateLocalAttribute(local);
            AgoraClient.getInstance().getUserIdInfo();
            LogUtils.d("local学生:", local);
        });
    }

    /**
     * 抽奖对话框
     */
    private void showPrizeDrawDialog() {
        if (prizeDrawDialog == null) prizeDrawDialog = new PrizeDrawDialog();

        // A draw that starts while the dialog is showing resets it to state 0 instead of opening
        // it again.
        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) prizeDrawDialog.setPrizeDrawState(0, null);
        else prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
    }

    /**
     * 签到对话框
     */
    private void showSignInDialog(int timeCount) {
        if (signInDialog == null) signInDialog = new SignInDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", timeCount);
        signInDialog.setArguments(bundle);
        // The dialog is shown only if not already added; a repeated start only refreshes its
        // arguments and click listener.
        if (!signInDialog.isAdded()) signInDialog.show(getSupportFragmentManager(), "signInDialog");
        signInDialog.setOnClickListener(() -> {
            AgoraClient.getInstance().functionManager().signIn();
        });
    }

}
