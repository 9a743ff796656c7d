// Stand-in for Agora RTM SDK 1.x (native + cloud, not served by any registry here): only the members this app calls.
// Clients of this process form one in-process service: logged-in peers, channels and their members,
// peer and channel messages, user and channel attributes, messages cached for offline peers. Every
// callback comes on the main looper. A test plays another user (e.g. the teacher "nt1") with its
// own createInstance(...) client. State left by an earlier Application (an earlier Robolectric test)
// is dropped when a new one creates a client.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class RtmClient {
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    static final Map<String, Map<String, RtmChannelAttribute>> CHANNEL_ATTRS = new HashMap<>();
    static final Map<String, Map<String, RtmAttribute>> USER_ATTRS = new HashMap<>();
    static final Map<String, List<Object[]>> OFFLINE = new HashMap<>();
    private static Object app;

    final Handler main = new Handler(Looper.getMainLooper());
    final List<RtmChannel> channels = new ArrayList<>();
    private final RtmClientListener listener;
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        Object current = currentApplication();
        if (current != app) {
            app = current;
            for (Map<?, ?> m : Arrays.asList(ONLINE, CHANNELS, CHANNEL_ATTRS, USER_ATTRS, OFFLINE)) m.clear();
        }
        return new RtmClient(listener);
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    void tell(Consumer<RtmClientListener> event) {
        main.post(() -> {
            if (listener != null) event.accept(listener);
        });
    }

    <T> void ok(ResultCallback<T> cb, T value) {
        if (cb != null) main.post(() -> cb.onSuccess(value));
    }

    void fail(ResultCallback<?> cb, int code, String description) {
        if (cb != null) main.post(() -> cb.onFailure(new ErrorInfo(code, description)));
    }

    /**
     * The token is never read here, while the SDK checks it when the project uses token
     * authentication; userId is checked only for blank and length, while the SDK also rejects
     * characters outside its allowed set.
     */
    public void login(String token, String userId, ResultCallback<Void> cb) {
        if (userId == null || userId.trim().isEmpty() || userId.length() > 64) {
            fail(cb, 3, "LOGIN_ERR_INVALID_ARGUMENT");
            return;
        }
        if (this.userId != null) {
            fail(cb, 8, "LOGIN_ERR_ALREADY_LOGIN");
            return;
        }
        RtmClient old = ONLINE.get(userId);
        if (old != null) {
            old.drop();
            old.tell(l -> l.onConnectionStateChanged(5, 8)); // ABORTED, REMOTE_LOGIN
        }
        this.userId = userId;
        ONLINE.put(userId, this);
        tell(l -> l.onConnectionStateChanged(2, 1)); // CONNECTING, LOGIN
        tell(l -> l.onConnectionStateChanged(3, 2)); // CONNECTED, LOGIN_SUCCESS
        ok(cb, null);
        List<Object[]> cached = OFFLINE.remove(userId);
        if (cached != null) {
            for (Object[] m : cached) tell(l -> l.onMessageReceived((RtmMessage) m[0], (String) m[1]));
        }
    }

    public void logout(ResultCallback<Void> cb) {
        if (userId == null) {
            fail(cb, 102, "LOGOUT_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        drop();
        tell(l -> l.onConnectionStateChanged(1, 6)); // DISCONNECTED, LOGOUT
        ok(cb, null);
    }

    public void release() {
        if (userId != null) drop();
    }

    private void drop() {
        for (RtmChannel c : new ArrayList<>(channels)) c.leave(null);
        ONLINE.remove(userId, this);
        USER_ATTRS.remove(userId);
        userId = null;
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return channelId == null || channelId.isEmpty() ? null : new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> cb) {
        sendMessageToPeer(peerId, message, null, cb);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> cb) {
        if (userId == null) {
            fail(cb, 102, "PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        if (peerId == null || peerId.isEmpty()) {
            fail(cb, 6, "PEER_MESSAGE_ERR_INVALID_USERID");
            return;
        }
        RtmMessage received = message.received();
        String from = userId;
        RtmClient peer = ONLINE.get(peerId);
        if (peer != null) {
            peer.tell(l -> l.onMessageReceived(received, from));
            ok(cb, null);
        } else if (options != null && options.enableOfflineMessaging) {
            OFFLINE.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new Object[]{received, from});
            fail(cb, 4, "PEER_MESSAGE_ERR_CACHED_BY_SERVER");
        } else {
            fail(cb, 3, "PEER_MESSAGE_ERR_PEER_UNREACHABLE");
        }
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> cb) {
        if (userId == null) {
            fail(cb, 102, "QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        Map<String, Boolean> status = new HashMap<>();
        for (String id : peerIds) status.put(id, ONLINE.containsKey(id));
        ok(cb, status);
    }

    public void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> cb) {
        if (userId == null) {
            fail(cb, 102, "ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        Map<String, RtmAttribute> mine = USER_ATTRS.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        for (RtmAttribute a : attributes) mine.put(a.getKey(), a);
        ok(cb, null);
    }

    public void getUserAttributes(String peerId, ResultCallback<List<RtmAttribute>> cb) {
        if (userId == null) {
            fail(cb, 102, "ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        Map<String, RtmAttribute> attrs = USER_ATTRS.get(peerId);
        ok(cb, attrs == null ? new ArrayList<>() : new ArrayList<>(attrs.values()));
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> cb) {
        if (userId == null) {
            fail(cb, 102, "ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        Map<String, RtmChannelAttribute> attrs = CHANNEL_ATTRS.get(channelId);
        ok(cb, attrs == null ? new ArrayList<>() : new ArrayList<>(attrs.values()));
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
                                             ChannelAttributeOptions options, ResultCallback<Void> cb) {
        if (userId == null) {
            fail(cb, 102, "ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN");
            return;
        }
        Map<String, RtmChannelAttribute> attrs = CHANNEL_ATTRS.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
        for (RtmChannelAttribute a : attributes) {
            a.lastUpdateUserId = userId;
            a.lastUpdateTs = System.currentTimeMillis();
            attrs.put(a.getKey(), a);
        }
        if (options != null && options.notify) {
            List<RtmChannelAttribute> all = new ArrayList<>(attrs.values());
            for (RtmChannel c : CHANNELS.getOrDefault(channelId, new ArrayList<>())) c.tell(l -> l.onAttributesUpdated(all));
        }
        ok(cb, null);
    }
}
