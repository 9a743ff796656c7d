/*
 * Keeps one websocket connection to a chat server for a live class and routes each incoming text
 * frame to registered listeners according to its message type. login serialises the token,
 * converts it with CipherUtil and builds an Observable whose subscription opens the socket on an
 * io thread. The socket callbacks push strings into the emitter, and a main-thread observer treats
 * "onOpen" and "onFailure" as connection signals and hands every other frame to
 * distributionMessage. Once the server confirms the uid binding, the client joins the room,
 * queries link-mic and share-screen state and starts a heartbeat timer. The manager accessors
 * share the current webSocket, gson, user id and room id, and disconnect stops retries, heartbeat
 * and socket, then clears the singleton.
 */
package com.brarovia.xtchat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.CipherUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTHeartBeat;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTPPTMessage;
import com.brarovia.xtchat.dto.XTPrizeDrawMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.brarovia.xtchat.enums.EMessageType;
import com.brarovia.xtchat.listener.BindUidListener;
import com.brarovia.xtchat.listener.LinkListener;
import com.brarovia.xtchat.listener.LiveListener;
import com.brarovia.xtchat.listener.MessageListener;
import com.brarovia.xtchat.listener.MuteListener;
import com.brarovia.xtchat.listener.OnlineUserChangeListener;
import com.brarovia.xtchat.listener.PPTChangeListener;
import com.brarovia.xtchat.listener.PPTDataLoadListener;
import com.brarovia.xtchat.listener.PPTDrawListener;
import com.brarovia.xtchat.listener.PrizeDrawListener;
import com.brarovia.xtchat.listener.QAStateChangeListener;
import com.brarovia.xtchat.listener.ShareScreenListener;
import com.brarovia.xtchat.listener.SignInListener;
import com.brarovia.xtchat.manager.ChatManager;
import com.brarovia.xtchat.manager.ChatRoomManager;
import com.brarovia.xtchat.manager.FunctionManager;
import com.brarovia.xtchat.manager.PPTLiveManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Display: Socket 的一个封装
 */
@Deprecated
public class XTClient {
    private final String TAG = XTClient.class.getSimpleName();
    /**
     * Heartbeat period in seconds; the timer multiplies it by 1000, so the first ping goes 18000
     * ms after a bind success and then every 18000 ms.
     */
    private final int HEART_BEAT_RATE = 18;
    /**
     * Reconnect attempts after failures the user did not trigger. onFailure caps it at 3, a bind
     * success resets it to 0, and while it is nonzero onOpen delays the uid bind by 5 s and the
     * bind-retry loop keeps running.
     */
    private int currentRetryCount = 0;
    /**
     * Set only by disconnect, so a later onFailure stops the heartbeat instead of scheduling a
     * reconnect.
     */
    private boolean isUserDisconnect = false;
    /**
     * Mirrors the last room-wide link-mic switch, but it is only updated while a LiveListener is
     * registered.
     */
    private boolean linkMicEnable = false;
    /**
     * What codes for the main-thread handler: reconnect carries the token in obj, bind uid carries
     * nothing.
     */
    private final int WHAT_RETRY_CONNECT = 0;
    private final int WHAT_BIND_UID = 1;
    private FunctionManager functionManager;
    private ChatRoomManager chatRoomManager;
    private ChatManager chatManager;
    private PPTLiveManager pptLiveManager;
    private OnlineUserChangeListener onlineUserChangeListener;
    private LiveListener liveListener;
    private BindUidListener bindUidListener;
    private MuteListener muteListener;
    private MessageListener messageListener;
    private PrizeDrawListener prizeDrawListener;
    private SignInListener signInListener;
    private QAStateChangeListener qaStateChangeListener;
    private PPTChangeListener pptChangeListener;
    private PPTDataLoadListener pptDataLoadListener;
    private PPTDrawListener pptDrawListener;
    private ShareScreenListener shareScreenListener;

    /**
     * Created inside the login subscription and reused by the handler's reconnect, so every new
     * socket reports to the same emitter and uses the same token.
     */
    private WebSocketListener webSocketListener;

    /**
     * Bound to the main looper, so reconnects and bind retries run on the UI thread whichever
     * OkHttp thread scheduled them.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RETRY_CONNECT:
                    if (webSocketListener != null) {
                        // The token placed here by onFailure is the same converted token that
                        // login built.
                        String token = (String) msg.obj;
                        client.newWebSocket(getRequest(token), webSocketListener);
                    }
                    break;
                case WHAT_BIND_UID://绑定uid，5秒后仍未绑定成功则再次绑定
                    // A bind request goes out at once, and the 5 s check below sends this message
                    // again while currentRetryCount is nonzero. Only a bind success resets the
                    // counter to 0 and ends the loop.
                    chatRoomManager().bindUid();//开始绑定
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentRetryCount != 0) {
                                handler.sendEmptyMessage(WHAT_BIND_UID);
                                currentRetryCount += 1;
                            }
                        }
                    }, 5000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds an https URL with a fixed host, port 8282 and the converted token as the only query
     * parameter; OkHttp upgrades this request to a websocket.
     */
    private Request getRequest(String token) {
        HttpUrl httpUrl = new HttpUrl.Builder()
                .host("chatserv.example")
                .port(8282)
                .scheme("https")
                .addQueryParameter("token", token)
                .build();
        return new Request.Builder().url(httpUrl).build();
    }

    /**
     * gson and client are created anew on each login, and the managers and heartbeat depend on
     * gson being set first.
     */
    private Gson gson;
    private OkHttpClient client;
    private Timer timer;
    /**
     * Newest open socket, replaced in onOpen and cleared by disconnect. Managers receive it on
     * each accessor call.
     */
    private WebSocket webSocket;
    /**
     * Saved in onOpen so that disconnect can complete the stream that feeds the UI observer.
     */
    private ObservableEmitter<String> emitter;
    /**
     * Course id taken from the token at login and passed to every manager as the room id.
     */
    private int chatRoomId;
    /**
     * nickName and faceUrl come from setUserInfo and are copied into a manager only when that
     * manager is first created.
     */
    private String nickName;
    private String userId;
    private String faceUrl;

    /**
     * Created lazily by getInstance; disconnect sets it back to null, so the next getInstance
     * builds a fresh client without the old listeners or managers.
     */
    private static XTClient instance;

    public static XTClient getInstance() {
        if (instance == null) {
            instance = new XTClient();
        }
        return instance;
    }

    /**
     * Must run before any manager accessor is used, because it sets gson, userId and chatRoomId.
     * The LinkListener hears linkSuccess on every open, including reconnects, and linkError once
     * the reconnect budget is spent.
     */
    public void login(XTToken xtToken, int userId, LinkListener linkListener) {
        chatRoomId = xtToken.getCourseId();
        gson = new GsonBuilder().create();//返回一个Gson对象
        // The numeric id gets an "s" prefix, so 42 becomes "s42". Incoming sender, target and
        // winner fields are compared against this string.
        this.userId = "s" + userId;
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();//用来记录Http请求日志
        // Level NONE makes the interceptor log nothing, even though it is installed.
        logInterceptor.level(HttpLoggingInterceptor.Level.NONE);//配置日志打印的级别
        client = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)//添加拦截器
                .build();
        String json = gson.toJson(xtToken);
        // Computed once per login and captured by the listener and the reconnect message, so every
        // reconnect presents the same token.
        final String token = CipherUtil.getInstance().convertCiphertextNormal(json);
        // subscribeOn(io) runs this body on an io thread, where it only installs the listener and
        // starts the socket. Later emissions come from OkHttp's callback threads.
        final Observable<String> observeObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                XTClient.this.webSocketListener = new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        super.onOpen(webSocket, response);
                        // Stored before anything is emitted, so the bind request and the managers
                        // already write to this new socket.
                        XTClient.this.webSocket = webSocket;
                        XTClient.this.emitter = emitter;
                        LogUtils.d("onOpen" + " 连接成功");
                        emitter.onNext("onOpen");//通知ui线程 连接成功
                        //如果是重新连接的，延迟5s发送绑定uid
                        if (currentRetryCount != 0) {
                            handler.sendEmptyMessageDelayed(WHAT_BIND_UID, 5000);
                        } else {
                            chatRoomManager().bindUid();//绑定uid
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        super.onMessage(webSocket, text);
                        // Raw text is forwarded without parsing; parsing and listener calls happen
                        // on the main thread after observeOn.
                        emitter.onNext(text);//把服务器发来的消息传递给ui线程
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        super.onFailure(webSocket, t, response);
                        LogUtils.e("onFailure" + " 连接断开");
                        //如果是用户主动触发的断连，直接断掉心跳
                        if (isUserDisconnect) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        } else {
                            // Up to three reconnects, each 5 s after its failure. With the counter
                            // at 0, failures raise it to 1, 2 and 3, and a fourth failure before
                            // any bind success emits "onFailure" to the UI.
                            if (currentRetryCount < 3) {
                                currentRetryCount++;
                                Message message = new Message();
                                message.what = WHAT_RETRY_CONNECT;
                                message.obj = token;
                                handler.sendMessageDelayed(message, 5000);
                            } else {
                                emitter.onNext("onFailure");//通知ui线程 重连次数已达3次
                            }
                        }
                    }
                };
                client.newWebSocket(getRequest(token), webSocketListener);
            }
        });
        // observeOn(main) makes every listener callback in this class, except the heartbeat, run
        // on the UI thread.
        observeObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String message) {
                        // The two sentinel strings from the socket callbacks are told apart from
                        // server frames by exact equality.
                        if (message.equals("onOpen")) {//表示连接成功
                            linkListener.linkSuccess();
                        } else if (message.equals("onFailure")) {//表示重连失败
                            linkListener.linkError(message);
                        } else {//解析服务器发来的消息
                            LogUtils.d("收到消息" + message);
                            distributionMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True after a room-wide link-mic start, false after a stop, and false before either arrives.
     */
    public boolean isLinkMicEnable() {
        return linkMicEnable;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * @Display 消息管理
     */
    public ChatManager chatManager() {
        // The manager is built once from the fields as they stand at that moment. Later calls only
        // swap in the current socket, so after a reconnect it writes to the new connection, while
        // its ids and user info stay as they were at first creation.
        if (chatManager == null) {
            chatManager = new ChatManager(chatRoomId, gson, webSocket, userId);
            chatManager.setUserInfo(nickName, faceUrl);//设置昵称和头像
        }
        // Called on every access because onOpen replaces the socket on each reconnect.
        chatManager.setWebSocket(webSocket);//设置为新的webSocket
        return chatManager;
    }

    public ChatRoomManager chatRoomManager() {
        // Used internally for bindUid and joinRoom, so it is usually first created from onOpen
        // with whatever user info was set by then.
        if (chatRoomManager == null) {
            chatRoomManager = new ChatRoomManager(gson, webSocket, userId, chatRoomId);
            chatRoomManager.setUserInfo(nickName, faceUrl);
        }
        chatRoomManager.setWebSocket(webSocket);
        return chatRoomManager;
    }

    public PPTLiveManager pptLiveManager() {
        // Same lazy creation and socket refresh as the other accessors; the constructor takes the
        // socket first.
        if (pptLiveManager == null) {
            pptLiveManager = new PPTLiveManager(webSocket, gson, userId, chatRoomId);
            pptLiveManager.setUserInfo(nickName, faceUrl);
        }
        pptLiveManager.setWebSocket(webSocket);
        return pptLiveManager;
    }

    public FunctionManager functionManager() {
        // Same pattern: created once and given the newest socket on each call.
        if (functionManager == null) {
            functionManager = new FunctionManager(webSocket, gson, userId, chatRoomId);
            functionManager.setUserInfo(nickName, faceUrl);
        }
        functionManager.setWebSocket(webSocket);
        return functionManager;
    }

    public void setPrizeDrawListener(PrizeDrawListener prizeDrawListener) {
        this.prizeDrawListener = prizeDrawListener;
    }

    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }

    public void setQaStateChangeListener(QAStateChangeListener qaStateChangeListener) {
        this.qaStateChangeListener = qaStateChangeListener;
    }

    public void setUserInfo(String nickName, String faceUrl) {
        // Only managers created after this call receive the new nickname and face URL; existing
        // managers keep their copies.
        LogUtils.d("设置用户信息" + nickName + "  " + faceUrl);
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public void setPptDrawListener(PPTDrawListener pptDrawListener) {
        this.pptDrawListener = pptDrawListener;
    }

    public void setPptChangeListener(PPTChangeListener pptChangeListener) {
        this.pptChangeListener = pptChangeListener;
    }

    public void setPptDataLoadListener(PPTDataLoadListener pptDataLoadListener) {
        this.pptDataLoadListener = pptDataLoadListener;
    }

    public void setShareScreenListener(ShareScreenListener shareScreenListener) {
        this.shareScreenListener = shareScreenListener;
    }

    /**
     * @Display 直播状态监听
     */
    public void setLiveListener(LiveListener liveListener) {
        this.liveListener = liveListener;
    }

    /**
     * @Display 绑定uid监听
     */
    @Deprecated
    public void setBindUidListener(BindUidListener bindUidListener) {
        this.bindUidListener = bindUidListener;
    }

    public void setMuteListener(MuteListener muteListener) {
        this.muteListener = muteListener;
    }

    /**
     * @Display 消息监听
     */
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setOnlineUserChangeListener(OnlineUserChangeListener onlineUserChangeListener) {
        this.onlineUserChangeListener = onlineUserChangeListener;
    }

    /**
     * @Display 保持心跳
     */
    private void heartBeat() {
        // Runs on the Timer's background thread and sends a JSON ping over whichever socket is
        // current at that moment.
        XTHeartBeat heartBeat = new XTHeartBeat("ping");
        String json = gson.toJson(heartBeat);
        webSocket.send(json);
        LogUtils.d("XTClient 发送心跳 ping");
    }

    /**
     * @Display 断开链接
     */
    public void disconnect() {
        // Set before cancelling, so a failure callback caused by the cancel takes the
        // stop-heartbeat branch instead of scheduling a reconnect.
        isUserDisconnect = true;
        // A null token removes every pending reconnect message, bind message and the posted 5 s
        // bind check.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
            LogUtils.d("尝试关闭链接:");
            // Completes the UI observer's stream, so no further frames reach the listeners through
            // it.
            emitter.onComplete();//ui线程断开连接
        }
        // Drops the singleton, so the next getInstance and login start from a fresh client with no
        // listeners.
        instance = null;
    }

    /**
     * @Display 分发来自服务器的消息
     */
    private void distributionMessage(String message) {
        // Every frame is first parsed as the generic XTMessage to read its type. A JSON syntax
        // error is logged and the frame is dropped, and a null result also returns.
        XTMessage xtMessage = null;
        try {
            xtMessage = gson.fromJson(message, XTMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + message, "  error:" + e);
        }
        if (xtMessage == null) return;
        String messageType = xtMessage.getMessageType();
        // Room and personal text messages are marked SEND when the sender equals this client's
        // prefixed id, so the UI can show the user's own echoed messages on the sending side.
        if (EMessageType.MESSAGE_TYPE_ROOM_TEXT.getValue().equals(messageType)) {//普通消息
            if (messageListener != null) {
                //判断当前发消息人 是否为自己
                if (xtMessage.getSend().equals(userId)) {
                    xtMessage.setDirect(XTMessage.Direct.SEND);
                } else {
                    xtMessage.setDirect(XTMessage.Direct.RECEIVE);
                }
                messageListener.receiveMessage(xtMessage);
            }
        } else if (EMessageType.MESSAGE_TYPE_TEXT.getValue().equals(messageType)) {//个人消息
            if (messageListener != null) {
                if (xtMessage.getSend().equals(userId)) {
                    xtMessage.setDirect(XTMessage.Direct.SEND);
                } else {
                    xtMessage.setDirect(XTMessage.Direct.RECEIVE);
                }
                messageListener.receivePersonalMessage(xtMessage);
            }
        } else if (EMessageType.MESSAGE_TYPE_ERROR.getValue().equals(messageType)) {
            // Error frames pass only their message text to the MessageListener.
            if (messageListener != null) {
                messageListener.sendMessageError(xtMessage.getMessage());
            }
        } else if (EMessageType.MESSAGE_TYPE_TALL_OFF.getValue().equals(messageType)) {
            // Single-user mute and unmute pass the target id and the time field; room-wide
            // variants carry no arguments.
            if (muteListener != null) {
                muteListener.muteUser(xtMessage.getReceive(), xtMessage.getTime());
            }
        } else if (EMessageType.MESSAGE_TYPE_TALL_ON.getValue().equals(messageType)) {
            if (muteListener != null) {
                muteListener.deMuteUser(xtMessage.getReceive(), xtMessage.getTime());
            }
        } else if (EMessageType.MESSAGE_TYPE_TALL_OFF_ROOM.getValue().equals(messageType)) {
            if (muteListener != null) {
                muteListener.muteAllUser();
            }
        } else if (EMessageType.MESSAGE_TYPE_TALL_ON_ROOM.getValue().equals(messageType)) {
            if (muteListener != null) {
                muteListener.deMuteAllUser();
            }
        } else if (EMessageType.MESSAGE_TYPE_ON_LINE_NUMBER.getValue().equals(messageType)) {
            if (onlineUserChangeListener != null) {
                TextUtils.isDigitsOnly(xtMessage.getMessage());
            }
        }
        //直播
        else if (EMessageType.MESSAGE_TYPE_LIVE_START.getValue().equals(messageType)) {
            // Live start and end map to liveStatus(true) and liveStatus(false).
            if (liveListener != null) {
                liveListener.liveStatus(true);
            }
        } else if (EMessageType.MESSAGE_TYPE_LIVE_END.getValue().equals(messageType)) {
            if (liveListener != null) {
                liveListener.liveStatus(false);
            }
        }//连麦
        else if (EMessageType.MESSAGE_TYPE_CALL_ON_ROOM.getValue().equals(messageType)) {
            if (liveListener != null) {
                // Room-wide link-mic switches always report callType 0.
                liveListener.linkMicStatus(true, 0//callType
                );
                linkMicEnable = true;
            }
        } else if (EMessageType.MESSAGE_TYPE_CALL_OFF_ROOM.getValue().equals(messageType)) {
            if (liveListener != null) {
                liveListener.linkMicStatus(false, 0
                );
                linkMicEnable = false;
            }
        } else if (EMessageType.MESSAGE_TYPE_STOP_CALL_ONE.getValue().equals(messageType)) {//被结束挂断
            if (liveListener != null) {
                // The message field holds the id of the user whose call ended; the flag tells the
                // listener whether that user is this client.
                liveListener.linkMicStop(xtMessage.getMessage().equals(userId)//是否是自己
                );
            }
        } else if (EMessageType.MESSAGE_TYPE_CALL_ACCEPT.getValue().equals(messageType)) {//被抽中 老师抽中学生时收到的消息
            if (liveListener != null) {
                // callType is read from the raw JSON rather than the DTO. It stays null when the
                // key is missing (getString throws), empty or not all digits. For example "2"
                // gives 2, while "" and "-1" give null.
                Integer integer = null;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String callType = jsonObject.getString("callType");
                    if (!TextUtils.isEmpty(callType) && TextUtils.isDigitsOnly(callType)) {
                        integer = Integer.parseInt(callType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                liveListener.linkMicPickUser(xtMessage.getMessage().equals(userId)//是否是自己
                        , integer//callType
                );
            }
        }
        else if (EMessageType.MESSAGE_TYPE_BIND_FAIL.getValue().equals(messageType)) {
                if (bindUidListener != null) {
                    bindUidListener.bindStatus(false, xtMessage.getMessage());
                }
        } else if (EMessageType.MESSAGE_TYPE_BIND_SUCCESS.getValue().equals(messageType)) {
            // Resetting the counter ends the bind-retry loop and restores the full reconnect
            // budget for later failures.
            currentRetryCount = 0;//绑定uid后 重连次数置0
            chatRoomManager().joinRoom();//加入房间
            chatRoomManager().checkLinkMicStatus();//查询连麦
            chatRoomManager().checkShareScreenStatus();//查询分享
            // The timer is created only if absent and then gets a task repeating every
            // HEART_BEAT_RATE seconds. disconnect or a user-triggered failure cancels it.
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    heartBeat();
                }//HEART_BEAT_RATE 隔多少时间发送一次消息
            }, HEART_BEAT_RATE * 1000, HEART_BEAT_RATE * 1000);
            if (bindUidListener != null) {
                bindUidListener.bindStatus(true, xtMessage.getMessage());
            }
        } else if (EMessageType.Message_Type_PPT_DATA.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_SWITCH_PPT.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_GET_PPT_NUM.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_SEND_TO_DO.getValue().equals(messageType)) {
            distributionPPTMessage(message);
        } else if (EMessageType.MESSAGE_TYPE_QA_Start.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_QA_STOP.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_QA_PERCENT.getValue().equals(messageType)) {
            distributionQAMessage(message);
        } else if (EMessageType.MESSAGE_TYPE_SIGN_IN_START.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_SIGN_IN_STOP.getValue().equals(messageType)) {
            distributionSignInMessage(message);
        } else if (EMessageType.MESSAGE_TYPE_PRIZE_DRAW_START.getValue().equals(messageType)
                || EMessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.getValue().equals(messageType)) {
            distributionPrizeDrawMessage(message);
        } else if (EMessageType.MESSAGE_TYPE_SHARE_SCREEN.getValue().equals(messageType)) {
            if (shareScreenListener != null) {
                // A message of "1" means screen sharing is on and anything else means off. The
                // push and the status query reply are handled the same way.
                shareScreenListener.shareScreen(xtMessage.getMessage().equals("1"));
            }
        } else if (EMessageType.MESSAGE_TYPE_GET_SHARE_STATUS.getValue().equals(messageType)) {
            if (shareScreenListener != null) {
                shareScreenListener.shareScreen(xtMessage.getMessage().equals("1"));
            }
        }
    }

    /**
     * @Display 分发PPT相关消息
     */
    private void distributionPPTMessage(String message) {
        // PPT frames are routed by type. Switch and data events default a missing page number to
        // 1, while draw events pass the page number unchanged, including null.
        XTPPTMessage xtPPTMessage = null;
        try {
            xtPPTMessage = gson.fromJson(message, XTPPTMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + message, "  error:" + e);
        }
        if (xtPPTMessage == null) return;
        String messageType = xtPPTMessage.getMessageType();
        if (EMessageType.MESSAGE_TYPE_SWITCH_PPT.getValue().equals(messageType)) {
            if (pptChangeListener != null) {
                LogUtils.d("切换ppt:" + xtPPTMessage);
                // A switch with no pptNum reports page 1 together with the message text.
                pptChangeListener.switchPPT(xtPPTMessage.getPptNum() != null ? xtPPTMessage.getPptNum() : 1, xtPPTMessage.getMessage());
            }
        } else if (EMessageType.MESSAGE_TYPE_SEND_TO_DO.getValue().equals(messageType)) {
            if (pptDrawListener != null) {
                LogUtils.d("绘制ppt:" + xtPPTMessage);
                pptDrawListener.draw(xtPPTMessage.getPptNum(), xtPPTMessage.getMessage());
            }
        } else if (EMessageType.MESSAGE_TYPE_GET_PPT_NUM.getValue().equals(messageType)
                || EMessageType.Message_Type_PPT_DATA.getValue().equals(messageType)) {
            // The page-count query reply and the PPT data push share one callback, which also
            // receives the PPT data.
            if (pptDataLoadListener != null) {
                LogUtils.d("查询ppt:" + xtPPTMessage);
                pptDataLoadListener.pptData(xtPPTMessage.getPptData(), xtPPTMessage.getPptNum() != null ? xtPPTMessage.getPptNum() :
                        1, xtPPTMessage.getMessage());
            }
        }
    }

    /**
     * @Display 分发qa相关消息
     */
    private void distributionQAMessage(String message) {
        // QA start passes the whole parsed message; stop and show-result carry no data. Nothing
        // happens when no QA listener is set or the type matches none of the three.
        XTQAMessage xtQAMessage = null;
        try {
            xtQAMessage = gson.fromJson(message, XTQAMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + message, "  error:" + e);
        }
        if (xtQAMessage == null) return;
        String messageType = xtQAMessage.getMessageType();
        if (qaStateChangeListener != null) {
            if (EMessageType.MESSAGE_TYPE_QA_Start.getValue().equals(messageType)) {
                qaStateChangeListener.QAStart(xtQAMessage);
            } else if (EMessageType.MESSAGE_TYPE_QA_STOP.getValue().equals(messageType)) {
                qaStateChangeListener.QAStop();
            } else if (EMessageType.MESSAGE_TYPE_QA_PERCENT.getValue().equals(messageType)) {
                qaStateChangeListener.QAShowResult();
            }
        }
    }

    /**
     * @Display 分发签到相关消息
     */
    private void distributionSignInMessage(String message) {
        // Sign-in start hands over the parsed message, and stop carries nothing. A parse failure
        // is logged and ignored.
        XTSignInMessage xtSignInMessage = null;
        try {
            xtSignInMessage = gson.fromJson(message, XTSignInMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + message, "  error:" + e);
        }
        if (xtSignInMessage == null) return;
        String messageType = xtSignInMessage.getMessageType();
        if (signInListener != null) {
            if (EMessageType.MESSAGE_TYPE_SIGN_IN_START.getValue().equals(messageType)) {
                signInListener.signInStart(xtSignInMessage);
            } else if (EMessageType.MESSAGE_TYPE_SIGN_IN_STOP.getValue().equals(messageType)) {
                signInListener.signInStop();
            }
        }
    }

    /**
     * @Display 分发抽奖相关消息
     */
    private void distributionPrizeDrawMessage(String message) {
        // Prize-draw start carries nothing. Stop reports whether the answer field contains this
        // client's prefixed id, along with the message text.
        XTPrizeDrawMessage prizeDrawMessage = null;
        try {
            prizeDrawMessage = gson.fromJson(message, XTPrizeDrawMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("解析失败：" + message, "  error:" + e);
        }
        if (prizeDrawMessage == null) return;
        String messageType = prizeDrawMessage.getMessageType();
        if (prizeDrawListener != null) {
            if (EMessageType.MESSAGE_TYPE_PRIZE_DRAW_START.getValue().equals(messageType)) {
                prizeDrawListener.prizeDrawStart();
            } else if (EMessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.getValue().equals(messageType)) {
                prizeDrawListener.prizeDrawStop(prizeDrawMessage.getAnswer().contains(userId), prizeDrawMessage.getMessage());
            }
        }
    }

}
