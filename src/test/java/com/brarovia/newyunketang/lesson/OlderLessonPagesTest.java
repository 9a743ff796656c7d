/*
 * Covers the older lesson pages. The first test plants a viewing record in the local ViewLessonDao
 * before login, so the study history under the Me tab lists it and opens DiscoverDetailActivity.
 * There, a catalogue video plays through LibVLC, and the speed button steps the rate. The second
 * test opens LessonCatalogActivity directly with its title and course id extras and follows a
 * video tap through the mobile-data prompt into VideoPlayActivity.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dto.ViewLessonDto;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.videolan.libvlc.MediaPlayer;

/** The older discover detail, opened from the study history in the "Me" tab's menus; the older course catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OlderLessonPagesTest {
    @Test
    public void studyHistoryOpensTheDiscoverDetailWhoseCataloguePlays() {
        // As the local videos tab records a lesson the user opened.
        ViewLessonDao.getInstance().insert(new ViewLessonDto(101, "零基础五十音入门", 1, "", "", 0f, System.currentTimeMillis()));
        AppHost host = new AppHost().login("13800000001", "123456").tap("cancel").tap("我的").tap("学习历史").waitFor(1);
        // The history asks the server about each recorded lesson by its id.
        assertEquals("101", Backend.lastRequest("GetVideoInfo").get("vid"));
        host.tap("零基础五十音入门").waitFor(1);
        assertEquals(DiscoverDetailActivity.class, host.current().getClass());
        tab(host, "Catalogue");
        assertEquals("101", Backend.lastRequest("getCourseVideo").get("course_id"));
        assertNotNull(host.find("第一章 平假名"));
        host.tap("か行").waitFor(3);
        // The page's private url field is read by reflection, to show the tapped video replaced
        // the one it opened with.
        assertEquals("the page takes the tapped video", "http://media.school.example/media/v5002.mp4", field(host.current(), "url"));
        MediaPlayer vlc = field(host.current(), "mediaPlayer");
        assertTrue("and plays it", vlc.isPlaying());
        tapVideo(host, "top").tap("speed").tap("speed").tap("speed");   // 1.0x on to 1.25x, 1.5x, 2.0x
        assertEquals("2.0x", text(host, "speed"));
        // The label and the LibVLC rate must agree after the same three taps.
        assertEquals(2.0f, vlc.getRate(), 0f);
    }

    @Test
    public void olderCatalogueListsTheLessonsVideosAndPlaysOne() {
        AppHost host = new AppHost().login("13800000001", "123456").tap("cancel");
        // The course id is passed as an int extra, and the catalogue loads its chapters from it.
        host.start(new Intent(RuntimeEnvironment.getApplication(), LessonCatalogActivity.class)   // as OnLineMovieFragment opens it
                .putExtra(LessonCatalogActivity.TITLE, "零基础五十音入门").putExtra(LessonCatalogActivity.COURSE_ID, 101)).waitFor(1);
        assertEquals("零基础五十音入门", text(host, "title"));
        assertNotNull(host.find("第二章 片假名"));
        host.tap("あ行").tap("ok").tap("あ行").waitFor(1);   // on mobile data the user is asked first
        assertEquals(VideoPlayActivity.class, host.current().getClass());
        // The player receives the tapped video's id as an int extra.
        assertEquals(5001, host.current().getIntent().getIntExtra("videoId", 0));
    }
}
