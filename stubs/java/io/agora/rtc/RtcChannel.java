// Stand-in for Agora RTC SDK 3.x (native + cloud, not usable on a JVM): only the members this app calls.
// A second channel of an engine; it subscribes only (this app never publishes into it).
package io.agora.rtc;

import io.agora.rtc.models.ChannelMediaOptions;

public class RtcChannel {
    private final RtcEngine engine;
    private final String channelId;
    private RtcEngine.Member member;

    RtcChannel(RtcEngine engine, String channelId) {
        this.engine = engine;
        this.channelId = channelId;
    }

    /**
     * The token, optionalInfo and options are ignored, so the options' autoSubscribe flags have no
     * effect, unlike in the SDK.
     */
    public int joinChannel(String token, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        if (member != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        member = RtcEngine.Member.join(engine, channelId, optionalUid, true);
        return 0;
    }

    public int leaveChannel() {
        if (member != null) {
            member.leave();
            member = null;
        }
        return 0;
    }

    public int destroy() {
        return leaveChannel();
    }
}
