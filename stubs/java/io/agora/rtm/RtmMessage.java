// Stand-in for Agora RTM SDK 1.x (native + cloud, not served by any registry here): only the members this app calls.
package io.agora.rtm;

public class RtmMessage {
    private String text = "";
    private long serverReceivedTs;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    RtmMessage received() {
        RtmMessage m = new RtmMessage();
        m.text = text;
        // The time comes from the local clock here, while the SDK stamps the server's receipt
        // time.
        m.serverReceivedTs = System.currentTimeMillis();
        return m;
    }
}
