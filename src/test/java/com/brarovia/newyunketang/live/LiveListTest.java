/*
 * Robolectric tests that drive the live-lesson screens through AppHost against the scripted
 * Backend and ChatServer. Each test checks both what the app sent and what the screen shows. A
 * replay request must name the same file the player then loads. The legacy list shows rows and an
 * empty Projection tab. Enrolling on the detail page sends BuyFreeCourse, relabels the button and
 * reloads the list. A live chapter opens LivePlayActivity, while a finished one opens
 * VideoPlayActivity. The older room joins the chat room keyed by course id 7001 and leaves it when
 * the user goes back.
 */
package com.brarovia.newyunketang.live;

import static com.brarovia.newyunketang.live.Live.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.view.live.activity.LiveListActivity;

import backend.Backend;
import backend.ChatServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Replays of a finished live; the legacy live list; its live detail page, which opens the older room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LiveListTest {
    @Before
    public void sharedStorage() {
    }

    @Test
    public void replayPlaysInTheLessonPlayer() {
        AppHost h = new AppHost().login("13800000001", "123456");
        programme(h, 201, "日语口语直播课", true, "第0讲 开课说明");
        // The replay id sent to GetPlayUrl must be the one the player then fetches as
        // media/rp7002.mp4, which ties the request to the playback.
        assertEquals("rp7002", Backend.lastRequest("GetPlayUrl").get("replayId"));
        assertNotNull("the player loads the replay", Backend.lastRequest("media/rp7002.mp4"));
        assertEquals("Playing", text(h, "is_selected"));
    }

    @Test
    public void liveList() {
        AppHost h = lives();
        assertNotNull(h.find("日语口语直播课"));
        assertNotNull(h.find("五十音互动课"));
        assertEquals("立即报名", text(h, "buy_lesson"));
        // The Projection tab replaces the rows with the empty-state text.
        press(h, "Projection");
        assertNotNull(h.find("Nothing here yet"));
    }

    @Test
    public void liveDetailEntersTheRoom() {
        AppHost h = lives();
        press(h, "日语口语直播课").waitFor(1);
        assertEquals("日本东京大学硕士，教龄8年。", text(h, "teacher_intro"));
        // With the lesson not yet enrolled, go_pay enrolls it for free (BuyFreeCourse with videoId
        // 201), after which the same button reads 进入直播.
        h.tap("go_pay").waitFor(2);
        assertEquals("201", Backend.lastRequest("BuyFreeCourse").get("videoId"));
        assertEquals("进入直播", text(h, "go_pay"));
        // Going back must reload the list, so the row turns to 已报名; the check matches the
        // flattened texts() string, so the field names, order and separators all matter.
        h.back().waitFor(2);
        assertTrue("the list reloaded after enrolling", h.texts().toString().contains("lesson_name: 日语口语直播课, teacher_name: 田中老师, buy_lesson: 已报名"));
        press(h, "日语口语直播课").waitFor(1);
        // Once enrolled, go_pay opens the chapter list: chapter 1 is live and goes through
        // GetPullUrl (courseId 7001) to LivePlayActivity, titled with the lesson name.
        press(h, "go_pay").waitFor(1);
        press(h, "第1讲 自我介绍").waitFor(2);
        assertEquals("7001", Backend.lastRequest("GetPullUrl").get("courseId"));
        assertEquals("LivePlayActivity", h.current().getClass().getSimpleName());
        assertEquals("日语口语直播课", text(h, "title"));
        h.back().waitFor(1);
        // Chapter 0 is finished, so it takes the replay path instead, landing on VideoPlayActivity
        // with the same replay id as the lesson player.
        press(h, "第0讲 开课说明").waitFor(2);
        assertEquals("the older replay path", "VideoPlayActivity", h.current().getClass().getSimpleName());
        assertEquals("rp7002", Backend.lastRequest("GetPlayUrl").get("replayId"));
    }

    @Test
    public void olderRoomChatsOverTheChatServer() {
        AppHost h = lives();
        press(h, "日语口语直播课").waitFor(1);
        h.tap("go_pay").waitFor(2);
        press(h, "go_pay").waitFor(1);
        press(h, "第1讲 自我介绍").waitFor(2);
        assertEquals("LivePlayActivity", h.current().getClass().getSimpleName());
        // Entering the room binds the socket as s1001 in room 7001, the same id the pull URL was
        // asked for; the list shows it is the only member.
        assertEquals("bound and in the live's room", List.of("s1001"), ChatServer.members("7001"));
        // A server push in the room's JSON shape (Type chat, MessageType roomText, receive 7001)
        // must show in the chat view.
        ChatServer.say("7001", "{\"Type\":\"chat\",\"MessageType\":\"roomText\",\"send\":\"t1\",\"nickName\":\"老师\",\"message\":\"大家好\",\"receive\":\"7001\"}");
        h.waitFor(1);
        assertNotNull("the teacher's line shows", h.find("大家好"));
        // A sent line must reach the server as a roomText carrying the typed text, and must also
        // appear on screen.
        h.type("chat_msg", "老师好").tap("send").waitFor(1);
        assertTrue(ChatServer.received().stream().anyMatch(m -> m.contains("\"roomText\"") && m.contains("\"message\":\"老师好\"")));
        assertNotNull("the room hands it back to the list", h.find("老师好"));
        h.back().waitFor(1);
        // Going back has to empty the room, which proves the socket is closed rather than left
        // bound.
        assertEquals("leaving closes the socket", List.of(), ChatServer.members("7001"));
    }

    /** The legacy live list (the "Me" tab's menus open it; it is started here as a screen of its own). */
    private static AppHost lives() {
        AppHost h = new AppHost().login("13800000001", "123456");
        h.tap("cancel");
        h.start(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        // The list opens on a menu; pressing Live lessons and waiting two seconds loads the rows
        // that every test looks for.
        return press(h, "Live lessons").waitFor(2);
    }
}
