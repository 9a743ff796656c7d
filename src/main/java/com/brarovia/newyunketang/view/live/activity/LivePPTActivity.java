/*
 * Runs a live lecture room that shows the teacher's slides and SVG annotations, a chat with emoji,
 * hand raising for a voice/video link, and a user watermark over the video. initViews sets things
 * up in a fixed order: emoji and chat lists, the live info read from the Intent, the XTClient chat
 * room listeners and login, the hide timer, then the Agora RTC engine, which joins a channel named
 * after the live id with local audio and video muted. XTClient callbacks drive everything after
 * that: live start and stop, mic-link accept, pick and stop, mutes, online counts and slide
 * changes. The emojis list is shared by both adapters and getFace, and emMessages backs the chat
 * adapter and the saved state. The watermark path runs from loadWatermark, to showWatermark
 * storing the result, to loadWatermarkComplete reading the newest stored entry and passing it to
 * showWater.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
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
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerLivePPTComponent;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.WatermarkContract;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.EmojiUtils;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.utils.KeyBoardUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.view.live.dto.EmojiDto;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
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
import com.brarovia.xtchat.listener.PPTChangeListener;
import com.brarovia.xtchat.listener.PPTDataLoadListener;
import com.brarovia.xtchat.listener.PPTDrawListener;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 文件描述：PPT直播间页面
 */
@Deprecated
public class LivePPTActivity extends BaseActivity implements WatermarkContract.View {
    /**
     * Used only as the log tag when the Agora engine fails to start.
     */
    private static final String TAG = LivePPTActivity.class.getCanonicalName();
    /**
     * Handler message code that hides the video control panel; it is posted with a 3000 ms delay
     * whenever the panel is shown.
     */
    private final int WHAT_HIDE_CONTROL_PANEL = 10;
    @BindView(R.id.video_container)
    CustomRelativeLayout videoContainer;
    @BindView(R.id.big_video)
    FrameLayout bigVideo;
    @BindView(R.id.small_video)
    FrameLayout smallVideo;
    @BindView(R.id.cover)
    ImageView coverIV;
    @BindView(R.id.watermark)
    ImageView watermarkIV;
    @BindView(R.id.switch_video_size)
    CheckBox switchVideoSizeCB;
    @BindView(R.id.live_person)
    TextView livePersonTV;
    @BindView(R.id.ppt)
    ImageView pptIV;
    @BindView(R.id.ppt_draw)
    SVGImageView pptDrawIV;
    @BindView(R.id.chat_msg)
    EditText chatMsgET;
    @BindView(R.id.emoji)
    RecyclerView emojiRecycler;
    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @BindView(R.id.surface_container)
    View surfaceContainer;
    @BindView(R.id.title)
    TextView titleTV;
    @BindArray(R.array.emoji_path)
    String[] paths;
    @BindArray(R.array.emoji_key)
    String[] emojiKeys;
    @BindView(R.id.link_mic)
    View linkMicView;
    @BindView(R.id.link_mic_pic)
    ImageView linkMicPic;
    @BindView(R.id.link_mic_name)
    TextView linkMicName;
    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    @BindView(R.id.bottom_view)
    View bottomView;
    private Handler handler;
    /**
     * One list shared by EmojiAdapter, ChatMessageAdapter and getFace, so clearing or refilling it
     * changes all three.
     */
    private final ArrayList<EmojiDto> emojis = new ArrayList<>();
    /**
     * Chat history backing chatMessageAdapter; receiveMessage appends to it and the instance state
     * saves and restores it.
     */
    private final ArrayList<XTMessage> emMessages = new ArrayList<>();
    private final ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(emojis, emMessages);
    private final EmojiAdapter emojiAdapter = new EmojiAdapter(emojis);
    private LivePullUrlEntity.LivePullInfo livePullInfo;
    /**
     * Set by any mute callback and cleared only by deMuteAllUser; sendMessage refuses to send
     * while it is true.
     */
    private boolean isForbidden = false;
    /**
     * Guards against raising a hand twice; set in onClick and cleared when the teacher answers or
     * the link stops.
     */
    private boolean isRequestLinkMic = false;
    /**
     * True once this user has been picked to speak; onDestroy and linkMicStop use it to tell the
     * room to stop the link.
     */
    private boolean isLinkMic = false;
    /**
     * Remote Agora uid treated as the teacher; only this uid's video is rendered into bigVideo,
     * and setupRemoteVideo binds its canvas to it.
     */
    private final int TEACHER_ID = 1;

    /**
     * 声网
     */
    private RtcEngine mRtcEngine;
    /**
     * Agora callbacks arrive off the main thread, so the ones that touch views post their work
     * with runOnUiThread.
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
            LogUtils.d("有人进入房间  uid=" + uid + (uid == TEACHER_ID));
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
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtils.d("开始接受远端视频", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
            // The speakerphone is switched on again each time a remote video starts, so the
            // teacher is heard through the loudspeaker.
            mRtcEngine.setEnableSpeakerphone(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Other uids' first frames are ignored; only the teacher gets a surface in
                    // bigVideo, and a repeated event adds nothing because setupRemoteVideo returns
                    // once the container has a child.
                    if (uid == TEACHER_ID) {
                        videoContainer.setVisibility(View.VISIBLE);
                        setupRemoteVideo(bigVideo);
                    }
                }
            });
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            //回调不在主线程，切换到主线程更新view
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoContainer.setVisibility(View.VISIBLE);
                }
            });
            LogUtils.d("开始接受远端音频" + uid);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.d("开始开始打开本地音频");
        }
    };
    //ppt幻灯片url
    private final ArrayList<String> pptResource = new ArrayList<>();
    /**
     * The two vertical placements floatWater picks between, indexed 0 or 1 at random.
     */
    private int[] gravity = {Gravity.TOP, Gravity.BOTTOM};
    @Inject
    WatermarkPresenter watermarkPresenter;
    /**
     * Watermark width and height from dimension resources, in pixels as getDimension returns them;
     * marqueeWater and floatWater use the width to keep the image on screen.
     */
    private float[] waterSize;
    /**
     * At most one float timer runs at a time; floatWater cancels the old one before scheduling,
     * and onDestroy cancels it.
     */
    private Timer floatTimer;

    /**
     * Builds the Dagger component from the shared net component; the WatermarkModule gets this
     * activity as its view, and that is what fills watermarkPresenter.
     */
    @Override
    protected void initInjector() {
        DaggerLivePPTComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .watermarkModule(new WatermarkModule(this))
                .livePullUrlModule(new LivePullUrlModule(null))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // A page opened in landscape goes fullscreen with the navigation bar hidden from the
        // start.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemNavigationBar();
        }
        waterSize = new float[]{getResources().getDimension(R.dimen.water_width), getResources().getDimension(R.dimen.water_height)};
        initEmoji();
        //表情列表
        initEmojiRecycler();
        initChatMessageRecycler();
        // initLiveInfo must run before initChatRoom and joinAgoraChanel, because both read
        // livePullInfo for the room and channel id.
        initLiveInfo();
        initChatRoom();
        // The handler must exist before any click on the surface, since that click posts the
        // delayed hide message to it.
        initHandler();
        initializeAgoraEngine();
        joinAgoraChanel(String.valueOf(livePullInfo.getLiveId()));
        //默认不显示封面
        coverIV.setVisibility(View.GONE);
        UserManager userManager = UserManager.getInstance();
        // The watermark is requested only for a logged-in user; the result arrives through
        // showWatermark and then loadWatermarkComplete.
        if (userManager.isLogin()) {
            UserInfo userInfo = userManager.getLoginUser();
            watermarkPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }
    }

    @OnClick({com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back, R.id.choose_emoji, R.id.send, R.id.surface_container, R.id.link_mic})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brarovia.newyunketang.xiaoxiaoribenyu.R.id.back:
                onBackPressed();
                break;
            case R.id.choose_emoji: //显示表情列表
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                } else {
                    emojiRecycler.setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden whether the emoji grid was just shown or hidden, so the
                // two never overlap.
                KeyBoardUtil.hideSoftKeyboard(this);
                break;
            case R.id.send: //发送消息
                sendMessage();
                break;
            case R.id.surface_container:
                //点击切换控制面板显示
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    // Each time the panel is shown, a hide is scheduled 3 s later; handleMessage
                    // checks visibility, so a panel the user already closed stays closed.
                    handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
                }
                break;
            case R.id.link_mic://发起连麦
                // While a request is pending, further taps only show a toast; linkMicStatus or
                // linkMicStop clears the flag.
                if (isRequestLinkMic) {
                    Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                } else {
                    isRequestLinkMic = true;
                    XTClient.getInstance().chatRoomManager().requestLinkMic();
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("等待连麦");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                }
                break;
        }
    }

    /**
     * In landscape, checking keeps the full-size layout and unchecking returns to portrait; in
     * portrait, any change rotates to landscape. For example, onBackPressed unchecks the box in
     * landscape, which lands in portraitConfig.
     */
    @OnCheckedChanged(R.id.switch_video_size)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isChecked) {
                landscapeConfig();
            } else {
                //横屏到竖屏变化
                portraitConfig();
            }
        } else {
            //竖屏到横屏变化
            landscapeConfig();
        }

    }

    /**
     * The handler is created only once, on the main looper, but each call still posts a hide so
     * the panel shown at startup disappears after 3 s.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // Only the hide code is handled, and only while the panel is still visible.
                    if (msg.what == WHAT_HIDE_CONTROL_PANEL && videoControlPanel.getVisibility() == View.VISIBLE) {
                        videoControlPanel.setVisibility(View.GONE);
                    }
                }
            };
        }
        handler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROL_PANEL, 3000);
    }

    /**
     * Hides both the status and navigation bars; with immersive sticky, a swipe shows them briefly
     * and they hide again on their own.
     */
    private void hideSystemNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void landscapeConfig() {
        //切换到横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        //视频容器变大
        surfaceContainer.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        //更新ppt view高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Drops CENTER_VERTICAL so the full-height slide fills the container from the top.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        pptIV.setLayoutParams(layoutParams);
        // The annotation view gets the same LayoutParams object as the slide, so the SVG overlay
        // keeps the slide's exact size and rules.
        pptDrawIV.setLayoutParams(layoutParams);
        //隐藏底部播放view
        bottomView.setVisibility(View.GONE);
    }


    /**
     * Brings the slide, annotation overlay and video container back to a fixed 200 dp height and
     * shows the bottom bar again.
     */
    private void portraitConfig() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //视频容器变小
        ViewGroup.LayoutParams param = pptIV.getLayoutParams();
        param.height = DensityUtils.dp2px(200);
        pptIV.setLayoutParams(param);
        pptDrawIV.setLayoutParams(param);
        surfaceContainer.getLayoutParams().height = DensityUtils.dp2px(200);
        //视频底部栏显示
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back in landscape with the size switch checked only unchecks it, and onCheckedChanged
        // then switches to portrait; any other back press closes the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && switchVideoSizeCB.isChecked()) {
            //横屏切换成竖屏
            switchVideoSizeCB.setChecked(false);
        } else {
            //竖屏关闭页面
            super.onBackPressed();
        }
    }

    private void initLiveInfo() {
        //设置初始化人数
        livePersonTV.setText(getString(R.string.online_format, 0));
        //获取直播间参数
        livePullInfo = getIntent().getParcelableExtra("LivePlayActivity_EXTRA_LIVE_PULL_INFO");
        // Without pull info the method stops here, so neither the lesson cover nor the title is
        // set.
        if (livePullInfo == null) {
            return;
        }
        // The lesson info is read only when pull info is present; it supplies the cover image and
        // the title.
        LiveDto liveDto = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        GlideApp.with(this).load(liveDto.getCover()).into(coverIV);
        titleTV.setText(liveDto.getVideo_title());
    }


    /**
     * 初始化表情list
     */
    private void initEmoji() {
        // Builds one EmojiDto per asset path, pairing paths[i] with emojiKeys[i]; emojiKeys must
        // be at least as long as paths.
        if (emojis.size() > 0) {
            emojis.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            EmojiDto emoji = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(emoji);
        }
    }

    /**
     * 初始化表情列表
     */
    private void initEmojiRecycler() {
        // Refills the same list initEmoji just built; clearing first keeps the two calls from
        // doubling every entry.
        if (emojis.size() > 0) {
            emojis.clear();
        }
        for (int i = 0; i < paths.length; i++) {
            EmojiDto emoji = new EmojiDto(paths[i], emojiKeys[i]);
            emojis.add(emoji);
        }

        // Emoji grid with seven columns.
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 7));

        emojiRecycler.setAdapter(emojiAdapter);

        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inserts the tapped emoji's key at the cursor. For example, input "ab" with the
                // cursor at 1 becomes "a" + key + "b". The text is then re-rendered with image
                // spans, and the cursor moves to the end of the text.
                String input = chatMsgET.getText().toString();
                int start = chatMsgET.getSelectionEnd();
                StringBuilder builder = new StringBuilder(input);
                builder.insert(start, emojis.get(position).getKey());
                chatMsgET.setText(builder.toString());
                chatMsgET.setText(getFace(chatMsgET.getText().toString()));
                chatMsgET.setSelection(chatMsgET.getText().toString().length());
            }
        });
    }

    /**
     * Copies the plain text, then for each known key finds every occurrence through
     * EmojiUtils.getIndex and covers it with an ImageSpan of that emoji's asset bitmap. For
     * example, key "[k]" found at index 2 is spanned from 2 to 5. Each occurrence decodes its own
     * bitmap. On any exception, the text is returned with the spans applied so far.
     */
    private SpannableStringBuilder getFace(String source) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        try {
            spannableString.append(source);
            for (int i = 0; i < emojis.size(); i++) {
                EmojiDto emoji = emojis.get(i);
                String key = emoji.getKey();
                List<Integer> indexOfKey = EmojiUtils.getIndex(source, key);
                for (int j = 0; j < indexOfKey.size(); j++) {
                    int start = indexOfKey.get(j);
                    int end = start + key.length();
                    spannableString.setSpan(new ImageSpan(this, BitmapFactory.decodeStream(getAssets().open(emoji.getPath()))), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    private void initChatMessageRecycler() {
        //聊天消息recycler初始化
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Chat list in a vertical LinearLayoutManager, backed by emMessages.
        chatRecycler.setAdapter(chatMessageAdapter);
    }

    /**
     * agora初始化引擎
     */
    private void initializeAgoraEngine() {
        try {
            // Any failure to create the engine is rethrown as a RuntimeException, so the page
            // never continues with a null mRtcEngine.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * agora加入频道
     *
     * @param channelName 频道名
     */
    private void joinAgoraChanel(String channelName) {
        // Joins in a fixed order: mute local streams first, then enable video and set the encoder
        // config, attach the local preview to the hidden smallVideo, and only then join with a
        // null token and uid 0.
        LogUtils.d("开始加入房间:" + channelName);
        //设置为听众
        switchUserAudience();
        // 加入视频配置
        setupVideoProfile();
        //加入本地视频,含预览
        setupLocalVideo(smallVideo);
        // 加入频道,房间号
        mRtcEngine.joinChannel(null, channelName, "Extra Optional Data", 0);
    }

    private void setupVideoProfile() {
        // Video is enabled before joining so remote video can be received even while local streams
        // stay muted.
        mRtcEngine.enableVideo();
        mRtcEngine.setEnableSpeakerphone(true);
        // Local video is encoded at 320x240 and 15 fps, locked to portrait orientation.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void setupLocalVideo(FrameLayout container) {
        // 加入本地视频视图
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Draws the local preview above the other surfaces so the small view stays on top of the
        // teacher's video.
        surface.setZOrderMediaOverlay(true);
        // Adds a new surface on every call; it is called both at join and when the user is picked
        // to speak.
        container.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    private void setupRemoteVideo(FrameLayout container) {
        LogUtils.d("container.getChildCount() >= 1");
        // Returns once bigVideo already holds the teacher surface, so repeated first-frame events
        // never stack views.
        if (container.getChildCount() >= 1) {
            //远端视频已添加
            return;
        }

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, TEACHER_ID));
        LogUtils.d("设置远端视频成功");
        // Tags the surface with the teacher uid so it can be matched to that uid later.
        surface.setTag(TEACHER_ID);
    }

    //用户音频流和视频流配置,作为主播
    private void switchUserBroadcaster() {
        // Unmutes local audio and video and shows smallVideo, used once the teacher picks this
        // user.
        mRtcEngine.muteLocalAudioStream(false);
        mRtcEngine.muteLocalVideoStream(false);
        mRtcEngine.enableVideo();
        smallVideo.setVisibility(View.VISIBLE);
    }

    //作为听众
    private void switchUserAudience() {
        // Mutes local audio and video and hides the preview; remote streams are still received.
        mRtcEngine.muteLocalAudioStream(true);
        mRtcEngine.muteLocalVideoStream(true);
        smallVideo.setVisibility(View.GONE);
    }

    /**
     * 初始化聊天室
     */
    private void initChatRoom() {
        // All room listeners are set before login so that events arriving right after the
        // connection reach them.
        XTClient.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void receiveMessage(XTMessage message) {
                super.receiveMessage(message);
                // Appends the message, then notifies and scrolls to just that index. With three
                // messages already in the list, the new one lands at index 3.
                emMessages.add(message);
                //更新消息
                chatMessageAdapter.notifyItemInserted(emMessages.size() - 1);
                //切换到最后一条消息
                chatRecycler.scrollToPosition(emMessages.size() - 1);
            }

            @Override
            public void sendMessageError(String error) {
                super.sendMessageError(error);
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
        XTClient.getInstance().setMuteListener(new MuteListener() {
            @Override
            public void muteUser(String nkn, long timeMillis) {
                super.muteUser(nkn, timeMillis);
                // Any single-user mute sets the flag, whatever nickname it names, and only a lift
                // of the all-user mute clears it.
                isForbidden = true;
                LogUtils.d("禁言：" + nkn);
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
        XTClient.getInstance().setOnlineUserChangeListener(new OnlineUserChangeListener() {
            @Override
            public void onLineUser(List<Student> onlineStudents) {
                //在线用户更新
                LogUtils.d("当前聊天室" + onlineStudents.size() + "人");
                // Fills the online-count label with the size of the list sent by the room.
                livePersonTV.setText(getString(R.string.online_format, onlineStudents.size()));
            }

            @Override
            public void onStudentChanged() {

            }
        });
        XTClient.getInstance().setLiveListener(new LiveListener() {
            @Override
            public void liveStatus(boolean isLive) {
                // When the teacher goes live, the video container is shown over the cover. When
                // the teacher stops, the cover returns, the video hides and this user goes back to
                // muted audience.
                if (isLive) {
                    LogUtils.d("老师开播，开始拉流");
                    //老师开播,1.隐藏封面，2.开始拉流
                    videoContainer.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    LogUtils.d("老师下播，停止拉流");
                    //老师下播，1.显示封面，2.停止拉流
                    coverIV.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.GONE);
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStatus(boolean isLinkMic, int uid) {
                //true 同意连麦 false 拒绝连麦
                isRequestLinkMic = false;
                if (isLinkMic) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);
                    switchUserAudience();
                }
            }

            @Override
            public void linkMicStop(boolean isStop) {
                if (isStop) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                    switchUserAudience();
                    // No parameter shadows isLinkMic in this method, so it reads the field: the
                    // room is told to stop only if this user was actually speaking.
                    if(isLinkMic){
                        //停止连麦
                        XTClient.getInstance().chatRoomManager().stopLinkMic();
                        isRequestLinkMic = false;
                    }

                }
            }

            @Override
            public void linkMicPickUser(boolean isLinkMic, Integer uid) {
                //true选中 false反选
                if (isLinkMic) {
                    // The parameter shadows the field, so the field is set through
                    // LivePPTActivity.this. Being picked unmutes local streams and attaches a
                    // preview in smallVideo. A false value changes nothing.
                    LivePPTActivity.this.isLinkMic = true;
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("正在通话");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                    switchUserBroadcaster();
                    setupLocalVideo(smallVideo);
                }
            }
        });
        XTClient.getInstance().setBindUidListener(new BindUidListener() {
            @Override
            public void bindStatus(boolean bind, String jiaGuGuError) {
                // A failed bind shows the server's message and closes the page. The slide data
                // request follows, and its result arrives through PPTDataLoadListener.pptData.
                if (!bind) {
                    Toast.makeText(getApplicationContext(), jiaGuGuError, Toast.LENGTH_SHORT).show();
                    finish();
                }
                //拉取ppt图片
                XTClient.getInstance().pptLiveManager().loadPPTData();
            }
        });
        addPPTListener();
        loginXTChatRoom();
    }

    private void loginXTChatRoom() {
        // Needs both livePullInfo and a logged-in user. The chat room id is the live id, the
        // nickname comes from the pull info and the avatar from the user.
        int roomId = livePullInfo.getLiveId();
        String nkn = livePullInfo.getChat().getChat_nkn();
        String userface = UserManager.getInstance().getLoginUser().getUserface();
        UserInfo userInfo = UserManager.getInstance().getLoginUser();
        // The token carries the current time in whole seconds; for example, 12345678 ms becomes
        // 12345.
        long timeStamp = System.currentTimeMillis() / 1000L;
        XTToken xtToken = new XTToken("YOUR_XT_TOKEN_SECRET", timeStamp, roomId);
        XTClient.getInstance().setUserInfo(nkn, userface);
        XTClient.getInstance().login(xtToken, userInfo.getUid(), new LinkListener() {
            @Override
            public void linkSuccess() {
                super.linkSuccess();
                LogUtils.d("连接成功");
            }

            @Override
            public void linkError(String msg) {
                super.linkError(msg);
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
        });
    }

    /**
     * 添加ppt相关监听事件
     */
    private void addPPTListener() {
        // A full load replaces the slide URL list and then shows the given page and overlay. A
        // page switch or a new drawing only re-sets the page image and the SVG overlay.
        XTClient.getInstance().setPptDataLoadListener(new PPTDataLoadListener() {
            @Override
            public void pptData(ArrayList<String> arrayList, int pptIndex, String pptSvgInfo) {
                // Clearing before addAll makes each load replace the list instead of appending to
                // it.
                if (pptResource.size() > 0) {
                    pptResource.clear();
                }
                pptResource.addAll(arrayList);
                setPPT(pptIndex);
                drawPPT(pptSvgInfo);
            }
        });

        XTClient.getInstance().setPptChangeListener(new PPTChangeListener() {
            @Override
            public void switchPPT(int pptIndex, String pptSvgInfo) {
                setPPT(pptIndex);
                drawPPT(pptSvgInfo);
            }
        });

        XTClient.getInstance().setPptDrawListener(new PPTDrawListener() {
            @Override
            public void draw(int pptIndex, String pptSvgInfo) {
                setPPT(pptIndex);
                drawPPT(pptSvgInfo);
            }
        });
    }

    private void drawPPT(String pptSvgInfo) {
        LogUtils.d("绘制信息", pptSvgInfo);
        // An empty drawing and an SVG that fails to parse both leave the previous overlay on
        // screen.
        if (TextUtils.isEmpty(pptSvgInfo)) {
            return;
        }
        try {
            SVG svg = SVG.getFromString(pptSvgInfo);
            pptDrawIV.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    private void setPPT(int pptIndex) {
        // pptIndex is 1-based. Index 0 loads an empty string to clear the slide, index 3 shows
        // pptResource.get(2), and an index past the list leaves the current image.
        if (pptIndex == 0) {
            GlideApp.with(this).load("").into(pptIV);
        } else {
            LogUtils.d("开始设置ppt", pptIndex - 1 > 0 && (pptIndex - 1 <= pptResource.size()));
            if (pptIndex - 1 >= 0 && (pptIndex - 1 < pptResource.size())) {
                GlideApp.with(this).load(pptResource.get(pptIndex - 1)).into(pptIV);
            }
        }
    }

    private void showWater(WaterDto waterDto) {
        //清除老的，设置新的
        if (waterDto.isUpdate()) {
            LogUtils.d("显示新水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
            }
        } else {
            LogUtils.d("显示老水印");
            if (!isFinishing() && !isDestroyed()) {
                GlideApp.with(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
            }
        }
        //透明度
        if (waterDto.getOpacity() != null) {
            // Opacity runs from 0 to 255 and maps onto alpha from 0 to 1; for example, 128 gives
            // about 0.50.
            int opacity = waterDto.getOpacity();
            watermarkIV.setAlpha(opacity / 255f);
        }
        //类型
        int type = waterDto.getIs_fix_watermark();
        //间隔
        int rate = waterDto.getInterval() != null ? waterDto.getInterval() : 10;
        //展示View
        watermarkIV.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        //去除所有规则
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        if (type == WaterType.MARQUEE.getWaterType()) {
            //滚动水印
            marqueeWater();
        } else if (type == WaterType.FLOAT_TYPE.getWaterType()) {
            //漂浮水印
            floatWater(rate);
        } else if (type == WaterType.FIXED_TYPE.getWaterType()) {
            //固定水印
            fixWater();
        } else {
            watermarkIV.setVisibility(View.GONE);
        }
        LogUtils.d("水印=" + waterDto.getWatermarkUrl() + "  type=" + type);
    }

    /**
     * 固定水印
     */
    private void fixWater() {
        // Pins the watermark to the top-right corner, 18 dp from the top and 15 dp from the right.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        //固定在右上角
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = DensityUtils.dp2px(18);
        layoutParams.rightMargin = DensityUtils.dp2px(15);
        watermarkIV.setLayoutParams(layoutParams);
    }

    /**
     * 漂浮水印
     */
    private void floatWater(int interval) {
        //定时随机设置水印位置
        int rate;
        // The interval is in seconds, and the period is rate * 1000 ms: null becomes 10 and gives
        // 10000 ms, while 0 becomes 5 and gives 5000 ms.
        if (interval <= 0) {
            rate = 5;
        } else {
            rate = interval;
        }
        int containerWidth = ScreenUtils.getScreenWidth();
        int waterWidth = DensityUtils.dp2px(waterSize[0]);
        if (floatTimer != null) {
            floatTimer.cancel();
        }
        floatTimer = new Timer();
        // The Timer thread runs at once and then every period, posting each move to the UI thread
        // because views may only change there.
        floatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Picks a random left margin from 0 up to the screen width minus the
                        // watermark width; with 1080 and 300, that is 0 to 779. It then picks
                        // index 0 or 1 of gravity.
                        int leftMargin = (int) (Math.random() * (containerWidth - waterWidth));
                        int index = (int) (Math.random() * 2);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
                        // Either branch removes both vertical parent-alignment rules before the
                        // new left margin is applied.
                        switch (gravity[index]) {
                            case Gravity.TOP:
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                                break;
                            default:
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                break;
                        }
                        layoutParams.leftMargin = leftMargin;
                        watermarkIV.setLayoutParams(layoutParams);
                    }
                });
            }
        }, 0, rate * 1000);
    }

    private void marqueeWater() {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        // Slides the left margin from 0 to the screen width minus the watermark width over 10 s,
        // then back again. With 300 repeats that makes 301 passes, about 3010 s of motion.
        ValueAnimator animator = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - Math.round(waterSize[0]));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                watermarkIV.setLayoutParams(params);
            }
        });
        animator.setDuration(10000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(300);
        animator.start();
    }

    /**
     * Time of the last message sent, in milliseconds; starting at 0 lets the first send through.
     */
    private long sendTime = 0;

    private void sendMessage() {
        // Checks run in order: muted, then sending within 5 s of the last send, then empty text
        // after trimming. For example, a last send at 10000 and a try at 13000 gives 3000 < 5000,
        // which is rejected. sendTime changes only after a real send, so a rejected attempt does
        // not restart the window.
        if (isForbidden) {
            Toast.makeText(getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();
            return;
        }
        if (System.currentTimeMillis() - sendTime < 5000) {
            Toast.makeText(getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = chatMsgET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        XTClient.getInstance().chatManager().sendMessage(content);
        chatMsgET.getText().clear();
        sendTime = System.currentTimeMillis();
    }


    @Override
    protected void onDestroy() {
        // Teardown order: end a live mic link with the room, disconnect chat, cancel the float
        // timer, then after super leave the Agora channel and destroy the engine, nulling
        // mRtcEngine.
        if (isLinkMic) {
            XTClient.getInstance().chatRoomManager().stopLinkMic();
        }
        XTClient.getInstance().disconnect();
        if (floatTimer != null) {
            floatTimer.cancel();
            floatTimer = null;
        }
        super.onDestroy();
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Saved messages are appended to the existing list and the mic-link flag is restored; the
        // keys must match those written in onSaveInstanceState.
        ArrayList<XTMessage> chatMessages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (chatMessages != null && chatMessages.size() > 0) {
            emMessages.addAll(chatMessages);
        }
        isLinkMic = savedInstanceState.getBoolean("linkMicStatus");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chat history and mic-link flag under the keys that onRestoreInstanceState
        // reads.
        outState.putParcelableArrayList("chatMessages", emMessages);
        outState.putBoolean("linkMicStatus", isLinkMic);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppt_live_play;
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {
        // Only a response with code 0 is stored; it is not displayed here, since
        // loadWatermarkComplete reads the store and shows it.
        if (watermarkEntity.getCode() == 0) {
            //得到的是最新的水印
            WaterDto water = watermarkEntity.getData();
            //存储水印
            WaterUtil.get().saveWater(water);
            LogUtils.d("存储水印" + water.getWatermarkUrl());
        }
    }

    @Override
    public void loadWatermarkComplete() {
        // Treats the last stored watermark as the newest; an empty or null store shows nothing.
        List<WaterDto> waterDtos = WaterDao.getInstance().findAll();
        WaterDto waterDto = null;
        if (waterDtos != null && waterDtos.size() > 0) {
            //显示最新的数据
            waterDto = waterDtos.get(waterDtos.size() - 1);
        }
        if (waterDto != null) {
            showWater(waterDto);
        }
    }
}
