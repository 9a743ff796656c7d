/*
 * Plays a live class from the student's side while the test acts as the teacher. Each test signs
 * in, opens a live lesson's programme item with programme, and drives a Teacher that sends room
 * messages with say or tell and records what the app sends back (heard), who joined or left, and
 * its rtc events. largeClass, smallClass and interactiveClass each start the class with LIVE_START
 * and check that type's own screen (a pulled stream, teacher video with slides, or audio only with
 * a draggable paint toolbar), then run the shared chat, link-mic, sign-in and leaving steps in
 * classroom. forget disconnects the AgoraClient singleton after each test so that the next one
 * starts without an open connection.
 */
package com.brarovia.newyunketang.live;

import static com.brarovia.newyunketang.live.Live.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.widget.DragView;
import com.brarovia.xtchat.AgoraClient;
import com.google.android.material.tabs.TabLayout;
import com.herewhite.sdk.Converter;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live classroom (ClassLiveActivity), entered from a live lesson's programme. The test
 * plays the teacher through the same RTM/RTC stand-ins: what the student sees and sends is the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LiveClassTest {
    @Before
    public void sharedStorage() {
    }

    /** The app's singletons outlive a test's application under Robolectric: drop the class connection if a test stopped inside. */
    @After
    public void forget() {
        // @After runs even when a test fails midway, so the connection is dropped in that case
        // too.
        AgoraClient.getInstance().disconnect();
    }

    @Test
    public void largeClass() {
        AppHost h = new AppHost().login("13800000001", "123456");
        Teacher t = new Teacher("nt9001", "3068_7001");
        programme(h, 201, "日语口语直播课", true, "第1讲 自我介绍");
        // Before LIVE_START the room shows only the waiting text, while the teacher has already
        // recorded the student's join.
        assertEquals("the teacher is in, the class not begun", "正在拼命加载中...", text(h, "waiting_text"));
        assertTrue(t.joined.contains("s1001"));

        // tell addresses LIVE_START to the student s1001 alone.
        t.tell("s1001", t.msg("LIVE_START", "", ""));
        h.waitFor(2);
        assertNull("the pulled stream plays", h.find("waiting_text"));
        // The pulled stream shows up as a request for the room's media file.
        assertNotNull(Backend.lastRequest("media/live/room201.mp4"));
        teacherTools(h, t);
        classroom(h, t, 1001, 1);
    }

    @Test
    public void smallClass() {
        AppHost h = new AppHost().login("13800000002", "654321");
        Backend.buy("13800000002", "classVideo", 301);   // and so 202 in it
        Teacher t = new Teacher("nt9002", "3068_7003");
        programme(h, 202, "N5 冲刺直播班", false, "第1讲 文字词汇");
        assertEquals("正在拼命加载中...", text(h, "waiting_text"));

        // The third argument of msg is raw JSON appended to the message; here it carries the
        // whiteboard room id and token.
        t.tell("s1002", t.msg("LIVE_START", "", ",\"roomUUid\":\"wb7003\",\"roomToken\":\"wbtoken\""));
        h.waitFor(1);
        assertNull(h.find("waiting_text"));
        // The teacher's video is shown as a SurfaceView placed first in online_video_layout.
        assertTrue("the teacher's video", ((ViewGroup) h.find("online_video_layout")).getChildAt(0) instanceof SurfaceView);
        slides(h, t);
        classroom(h, t, 1002, 2);
    }

    @Test
    public void interactiveClass() {
        AppHost h = new AppHost().login("13800000001", "123456");
        Teacher t = new Teacher("nt9001", "3068_7005");
        programme(h, 203, "五十音互动课", true, "第1讲 平假名");
        t.tell("s1001", t.msg("LIVE_START", "", ",\"roomUUid\":\"wb7005\",\"roomToken\":\"wbtoken\""));
        h.waitFor(1);
        assertNull(h.find("waiting_text"));
        // This class type has no teacher video area.
        assertNull("audio only", h.find("online_video_layout"));
        slides(h, t);
        dragToolbar(h);
        classroom(h, t, 1001, 1);
    }

    /** A programme item opens the room from 15 minutes before its start, not earlier. */
    @Test
    public void entryWindow() {
        AppHost h = new AppHost().login("13800000001", "123456");
        for (com.google.gson.JsonElement l : Backend.data().getAsJsonArray("lessons")) {
            if (l.getAsJsonObject().get("id").getAsInt() != 201) continue;
            // The first item starts in 16 minutes, outside the 15-minute window, and the second in
            // 14, inside it; opening 第1讲 is refused, and tapping 第0讲 next enters the room.
            l.getAsJsonObject().getAsJsonArray("programme").get(0).getAsJsonObject().addProperty("startIn", 16);
            l.getAsJsonObject().getAsJsonArray("programme").get(1).getAsJsonObject().addProperty("startIn", 14);
        }
        programme(h, 201, "日语口语直播课", true, "第1讲 自我介绍");
        assertEquals("开播前15分钟才可进入直播间", AppHost.toast());
        assertEquals("LessonDetailActivity", h.current().getClass().getSimpleName());

        tapItem(h, "第0讲 开课说明");
        assertEquals("ClassLiveActivity", h.current().getClass().getSimpleName());
        h.back().waitFor(1);
    }

    /** The teacher mutes a linked student's mic and bars the chat; leaving frees the class, which takes the student back in. */
    @Test
    public void teacherMutesAndLeavingReleases() {
        AppHost h = new AppHost().login("13800000001", "123456");
        Teacher t = new Teacher("nt9001", "3068_7001");
        programme(h, 201, "日语口语直播课", true, "第1讲 自我介绍");
        t.tell("s1001", t.msg("LIVE_START", "", ""));
        // CallOnRoom opens link mic; the student asks with voice_btn, and CallAccept with callType
        // 1 links audio only.
        t.say(t.msg("CallOnRoom", "", ""));
        h.waitFor(2).tap("voice_btn");
        t.say(t.msg("CallAccept", "s1001", ",\"callType\":1"));
        h.waitFor(1);
        assertTrue(t.rtc.contains("audio 1001 on"));

        // openAudio 0 aimed at s1001 mutes the student; the teacher's rtc log records audio 1001
        // off.
        t.say(t.msg("openAudio", "0", ",\"receive\":\"s1001\""));
        h.waitFor(1);
        assertEquals("您被禁麦", AppHost.toast());
        assertTrue("the teacher hears the mic go quiet", t.rtc.contains("audio 1001 off"));

        t.say(t.msg("TallOff", "", ",\"receive\":\"s1001\""));
        // While the student is barred, send shows the toast and the teacher does not get the text.
        h.waitFor(1).type("chat_msg", "请问").tap("send").waitFor(1);
        assertEquals("您已被禁言", AppHost.toast());
        assertFalse(t.heard("请问"));
        t.say(t.msg("TallOn", "", ",\"receive\":\"s1001\""));
        // The typed text stays in chat_msg, so the next send after TallOn delivers it.
        h.waitFor(1).tap("send").waitFor(1);
        assertTrue(t.heard("请问"));

        h.back().waitFor(1);
        // Leaving sends StopCall and stuExitRoom, then leaves both the message channel and RTC.
        assertTrue(t.heard("\"StopCall\"") && t.heard("\"stuExitRoom\""));
        assertTrue(t.left.contains("s1001") && t.rtc.contains("offline 1001"));
        tapItem(h, "第1讲 自我介绍");
        // Re-entering the same programme item records a second join of s1001.
        assertEquals("in again", 2, t.joined.stream().filter("s1001"::equals).count());
        h.back().waitFor(1);
    }

    /** The teacher shows a converted deck on the whiteboard; the student sees its page count. */
    private static void slides(AppHost h, Teacher t) {
        // DOCUMENTS maps the deck URL to its 3 pages, and the page counter below shows
        // currentPage/totalPage.
        Converter.DOCUMENTS.put("https://docs.example/kana.pptx", 3);
        t.say("{\"MessageType\":\"PPTContentForStu\",\"send\":\"" + t.id + "\",\"path\":\"https://docs.example/kana.pptx\",\"currentPage\":1,\"totalPage\":3}");
        h.waitFor(1);
        assertEquals("1/3", text(h, "tv_ppt_count"));
    }

    /** The paint toolbar, dragged 100 px left, stays there when it next lays out its panels. */
    private static void dragToolbar(AppHost h) {
        DragView bar = (DragView) h.find("dragView");
        h.tap("iv_paint_clear");   // folds the panels
        float x = bar.getX();
        // Down at x 20, then move and up at x −80, drags the bar 100 px left; the event times 0,
        // 50 and 100 ms keep the events in order.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, -80, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, -80, 10, 0));
        h.tap("iv_paint");   // unfolds the size panel
        assertEquals(x - 100, bar.getX(), 1f);
    }

    /** A sign-in closed with back, slide data, a prize draw the student wins and a question answered wrongly: the room goes on. */
    private static void teacherTools(AppHost h, Teacher t) {
        // A 3-second sign-in closed with back removes signInBtn, and the room carries on.
        t.say(t.msg("signInStart", "", ",\"sec\":3"));
        h.waitFor(1).back();
        assertNull("the sign-in is closed", h.find("signInBtn"));
        t.say(t.msg("PPTDATA", "", ",\"pptData\":[\"https://docs.example/p1.png\"],\"pptNum\":1"));
        h.waitFor(3);
        assertEquals("ClassLiveActivity", h.current().getClass().getSimpleName());

        t.say(t.msg("prizeDrawStart", "", ""));
        h.waitFor(1);
        // answer entries take the form "uid::name", so naming s1001 makes this student the winner,
        // who is told so.
        t.say(t.msg("prizeDrawStop", "单词卡", ",\"answer\":[\"s1001::学生\"]"));
        h.waitFor(1);
        assertNotNull("the winner is told", h.find("恭喜您中奖了！"));
        h.tap("send");

        // The question offers two options; the student picks B, and after QAStop and QAPercent
        // option A is shown selected as the right one.
        t.say(t.msg("QAStart", "", ",\"question_type\":1,\"question\":\"水\",\"answer\":[\"1\"],\"option\":[\"みず\",\"みそ\"]"));
        h.waitFor(1).tap("B、みそ").tap("send");
        t.say(t.msg("QAStop", "", ""));
        t.say(t.msg("QAPercent", "", ""));
        h.waitFor(1);
        assertTrue("the right option is marked", h.find("A、みず").isSelected());
        h.tap("send");
    }

    /** What every class type shares: a chat message each way, link mic, sign-in, then leaving. */
    private static void classroom(AppHost h, Teacher t, int uid, int callType) {
        TabLayout tabs = (TabLayout) h.find("bottom_common_tab_layout");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The chat tab is matched by its label's prefix and clicked through its tab view.
            if (String.valueOf(tabs.getTabAt(i).getText()).startsWith("聊天")) tabs.getTabAt(i).view.performClick();
        }
        // frames lets the tab pager move to the chat page before messages are checked.
        frames(h);
        t.say(t.msg("roomText", "同学们好", ""));
        h.waitFor(1);
        assertNotNull(h.find("同学们好"));
        h.type("chat_msg", "老师好").tap("send").waitFor(1);
        // The student's message goes out as roomText with send "s" plus uid; heard matches a
        // substring of the sent JSON.
        assertTrue(t.heard(":\"roomText\",\"send\":\"s" + uid + "\",\"message\":\"老师好\""));

        t.say(t.msg("CallOnRoom", "", ""));
        h.waitFor(1).tap("voice_btn").waitFor(1);
        assertTrue(t.heard(":\"RequestCall\",\"send\":\"s" + uid + "\""));
        t.say(t.msg("CallAccept", "s" + uid, ",\"callType\":" + callType));
        h.waitFor(1);
        assertEquals("已连麦", AppHost.toast());
        assertTrue("the teacher hears the student", t.rtc.contains("audio " + uid + " on"));
        // callType 2 links with video as well, so the teacher must see a video event only for 2.
        assertEquals("and sees them in a video call", callType == 2, t.rtc.contains("video " + uid + " on"));

        // Written out by hand with sec 30, so the sign-in stays open long enough to tap.
        t.say("{\"MessageType\":\"signInStart\",\"send\":\"" + t.id + "\",\"sec\":30}");
        h.waitFor(1).tap("signInBtn").waitFor(1);
        assertTrue(t.heard(":\"signIn\",\"send\":\"s" + uid + "\""));

        h.back().waitFor(1);
        // Leaving records both the message-channel leave of "s" plus uid and the RTC offline event
        // for uid.
        assertTrue("leaving releases the channel", t.left.contains("s" + uid) && t.rtc.contains("offline " + uid));
    }
}
