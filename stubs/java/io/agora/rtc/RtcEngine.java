// Stand-in for Agora RTC SDK 3.x (native + cloud, not usable on a JVM): only the members this app calls.
// Engines of this process that join the same channel see each other (joins, leaves, role and mute
// changes, stats every 2 s); callbacks come on the main looper; nothing is captured or rendered.
// create() keeps the SDK's one engine per process until destroy(); a test that plays another member
// (e.g. the teacher, uid 1) makes its own engine with new RtcEngine(handler). State left by an
// earlier Application (an earlier Robolectric test) is dropped when a new one makes an engine.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RtcEngine {
    static final Map<String, List<Member>> CHANNELS = new HashMap<>();
    private static RtcEngine instance;
    private static int nextUid = 1_000_000_000;
    private static Object app;

    final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    /**
     * These public fields record each setting for tests to read back; the SDK's RtcEngine has no
     * such fields.
     */
    public int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    public int role = Constants.CLIENT_ROLE_AUDIENCE;
    public boolean video, audio = true, localVideo = true, localAudio = true, muteVideo, muteAudio;
    public boolean speakerphone, frontCamera = true;
    public VideoEncoderConfiguration encoder = new VideoEncoderConfiguration();
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private Member member;

    /**
     * This constructor is public so that a test can play a second member; in the SDK, RtcEngine is
     * abstract and only create() makes one. A new Application clears every channel and the shared
     * engine.
     */
    public RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
        Object current = currentApplication();
        if (current != app) {
            app = current;
            CHANNELS.clear();
            instance = null;
        }
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null || app != currentApplication()) {
            instance = new RtcEngine(handler);
        } else if (handler != null && !instance.handlers.contains(handler)) {
            instance.handlers.add(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handlers.clear();
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (member != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        member = Member.join(this, channelName, uid, false);
        return 0;
    }

    public int leaveChannel() {
        if (member != null) {
            member.leave();
            member = null;
        }
        return 0;
    }

    public RtcChannel createRtcChannel(String channelId) {
        return channelId == null || channelId.isEmpty() ? null : new RtcChannel(this, channelId);
    }

    public int setChannelProfile(int profile) {
        this.profile = profile;
        return changed();
    }

    public int setClientRole(int role) {
        int old = this.role;
        this.role = role;
        if (member != null && old != role) member.send(h -> h.onClientRoleChanged(old, role));
        return changed();
    }

    public int enableVideo() {
        video = true;
        return changed();
    }

    public int disableVideo() {
        video = false;
        return changed();
    }

    public int enableAudio() {
        audio = true;
        return changed();
    }

    public int disableAudio() {
        audio = false;
        return changed();
    }

    public int enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        return changed();
    }

    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return changed();
    }

    public int muteLocalVideoStream(boolean muted) {
        muteVideo = muted;
        return changed();
    }

    public int muteLocalAudioStream(boolean muted) {
        muteAudio = muted;
        return changed();
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoder = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        // Does nothing and returns 0, whereas the SDK applies these beauty options to the local
        // camera video.
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speaker) {
        speakerphone = speaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        // Does nothing and returns 0, whereas the SDK uses this call to interoperate with Web SDK
        // users.
        return 0;
    }

    private int changed() {
        if (member != null) member.update();
        return 0;
    }

    /** One engine (or RtcChannel, which only subscribes) in one channel. */
    static final class Member {
        final RtcEngine e;
        final String ch;
        final int uid;
        final boolean sub;
        final Handler main = new Handler(Looper.getMainLooper());
        final long since = SystemClock.elapsedRealtime();
        boolean vis, v, a, left;

        private Member(RtcEngine e, String ch, int uid, boolean sub) {
            this.e = e;
            this.ch = ch;
            this.uid = uid;
            this.sub = sub;
        }

        static Member join(RtcEngine e, String ch, int uid, boolean sub) {
            // A uid of 0 takes the next number from 1000000000 upward, shared by all engines of
            // the process, so a test can predict it; the service picks its own.
            Member m = new Member(e, ch, uid != 0 ? uid : nextUid++, sub);
            List<Member> list = CHANNELS.computeIfAbsent(ch, k -> new ArrayList<>());
            m.vis = m.visible();
            m.v = m.sendsVideo();
            m.a = m.sendsAudio();
            VideoEncoderConfiguration.VideoDimensions d = e.encoder.dimensions;
            boolean preview = e.video && e.localVideo, mic = m.a;
            m.send(h -> {
                // Every elapsed argument here and in the events below is 0, whereas the SDK passes
                // a time in milliseconds.
                h.onJoinChannelSuccess(ch, m.uid, 0);
                if (preview) h.onFirstLocalVideoFrame(d.width, d.height, 0);
                if (mic) h.onFirstLocalAudioFrame(0);
            });
            for (Member o : list) {
                if (o.vis) m.appear(o);
                if (m.vis) o.appear(m);
            }
            list.add(m);
            m.main.postDelayed(m::stats, 2000);
            return m;
        }

        boolean visible() {
            return e.profile == Constants.CHANNEL_PROFILE_COMMUNICATION || !sub && e.role == Constants.CLIENT_ROLE_BROADCASTER;
        }

        boolean sendsVideo() {
            return !sub && visible() && e.video && e.localVideo && !e.muteVideo;
        }

        boolean sendsAudio() {
            return !sub && visible() && e.audio && e.localAudio && !e.muteAudio;
        }

        List<Member> others() {
            List<Member> list = new ArrayList<>(CHANNELS.getOrDefault(ch, new ArrayList<>()));
            list.remove(this);
            return list;
        }

        void send(Consumer<IRtcEngineEventHandler> event) {
            if (sub) return; // this app sets no RtcChannel event handler
            // Events are posted to the main looper, unlike in the SDK, which calls handlers on its
            // own thread. Callback code that touches views therefore runs here even without
            // switching threads.
            main.post(() -> {
                for (IRtcEngineEventHandler h : new ArrayList<>(e.handlers)) event.accept(h);
            });
        }

        /** Tells this member that o is now seen in the channel, with its streams. */
        void appear(Member o) {
            int u = o.uid;
            boolean v = o.v, a = o.a;
            VideoEncoderConfiguration.VideoDimensions d = o.e.encoder.dimensions;
            send(h -> {
                h.onUserJoined(u, 0);
                if (v) {
                    h.onRemoteVideoStateChanged(u, Constants.REMOTE_VIDEO_STATE_STARTING, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0);
                    h.onRemoteVideoStateChanged(u, Constants.REMOTE_VIDEO_STATE_DECODING, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0);
                    h.onFirstRemoteVideoDecoded(u, d.width, d.height, 0);
                }
                if (a) {
                    h.onRemoteAudioStateChanged(u, Constants.REMOTE_VIDEO_STATE_STARTING, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0);
                    h.onRemoteAudioStateChanged(u, Constants.REMOTE_VIDEO_STATE_DECODING, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0);
                    h.onFirstRemoteAudioFrame(u, 0);
                }
            });
        }

        /** Tells this member that o is no longer seen. */
        void vanish(Member o, int reason) {
            int u = o.uid;
            boolean v = o.v, a = o.a;
            send(h -> {
                if (v) h.onRemoteVideoStateChanged(u, Constants.REMOTE_VIDEO_STATE_STOPPED, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, 0);
                if (a) h.onRemoteAudioStateChanged(u, Constants.REMOTE_VIDEO_STATE_STOPPED, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, 0);
                h.onUserOffline(u, reason);
            });
        }

        void update() {
            boolean ovis = vis, ov = v, oa = a, nv = sendsVideo(), na = sendsAudio();
            List<Member> others = others();
            if (ovis && !visible()) for (Member o : others) o.vanish(this, Constants.USER_OFFLINE_BECOME_AUDIENCE);
            vis = visible();
            v = nv;
            a = na;
            for (Member o : others) {
                if (!vis) continue;
                if (!ovis) {
                    o.appear(this);
                    continue;
                }
                o.send(h -> {
                    if (nv != ov) h.onRemoteVideoStateChanged(uid, nv ? Constants.REMOTE_VIDEO_STATE_DECODING : Constants.REMOTE_VIDEO_STATE_STOPPED,
                            nv ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED, 0);
                    if (na != oa) h.onRemoteAudioStateChanged(uid, na ? Constants.REMOTE_VIDEO_STATE_DECODING : Constants.REMOTE_VIDEO_STATE_STOPPED,
                            na ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED, 0);
                });
            }
        }

        void leave() {
            left = true;
            List<Member> list = CHANNELS.get(ch);
            list.remove(this);
            if (list.isEmpty()) CHANNELS.remove(ch);
            if (vis) for (Member o : list) o.vanish(this, Constants.USER_OFFLINE_QUIT);
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - since) / 1000);
            send(h -> h.onLeaveChannel(stats));
        }

        /** Every 2 s, like the SDK: one stats report per remote user that is seen. */
        private void stats() {
            if (left) return;
            for (Member o : others()) {
                if (!o.vis) continue;
                IRtcEngineEventHandler.RemoteVideoStats vs = new IRtcEngineEventHandler.RemoteVideoStats();
                IRtcEngineEventHandler.RemoteAudioStats as = new IRtcEngineEventHandler.RemoteAudioStats();
                vs.uid = as.uid = o.uid;
                // Video reports the configured bitrate, or a fixed 400 when that is
                // STANDARD_BITRATE (0), and audio reports a fixed 48, whereas the SDK reports
                // measured kbps.
                vs.receivedBitrate = o.v ? (o.e.encoder.bitrate > 0 ? o.e.encoder.bitrate : 400) : 0;
                as.receivedBitrate = o.a ? 48 : 0;
                send(h -> {
                    h.onRemoteVideoStats(vs);
                    h.onRemoteAudioStats(as);
                });
            }
            main.postDelayed(this::stats, 2000);
        }
    }
}
