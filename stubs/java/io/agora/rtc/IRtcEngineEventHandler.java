// Stand-in for Agora RTC SDK 3.x (native + cloud, not usable on a JVM): only the callbacks and stats this app uses.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    /**
     * In the real SDK, RtcStats carries many more fields, such as byte counts, user count and CPU
     * use; here only totalDuration is kept.
     */
    public static class RtcStats {
        public int totalDuration;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int receivedBitrate;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int receivedBitrate;
    }

    public void onError(int err) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {}
    public void onFirstLocalAudioFrame(int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onRemoteAudioStats(RemoteAudioStats stats) {}
}
