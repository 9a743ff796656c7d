/*
 * Walks a bought class's lesson list into one lesson's detail, then into its catalogue, where
 * tapping a chapter video starts ExoPlayer on that video's address. It then returns and scrolls to
 * the question bank, whose web page must open with the class id and the user's token in its
 * address.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list tab of a lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LessonListTest {
    /** A class lists its lessons and question bank, each opening its page; a record lesson's chapters list their videos, and a tapped one plays. */
    @Test
    public void catalogueOpensLessonsAndPlaysVideos() {
        AppHost host = signedIn("13800000002", "654321");
        Backend.buy("13800000002", "classVideo", 301);   // class 301, and so the lessons in it
        open(host, 301);
        tab(host, "Lessons");
        assertNotNull(host.find("N4 听力突破"));
        assertNotNull(host.find("N5 冲刺直播班"));
        // The three-second wait lets the detail page load its title before it is compared.
        host.tap("日语基础语法精讲").waitFor(3);
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertEquals("日语基础语法精讲", text(host, "title"));
        tab(host, "Catalogue");
        assertNotNull(host.find("第一章 助词"));
        assertNotNull(host.find("は和が"));
        host.tap("を和に").waitFor(2);
        assertEquals("http://media.school.example/media/v5005.mp4", uri(exo(host)));
        assertTrue(exo(host).isPlaying());

        // Back leaves the lesson detail for the class page, which must scroll down before the bank
        // entry is reachable.
        host.waitFor(3).back();
        scrollDown(host).tap("N5 真题题库");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        // Only the prefix is checked, because the token that follows belongs to the signed-in
        // session.
        assertTrue(host.current().getIntent().getStringExtra("EXTRA_URL").startsWith("https://h5.school.example/qb?id=1&oauth_token="));
    }
}
