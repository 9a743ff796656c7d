/*
 * Connects a student to one class chat channel over the RTM SDK and turns what arrives there into
 * listener calls. login builds the room and user ids, creates the client and channel in init, logs
 * in, joins, publishes the user's own attributes and reads both the channel attributes and the
 * member list. Channel and peer text messages are moved to the UI thread and routed by their
 * MessageType field, while channel attributes are cached and pushed to listeners once after
 * joining. A map of members keyed by prefixed id ("s", "nt", "zj") follows join and leave events,
 * online-person lists and per-user attribute queries. Most changes to that map reach the
 * online-user listener through a restartable 100 ms timer. Managers are built lazily from fields
 * captured at first use, so login and setUserInfo must run before them.
 */
package com.brarovia.xtchat;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.dto.Assistant;
import com.brarovia.newyunketang.view.live.dto.Student;
import com.brarovia.newyunketang.view.live.dto.Teacher;
import com.brarovia.newyunketang.view.live.dto.User;
import com.brarovia.xtchat.dto.MuteDTO;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTPPTMessage;
import com.brarovia.xtchat.dto.XTPrizeDrawMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.brarovia.xtchat.dto.XTWhitePPTMessage;
import com.brarovia.xtchat.enums.EAgoraAttribute;
import com.brarovia.xtchat.enums.EMessageType;
import com.brarovia.xtchat.listener.ChannelOnLineMenberListener;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.NoticeInfoListener;
import com.brarovia.xtchat.listener.OnLinePersonListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;
import com.brarovia.xtchat.listener.PPTChangeListener;
import com.brarovia.xtchat.listener.PPTDrawListener;
import com.brarovia.xtchat.listener.PPTInfoListener;
import com.brarovia.xtchat.listener.PaintStateListener;
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.listener.StudentStateChangeListener;
import com.brarovia.xtchat.listener.TallListener;
import com.brarovia.xtchat.listener.TeacherJoinRoomChangeListener;
import com.brarovia.xtchat.listener.WhiteInfoListener;
import com.brarovia.xtchat.manager.agora.ChatManager;
import com.brarovia.xtchat.manager.agora.ChatRoomManager;
import com.brarovia.xtchat.manager.agora.FunctionManager;
import com.brarovia.xtchat.manager.agora.PPTLiveManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance, so every screen shares one connection and one member map. Most
 * state changes happen on the UI thread via runOnUiThread, but the channel-attribute callbacks
 * call buildChannelInfo directly on the SDK's callback thread.
 */
public class AgoraClient {
    /**
     * The MUTE and OPEN pairs reuse the values 1 and 0, so an int such as Student.muteAudio only
     * means something when read against the pair it is compared with.
     */
    public static final int MUTEAUDIO = 1;//静音
    public static final int UNMUTEAUDIO = 0;//不静音
    public static final int MUTEVIDEO = 1;//静像
    public static final int UNMUTEVIDEO = 0;//不静像
    public static final int OPENAUDIO = 1;//开麦
    public static final int UNOPENAUDIO = 0;//未开麦
    public static final int OPENVIDEO = 1;//开像
    public static final int UNOPENVIDEO = 0;//未开像

    private static final String TAG = AgoraClient.class.getSimpleName();
    /**
     * Cleared by disconnect, so the next getInstance call builds a fresh client with no listeners,
     * ids or cached state.
     */
    private static AgoraClient agoraClient;
    /**
     * Created by init and released by disconnect. Every method that talks to the server
     * dereferences it, so those methods need a prior login.
     */
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    /**
     * Set by setLinkListener and overwritten by the argument passed to login. The callbacks read
     * the field, not the argument, so a later setter call takes effect.
     */
    private LinkListener linkListener;

    /**
     * Always "s" followed by the numeric student id, such as "s7" for studentId 7. isCurrentUser,
     * the dispatchers and the prize-draw check all compare against this prefixed form.
     */
    private String userId; //登录用户的userId
    /**
     * Built by login as classId, an underscore and lessonId. It names the channel created in init
     * and the channel whose attributes are read.
     */
    private String chatRoomId;
    /**
     * Created in login. buildChannelInfo, distributionMessage and the managers all parse with it,
     * so nothing can be parsed before login.
     */
    private Gson gson;
    /**
     * Mirrors the call-type channel attribute and is then overwritten by CALL_ON_ROOM and
     * CALL_OFF_ROOM messages. Whichever arrives last wins.
     */
    private boolean linkMicEnable = false;

    private String nickName;
    private String faceUrl;
    /**
     * Set true when an "nt" member is in the member list or joins, and false when an "nt" member
     * leaves. The teacher-join listener receives this value.
     */
    private boolean teacherJoinRoom = false;

    /**
     * Final and handed out directly by getPptData, so callers holding the list see later
     * replacements made by distributionPPTMessage.
     */
    private final ArrayList<String> pptData = new ArrayList<>();
    /**
     * The last "nt" id seen, taken from whichever member-list entry, join event or
     * channel-attribute writer came last. It is kept after the teacher leaves; only
     * teacherJoinRoom changes then.
     */
    private String teacherId;
    /**
     * The last "zj" id seen. Unlike teacherId, it is reset to null when a member with that prefix
     * leaves.
     */
    private String zjTeacherId;
    /**
     * The Activity from the latest init call. The notify timer uses it to reach the UI thread, so
     * the timer needs init to have run.
     */
    private Activity activity;

    /**
     * Each manager is built once per AgoraClient instance and keeps the client, channel, ids and
     * profile values it was given then.
     */
    private PPTLiveManager pptLiveManager;
    private ChatRoomManager chatRoomManager;
    private ChatManager chatManager;
    private FunctionManager functionManager;


    //***************************新的监听器start*********************
    private MessageListener messageListener; //消息
    private MuteListener muteListener; //禁音
    private TallListener tallListener;//发言状态
    private OnlineUserChangeListener onlineUserChangeListener; //在线人数
    private LiveListener liveListener; //连麦状态
    private ShareScreenListener shareScreenListener; //分享屏幕
    private PPTDrawListener pptDrawListener; //涂鸦
    private PPTChangeListener pptChangeListener; //切换ppt
    private QAStateChangeListener qaStateChangeListener; //提问状态
    private SignInListener signInListener; //节课签到状态
    private PrizeDrawListener prizeDrawListener; //抽奖状态
    private TeacherJoinRoomChangeListener teacherJoinRoomChangeListener; //老师状态
    private WhiteInfoListener whiteInfoListener;//白板跳转功能
    private PPTInfoListener pptInfoListener;
    private PaintStateListener paintStateListener;
    private OnLinePersonListener onLinePersonListener;//在线人数
    private NoticeInfoListener noticeInfoListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }


    public void setMuteListener(MuteListener muteListener) {
        this.muteListener = muteListener;
    }

    public void setTallListener(TallListener tallListener) {
        this.tallListener = tallListener;
    }

    public void setOnlineUserChangeListener(OnlineUserChangeListener onlineUserChangeListener) {
        this.onlineUserChangeListener = onlineUserChangeListener;
    }

    public void setLiveListener(LiveListener liveListener) {
        this.liveListener = liveListener;
    }


    public void setShareScreenListener(ShareScreenListener shareScreenListener) {
        this.shareScreenListener = shareScreenListener;
    }


    public void setPptDrawListener(PPTDrawListener pptDrawListener) {
        this.pptDrawListener = pptDrawListener;
    }


    public void setPptChangeListener(PPTChangeListener pptChangeListener) {
        this.pptChangeListener = pptChangeListener;
    }


    public void setQaStateChangeListener(QAStateChangeListener qaStateChangeListener) {
        this.qaStateChangeListener = qaStateChangeListener;
    }

    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }

    public void setPrizeDrawListener(PrizeDrawListener prizeDrawListener) {
        this.prizeDrawListener = prizeDrawListener;
    }

    public void setTeacherJoinRoomChangeListener(TeacherJoinRoomChangeListener teacherJoinRoomChangeListener) {
        this.teacherJoinRoomChangeListener = teacherJoinRoomChangeListener;
    }


    public void setWhiteInfoListener(WhiteInfoListener whiteInfoListener) {
        this.whiteInfoListener = whiteInfoListener;
    }

    public void setPptInfoListener(PPTInfoListener pptInfoListener) {
        this.pptInfoListener = pptInfoListener;
    }

    public void setPaintStateListener(PaintStateListener paintStateListener) {
        this.paintStateListener = paintStateListener;
    }


    public void setOnLinePersonListener(OnLinePersonListener onLinePersonListener) {
        this.onLinePersonListener = onLinePersonListener;
    }

    public void setNoticeInfoListener(NoticeInfoListener noticeInfoListener) {
        this.noticeInfoListener = noticeInfoListener;
    }

    public void setLinkListener(LinkListener linkListener) {
        this.linkListener = linkListener;
    }



    //***************************新的监听器end*********************

    public ArrayList<String> getPptData() {
        return pptData;
    }

    public boolean isLinkMicEnable() {
        return linkMicEnable;
    }

    public boolean isTeacherJoinRoom() {
        return teacherJoinRoom;
    }




    /**
     * The first call freezes mRtmClient, mRtmChannel, nickName, faceUrl, gson, userId and
     * chatRoomId into the manager. Calling it before login or setUserInfo leaves it holding nulls
     * for good.
     */
    public ChatManager chatManager() {
        if (chatManager == null) {
            chatManager = new ChatManager(mRtmClient, mRtmChannel,nickName,faceUrl, gson,userId,chatRoomId);
        }
        return chatManager;
    }

    public ChatRoomManager chatRoomManager() {
        if (chatRoomManager == null) {
            chatRoomManager = new ChatRoomManager(mRtmClient, mRtmChannel,userId,chatRoomId,nickName,faceUrl, gson);
        }
        return chatRoomManager;
    }

    /**
     * Private, because queryChannelInfo is its only caller: it passes teacherId in and may ask it
     * to load PPT data.
     */
    private PPTLiveManager pptLiveManager() {
        if (pptLiveManager == null) {
            pptLiveManager = new PPTLiveManager(mRtmClient, mRtmChannel, gson,userId,chatRoomId,nickName,faceUrl);
        }
        return pptLiveManager;
    }


    public FunctionManager functionManager() {
        if (functionManager == null) {
            functionManager = new FunctionManager(mRtmClient, mRtmChannel, gson,userId,chatRoomId,nickName,faceUrl);
        }
        return functionManager;
    }

    private AgoraClient() {

    }

    /**
     * Synchronized so two threads cannot both create an instance on first use. After disconnect
     * the field is null again and a new instance appears.
     */
    public static synchronized AgoraClient getInstance() {
        if (agoraClient == null) {
            agoraClient = new AgoraClient();
        }
        return agoraClient;
    }

    /**
     * Performs the full connect sequence: set the ids, create client and channel, log in, then
     * joinChannel and queryChannelInfo on success. Each listener call is posted to the Activity's
     * UI thread.
     */
    public void login(final Activity context, XTToken xtToken, int studentId, boolean isNeedPPTData,LinkListener linkListener,long classId,long lessonId) {
        // For example, classId 10 and lessonId 42 give "10_42". It must be set before init,
        // because createChannel reads it.
        chatRoomId = classId + "_" +lessonId;
        LogUtils.d("chatRoomId:",chatRoomId);
        userId = "s" + studentId;
        gson = new GsonBuilder().create();
        // When a client and channel already exist, init returns early. A second login with other
        // ids then keeps the channel created for the earlier chatRoomId.
        init(context);
        this.linkListener = linkListener;

        // Logs in with a null token and the prefixed userId. Both outcomes post the listener call
        // to the UI thread and log the result.
        mRtmClient.login(null, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (AgoraClient.this.linkListener!=null) {
                            AgoraClient.this.linkListener.linkSuccess();
                        }
                    }
                });
                LogUtils.d("rtm登录成功");
                // Runs on the SDK callback thread, so joinChannel itself does its UI work through
                // runOnUiThread.
                joinChannel(context,isNeedPPTData);
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (AgoraClient.this.linkListener!=null) {
                            AgoraClient.this.linkListener.linkError(errorInfo.getErrorDescription());
                        }
                    }
                });
                LogUtils.e("rtm登录失败:"+errorInfo.getErrorDescription());
            }
        });
    }





    public String getUid() {
        return userId;
    }

    /**
     * Removes the local user's entry from the shared member map as a side effect before copying
     * the values. The returned list is a new ArrayList and can be changed freely.
     */
    public List<Student> getCurrentStudentList() {
        if (curChannelStudents.containsKey(userId)) {
            curChannelStudents.remove(userId);
        }
        return new ArrayList<>(curChannelStudents.values());
    }

    /**
     * Built from the local fields each time, with both mute states 0. It is not taken from the
     * member map.
     */
    public Student getCurrentStudent() {
        return new Student(userId, nickName, faceUrl, 0, 0);
    }

    /**
     * Null when teacherId is unset or no member entry exists under it yet.
     */
    public Student getTeacher() {
        return curChannelStudents.get(teacherId);
    }

    public Student getZjTeacher() {
        return curChannelStudents.get(zjTeacherId);
    }

    /**
     * Accepts an id with or without the "s" prefix: "7" and "s7" both match userId "s7". Returns
     * false whenever either id is empty.
     */
    public boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(this.userId)) {
            return false;
        }
        if (userId.startsWith("s")) {
            return userId.equals(this.userId);
        }
        return ("s" + userId).equals(this.userId);
    }

    /**
     * Once a teacherId is known, an "nt" id must equal it or be "nt1", and the bare id "1" always
     * matches. Any other bare id matches when "nt" plus it equals teacherId: "3" matches teacherId
     * "nt3". With no teacherId yet, any "nt" id counts.
     */
    public boolean isTeacher(String userId) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(teacherId)) {
            if(userId.startsWith("nt")) return userId.equals(teacherId) || userId.equals("nt1");
            if(userId.equals("1")) return true;
            return ("nt" + userId).equals(teacherId);
        }
        return !TextUtils.isEmpty(userId) && userId.startsWith("nt");
    }

    /**
     * Same rule as isTeacher with the "zj" prefix and bare "2". For example, "5" matches
     * zjTeacherId "zj5", and with no zjTeacherId any "zj" id counts.
     */
    public boolean isZjTeacher(String userId) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(zjTeacherId)) {
            if(userId.startsWith("zj")) return userId.equals(zjTeacherId);
            if(userId.equals("2")) return true;
            return ("zj" + userId).equals(zjTeacherId);
        }
        return !TextUtils.isEmpty(userId) && userId.startsWith("zj");
    }

    /**
     * Records the Activity before the early return, so the notify timer always posts to the latest
     * one even when the client and channel are reused.
     */
    private void init(Activity context) {
        activity = context;
        if (mRtmClient != null && mRtmChannel != null) {
            return;
        }

        try {
            // The app id comes from a string resource. Any failure to create the client becomes a
            // RuntimeException that reaches login's caller.
            mRtmClient = RtmClient.createInstance(context, context.getString(R.string.agora_app_id), new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, final int reason) {
                    Log.d(TAG, "Connection state changes to "
                            + state + " reason: " + reason);

                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, final String peerId) {//点对点消息监听
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String msg = rtmMessage.getText();
                            long ts = rtmMessage.getServerReceivedTs();
                            distributionMessage(msg,ts);
                        }
                    });
                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {

                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {

                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }
            });
        } catch (Exception e) {
            Log.d(TAG, "RTM SDK init fatal error!");
            throw new RuntimeException("You need to check the RTM init process.");
        }

        // create channel with specific ID
        try {
            // A failure here is logged only, leaving mRtmChannel null. It also means the init
            // early-return check fails next time, so the client is created again.
            mRtmChannel = mRtmClient.createChannel(chatRoomId, new MyRtmChannelListener(context));
        } catch (RuntimeException e) {
            Log.e(TAG, "Fails to create channel. Maybe the channel ID is invalid, " +
                    "or already in use. See the API reference for more information.");
        }
    }


        /**
         * These values are read when queryChannelInfo publishes the local attribute and when each
         * manager is first built. Changing them later updates neither.
         */
        public void setUserInfo(String nickName,String faceUrl){
            LogUtils.d("设置用户信息"+nickName+"  "+faceUrl);

            this.nickName = nickName;
             this.faceUrl = faceUrl;
        }

    /**
     * The join result is posted to the UI thread. Only a successful join goes on to
     * queryChannelInfo; after a failure nothing else is queried.
     */
    private void joinChannel(final Activity context,final boolean isNeedPPTData) {
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (linkListener!=null) {
                            linkListener.joinChannelSuccess();
                        }
                    }
                });
                queryChannelInfo(context, isNeedPPTData);
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (linkListener!=null) {
                            linkListener.joinChannelFail(errorInfo.getErrorDescription());
                        }
                    }
                });
                LogUtils.e("rtm join error:"+errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * Starts two independent requests, channel attributes and member list, whose callbacks can
     * finish in either order. Each may set teacherId and zjTeacherId, so the value that remains
     * depends on timing.
     */
    private void queryChannelInfo(final Activity context, final boolean isNeedPPTData) {
        // Publishes the local profile first, so others reading the "uid" attribute in
        // queryUserDetailInfo find nickName and faceUrl.
        updateLocalAttribute(new Student(userId, nickName, faceUrl, 0, 0));
        mRtmClient.getChannelAttributes(chatRoomId, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(List<RtmChannelAttribute> responseInfo) {
                for (RtmChannelAttribute channelAttribute : responseInfo) {
                    final String key = channelAttribute.getKey();
                    final String value = channelAttribute.getValue();
                    String lastUpdateUserId = channelAttribute.getLastUpdateUserId();
                    // An attribute's last writer reveals the teacher ids even when those users are
                    // offline. With several attributes, the last one in the list decides.
                    if (lastUpdateUserId.startsWith("nt")) {
                        teacherId = lastUpdateUserId;
                    }
                    if (lastUpdateUserId.startsWith("zj")) {
                        zjTeacherId = lastUpdateUserId;
                    }
                    // Runs on the SDK thread and only fills the cached temp fields. Listeners hear
                    // the values after the loop, through distributeChannelInfo on the UI thread.
                    buildChannelInfo(key, value);
                    LogUtils.d("频道属性key:", key, "频道属性value:", value);
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        distributeChannelInfo();
                        // Managers receive teacherId only here. A teacher who joins later updates
                        // this class's field but not the copies already given to the managers.
                        pptLiveManager().setTeacherId(teacherId);
                        chatManager().setTeacherId(teacherId);
                        if (isNeedPPTData) {
                            pptLiveManager().loadPPTData();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });

        // Adds a bare Student for each member not already in the map, keyed by the member's full
        // id, so entries from earlier events keep their details.
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(final List<RtmChannelMember> responseInfo) {
                synchronized (this) {
                    for (RtmChannelMember member : responseInfo) {
                        if (member.getUserId().startsWith("nt")) {
                            teacherId = member.getUserId();
                            // teacherJoinRoom only ever becomes true here. A member list without
                            // an "nt" id leaves the previous value, false on a fresh instance.
                            teacherJoinRoom = true;
                        }
                        if (member.getUserId().startsWith("zj")) {
                            zjTeacherId = member.getUserId();
                        }
                        if (!curChannelStudents.containsKey(member.getUserId())) {
                            curChannelStudents.put(member.getUserId(), new Student(member.getUserId()));
                        }
                    }

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (teacherJoinRoomChangeListener != null) {
                                teacherJoinRoomChangeListener.state(teacherJoinRoom);
                            }
                            // Removes the local user from the map before publishing, so the list
                            // given to onLineUser never contains this user.
                            if (onlineUserChangeListener != null) {
                                if (curChannelStudents.containsKey(userId)) {
                                    curChannelStudents.remove(userId);
                                }
                                onlineUserChangeListener.onLineUser(new ArrayList<>(curChannelStudents.values()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (teacherJoinRoomChangeListener != null) {
                            teacherJoinRoomChangeListener.state(teacherJoinRoom);
                        }
                    }
                });
            }
        });
    }

    /**
     * Keyed by full prefixed id, such as "s7", "nt3" or "zj5". Entries start bare and gain details
     * from queryUserDetailInfo, the audio and video updates and online-person messages.
     */
    private Map<String, Student> curChannelStudents = new ArrayMap<>();
    /**
     * Ids with a query in flight, so repeated calls for one user make only one request at a time.
     */
    private Set<String> curQueryUserAttributesTask = new HashSet<>();

    /**
     * Reads the user's "uid" attribute, which updateLocalAttribute publishes, and copies the
     * profile and mute fields into the existing map entry. Users not in the map are ignored, so
     * the id must be the full prefixed form used as the key.
     */
    public void queryUserDetailInfo(final String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // A second call while the first is pending returns at once. The id is freed on success
            // and on failure, so a later call can query again.
            if (curQueryUserAttributesTask.contains(userId)) {
                return;
            }
            curQueryUserAttributesTask.add(userId);
            mRtmClient.getUserAttributes(userId, new ResultCallback<List<RtmAttribute>>() {
                @Override
                public void onSuccess(List<RtmAttribute> responseInfo) {
                    LogUtils.d("queryUserDetailInfo",responseInfo);
                    if(responseInfo!=null&&responseInfo.size()>0) {
                        try {
                            for (RtmAttribute attribute : responseInfo) {
                                String key = attribute.getKey();
                                String value = attribute.getValue();
                                if ("uid".equals(key)) {

                                    ParseStudent parseStudent = JSON.parseObject(value, ParseStudent.class);
                                    LogUtils.d("queryUserDetailInfo student", parseStudent);
                                    // The parsed uid, not the requested id, picks the map entry.
                                    // An attribute missing uid, or naming a member who has left,
                                    // changes nothing.
                                    if (parseStudent != null && !TextUtils.isEmpty(parseStudent.uid) && curChannelStudents.containsKey(parseStudent.uid)) {
                                        Student student = curChannelStudents.get(parseStudent.uid);
                                        student.nickName = parseStudent.nickName;
                                        student.imgUrl = parseStudent.imgUrl;
                                        student.muteAudio = parseStudent.muteAudio;
                                        student.muteVideo = parseStudent.muteVideo;

                                        // Only when student.isNeedQueryDetailInfo() returns false
                                        // is the debounced list notification restarted. Otherwise
                                        // the update stays silent.
                                        if (!student.isNeedQueryDetailInfo()) {
                                            stopUserChangeNotifyTimer();
                                            startUserChangeNotifyTimer();
                                        }
                                    }

                                }
                            }
                        }catch (Exception e){
                            LogUtils.d("queryUserDetailInfo",e.getLocalizedMessage());
                        }
                    }

                    curQueryUserAttributesTask.remove(userId);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    curQueryUserAttributesTask.remove(userId);
                    LogUtils.d("获取用户属性失败：", errorInfo);
                }
            });
        }
    }

    /**
     * Non-null only while a notification is waiting. startUserChangeNotifyTimer checks it and
     * stopUserChangeNotifyTimer clears it.
     */
    private Timer timerUserChangeNotifyTask = null;

    /**
     * Schedules a single task 100 ms ahead. Callers pair stop then start to restart the delay, so
     * a burst of changes within 100 ms leads to one onLineUser call carrying the final map.
     */
    public void startUserChangeNotifyTimer() {
        if (timerUserChangeNotifyTask == null) {
            timerUserChangeNotifyTask = new Timer();
            // The task runs on the Timer's own thread. It posts the list to the UI thread through
            // activity, which init must have set.
            timerUserChangeNotifyTask.schedule(new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onlineUserChangeListener != null) {
                                if (curChannelStudents.containsKey(userId)) {
                                    curChannelStudents.remove(userId);
                                }
                                onlineUserChangeListener.onLineUser(new ArrayList<>(curChannelStudents.values()));
                            }
                        }
                    });
                    // Cancels and clears its own Timer after posting, so the next start call
                    // creates a new one instead of returning early.
                    stopUserChangeNotifyTimer();
                }
            }, 100);
        }
    }

    public void stopUserChangeNotifyTimer() {
        if (timerUserChangeNotifyTask != null) {
            timerUserChangeNotifyTask.cancel();
            timerUserChangeNotifyTask = null;
        }
    }

    /**
     * Tracks only the teacher's video state; every other id returns false. Returns true when the
     * entry was created or its value changed, so a caller can skip redundant redraws.
     */
    public boolean updateStudentVideoState(String userId, int muteVideo) {
        if (isTeacher(userId) && !TextUtils.isEmpty(teacherId)) {
            Student student = curChannelStudents.get(teacherId);
            if (student == null) {
                student = new Student(teacherId);
                student.muteVideo = muteVideo;
                curChannelStudents.put(teacherId, student);
                return true;
            } else if (student.muteVideo != muteVideo) {
                student.muteVideo = muteVideo;
                return true;
            }
        }
        return false;
    }

    /**
     * The local user always returns false. The teacher and zj branches need a known id and key
     * their entry by it. Like video, true means an entry was created or its value changed.
     */
    public boolean updateStudentAudioState(String userId, int muteAudio) {
        if (isCurrentUser(userId)) {
            return false;
        }
        if (isTeacher(userId)) {
            if (!TextUtils.isEmpty(teacherId)) {
                Student student = curChannelStudents.get(teacherId);
                if (student == null) {
                    student = new Student(teacherId);
                    student.muteAudio = muteAudio;
                    curChannelStudents.put(teacherId, student);
                    return true;
                } else if (student.muteAudio != muteAudio) {
                    student.muteAudio = muteAudio;
                    return true;
                }
            }
        } else if (isZjTeacher(userId)) {
            if (!TextUtils.isEmpty(zjTeacherId)) {
                Student student = curChannelStudents.get(zjTeacherId);
                if (student == null) {
                    student = new Student(zjTeacherId);
                    student.muteAudio = muteAudio;
                    curChannelStudents.put(zjTeacherId, student);
                    return true;
                } else if (student.muteAudio != muteAudio) {
                    student.muteAudio = muteAudio;
                    return true;
                }
            }
        } else {
            // Builds the key by prefixing "s", so a bare id such as "5" updates entry "s5". An
            // unknown student gets a new entry holding only the audio flag.
            String sUserId = "s" + userId;
            Student student = curChannelStudents.get(sUserId);
            if (student != null) {
                if (student.muteAudio != muteAudio) {
                    student.muteAudio = muteAudio;
                    return true;
                }
            } else {
                student = new Student(sUserId);
                student.muteAudio = muteAudio;
                curChannelStudents.put(sUserId, student);
                return true;
            }
        }
        return false;
    }

//===============================================================

    class MyRtmChannelListener implements RtmChannelListener {

        /**
         * The Activity whose UI thread receives member and message events. Attribute updates are
         * handled without it.
         */
        private Activity context;

        MyRtmChannelListener(Activity context) {
            this.context = context;
        }

        @Override
        public void onMemberCountUpdated(int i) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) { //频道属性
            // Refreshes only the cached attribute fields. distributeChannelInfo is not called, so
            // listeners see these values only on the next join.
            for (RtmChannelAttribute attribute : list) {
                buildChannelInfo(attribute.getKey(), attribute.getValue());
            }
        }


        @Override
        public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember rtmChannelMember) { //频道消息监听

            // The server timestamp is passed along so the dispatcher can stamp XTMessage, or use
            // the local clock when it is zero.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = rtmMessage.getText();
                    distributionMessage(msg,rtmMessage.getServerReceivedTs());
                }
            });

        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberJoined(final RtmChannelMember rtmChannelMember) { //有人加入监听

            // An "nt" join records teacherId and reports presence at once. A "zj" join records the
            // id and reports nothing. Duplicate joins for a mapped id do nothing further.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String userId = rtmChannelMember.getUserId();
                    LogUtils.d("频道用户id:", userId);
                    if (userId.startsWith("nt")) {
                        teacherId = userId;
                        teacherJoinRoom = true;
                        if (teacherJoinRoomChangeListener != null) {
                            teacherJoinRoomChangeListener.state(teacherJoinRoom);
                        }
                    }
                    if (userId.startsWith("zj")) {
                        zjTeacherId = userId;
                    }
                    if (!curChannelStudents.containsKey(userId)) {
                        curChannelStudents.put(userId, new Student(userId));
                        // Non-student joins restart the debounced onLineUser list. Student joins
                        // only call onStudentChanged, without sending a list.
                        if (!userId.startsWith("s")) {
                            stopUserChangeNotifyTimer();
                            startUserChangeNotifyTimer();
                        } else if (onlineUserChangeListener != null) {
                            onlineUserChangeListener.onStudentChanged();
                        }
                    }
                }
            });

        }

        @Override
        public void onMemberLeft(final RtmChannelMember rtmChannelMember) { //有人离开监听

            // Runs on the UI thread. It removes the member and picks between the debounced list
            // refresh and onStudentChanged, as on join.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String userId = rtmChannelMember.getUserId();
                    // Leaving clears presence but keeps teacherId, so isTeacher and
                    // updateStudentAudioState keep matching the old teacher.
                    if (userId.startsWith("nt")) {
                        teacherJoinRoom = false;
                        if (teacherJoinRoomChangeListener != null) {
                            teacherJoinRoomChangeListener.state(teacherJoinRoom);
                        }
                    }
                    if (userId.startsWith("zj")) {
                        zjTeacherId = null;
                    }
                    if (curChannelStudents.containsKey(userId)) {
                        Student student = curChannelStudents.remove(userId);
                        // Members flagged as on audio or video by the last online-person message
                        // restart the debounced list. Others only call onStudentChanged.
                        if (student != null && student.isOnlineVideoOrAudio()) {
                            stopUserChangeNotifyTimer();
                            startUserChangeNotifyTimer();
                        } else if (onlineUserChangeListener != null) {
                            onlineUserChangeListener.onStudentChanged();
                        }
                    }

                }
            });
        }
    }


    /**
     * Room-wide and personal "tall" flags. Speaking is enabled only when both are false, and later
     * messages override what the channel attributes set.
     */
    private boolean tempTallOffAll = false;
    private boolean tempTallOffYou = false;


    /**
     * Each known key updates one cached field; unknown keys are ignored. It can run on the SDK
     * thread, so it touches only fields and never listeners.
     */
    private void buildChannelInfo(String key, String value) {


        if (EAgoraAttribute.EAGORA_ATTRIBUTE_TALL_OFF.getAttr().equals(key)) {
            MuteDTO muteDTO = gson.fromJson(value, MuteDTO.class);
            tempTallOffAll = muteDTO.isTallOffAll();
            // Checks the text form of the tall-off list for the prefixed userId followed by "=",
            // for example "s7=" when userId is "s7".
            tempTallOffYou = muteDTO.getTallOffList().toString().contains(userId + "=");

        } else if (EAgoraAttribute.EAGORA_ATTRIBUTE_CALL_TYPE.getAttr().equals(key)) {

            // Any value other than the call-on-room message type turns link mic off, including a
            // missing or unknown value.
            if (EMessageType.MESSAGE_TYPE_CALL_ON_ROOM.getValue().equals(value)) {
                LogUtils.d("可以连麦");
                linkMicEnable = true;

            } else {
                linkMicEnable = false;
                LogUtils.d("禁止连麦");
            }

        } else if (EAgoraAttribute.EAGORA_ATTRIBUTE_PPT_LIST.getAttr().equals(key)) {
            // The list is replaced as a whole, not merged, so it always mirrors the latest
            // attribute value.
            Collection<String> pptList = gson.fromJson(value, new TypeToken<Collection<String>>() {
            }.getType());
            if (tempPPTs.size() > 0) {
                tempPPTs.clear();
            }
            tempPPTs.addAll(pptList);

        } else if (EAgoraAttribute.EAGORA_ATTRIBUTE_PPT_LIST_EX.getAttr().equals(key)) {

            Collection<String> pptList = gson.fromJson(value, new TypeToken<Collection<String>>() {
            }.getType());
            if (tempPPTEXs.size() > 0) {
                tempPPTEXs.clear();
            }
            tempPPTEXs.addAll(pptList);

        } else if (EAgoraAttribute.EAGORA_ATTRIBUTE_PPT_INDEX.getAttr().equals(key)) {
            // Values containing any non-digit, such as "-1", leave the previous page index in
            // place.
            if (TextUtils.isDigitsOnly(value)) {
                tempCurrentPageIndex = Integer.parseInt(value);
            }

        } else if (EAgoraAttribute.EAGORA_ATTRIBUTE_SHARE_SCREEN.getAttr().equals(key)) {
            // Only exactly 1 means sharing; 0, 2 and others mean not sharing.
            if (TextUtils.isDigitsOnly(value)) {
                tempShareScreen = Integer.parseInt(value) == 1;
            }

        }


    }


    /**
     * Latest parsed PPT lists, page index and share flag from the channel attributes, overwritten
     * by each attribute update.
     */
    private ArrayList<String> tempPPTs = new ArrayList<>();
    private ArrayList<String> tempPPTEXs = new ArrayList<>();
    private int tempCurrentPageIndex = 0;
    private boolean tempShareScreen = false;

    /**
     * Called once per join, after the attributes are read. It passes a fixed call type of 1 to
     * linkMicStatus together with the cached link-mic flag.
     */
    private void distributeChannelInfo() {

        if (tallListener != null) {
            tallListener.enableTall(!(tempTallOffAll || tempTallOffYou));
        }
        if (liveListener != null) {
            liveListener.linkMicStatus(linkMicEnable,1);
        }

        if (shareScreenListener != null) {
            shareScreenListener.shareScreen(tempShareScreen);
        }

    }

    /**
     * The member map is cleared unconditionally. Leave and release run only when both client and
     * channel exist, and only then is the singleton dropped.
     */
    public void disconnect() {
        LogUtils.d("disconnect");
        curChannelStudents.clear();
        if (mRtmClient != null && mRtmChannel != null) {
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmClient.release();
            mRtmChannel = null;
            mRtmClient = null;
            agoraClient = null;
        }
    }


    /**
     * Handles online-person lists first through org.json and returns early. Every other message
     * goes through Gson into XTMessage and a chain of MessageType checks. Unknown types fall
     * through silently.
     */
    private void distributionMessage(String msg,long ts) {
        LogUtils.d(TAG, "$收到消息$ " + msg,"time:"+ts);
        // A zero or negative server timestamp is replaced with the current time in whole seconds.
        if(ts<=0){
            ts = System.currentTimeMillis()/1000;
        }
        try {
            // A JSONException, from non-JSON text or a missing MessageType, is only printed. The
            // Gson path still runs next.
            JSONObject jsonObject = new JSONObject(msg);
            String messageType = jsonObject.getString("MessageType");
            LogUtils.d("messageType:", messageType);
            // The listener gets the raw uid list first. The ids are then normalised so they can be
            // matched against the map keys.
            if (EMessageType.MESSAGE_TYPE_ONLINE_PERSON.getValue().equals(messageType)) {
                JSONArray jsonArray = jsonObject.getJSONArray("message");
                List<String> audioOrVideoUids = JSON.parseArray(jsonArray.toString(), String.class);
                if (onLinePersonListener !=null){
                    onLinePersonListener.onlinePersonUid(audioOrVideoUids);
                }
                Set<String> audioOrVideoUidSet = new HashSet<>();
                if (audioOrVideoUids != null) {

                    // Teacher ids are skipped. Assistant ids get "zj" and all others "s" unless
                    // already prefixed. With teacherId "nt3", the list ["nt3","12","s5"] gives the
                    // set {"s12","s5"}.
                    for (String audioOrVideoUid : audioOrVideoUids) {
                        if (isTeacher(audioOrVideoUid)) {
                            continue;
                        }
                        if (isZjTeacher(audioOrVideoUid)) {
                            if (audioOrVideoUid.startsWith("zj")) {
                                audioOrVideoUidSet.add(audioOrVideoUid);
                            } else {
                                audioOrVideoUidSet.add("zj" + audioOrVideoUid);
                            }
                            continue;
                        }
                        if (audioOrVideoUid.startsWith("s")) {
                            audioOrVideoUidSet.add(audioOrVideoUid);
                        } else {
                            audioOrVideoUidSet.add("s" + audioOrVideoUid);
                        }
                    }
                }

                // Every member's online flag is reset from the set, so a member missing from the
                // latest list is marked offline.
                for (Map.Entry<String, Student> entry : curChannelStudents.entrySet()) {
                    Student student = entry.getValue();
                    student.setOnlineVideoOrAudio(audioOrVideoUidSet.contains(student.uid));
                }
                stopUserChangeNotifyTimer();
                startUserChangeNotifyTimer();
                LogUtils.d("audioOrVideo uid list:", audioOrVideoUids);

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XTMessage message = null;
        try {
            // A JsonSyntaxException leaves message null, and the method then returns. Message
            // types handled by the online-person branch never reach this point.
            message = gson.fromJson(msg, XTMessage.class);
            message.setTime(ts);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + msg, "  error:" + e);
        }
        if (message == null) {
            return;
        }


        String messageType = message.getMessageType();

        if (EMessageType.MESSAGE_TYPE_ROOM_TEXT.getValue().equals(messageType)) { //收到讨论区文本消息

            if (messageListener != null) {
                // Marks messages whose sender equals the prefixed local userId as SEND, so the
                // user's own echoed room messages show as sent.
                message.setDirect(message.getSend().equals(userId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                messageListener.receiveMessage(message);
            }


        } else if (EMessageType.MESSAGE_TYPE_TEXT.getValue().equals(messageType)) { //收到私信
            LogUtils.d("收到私信：" + message.getMessage());
            if (messageListener != null) {
                message.setDirect(message.getSend().equals(userId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                messageListener.receivePersonalMessage(message);
                LogUtils.d("私信转发成功");
            }

        } else if (EMessageType.MESSAGE_TYPE_NOTICE.getValue().equals(messageType)) {  //系统通知
            if (noticeInfoListener != null){
                noticeInfoListener.noticeInfo(message.getText(),message.getLink());
            }


        } else if (EMessageType.MESSAGE_TYPE_ERROR.getValue().equals(messageType)) { //发送消息失败
            if (messageListener != null) {
                messageListener.sendMessageError(message.getMessage());
            }

        } else if (EMessageType.MESSAGE_TYPE_OPEN_VIDEO.getValue().equals(messageType)) { //开像，不处理

        } else if (EMessageType.MESSAGE_TYPE_OPEN_AUDIO.getValue().equals(messageType)) { //开音
            if (muteListener != null) {
                // Body "1" calls deMuteUser for the receiver and any other body calls muteUser.
                // Both receive the timestamp set above.
                if ("1".equals(message.getMessage())) {
                    muteListener.deMuteUser(message.getReceive(),message.getTime());
                } else {
                    muteListener.muteUser(message.getReceive(),message.getTime());
                }
            }


        } else if (EMessageType.MESSAGE_TYPE_TALL_OFF.getValue().equals(messageType)) { //禁言
            // The four tall cases update a flag and then recompute speaking. The flag updates sit
            // inside the listener null check, so with no listener attached the flags stay as they
            // were.
            if (tallListener != null) {
                tempTallOffYou = true;
                tallListener.enableTall(!tempTallOffAll && !tempTallOffYou);
            }

        } else if (EMessageType.MESSAGE_TYPE_TALL_ON.getValue().equals(messageType)) { //可说话
            if (tallListener != null) {
                tempTallOffYou = false;
                tallListener.enableTall(!tempTallOffAll && !tempTallOffYou);
            }

        } else if (EMessageType.MESSAGE_TYPE_TALL_OFF_ROOM.getValue().equals(messageType)) { //全体禁言
            if (tallListener != null) {
                tempTallOffAll = true;
                tallListener.enableTall(!tempTallOffAll && !tempTallOffYou);
            }

        } else if (EMessageType.MESSAGE_TYPE_TALL_ON_ROOM.getValue().equals(messageType)) { //全体可说话
            if (tallListener != null) {
                tempTallOffAll = false;
                tallListener.enableTall(!tempTallOffAll && !tempTallOffYou);
            }

        } else if (EMessageType.MESSAGE_TYPE_LIVE_START.getValue().equals(messageType)) { //开课
            if (liveListener != null) {
                liveListener.liveStatus(true);
            }
            if (whiteInfoListener!=null) {
                whiteInfoListener.setWhiteInfo(message.getRoomUUid(),message.getRoomToken());
            }

        } else if (EMessageType.MESSAGE_TYPE_LIVE_END.getValue().equals(messageType)) { //下课
            if (liveListener != null) {
                liveListener.liveStatus(false);
            }

        } else if (EMessageType.MESSAGE_TYPE_CALL_ON_ROOM.getValue().equals(messageType)) { //可以连麦
            // Unlike distributeChannelInfo, these link-mic updates pass the message's own call
            // type.
            linkMicEnable = true;
            if (liveListener != null) {
                liveListener.linkMicStatus(true,message.getCallType());
            }

        } else if (EMessageType.MESSAGE_TYPE_CALL_OFF_ROOM.getValue().equals(messageType)) { //禁止连麦
            linkMicEnable = false;
            if (liveListener != null) {
                liveListener.linkMicStatus(false,message.getCallType());
            }

        } else if (EMessageType.MESSAGE_TYPE_STOP_CALL_ONE.getValue().equals(messageType)) {
            if (liveListener != null) {

                // The body carries the target user id. True is passed to linkMicStop only when it
                // equals the local prefixed userId.
                LogUtils.d("老师端发起断开连麦操作：" + "message：" + message.getMessage(), "userId:" + userId, "you:" + message.getMessage().equals(userId));
                if (liveListener != null) {
                    liveListener.linkMicStop(message.getMessage().equals(userId));
                }
            }

        } else if (EMessageType.MESSAGE_TYPE_CALL_ACCEPT.getValue().equals(messageType)) { //点名连麦

            if (liveListener != null) {
                try {
                    // Re-reads the raw JSON because callType may arrive as a number or a string,
                    // and String.valueOf handles both. A missing key throws and is caught, so the
                    // listener is not called.
                    JSONObject jsonObject = new JSONObject(msg);
                    String callTypeStr = String.valueOf(jsonObject.get("callType"));
                    Integer callType = null;
                    // Only non-empty all-digit values become an Integer. For example "2" gives 2
                    // and "video" gives null, and the listener still runs with null.
                    if (!TextUtils.isEmpty(callTypeStr) && TextUtils.isDigitsOnly(callTypeStr)) {
                        callType = Integer.parseInt(callTypeStr);
                    }
                    if (liveListener != null) {
                        liveListener.linkMicPickUser(message.getMessage().equals(userId),callType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (EMessageType.Message_Type_PPT_DATA.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_SWITCH_PPT.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_GET_PPT_NUM.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_SEND_TO_DO.getValue().equals(messageType)) { //翻页，涂鸦

            // These four types share XTPPTMessage parsing, and distributionPPTMessage splits them
            // again by type.
            distributionPPTMessage(msg);

        } else if(EMessageType.MESSAGE_TYPE_PPT_CONTENT_FOR_STU.getValue().equals(messageType)){
            distributionPPTMessage2(msg);
        } else if (EMessageType.MESSAGE_TYPE_QA_Start.getValue().equals(messageType) ||
                EMessageType.MESSAGE_TYPE_QA_STOP.getValue().equals(messageType) ||
                EMessageType.MESSAGE_TYPE_QA_PERCENT.getValue().equals(messageType)) { //提问互动

            distributionQAMessage(msg);

        } else if (EMessageType.MESSAGE_TYPE_SIGN_IN_START.getValue().equals(messageType) ||
                EMessageType.MESSAGE_TYPE_SIGN_IN_STOP.getValue().equals(messageType)) { //签到互动

            distributionSignInMessage(msg);

        } else if (EMessageType.MESSAGE_TYPE_PRIZE_DRAW_START.getValue().equals(messageType) ||
                EMessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.getValue().equals(messageType)) { //抽奖互动

            distributionPrizeDrawMessage(msg);

        } else if (EMessageType.MESSAGE_TYPE_SHARE_SCREEN.getValue().equals(messageType)) { //分享屏幕

            if (shareScreenListener != null) {
                // Both share-screen messages report true only for the body "1".
                shareScreenListener.shareScreen(message.getMessage().equals("1"));
            }

        } else if (EMessageType.MESSAGE_TYPE_GET_SHARE_STATUS.getValue().equals(messageType)) { //查询分享屏幕

            if (shareScreenListener != null) {
                shareScreenListener.shareScreen(message.getMessage().equals("1"));
            }

        } else if (EMessageType.MESSAGE_TYPE__OPEN_PAINT.getValue().equals(messageType)){
           if (paintStateListener!=null){
               paintStateListener.paintStateListener(message.getMessage());
           }
        }
    }

    /**
     * Parses the whiteboard page message and passes current page, total pages and path to the PPT
     * info listener.
     */
    private void distributionPPTMessage2(String msg) {
        LogUtils.d("messageType: ppt",msg);
        XTWhitePPTMessage message = null;
        try {
             message = gson.fromJson(msg,XTWhitePPTMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + msg, "  error:" + e);
        }
        if (message == null) {
            return;
        }

        if (pptInfoListener != null) {
            pptInfoListener.pptInfoListener(message.getCurrentPage(),message.getTotalPage(),message.getPath());
        }
    }


    /**
     * Parses into XTPPTMessage and handles switch, drawing and PPT-data messages separately. A
     * missing page number defaults to 1 for switching and 0 for drawing.
     */
    private void distributionPPTMessage(final String msg) {

        XTPPTMessage message = null;
        try {
            message = gson.fromJson(msg, XTPPTMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + msg, "  error:" + e);
        }
        if (message == null) {
            return;
        }

        String messageType = message.getMessageType();


        if (EMessageType.MESSAGE_TYPE_SWITCH_PPT.getValue().equals(messageType)) {
            if (pptChangeListener != null) {
                LogUtils.d("切换ppt:" + message);
                pptChangeListener.switchPPT(message.getPptNum() != null ? message.getPptNum() : 1, message.getMessage());
            }

        } else if (EMessageType.MESSAGE_TYPE_SEND_TO_DO.getValue().equals(messageType)) {

            LogUtils.d("绘制ppt:" + message, "pptDrawListener:" + (pptDrawListener == null));
            if (pptDrawListener != null) {
                pptDrawListener.draw(message.getPptNum() != null ? message.getPptNum() : 0, message.getMessage() == null ? "" : message.getMessage());
            }

        } else if (EMessageType.MESSAGE_TYPE_GET_PPT_NUM.getValue().equals(messageType)
                || EMessageType.Message_Type_PPT_DATA.getValue().equals(messageType)) {
            ArrayList<String> pptDatas = message.getPptData();
            // The list is replaced only when its first entry is not already present. With pptData
            // [a,b], an incoming [a,c] changes nothing, while [d] replaces it with [d].
            if (pptDatas != null && pptDatas.size() > 0 && !pptData.contains(pptDatas.get(0))) {
                pptData.clear();
                pptData.addAll(pptDatas);
            }
            // A PPT-data message also switches the page, so receiving the list moves the viewer to
            // the page it names.
            if (pptChangeListener != null) {
                pptChangeListener.switchPPT(message.getPptNum() != null ? message.getPptNum() : 1, message.getMessage());
            }
        }

    }

    /**
     * Start passes the whole parsed message, while stop and percent carry no data. Nothing happens
     * without a listener.
     */
    private void distributionQAMessage(String msg) {
        XTQAMessage message = null;
        try {
            message = gson.fromJson(msg, XTQAMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + msg, "  error:" + e);
        }
        if (message == null) {
            return;
        }

        String messageType = message.getMessageType();

        if (qaStateChangeListener != null) {
            if (EMessageType.MESSAGE_TYPE_QA_Start.getValue().equals(messageType)) {
                qaStateChangeListener.QAStart(message);
            } else if (EMessageType.MESSAGE_TYPE_QA_STOP.getValue().equals(messageType)) {
                qaStateChangeListener.QAStop();
            } else if (EMessageType.MESSAGE_TYPE_QA_PERCENT.getValue().equals(messageType)) {
                qaStateChangeListener.QAShowResult();
            }
        }

    }

    /**
     * Only the start event carries the parsed message. Stop just signals the end.
     */
    private void distributionSignInMessage(String msg) {
        XTSignInMessage message = null;
        try {
            message = gson.fromJson(msg, XTSignInMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + msg, "  error:" + e);
        }
        if (message == null) {
            return;
        }

        String messageType = message.getMessageType();
        if (signInListener != null) {
            if (EMessageType.MESSAGE_TYPE_SIGN_IN_START.getValue().equals(messageType)) {

                signInListener.signInStart(message);

            } else if (EMessageType.MESSAGE_TYPE_SIGN_IN_STOP.getValue().equals(messageType)) {
                signInListener.signInStop();
            }
        }
    }

    /**
     * On stop, the user has won when any answer begins with the prefixed userId and "::". For
     * "s7", "s7::x" wins and "s70::x" does not.
     */
    private void distributionPrizeDrawMessage(String msg) {
        XTPrizeDrawMessage message = null;
        try {
            message = gson.fromJson(msg, XTPrizeDrawMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + msg, "  error:" + e);
        }
        if (message == null) {
            return;
        }
        String messageType = message.getMessageType();

        if (prizeDrawListener != null) {
            if (EMessageType.MESSAGE_TYPE_PRIZE_DRAW_START.getValue().equals(messageType)) {

                prizeDrawListener.prizeDrawStart();

            } else if (EMessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.getValue().equals(messageType)) {
                boolean isWin = false;
                for (String answer : message.getAnswer()) {
                    if (answer != null && answer.startsWith(userId + "::")) {
                        isWin = true;
                    }
                }
                prizeDrawListener.prizeDrawStop(isWin, message.getMessage());
            }
        }
    }


    /**
     * Replaces the single "uid" user attribute with the given student's fields as JSON.
     * queryUserDetailInfo reads that same key when other clients look this user up.
     */
    public void updateLocalAttribute(Student student) { //更新本地用户属性
        User user = new User();
        user.uid = student.uid;
        user.nickName = student.nickName;
        user.imgUrl = student.imgUrl;
        user.muteAudio = student.muteAudio;
        user.muteVideo = student.muteVideo;
        user.type = student.type;
        RtmAttribute attribute = new RtmAttribute("uid", user.toJsonString());

        LogUtils.d("更新用户属性key：", attribute.getKey(), "更新用户属性value:", attribute.getValue());
        mRtmClient.addOrUpdateLocalUserAttributes(Collections.singletonList(attribute), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUtils.d("更新本地用户属性成功");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.d("更新本地用户属性失败", errorInfo.getErrorDescription(), "错误码:", errorInfo.getErrorCode());
            }
        });
    }

    /**
     * fastjson target for the "uid" attribute written by updateLocalAttribute. Fields absent from
     * the JSON keep their defaults, such as 0 for the mute flags. toString serves the log line.
     */
    private static class ParseStudent {
        public String uid;
        public String nickName;
        public String imgUrl;
        public int muteAudio;
        public int muteVideo;

        @Override
        public String toString() {
            return "[uid=" + uid + ", name=" + nickName + ", url=" + imgUrl + "]";
        }
    }





    @Deprecated
    private ChannelStrategy channelStrategy;

    @Deprecated
    public Student getLocal() {
        return channelStrategy.getLocal();
    }

    @Deprecated
    private ChannelOnLineMenberListener channelOnLineMenberListener;

    @Deprecated
    public void setChannelOnLineMenberListener(ChannelOnLineMenberListener listener) {
        channelOnLineMenberListener = listener;
    }

    @Deprecated
    private StudentStateChangeListener studentStateChangeListener; //学员状态变更


    @Deprecated
    public void setStudentStateChangeListener(StudentStateChangeListener listener) {
        studentStateChangeListener = listener;
    }





    /**
     * Asks the server which of the given ids are online, then fetches attributes for those ids
     * only.
     */
    @Deprecated
    public void queryOnlineStatus(final Set<String> ids) {

        final Set<String> onLineIds = new HashSet<>();
        mRtmClient.queryPeersOnlineStatus(ids, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> data) {
                for (String id : ids) {
                    if (data.get(id)) {
                        onLineIds.add(id);
                    }
                }
                queryChannelOnLineMenberInfo(onLineIds);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.d("查询在线人数状态失败：", errorInfo);
            }
        });
    }

    /**
     * Starts one attribute request per id. Each reply adds to the shared students list and
     * notifies the listener with the list so far, so the listener runs once per reply with a
     * growing list.
     */
    @Deprecated
    public void queryChannelOnLineMenberInfo(Set<String> onLineIds) {


        final ArrayList<Student> students = new ArrayList<>();
        for (final String userId : onLineIds) {
            mRtmClient.getUserAttributes(userId, new ResultCallback<List<RtmAttribute>>() {
                @Override
                public void onSuccess(List<RtmAttribute> responseInfo) {
                    for (RtmAttribute attribute : responseInfo) {
                        if (userId.startsWith("s")) {
                            students.add((Student) Student.fromJson(attribute.getValue(), Student.class));
                        } else if (userId.startsWith("nt")) {
                            channelStrategy.setTeacher(Teacher.fromJson(attribute.getValue(), Teacher.class));
                        } else if (userId.startsWith("zj")) {
                            channelStrategy.setAssistant(Assistant.fromJson(attribute.getValue(), Assistant.class));
                        }
                    }
                    channelStrategy.setStudents(students);
                    // Calls the listener directly when already on the main looper, otherwise posts
                    // it through activity.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        channelOnLineMenberListener.onLineMenbersListener(students, channelStrategy.getTeacher(), channelStrategy.getAssistant());
                    } else {
                        activity.runOnUiThread(() -> channelOnLineMenberListener.onLineMenbersListener(students, channelStrategy.getTeacher(), channelStrategy.getAssistant()));
                    }

                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    LogUtils.d("获取用户属性失败：", errorInfo);
                }
            });
        }
    }

    @Deprecated
    public void queryChannelUserInfo(Set<String> ids) {
    }

    @Deprecated
    public void getOnLineMenbers(List<RtmChannelMember> list){
    }

    @Deprecated
    public void getUserIdInfo(){
    }

}
