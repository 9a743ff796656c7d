// Stand-in for Agora RTM SDK 1.x (native + cloud, not served by any registry here): only the members this app calls.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String userId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    void tell(Consumer<RtmChannelListener> event) {
        // Events go through the client's main-looper handler, whereas the RTM SDK calls listeners
        // on its own thread. A null listener receives nothing.
        client.main.post(() -> {
            if (listener != null) event.accept(listener);
        });
    }

    private List<RtmChannel> joined() {
        return RtmClient.CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>());
    }

    public void join(ResultCallback<Void> cb) {
        if (client.userId == null) {
            client.fail(cb, 102, "JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        if (userId != null) {
            client.fail(cb, 6, "JOIN_CHANNEL_ERR_ALREADY_JOINED");
            return;
        }
        userId = client.userId;
        client.channels.add(this);
        List<RtmChannel> list = joined();
        RtmChannelMember me = new RtmChannelMember(userId, channelId);
        for (RtmChannel c : list) c.tell(l -> l.onMemberJoined(me));
        list.add(this);
        client.ok(cb, null);
        int count = list.size();
        for (RtmChannel c : list) c.tell(l -> l.onMemberCountUpdated(count));
    }

    public void leave(ResultCallback<Void> cb) {
        if (userId == null) {
            client.fail(cb, 3, "LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL");
            return;
        }
        RtmChannelMember me = new RtmChannelMember(userId, channelId);
        userId = null;
        client.channels.remove(this);
        List<RtmChannel> list = joined();
        list.remove(this);
        if (list.isEmpty()) {
            // The service drops a channel's attributes when its last member leaves.
            RtmClient.CHANNELS.remove(channelId);
            RtmClient.CHANNEL_ATTRS.remove(channelId);
        }
        int count = list.size();
        for (RtmChannel c : list) {
            c.tell(l -> l.onMemberLeft(me));
            c.tell(l -> l.onMemberCountUpdated(count));
        }
        client.ok(cb, null);
    }

    public void release() {
        if (userId != null) leave(null);
    }

    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> cb) {
        if (userId == null) {
            client.fail(cb, client.userId == null ? 102 : 1, "CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL");
            return;
        }
        RtmMessage received = message.received();
        RtmChannelMember from = new RtmChannelMember(userId, channelId);
        for (RtmChannel c : joined()) {
            if (c != this) c.tell(l -> l.onMessageReceived(received, from));
        }
        client.ok(cb, null);
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> cb) {
        if (userId == null) {
            client.fail(cb, 5, "GET_MEMBERS_ERR_NOT_IN_CHANNEL");
            return;
        }
        List<RtmChannelMember> members = new ArrayList<>();
        for (RtmChannel c : joined()) members.add(new RtmChannelMember(c.userId, channelId));
        client.ok(cb, members);
    }
}
