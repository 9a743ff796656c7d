/*
 * Plays a live video stream with libVLC on a SurfaceView while running a chat room through
 * XTClient, an Agora voice call for hand-raise "link mic", and a watermark overlay. initViews sets
 * things up in a fixed order: handler, intent extras, chat listeners and login, emoji grid, chat
 * list, then the VLC player. It pulls the stream if a URL exists and requests the watermark when a
 * user is logged in. If the URL is missing, the reload button asks LivePullUrlPresenter for one,
 * and showLivePullUrl builds the player. Chat callbacks set the flags isForbidden,
 * isRequestLinkMic and isLinkMic, which the click handlers and onDestroy read.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerLivePlayComponent;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.LivePullUrlContract;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.EmojiUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.VLCUtils;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.enums.WaterType;
import com.brarovia.video.utils.WaterUtil;
import com.brarovia.xtchat.XTClient;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.brarovia.xtchat.listener.BindUidListener;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class LivePlayActivity extends BaseActivity implements MediaPlayer.EventListener, LivePullUrlContract.View, WatermarkContract.View {


    /**
     * Intent key of the Parcelable LivePullInfo read by initLiveInfo. The cover and title come
     * from a second extra whose key is written inline there.
     */
    public static final String EXTRA_LIVE_PULL_INFO = "LivePlayActivity_EXTRA_LIVE_PULL_INFO";


    private static final String TAG = LivePlayActivity.class.getName();

    /**
     * Filled by the Dagger component in initInjector. Results come back through showLivePullUrl
     * and loadLivePullUrlComplete.
     */
    @Inject
    LivePullUrlPresenter livePullUrlPresenter;

    /**
     * Filled by the same component. It reports through showWatermark, then loadWatermarkComplete,
     * which is what actually displays a watermark.
     */
    @Inject
    WatermarkPresenter watermarkPresenter;

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    @BindView(R.id.surface_container)
    View surfaceContainer;

    @BindView(R.id.cover)
    ImageView coverIV;

    @BindView(R.id.emoji)
    RecyclerView emojiRecycler;

    @BindView(R.id.live_person)
    TextView livePersonTV;

    @BindView(R.id.watermark)
    ImageView watermarkIV;


    @BindView(R.id.left_time)
    TextView leftTimeTV;

    @BindView(R.id.switch_video_size)
    CheckBox switchVideoSizeCB;

    @BindView(com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.title)
    TextView titleTV;

    @BindView(R.id.video_control_panel)
    View videoControlPanel;

    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;

    @BindView(R.id.chat_msg)
    EditText chatMsgET;

    /**
     * Asset paths of emoji images, paired by index with emojiKeys in initEmojiRecycler; emojiKeys
     * must be at least as long as this array.
     */
    @BindArray(R.array.emoji_path)
    String[] paths;

    /**
     * Text keys that stand for each emoji in messages. getFace replaces each occurrence with the
     * image at the same index in paths.
     */
    @BindArray(R.array.emoji_key)
    String[] emojiKeys;

    @BindView(R.id.link_mic)
    View linkMicView;

    @BindView(R.id.link_mic_pic)
    ImageView linkMicPic;

    @BindView(R.id.link_mic_name)
    TextView linkMicName;

    @BindView(R.id.bottom_view)
    View bottomView;


    /**
     * Shared by emojiAdapter, which shows the picker grid, and chatMessageAdapter, which renders
     * keys in messages. initEmojiRecycler rebuilds it.
     */
    private final ArrayList<EmojiDto> emojis = new ArrayList<>();

    private final EmojiAdapter emojiAdapter = new EmojiAdapter(emojis);

    /**
     * Comes from the intent and is replaced by showLivePullUrl. Its live id also serves as the
     * chat token's room and the Agora channel name.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Created by initVlc only when a pull URL exists, so every use outside the VLC callbacks
     * checks for null first.
     */
    private MediaPlayer mediaPlayer;
    private LibVLC libVLC;
    /**
     * Holds at most one floating-watermark timer. floatWater cancels the previous one before
     * scheduling, and onDestroy cancels the last.
     */
    private Timer floatTimer;
    private Handler handler;

    /**
     * Video output of mediaPlayer, bound to surfaceView. onPause detaches it and onResume
     * reattaches it before playing.
     */
    private IVLCVout ivlcVout;
    /**
     * An empty value means there is no stream to play. It is saved and restored under the
     * "pullUrl" key.
     */
    private String liveUrl = "";

    /**
     * Backing list of chatMessageAdapter. Messages are only ever appended: by receiveMessage, or
     * on restore from saved state.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();

    private final ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(emojis, emMessages);

    /**
     * muteUser and muteAllUser set this; only deMuteAllUser clears it. sendMessage refuses to send
     * while it is true.
     */
    private boolean isForbidden = false;

    /**
     * Set when the hand-raise request goes out. linkMicStatus and linkMicStop clear it, which
     * allows a new request.
     */
    private boolean isRequestLinkMic = false;

    private RtcEngine mRtcEngine;

    private IRtcEngineEventHandler mRtcEventHandler;

    /**
     * Message codes for the main-thread handler. For WHAT_SET_SURFACE_VIEW_SIZE, arg1 carries the
     * width and arg2 the height in pixels.
     */
    private final int WHAT_HIDE_CONTROL_PANEL = 0x0a;

    private final int WHAT_SET_SURFACE_VIEW_SIZE = 0x0b;

    /**
     * Time in milliseconds of the last accepted send. Starting at 0 lets the first message pass
     * the 5000 ms throttle.
     */
    private long sendTime = 0;

    /**
     * Becomes true once this user is picked for a call. linkMicStop and onDestroy then tell the
     * chat room to stop the link mic.
     */
    private boolean isLinkMic = false;

    /**
     * Width and height from getDimension, which returns pixels. Used to keep the moving watermark
     * inside the screen width.
     */
    private float[] waterSize;

    /**
     * floatWater picks index 0 or 1 at random, pinning the watermark to the top or the bottom
     * edge.
     */
    private int[] gravity = {Gravity.TOP, Gravity.BOTTOM};

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void initInjector() {

        // Both modules get this activity as their view. The shared net component supplies
        // networking, and inject fills the two @Inject presenters.
        DaggerLivePlayComponent.builder()
                .livePullUrlModule(new LivePullUrlModule(this))
                .watermarkModule(new WatermarkModule(this))
                .netComponent(NetComponentHelper.getNetComponent())
                .build()
                .inject(this);

    }

    @Override
    protected void initViews() {

        // An activity that starts in landscape goes fullscreen with hidden system bars at once.
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemNavigationBar();
        }

        // initLiveInfo must run before initChatRoom and initVlc, because the chat login reads the
        // live id and initVlc reads the pull URL from livePullInfo.
        initHandler();

        initLiveInfo();

        initChatRoom();

        initEmojiRecycler();

        initChatMessageRecycler();

        initVlc();

        // liveUrl is non-empty only if initVlc built a player, so pullVideo has something to
        // restart.
        if (!TextUtils.isEmpty(liveUrl)) {
            LogUtils.d("开始拉流:" + liveUrl);
            pullVideo();
        }

        waterSize = new float[]{getResources().getDimension(R.dimen.water_width), getResources().getDimension(R.dimen.water_height)};

        // The watermark is requested only for a logged-in user, using that user's school id and
        // uid.
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            UserInfo userInfo = userManager.getLoginUser();
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }

    }

    @OnClick({
            R.id.back, R.id.surface_container,
            R.id.reload_live, R.id.choose_emoji, R.id.chat_msg,
            R.id.send, R.id.link_mic})
    public void onClick(View view) {
        switch (view.getId()) {
            // With no URL, a new one is requested with the device id and the result arrives in
            // showLivePullUrl; otherwise the existing player is restarted.
            case R.id.reload_live:
                if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    livePullUrlPresenter.loadLivePullUrl(livePullInfo.getLiveId(), AndroidUtil.getDeviceId(this));
                } else {
                    pullVideo();
                }
                break;
            // In landscape with the size toggle checked, back unchecks it, which goes back to
            // portrait through onCheckedChanged. onBackPressed follows the same rule.
            case R.id.back:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && switchVideoSizeCB.isChecked()) {
                    switchVideoSizeCB.setChecked(false);
                } else {
                    finish();
                }
                break;
            // Tapping the video toggles the control panel. Showing it also posts an auto-hide that
            // fires 3000 ms later.
            case R.id.surface_container:
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                }
                break;
            // Tapping the input box closes the emoji grid so the keyboard can take that space.
            case R.id.chat_msg:
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                }
                break;
            // Toggles the emoji grid and hides the keyboard in both cases, so the two never show
            // together.
            case R.id.choose_emoji:
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                } else {
                    emojiRecycler.setVisibility(View.VISIBLE);
                }
                KeyBoardUtil.hideSoftKeyboard(this);
                break;
            case R.id.send:
                sendMessage();
                break;
            // A second tap while a request is pending only shows a toast. The flag is set before
            // the request, and the button shows a waiting state until a link-mic callback resets
            // it.
            case R.id.link_mic:
                if (isRequestLinkMic) {
                    Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    return;
                }
                isRequestLinkMic = true;
                XTClient.getInstance().chatRoomManager().requestLinkMic();
                linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                linkMicName.setText("等待连麦");
                linkMicPic.setImageResource(R.mipmap.mcic02);
                break;
        }
    }

    /**
     * Example: in portrait, checking the box fails the landscape test and calls landscapeConfig.
     * In landscape, unchecking it (for instance from back) calls portraitConfig. Unchecking while
     * still in portrait also lands in landscapeConfig.
     */
    @OnCheckedChanged(R.id.switch_video_size)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_video_size) {
            LogUtils.d("全屏" + isChecked);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
                portraitConfig();
            } else {
                landscapeConfig();
            }
        }
    }

    /**
     * Uses the same rule as the back button: in landscape with the box checked, back leaves
     * fullscreen instead of closing the activity.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && switchVideoSizeCB.isChecked()) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Passes the result to EasyPermissions with this activity as the receiver of its callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    /**
     * Hides the navigation and status bars. With sticky immersive mode, a swipe shows them only
     * briefly.
     */
    private void hideSystemNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }


    /**
     * The handler is bound to the main looper so handleMessage may touch views. It is created
     * once; later calls only post another auto-hide.
     */
    private void initHandler() {

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    int what = msg.what;
                    switch (what) {
                        case WHAT_HIDE_CONTROL_PANEL:
                            if (videoControlPanel.getVisibility() == View.VISIBLE) {
                                videoControlPanel.setVisibility(View.GONE);
                            }
                            break;
                        // Example: arg1 = 1280, arg2 = 720 sets the aspect ratio "1280:720", a
                        // 1280×720 VLC window and a 1280×720 surface, the same steps as
                        // setVideoSize.
                        case WHAT_SET_SURFACE_VIEW_SIZE:

                            int videoWidth = msg.arg1;
                            int videoHeight = msg.arg2;

                            mediaPlayer.setAspectRatio(videoWidth + ":" + videoHeight);
                            ivlcVout.setWindowSize(videoWidth, videoHeight);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                            layoutParams.height = videoHeight;
                            layoutParams.width = videoWidth;
                            surfaceView.setLayoutParams(layoutParams);

                            LogUtils.d("动态设置视频尺寸", "width=" + videoWidth + "  height=" + videoHeight);

                            break;
                    }
                }
            };
        }

        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    /**
     * Stop then play reopens the stream from scratch, which is how reload and the live-on callback
     * resume it. Nothing happens while no player exists.
     */
    private void pullVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }

    }

    /**
     * Requests sensor landscape, makes both the container and the surface fill the parent height,
     * centres the surface vertically and hides the bottom chat area.
     */
    private void landscapeConfig() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        surfaceContainer.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        surfaceView.setLayoutParams(layoutParams);

        bottomView.setVisibility(View.GONE);

    }

    /**
     * Locks portrait, fixes the surface and its container at 200 dp high, and shows the bottom
     * area again. The 200 dp height matches the portrait size used by the VLC callbacks.
     */
    private void portraitConfig() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(200);
        surfaceView.setLayoutParams(layoutParams);
        surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);

        bottomView.setVisibility(View.VISIBLE);


    }

    /**
     * Checks run in order: muted, throttled, then empty. Example: with sendTime = 10000 and a send
     * at 13000, the gap of 3000 < 5000 is refused; at 15000 it passes. The text is cleared and
     * sendTime updated only after a send; a server rejection arrives in sendMessageError.
     */
    private void sendMessage() {

        if (isForbidden) {
            Toast.makeText(getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();
            return;
        }
        if (System.currentTimeMillis() - sendTime < 5000) {
            Toast.makeText(getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        String message = chatMsgET.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        XTClient.getInstance().chatManager().sendMessage(message);

        chatMsgET.getText().clear();

        sendTime = System.currentTimeMillis();

    }

    /**
     * Registers every chat listener first, then logs in, so callbacks are in place before the
     * connection starts.
     */
    private void initChatRoom() {

        XTClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage message) {
                super.receiveMessage(message);
                // Appends the message, notifies an insert at the last index and scrolls there, so
                // the newest message stays in view.
                emMessages.add(message);
                chatMessageAdapter.notifyItemInserted(emMessages.size() - 1);
                chatRecycler.scrollToPosition(emMessages.size() - 1);
            }

            @Override
            public void sendMessageError(String s) {
                super.sendMessageError(s);
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });

        // A muteUser call marks this client muted whatever uid it carries. Only a mute-all lift
        // clears the flag.
        XTClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String uid, long muteTime) {
                super.muteUser(uid, muteTime);
                isForbidden = true;
                LogUtils.d("禁言：" + uid);
            }

            @Override
            public void muteAllUser() {
                super.muteAllUser();
                isForbidden = true;
                LogUtils.d("全体禁言");
            }

            @Override
            public void deMuteAllUser() {
                super.deMuteAllUser();
                isForbidden = false;
                LogUtils.d("解除全体禁言");
            }
        });

        // The online count shown is the size of the list the chat server sends.
        XTClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> list) {
                LogUtils.d("当前聊天室" + list.size() + "人");
                livePersonTV.setText(getString(R.string.online_format, list.size()));
            }


            @Override
            public void onStudentChanged() {
            }
        });

        // Live on restarts playback. Live off stops the player and shows the cover again; a later
        // Playing event in onEvent hides it.
        XTClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isOn) {
                if (isOn) {
                    LogUtils.d("老师开播，开始拉流");
                    pullVideo();
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    LogUtils.d("老师下播，开始拉流");
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        coverIV.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Every status update ends a pending request. On shows a fresh hand-raise button. Off
            // hides the control, restores the VLC volume to 100 and leaves the Agora channel.
            @Override
            public void linkMicStatus(boolean isOn, int linkCount) {

                isRequestLinkMic = false;
                if (isOn) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(100);
                    }
                    if (mRtcEngine != null) {
                        mRtcEngine.leaveChannel();
                        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                    }

                }
            }

            // Resets the button to the hand-raise state. If this user was in a call, it also tells
            // the chat room to stop the link mic.
            @Override
            public void linkMicStop(boolean isStop) {
                if (isStop) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                    isRequestLinkMic = false;
                    if (isLinkMic) {
                        XTClient.getInstance().chatRoomManager().stopLinkMic();
                    }

                }
            }

            // Ignores updates where isLink is false. Otherwise it marks this user as linked, shows
            // the in-call state, creates the Agora engine and joins the channel named by the live
            // id.
            @Override
            public void linkMicPickUser(boolean isLink, Integer uid) {

                if (!isLink) {
                    return;
                }

                isLinkMic = true;
                linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                linkMicName.setText("正在通话");
                linkMicPic.setImageResource(R.mipmap.mcic02);

                initializeAgoraEngine();
                joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));

            }

        });

        // A failed uid binding shows the server's message and closes the activity.
        XTClient.getInstance().setBindUidListener(new BindUidListener() {
            @Override
            public void bindStatus(boolean isBind, String message) {
                if (!isBind) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        loginXTChatRoom();
    }

    /**
     * The event handler is created once and reused, while a new engine is created on every call.
     * After a successful join, the VLC volume drops to 1 while the call runs, and linkMicStatus
     * off restores 100. Any failure during creation is logged and rethrown as a RuntimeException.
     */
    private void initializeAgoraEngine() {
        try {
            if (mRtcEventHandler == null) {
                mRtcEventHandler = new IRtcEngineEventHandler() {
                    @Override
                    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                        super.onJoinChannelSuccess(channel, uid, elapsed);
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1);
                            mRtcEngine.setEnableSpeakerphone(true);
                        }
                    }
                };
            }
            // The communication profile puts every participant in a two-way call rather than a
            // broadcaster/audience setup.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinAgoraChanel(String channelName) {
        // Joins with a null token, the channel name, an optional info string and uid 0. With uid
        // 0, Agora assigns the uid itself.
        mRtcEngine.joinChannel(null, channelName, "Extra Optional Data", 0);
    }

    /**
     * Needs a logged-in user, whose uid is bound at login. The token carries the current Unix time
     * in seconds and the live id, and the link callbacks only log.
     */
    private void loginXTChatRoom() {

        UserInfo userInfo = UserManager.getInstance().getLoginUser();

        XTToken token = new XTToken("YOUR_XT_TOKEN_SECRET", System.currentTimeMillis() / 1000,
                livePullInfo.getLiveId());
        XTClient.getInstance().login(token, userInfo.getUid(), new LinkListener() {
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
            public void joinChannelFail(String s) {
                super.joinChannelFail(s);
            }


            @Override
            public void joinChannelSuccess() {
                super.joinChannelSuccess();
            }

        });
    }


    /**
     * Chat messages use a vertical list.
     */
    private void initChatMessageRecycler() {
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatRecycler.setAdapter(chatMessageAdapter);
    }

    /**
     * Reads both intent extras. The online count starts at 0 and the cover image stays visible
     * until playback begins.
     */
    private void initLiveInfo() {
        livePullInfo = getIntent().getParcelableExtra(EXTRA_LIVE_PULL_INFO);
        LiveDto courseDto = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");

        livePersonTV.setText(getString(R.string.online_format, 0));
        GlideApp.with(this).load(courseDto.getCover()).into(coverIV);

        titleTV.setText(courseDto.getVideo_title());

    }

    /**
     * Returns early with no URL, which leaves mediaPlayer, libVLC and ivlcVout null.
     * ":network-caching=100" keeps VLC's network buffer at 100 ms. Scale 0 lets VLC fit the
     * picture to the window size set in onSurfacesCreated.
     */
    private void initVlc() {

        liveUrl = livePullInfo.getPullUrl();
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        LogUtils.d("拉流地址:" + liveUrl);
        ArrayList<String> args = new ArrayList<>(1);
        args.add("--input-fast-seek");

        libVLC = new LibVLC(this, args);
        mediaPlayer = new MediaPlayer(libVLC);
        Media media = new Media(libVLC, Uri.parse(liveUrl));
        media.addOption(":network-caching=100");
        media.nativeSetFlag(0);

        mediaPlayer.setMedia(media);

        ivlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setScale(0);
        ivlcVout.setVideoView(surfaceView);
        ivlcVout.attachViews();
        // Sizes VLC's output when the surface appears. Example: in portrait on a screen 1080 px
        // wide at density 3, 200 dp is 600 px, giving the ratio "1080:600" and a 1080×600 window.
        ivlcVout.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout ivlcVout) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    ivlcVout.setWindowSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + DensityUtils.dp2px(200));
                    ivlcVout.setWindowSize(ScreenUtils.getScreenWidth(), DensityUtils.dp2px(200));
                }


            }

            @Override
            public void onSurfacesDestroyed(IVLCVout ivlcVout) {
            }
        });
        // Player events arrive in onEvent, which measures the video once buffering completes.
        mediaPlayer.setEventListener(this);

    }

    /**
     * Asks VLCUtils for a display size from the track's pixel size, passing 0 in landscape and 200
     * dp in portrait. It falls back to full screen when there is no track, no size, or an area
     * that is not positive; for example, a 0×720 result gives 0 and falls back.
     */
    private void measureLiveSize() {
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                LogUtils.d("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                int videoWidth = videoTrack.width;
                int videoHeight = videoTrack.height;
                final VLCUtils.Size size;

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    size = VLCUtils.measureVideoSize(videoWidth, videoHeight, 0);
                } else {
                    size = VLCUtils.measureVideoSize(videoWidth, videoHeight, DensityUtils.dp2px(200));
                }

                if (size == null) {
                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    int width = size.getWidth();
                    int height = size.getHeight();
                    if (width * height > 0) {
                        setVideoSize(width, height);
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
     * Uses one width/height pair for the VLC aspect ratio, the VLC window and the surface's layout
     * size, so the three stay the same.
     */
    private void setVideoSize(int videoWidth, int videoHeight) {
        mediaPlayer.setAspectRatio(videoWidth + ":" + videoHeight);
        ivlcVout.setWindowSize(videoWidth, videoHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = videoWidth;
        surfaceView.setLayoutParams(layoutParams);

    }

    /**
     * Only two events act: buffering reaching 100 triggers measureLiveSize, and Playing hides the
     * cover. The other cases only log.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Opening:
                break;
            case MediaPlayer.Event.Buffering:
                LogUtils.d("进度" + event.getBuffering());
                if (event.getBuffering() >= 100) {
                    measureLiveSize();
                }
                break;
            case MediaPlayer.Event.Playing:
                LogUtils.d("开始播放" + mediaPlayer.getMedia().getUri());
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.Event.ESAdded:
                LogUtils.d("ESAdded");
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.d("停止缓存");
                break;
            case MediaPlayer.Event.MediaChanged:
                LogUtils.d("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            case MediaPlayer.Event.Stopped:
                LogUtils.d("视频已经停止");
                break;
            case MediaPlayer.Event.Paused:
                break;
            default:
                break;
        }
    }

    /**
     * Only code 0 is handled; any other code is ignored silently. A valid response with a URL
     * builds the player and starts it, and an empty URL shows a failure toast.
     */
    @Override
    public void showLivePullUrl(LivePullUrlEntity livePullUrlEntity) {
        if (livePullUrlEntity.getCode() == 0L) {
            livePullInfo = livePullUrlEntity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {

                liveUrl = livePullInfo.getPullUrl();
                initVlc();
                pullVideo();

            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void loadLivePullUrlComplete() {

    }

    /**
     * Only stores the watermark through WaterUtil; loadWatermarkComplete reads the stored ones and
     * shows one.
     */
    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {


        if (watermarkEntity.getCode() == 0L) {
            WaterDto waterDto = watermarkEntity.getData();
            WaterUtil.get().saveWater(waterDto);
            LogUtils.d("存储水印" + waterDto.getWatermarkUrl());
        }

    }


    /**
     * Shows the last stored watermark. It runs after the request whether or not it succeeded, so a
     * previously stored watermark can still appear.
     */
    @Override
    public void loadWatermarkComplete() {

        List<WaterDto> waterDaoAll = WaterDao.getInstance().findAll();
        WaterDto waterDto = null;
        if (waterDaoAll != null && waterDaoAll.size() > 0) {
            waterDto = waterDaoAll.get(waterDaoAll.size() - 1);
        }
        if (waterDto != null) {
            showWater(waterDto);
        }

    }

    /**
     * An updated watermark skips Glide's disk and memory caches to fetch a fresh image, while an
     * old one may come from the cache. Both skip loading once the activity is finishing or
     * destroyed.
     */
    private void showWater(WaterDto waterDto) {

        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
            }
        }
        if (waterDto.getOpacity() != null) {
            int opacity = waterDto.getOpacity();
            // Maps opacity from 0–255 to alpha 0–1. For example, 128 gives 128/255 ≈ 0.502.
            watermarkIV.setAlpha((float) opacity / 255f);
        }
        int showType = waterDto.getIs_fix_watermark();
        // A missing interval defaults to 10 seconds; floatWater then turns any value of 0 or less
        // into 5.
        int floatTime = waterDto.getInterval() != null ? waterDto.getInterval() : 10;
        watermarkIV.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        // Clears every positioning rule first, so a mode applied earlier leaves no rule behind
        // before a new mode is chosen.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        if (showType == WaterType.MARQUEE.getWaterType()) {
            marqueeWater();
        } else if (showType == WaterType.FLOAT_TYPE.getWaterType()) {
            floatWater(floatTime);
        } else if (showType == WaterType.FIXED_TYPE.getWaterType()) {
            fixWater();
        } else {
            // An unknown display type hides the watermark.
            watermarkIV.setVisibility(View.GONE);
        }

        LogUtils.d("水印=" + waterDto.getWatermarkUrl() + "  type=" + showType);

    }

    /**
     * Pins the watermark to the top-right corner with an 18 dp top margin and a 15 dp right
     * margin.
     */
    private void fixWater() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = DensityUtils.dp2px(18);
        layoutParams.rightMargin = DensityUtils.dp2px(15);
        watermarkIV.setLayoutParams(layoutParams);

    }

    /**
     * Cancels any earlier timer, then repositions the watermark at once and every floatTime
     * seconds. The timer thread posts each change to the UI thread. Example: screen 1080 px and
     * watermark 300 px give a random left margin from 0 to 779, and an equally random top or
     * bottom edge.
     */
    private void floatWater(int floatTime) {

        if (floatTime <= 0) {
            floatTime = 5;
        }
        int containerWidth = ScreenUtils.getScreenWidth();
        int waterWidth = DensityUtils.dp2px(waterSize[0]);
        if (floatTimer != null) {
            floatTimer.cancel();
        }
        Timer timer = new Timer();
        floatTimer = timer;

        final int containerWidth11 = containerWidth;
        final int waterWidth11 = waterWidth;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int leftMargin = (int) (Math.random() * (containerWidth11 - waterWidth11));
                        int topAndBottomMarginIndex = (int) (Math.random() * 2);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
                        if (gravity[topAndBottomMarginIndex] == Gravity.TOP) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        } else {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        }
                        layoutParams.leftMargin = leftMargin;
                        watermarkIV.setLayoutParams(layoutParams);
                    }
                });


            }
        }, 0, floatTime * 1000);
    }

    /**
     * Moves the left margin back and forth from 0 to the screen width minus the watermark width,
     * 10 s per pass. With 300 repeats there are 301 passes, about 3010 s in total. The update
     * listener reuses the same captured layout params each frame.
     */
    private void marqueeWater() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - Math.round(waterSize[0]));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                layoutParams.leftMargin = animatedValue;
                watermarkIV.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(10000);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(300);

        valueAnimator.start();

    }


    /**
     * Clears and rebuilds the emoji list from the paired arrays, then shows it in a 7-column grid.
     */
    private void initEmojiRecycler() {

        if (emojis.size() > 0) {
            emojis.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            EmojiDto emojiDto = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(emojiDto);
        }
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        emojiRecycler.setAdapter(emojiAdapter);

        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with text "ab" and the cursor at 1, key K gives "aKb". The text is then
                // reset with emoji images, and the cursor moves to the end, not to just after K.
                String content = chatMsgET.getText().toString();
                int index = chatMsgET.getSelectionEnd();

                StringBuilder sb = new StringBuilder(content);
                sb.insert(index, emojis.get(position).getKey());
                chatMsgET.setText(sb.toString());


                chatMsgET.setText(getFace(chatMsgET.getText().toString()));

                chatMsgET.setSelection(chatMsgET.getText().toString().length());


            }
        });

    }


    /**
     * For each emoji key, every index EmojiUtils.getIndex returns gets an ImageSpan as long as the
     * key, with the asset decoded again for each occurrence. An exception, such as a missing
     * asset, stops adding spans but still returns the text with the spans added so far.
     */
    private SpannableStringBuilder getFace(String string) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        try {
            ssb.append(string);
            for (int i = 0; i < emojis.size(); i++) {
                EmojiDto emojiDto = emojis.get(i);
                String key = emojiDto.getKey();
                List<Integer> indexList = EmojiUtils.getIndex(string, key);
                for (int j = 0; j < indexList.size(); j++) {
                    int index = indexList.get(j);
                    Bitmap bit = BitmapFactory.decodeStream(getAssets().open(emojiDto.getPath()));

                    ImageSpan imgSpan = new ImageSpan(this, bit);

                    ssb.setSpan(imgSpan, index, index + key.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssb;
    }


    /**
     * Reattaches the video view when onPause detached it, then plays. On the first resume the
     * views are still attached from initVlc, so only play runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ivlcVout != null && !ivlcVout.areViewsAttached()) {
            ivlcVout.setVideoView(surfaceView);
            ivlcVout.attachViews();
        }


        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    /**
     * Stops playback and detaches the surface while the activity is not visible; onResume reverses
     * both.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        if (ivlcVout != null) {
            ivlcVout.detachViews();
        }


    }

    /**
     * Releases the media player before the LibVLC instance it was built from, stops the watermark
     * timer, ends any active link mic and disconnects from chat. After the super call it leaves
     * the Agora channel and destroys the engine.
     */
    @Override
    protected void onDestroy() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVLC != null) {
            libVLC.release();
        }
        if (floatTimer != null) {
            floatTimer.cancel();
        }

        if (isLinkMic) {
            XTClient.getInstance().chatRoomManager().stopLinkMic();
        }

        XTClient.getInstance().disconnect();
        super.onDestroy();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }

    }



    /**
     * Restores the pull URL, appends the saved chat messages and restores the link-mic flag, using
     * the keys written in onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        liveUrl = savedInstanceState.getString("pullUrl");
        ArrayList<XTMessage> messages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (messages != null && messages.size() > 0) {
            emMessages.addAll(messages);
        }
        isLinkMic = savedInstanceState.getBoolean("linkMicStatus");
    }

    /**
     * Saves the three values onRestoreInstanceState reads back under the same keys.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pullUrl", liveUrl);
        outState.putParcelableArrayList("chatMessages", emMessages);
        outState.putBoolean("linkMicStatus", isLinkMic);
    }
}
