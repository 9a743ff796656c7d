// Stand-in for Agora RTM SDK 1.x (native + cloud, not served by any registry here): only the members this app calls.
package io.agora.rtm;

public class RtmChannelAttribute {
    private final String key;
    private final String value;
    String lastUpdateUserId = "";
    long lastUpdateTs;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }
}
