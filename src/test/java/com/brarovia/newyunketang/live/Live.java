/*
 * Shared helpers for the live tests. programme opens a live lesson's detail the way the home lists
 * do, optionally enrols, and taps an item in its catalogue. press and frames draw the window
 * repeatedly, so that page changes actually complete under Robolectric. Teacher is a second
 * participant on the same RTM and RTC clients as the app: it joins the class channel before the
 * student arrives, records what it hears, who joins and leaves, and what it sees of remote audio
 * and video, and sends JSON shaped like a teacher app's messages.
 */
package com.brarovia.newyunketang.live;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.*;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the live tests share: the way in through a live lesson's programme, taps that let pages scroll, and the teacher. */
final class Live {
    /** Opens the live lesson's detail (as the home lists do), enrols in a free one, and taps a programme item. */
    static AppHost programme(AppHost h, int lesson, String title, boolean enrol, String item) {
        if (h.find("cancel") != null) h.tap("cancel"); // the school notice
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class);
        // Only the lesson id and title are filled in; the other fields are left empty or zero, and
        // the detail loads the rest from the server.
        i.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", new BaseLessonInfo(lesson, title, "", 0f, 0f, 0, "", "", 0, ""));
        // The type extra live selects the live layout of the detail page.
        i.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", "live");
        h.start(i).waitFor(2);
        // A free lesson needs the pay_lean tap to enrol before its programme can be entered.
        if (enrol) h.tap("pay_lean").waitFor(2);
        // press is used instead of tap because switching to the Catalogue page finishes only once
        // frames are drawn.
        press(h, "Catalogue");
        return tapItem(h, item);
    }

    /**
     * Taps a programme item; if the mobile-data dialog appears, the first tap only raised it, so
     * the helper confirms and taps the item again, then waits two seconds for the room to open.
     */
    static AppHost tapItem(AppHost h, String item) {
        press(h, item);
        if (h.find("tips_msg") != null) { // watch on mobile data? yes
            h.tap("ok");
            press(h, item);
        }
        return h.waitFor(2);
    }

    /** Taps, then lets frames be drawn so that page scrolls finish. */
    static AppHost press(AppHost h, String idOrText) {
        return frames(h.tap(idOrText));
    }

    /** Lets the screen draw a few frames, as a device would: ViewPager page changes finish only when drawn. */
    static AppHost frames(AppHost h) {
        // The 1x1 bitmap is just a target for draw passes; nothing reads what is drawn into it.
        Canvas c = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Forty 16 ms steps advance the main looper about 640 ms, drawing the whole window after
        // each step as a device would per frame.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            h.current().getWindow().getDecorView().draw(c);
        }
        // settle runs whatever the final frame left queued before the caller continues.
        return h.settle();
    }

    static String text(AppHost h, String id) {
        View v = h.find(id);
        // Returns null both when the view is missing and when it is not a TextView, so callers can
        // assert on either.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The teacher's side: its own RTM client in the class channel, sending what a teacher's app sends, and RTC as uid 1. */
    static final class Teacher implements RtmClientListener, RtmChannelListener {
        /**
         * heard is filled by both message callbacks, peer and channel alike; joined and left come
         * from channel member events; rtc holds lines such as offline 1001 or audio 1001 on from
         * the engine handler.
         */
        final List<String> heard = new ArrayList<>(), joined = new ArrayList<>(), left = new ArrayList<>(), rtc = new ArrayList<>();
        final String id, channelId;
        final RtmClient rtm;
        final RtmChannel channel;

        Teacher(String id, String channelId) {
            this.id = id;
            this.channelId = channelId;
            Application app = RuntimeEnvironment.getApplication();
            try {
                // createInstance declares a checked exception, so it is rethrown unchecked to keep
                // the constructor usable in tests.
                rtm = RtmClient.createInstance(app, app.getString(R.string.agora_app_id), this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Login precedes creating and joining the channel, so the teacher is a member before
            // any student joins, and the joined list catches them.
            rtm.login(null, id, null);
            channel = rtm.createChannel(channelId, this);
            channel.join(null);
            RtcEngine e = new RtcEngine(new IRtcEngineEventHandler() {
                @Override public void onUserOffline(int uid, int reason) { rtc.add("offline " + uid); }
                @Override public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) { note("audio ", uid, state); }
                @Override public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) { note("video ", uid, state); }
            });
            e.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // As a broadcaster in a live-broadcast channel, the teacher receives the remote state
            // callbacks that note records.
            e.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            e.enableVideo();
            // Joining as uid 1 with no token keeps the teacher apart from student uids such as
            // 1001.
            e.joinChannel(null, channelId, null, 1);
        }

        private void note(String what, int uid, int state) {
            // The decoding state maps to on, the stopped state to off, and any other state to its
            // number, so uid 1001 decoding gives audio 1001 on; the same mapping is applied to
            // audio and video.
            rtc.add(what + uid + (state == Constants.REMOTE_VIDEO_STATE_DECODING ? " on" : state == Constants.REMOTE_VIDEO_STATE_STOPPED ? " off" : " " + state));
        }

        /** A message as the teacher's app builds it; more is extra JSON members, e.g. ",\"callType\":1". */
        String msg(String type, String message, String more) {
            // The JSON is built by plain concatenation, so type, message and more must hold no
            // quotes or backslashes; msg("roomText", "同学们好", "") from nt9001 gives
            // {"Type":"chat","MessageType":"roomText","send":"nt9001","nickName":"老师","message":"同学们好"}.
            return "{\"Type\":\"chat\",\"MessageType\":\"" + type + "\",\"send\":\"" + id + "\",\"nickName\":\"老师\",\"message\":\"" + message + "\"" + more + "}";
        }

        /**
         * say reaches every member of the class channel, while tell below sends only to one peer's
         * id.
         */
        void say(String json) { channel.sendMessage(text(json), new SendMessageOptions(), null); }

        void tell(String peer, String json) { rtm.sendMessageToPeer(peer, text(json), null); }

        boolean heard(String part) {
            // A substring match lets callers check a single member of a JSON message without its
            // full text.
            for (String m : heard) if (m.contains(part)) return true;
            return false;
        }

        private RtmMessage text(String json) {
            RtmMessage m = rtm.createMessage();
            m.setText(json);
            return m;
        }

        /**
         * Both message callbacks feed the same list, so heard sees peer and channel messages
         * alike.
         */
        public void onMessageReceived(RtmMessage m, String peer) { heard.add(m.getText()); }
        public void onMessageReceived(RtmMessage m, RtmChannelMember from) { heard.add(m.getText()); }
        public void onMemberJoined(RtmChannelMember m) { joined.add(m.getUserId()); }
        public void onMemberLeft(RtmChannelMember m) { left.add(m.getUserId()); }
        /**
         * The remaining callbacks are required by the listener interfaces and are left empty.
         */
        public void onConnectionStateChanged(int state, int reason) { }
        public void onImageMessageReceivedFromPeer(RtmImageMessage m, String peer) { }
        public void onFileMessageReceivedFromPeer(RtmFileMessage m, String peer) { }
        public void onMediaUploadingProgress(RtmMediaOperationProgress p, long id) { }
        public void onMediaDownloadingProgress(RtmMediaOperationProgress p, long id) { }
        public void onTokenExpired() { }
        public void onPeersOnlineStatusChanged(Map<String, Integer> s) { }
        public void onMemberCountUpdated(int n) { }
        public void onAttributesUpdated(List<RtmChannelAttribute> a) { }
        public void onImageMessageReceived(RtmImageMessage m, RtmChannelMember from) { }
        public void onFileMessageReceived(RtmFileMessage m, RtmChannelMember from) { }
    }
}
