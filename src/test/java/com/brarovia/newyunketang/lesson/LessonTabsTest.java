/*
 * Checks the intro, comments and tasks tabs of a lesson bought for the signed-in user. The intro
 * compares its text views and the HTML handed to its WebView, which Robolectric's shadow records
 * instead of rendering. The comment test drives CommentActivity's rating bar with raw touch events
 * and then reads the addComment request. The task test follows each entry to BaseWebActivity and
 * checks the address it was given.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The intro, comment and task tabs of a bought lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LessonTabsTest {
    /** The intro shows the lesson, its price, teacher, learners and video count (of all its chapters), and its HTML intro. */
    @Test
    public void introTab() {
        AppHost host = signedIn("13800000001", "123456");
        Backend.buy("13800000001", "video", 102);
        open(host, 102);
        tab(host, "Intro");   // a bought lesson opens on its list
        assertEquals("日语基础语法精讲", text(host, "lesson_name"));
        assertEquals("199.0", text(host, "price"));
        assertEquals("王老师", text(host, "teacher_name"));
        assertEquals("日语专业八级，N1满分。", text(host, "teacher_title"));
        // contains is used because the count sits inside a longer label.
        assertTrue(text(host, "study_count").contains("860"));
        assertEquals("3 videos", text(host, "lesson_count"));
        WebView intro = host.current().findViewById(com.brarovia.newyunketang.R.id.web_view);   // sized by its page, which nothing renders here
        // The shadow keeps the last loadDataWithBaseURL call, so its data shows the intro HTML
        // without any page drawing.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("<p>日语基础语法精讲：课程介绍。</p>"));
        tab(open(host, 101), "Intro");
        // Lesson 101 has two chapters, one collapsed, and still counts all its videos, so the
        // label must read 3.
        assertEquals("two chapters, the second collapsed", "3 videos", text(host, "lesson_count"));
    }

    /** The comments shown by the server, and a new one with its stars sent from CommentActivity. */
    @Test
    public void commentTab() {
        AppHost host = signedIn("13800000001", "123456");
        Backend.buy("13800000001", "video", 102);
        open(host, 102);
        tab(host, "Comments");
        assertNotNull(host.find("讲得很清楚，推荐！"));
        // Comments the school hides must not be shown at all.
        assertNull("hidden by the school", host.find("（已屏蔽）"));
        host.tap("go_send_comment");
        assertEquals(CommentActivity.class, host.current().getClass());
        View stars = host.find("rating");
        // Both events share the same down time t because they form one gesture; the up event
        // follows 50 ms later.
        long t = SystemClock.uptimeMillis();
        // The touch lands at 70% of the bar's width and 5 px down; the asserts below expect this
        // to read as the label Good and to be sent as score 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        assertEquals("Good", text(host, "rating_name"));
        host.type("comment_content", "语法讲得很透彻。").tap("send").waitFor(2);
        // Sending closes CommentActivity and returns to the detail page.
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        Map<String, String> sent = Backend.lastRequest("addComment");
        assertEquals("102", sent.get("courseId"));
        assertEquals("4", sent.get("score"));
        assertEquals("语法讲得很透彻。", sent.get("content"));
    }

    /** The lesson's tasks with their counts, each opening its page. */
    @Test
    public void taskTab() {
        AppHost host = signedIn("13800000001", "123456");
        Backend.buy("13800000001", "video", 102);
        open(host, 102);
        tab(host, "Tasks");
        // Both counts come from the lesson's task data on the server.
        assertEquals("关联3个资料", text(host, "course_resource_count_text"));
        assertEquals("关联2个作业", text(host, "course_homework_count_text"));
        host.tap("Homework");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        // The address carries the lesson id and type record, followed by the session token.
        assertTrue(host.current().getIntent().getStringExtra("EXTRA_URL").startsWith("https://h5.school.example/study_class_work?id=102&type=record&oauth_token="));
        // Back returns to the tasks tab, so the Exams entry can be tapped on the same page.
        host.back().tap("Exams");
        assertTrue(host.current().getIntent().getStringExtra("EXTRA_URL").startsWith("https://h5.school.example/study_class_exam?id=102&"));
    }
}
