// Stand-in for Agora RTC SDK 3.x (native + cloud, not usable on a JVM): only the members this app uses.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
