/*
 * Robolectric tests of the my-lessons tab and of downloading through Device's helpers: they sign
 * in, open the recorded-lessons list and a lesson's detail, and start downloads. The results are
 * checked in DownloadDao records, in the files in Constants' download directory, and in Backend's
 * requests and lesson data. Some tests switch to wifi first; the one that does not must answer the
 * mobile-data prompt. Editing a lesson's fields in Backend before opening it changes what the
 * school allows.
 */
package com.brarovia.newyunketang.myLessons;

import static com.brarovia.newyunketang.myLessons.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.dao.BaseLessonDao;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.DownloadDto;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The my-lessons tab, downloading a lesson (and the school's download and traffic rules), the download manager. */
@RunWith(RobolectricTestRunner.class)
public class MyLessonsTest {
    /**
     * The download URLs of the plain and the encrypted video, which are the keys DownloadDao
     * stores their records under.
     */
    private static final String MP4 = "http://media.school.example/media/v5004.mp4", VEP = "http://media.school.example/media/v5009.vep";

    @Test
    public void myLessonsTabListsTheBoughtLessonsAndOpensOne() {
        AppHost host = recorded();
        View list = host.find("日语基础语法精讲");
        assertNotNull(list);
        // Requires at least one GetMyCourse request with type "video", meaning the recorded tab
        // asked for its own kind.
        assertTrue(Backend.received().stream().anyMatch(r -> "GetMyCourse".equals(r.get("_act")) && "video".equals(r.get("type"))));   // each tab asks for its kind
        while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
        ConnectivityManager network = app().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);   // offline, a pull reads the cache and stops
        ((SmartRefreshLayout) list).autoRefresh();
        waitFor(host, 2);
        // Offline, the refresh must end by itself within two seconds instead of waiting on the
        // network.
        assertFalse(((SmartRefreshLayout) list).isRefreshing());
        shadowOf(network).setActiveNetworkInfo(online);
        tap(host, "日语基础语法精讲");
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertEquals("日语基础语法精讲", ((TextView) host.find("title")).getText().toString());
    }

    @Test
    public void downloadedVideosAreStoredAndTheEncryptedOneAuthorised() {
        AppHost host = detail();
        tap(host, "download");
        // Without wifi(), the first tap on download only asks about mobile data, and after "ok" a
        // second tap opens the dialog.
        assertNotNull("on mobile data the user is asked first", host.find("检测到您当前使用的是非wifi网络，是否开启在非wifi网络下的在线观看功能？"));
        tap(host, "ok");
        tap(host, "download");
        // Scrolls the list so that the encrypted item is on screen before it is tapped.
        scrollDown(host, "recycler");
        tap(host, "で和へ");
        tap(host, "download");
        downloaded(host);
        // Only the one chosen item gets a record, and it is the encrypted file.
        assertEquals(1, DownloadDao.getInstance().findAll().size());
        assertTrue(DownloadDao.getInstance().loadDownloadInfoByPath(VEP).getCompete());
        assertTrue(new File(Constants.getDownloadDir(), "v5009.vep").isFile());
        // After downloading, the app asks for the video's info and Q&A, and stores the lesson's
        // auth code and a local video entry for the file.
        assertEquals("102", Backend.lastRequest("GetVideoInfo").get("vid"));   // the encrypted file names its lesson
        assertEquals("vk5009", Backend.lastRequest("getQA").get("video_key"));
        assertEquals(lesson(102).get("auth_code").getAsString(), LocalLessonDao.getInstance().findLessonById(102).getAuthCode());
        assertNotNull(LocalVideoDao.getInstence().findLocalVideoByPath(new File(Constants.getDownloadDir(), "v5009.vep").getPath()));
    }

    @Test
    public void downloadIsRefusedWhenTheSchoolTurnedItOffOrIsOverItsTraffic() throws Exception {
        // Switches to wifi so no mobile-data prompt comes between the tap and the school's checks.
        wifi();
        AppHost host = recorded();
        // Changing the lesson in Backend before opening it turns the school's download switch off
        // for this lesson.
        lesson(102).addProperty("download", 0);
        tap(host, "日语基础语法精讲");
        tap(host, "download");
        assertEquals("该课程暂未开通下载功能", AppHost.toast());
        lesson(102).addProperty("download", 1);
        lesson(102).addProperty("overproof", 1);
        // Going back and reopening the lesson reloads it, so the traffic flag set just above is
        // seen.
        host.back();
        tap(host, "日语基础语法精讲");
        tap(host, "download");
        assertEquals("该网校流量已经超标", AppHost.toast());
        // Neither refusal opened the download dialog or stored a record.
        assertNull("no download dialog", host.find("select_all"));
        assertTrue(DownloadDao.getInstance().findAll().isEmpty());
    }

    @Test
    public void downloadManagerPlaysAndDeletesDownloads() throws Exception {
        wifi();
        AppHost host = detail();
        tap(host, "download");
        tap(host, "select_all");
        tap(host, "download");
        host.back().back();   // the dialog, then the lesson
        // A lesson with no downloads is added so the manager's select-all can be checked against
        // it.
        BaseLessonDao.getInstance().insert(new BaseLessonInfo(104, "N4 听力突破", "", 0f, 0f, 0, "", "0", 0, ""));   // a lesson with no downloads
        tap(host, "download_manager");
        assertEquals(DownloadActivity.class, host.current().getClass());
        downloaded(host);   // one left waiting is started again here ("start all")
        // Three records are expected once the manager has finished every download.
        assertEquals(3, DownloadDao.getInstance().findAll().size());
        tap(host, "日语基础语法精讲");
        assertNotNull(host.find("下载完成"));
        tap(host, "は和が");
        assertEquals(VideoPlayActivity.class, host.current().getClass());
        Intent play = host.current().getIntent();
        // Playing from the manager passes the local file path and the isLocalVideo flag rather
        // than the remote URL.
        assertEquals(new File(Constants.getDownloadDir(), "v5004.mp4").getPath(), play.getStringExtra("videoPath"));
        assertTrue(play.getBooleanExtra("isLocalVideo", false));
        host.back();

        tap(host, "manage");
        tap(host, "は和が");
        tap(host, "delete");
        tap(host, "ok");
        // Deleting removes the plain video's row and record, and leaves the encrypted one.
        assertNull(host.find("は和が"));
        assertNull(DownloadDao.getInstance().loadDownloadInfoByPath(MP4));
        assertNotNull(DownloadDao.getInstance().loadDownloadInfoByPath(VEP));
        tap(host, "cancel_select_all");   // select all skips the lesson with no downloads and keeps the records
        assertNotNull(DownloadDao.getInstance().loadDownloadInfoByPath(VEP));
    }

    // ---------------------------------------------------------------- steps

    private static AppHost recorded() {
        // Signs in through Device's login helper and opens the recorded tab of my lessons.
        AppHost host = login("13800000001", "123456", 102);
        tap(host, "我的课程");
        tap(host, "录播");
        return host;
    }

    /**
     * Opens the first lesson's detail and waits a second for it to load.
     */
    private static AppHost detail() {
        AppHost host = recorded();
        tap(host, "日语基础语法精讲");
        waitFor(host, 1);
        return host;
    }

    /** Waits until Aria has fetched every file asked for. */
    private static void downloaded(AppHost host) {
        // Polls every half second, up to 40 times (20 seconds), while any record is incomplete,
        // then asserts each one is complete and names its path on failure.
        for (int i = 0; i < 40 && DownloadDao.getInstance().findAll().stream().anyMatch(d -> !d.getCompete()); i++) waitFor(host, 0.5);
        for (DownloadDto d : DownloadDao.getInstance().findAll()) assertTrue(d.getPath(), d.getCompete());
        waitFor(host, 1);
    }

    /**
     * Finds the lesson with the given id in Backend's data; unlike the account helpers, it throws
     * an AssertionError carrying the id when none matches.
     */
    private static JsonObject lesson(int id) {
        for (com.google.gson.JsonElement l : Backend.data().getAsJsonArray("lessons"))
            if (l.getAsJsonObject().get("id").getAsInt() == id) return l.getAsJsonObject();
        throw new AssertionError(id);
    }
}
