package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;

import android.content.Intent;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.video.utils.LessonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The stand-alone player VideoPlayActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PlayerTest {
    /**
     * It checks the lesson's licence with the server, plays a downloaded mp4 through ExoPlayer and an online stream
     * through LibVLC at the speed chosen in its side panel; a lesson the server no longer licenses closes it.
     */
    @Test
    public void standAlonePlayer() throws Exception {
        AppHost host = signedIn("13800000001", "123456");
        File file = new File(LessonUtil.getDownloadPath(), "v5001.mp4");   // a finished download
        file.getParentFile().mkdirs();
        try (InputStream in = new URL("http://media.school.example/media/v5001.mp4").openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        Intent download = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)   // as DownloadActivity opens it
                .putExtra("lessonId", 101).putExtra("videoPath", file.getAbsolutePath()).putExtra("isMp4", true).putExtra("isLocalVideo", true);
        host.start(download).waitFor(2);
        assertEquals("101", Backend.lastRequest("GetVideoInfo").get("vid"));
        assertEquals(file.getAbsolutePath(), uri(exo(host)));
        assertTrue(exo(host).isPlaying());
        assertNotNull(Backend.lastRequest("getTeacherwatermark"));
        host.current().findViewById(R.id.go_right_control_panel).performClick();
        host.settle().tap("2.0x");
        assertEquals(2.0f, exo(host).getPlaybackParameters().speed, 0f);
        host.back().start(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).back().waitFor(1);   // the panel; away from the player and back
        assertTrue(exo(host).isPlaying());
        host.back();

        String stream = "http://media.school.example/media/v5002.mp4";
        host.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)   // as LessonCatalogActivity opens an online video
                .putExtra("isLocalVideo", false).putExtra("videoPath", stream).putExtra("videoId", 5002).putExtra("isM3U8", true)).waitFor(1);
        MediaPlayer vlc = field(host.current(), "mediaPlayer");
        assertEquals(stream, vlc.getMedia().getUri().toString());
        assertTrue(vlc.isPlaying());
        host.current().findViewById(R.id.go_right_control_panel).performClick();   // its panel slides away at once here: the animations end in one frame
        host.settle().tap("1.5x");
        assertEquals(1.5f, vlc.getRate(), 0f);
        host.back().back();   // the panel, then the player

        host.start(download.putExtra("lessonId", 104)).waitFor(2);
        assertEquals("视频授权已过期", AppHost.toast());
        assertNotEquals(VideoPlayActivity.class, host.current().getClass());
    }
}
