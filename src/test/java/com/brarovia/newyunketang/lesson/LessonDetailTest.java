/*
 * Exercises one bought record lesson end to end through AppHost and the Backend fake, reading
 * Backend.lastRequest after each action to see what the app sent. Playback starts from the
 * pay_lean button, the speed is changed through the popup kept in the activity's speedPop field,
 * and the lesson is collected. Leaving reports the watch time, and reopening must resume from at
 * least that time. The last step buys a second lesson and catches the error from its encrypted
 * video by swapping the RxJava error handler, restoring it in finally so later tests see the
 * default.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;

import androidx.appcompat.widget.ListPopupWindow;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The lesson detail with its online player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class LessonDetailTest {
    /**
     * A bought record lesson plays its first video (the server's encrypted address, decrypted) through ExoPlayer,
     * under the watermark, at the speed chosen; it can be collected; leaving reports the watch time and keeps the
     * position, from which the lesson then plays on. An encrypted video of another lesson stops at the device licence.
     */
    @Test
    public void recordLessonPlaysAndResumes() {
        AppHost host = signedIn("13800000001", "123456");
        open(host, 101);
        assertEquals("开始学习", text(host, "pay_lean"));
        // The button label changes only once playback has begun, so it is checked after the player
        // is read rather than before.
        host.tap("pay_lean").waitFor(2);
        SimpleExoPlayer player = exo(host);
        assertEquals("http://media.school.example/media/v5001.mp4", uri(player));
        assertTrue(player.isPlaying());
        assertEquals("学习中...", text(host, "pay_lean"));
        assertNotNull(Backend.lastRequest("getTeacherwatermark"));

        tapVideo(host, "top").tap("speed");
        // The popup is private to the activity, so it is read by reflection through field rather
        // than found as a view.
        ListPopupWindow speeds = field(host.current(), "speedPop");
        // Item index 4, the fifth entry of the popup, is the one the next asserts expect to be
        // 1.5x, on both the player and the speed label.
        speeds.performItemClick(4);
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", text(host, "speed"));

        host.tap("collect").waitFor(1);
        assertEquals("收藏成功", AppHost.toast());
        assertEquals("101", Backend.lastRequest("collect").get("source_id"));

        // Ten seconds of play come before back, so the learn report sent on leaving has at least
        // that much time to carry.
        host.waitFor(10).back().waitFor(1);
        assertEquals("5001", Backend.lastRequest("ReportMyLearn").get("fid"));
        // totalTime arrives in seconds, so multiplying by 1000 puts it in the milliseconds
        // ExoPlayer uses: ten seconds reported gives 10,000.
        long left = Long.parseLong(Backend.lastRequest("ReportMyLearn").get("totalTime")) * 1000;
        assertTrue(left >= 10_000);

        open(host, 101);
        assertEquals("继续学习", text(host, "pay_lean"));
        host.tap("pay_lean").waitFor(1);
        // The reopened player must seek to the reported time or later, which proves the position
        // was kept.
        assertTrue(exo(host).getCurrentPosition() >= left);

        Backend.buy("13800000001", "video", 102);
        List<Throwable> crash = new ArrayList<>();
        // The handler collects the error instead of ending the process, and the finally block
        // below resets it even if the tap throws.
        RxJavaPlugins.setErrorHandler(crash::add);   // in place of the app's crash handler (Bugly), which ends the process
        try {
            tab(open(host, 102), "Catalogue").tap("で和へ").waitFor(3);   // an encrypted stream: its key needs the device licence
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("102", Backend.lastRequest("GetVideoInfo").get("vid"));   // the auth asked for with the file's sign
        assertTrue("the device licence refuses the lesson's code (the app reads its empty answer)", crash.get(0) instanceof NullPointerException);
    }
}
