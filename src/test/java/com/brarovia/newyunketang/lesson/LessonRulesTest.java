/*
 * Checks three gates on the lesson screens using AppHost and the Backend fake. Without a purchase,
 * only the trial video plays and every other action only raises a toast. The screenshot button
 * follows a school flag that is written into the fake's data before login. Live items open the
 * room only inside the entry window, and the pull address request proves the room was really
 * entered.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;

import android.view.View;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.live.activity.ClassLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of the lesson screens: the purchase gate, the screenshot switch and the live-entry window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LessonRulesTest {
    /** Not bought (auth 0): only the trial video plays; other videos, download, comments, tasks and live rooms are refused. */
    @Test
    public void purchaseGate() {
        AppHost host = signedIn("13800000004", "123456");   // owns nothing
        open(host, 102);
        // The unbought label comes from the purchase state the detail reads on opening.
        assertEquals("立即购买", text(host, "pay_lean"));
        tab(host, "Catalogue").tap("は和が").waitFor(2);
        assertEquals("http://media.school.example/media/v5004.mp4", uri(exo(host)));
        // A second video is refused: the toast appears and the player keeps the trial address, so
        // the assert below repeats the first one.
        host.tap("を和に").waitFor(1);
        assertEquals("无播放权限，请先购买课程", AppHost.toast());
        assertEquals("http://media.school.example/media/v5004.mp4", uri(exo(host)));
        host.tap("download");
        assertEquals("没有权限，请先购买课程", AppHost.toast());
        tab(host, "Comments").tap("go_send_comment");
        assertEquals("请于购买后评论", AppHost.toast());
        tab(host, "Tasks").tap("Homework");
        assertEquals("请先购买课程", AppHost.toast());
        // Every refused tap must leave the user on the detail page.
        assertEquals(LessonDetailActivity.class, host.current().getClass());

        // For a live lesson the refusal comes before any stream request, so no GetPullUrl call is
        // ever recorded.
        open(host, 202);
        tab(host, "Catalogue").tap("第1讲 文字词汇").waitFor(1);
        assertEquals("无播放权限，请先购买课程", AppHost.toast());
        assertNull(Backend.lastRequest("GetPullUrl"));
    }

    /** The school's switch (open_ripping 1 with screenShotEnable 0), read as the main screen opens, hides the screenshot button of a lesson opened later. */
    @Test
    public void screenshotFollowsTheSchoolsSwitch() {
        AppHost host = new AppHost().launch();
        // The flag is written into the fake's first school after launch but before login, because
        // the main screen reads it as it opens after login.
        Backend.data().getAsJsonArray("schools").get(0).getAsJsonObject().addProperty("open_ripping", "1");
        // The login is typed by hand instead of using signedIn so that it runs after the flag is
        // set; the trailing cancel dismisses the notice.
        host.tap("ok").waitFor(2).type("user_name", "13800000001").type("password", "123456").tap("agreementUser").tap("login").waitFor(3).tap("cancel");
        assertEquals(View.GONE, open(host, 102).current().findViewById(R.id.screenshot).getVisibility());
    }

    /** A live room opens from 15 minutes before its start: a week ahead is refused, live now and 10 minutes ahead enter. */
    @Test
    public void liveEntryWindow() {
        AppHost host = signedIn("13800000002", "654321");
        Backend.buy("13800000002", "classVideo", 301);   // and so 202 in it
        open(host, 202);
        // This item starts too far ahead, so only a toast appears and the detail page stays.
        tab(host, "Catalogue").tap("第2讲 语法").waitFor(2);
        assertEquals("开播前15分钟才可进入直播间", AppHost.toast());
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        host.tap("第1讲 文字词汇").waitFor(2);
        assertEquals(ClassLiveActivity.class, host.current().getClass());
        // Entering the room requests the pull address for the item's course id.
        assertEquals("7003", Backend.lastRequest("GetPullUrl").get("courseId"));

        open(host, 201);
        // A free live lesson must be enrolled in before its programme opens.
        host.tap("pay_lean").waitFor(2);   // a free live lesson: enrol first
        tab(host, "Catalogue").tap("第1讲 自我介绍").waitFor(2);
        assertEquals(ClassLiveActivity.class, host.current().getClass());
        assertEquals("7001", Backend.lastRequest("GetPullUrl").get("courseId"));
    }
}
