package com.brarovia.newyunketang.me;

import static com.brarovia.newyunketang.me.MeSteps.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.wifi.Constants;
import com.google.gson.JsonElement;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Settings and logging out, feedback, a session the server ended; the rule: deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void forget() { forgetUser(); }

    private static boolean accountExists() {
        for (JsonElement a : Backend.data().getAsJsonArray("accounts"))
            if (a.getAsJsonObject().get("uid").getAsInt() == 1001) return true;
        return false;
    }

    @Test
    public void settingsKeepTheSwitchesClearTheCacheAndLogOutClearsTheAccount() throws Exception {
        File cached = new File(Constants.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        AppHost host = loginToMe().tap("go_set");
        assertEquals("2.05 kB", ((TextView) host.find("catch_count")).getText().toString());
        host.tap("clean_catch").tap("ok");
        assertFalse(cached.exists());
        assertEquals("0 B", ((TextView) host.find("catch_count")).getText().toString());
        host.tap("enable_3g_watch_video");
        assertTrue(host.current().getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", Context.MODE_PRIVATE)
                .getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false));
        Intent page = touchOpening(host, "userPy");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://school.example/news/detail/2415"), page.getData());
        reach(host, "logout").tap("logout").waitFor(1);
        assertEquals("LaunchMainActivity", host.current().getClass().getSimpleName());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getUser().getOauth_token());
        assertEquals("signed out, the app starts at the login screen", "LaunchMainActivity",
                new AppHost().launch().waitFor(3).current().getClass().getSimpleName());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndSignsOut() {
        AppHost host = reach(loginToMe().tap("go_set").waitFor(1), "destroyUser");
        host.tap("destroyUser").tap("ok").waitFor(2);
        assertEquals("at3068a1b2c3d4e5", Backend.lastRequest("api/user/destroy").get("_agencytoken"));
        assertFalse(accountExists());
        assertEquals("LaunchMainActivity", host.current().getClass().getSimpleName());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        AppHost host = reach(loginToMe(), "意见反馈");
        host.tap("意见反馈");
        assertEquals("FeedBackActivity", host.current().getClass().getSimpleName());
        host.type("comment_content", "视频偶尔卡顿").type("contact", "13800000001");
        Intent album = touchOpening(host, "img");
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File shot = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/bug.jpg"));
        answer(host, album, new Intent().setData(Uri.fromFile(shot)));
        host.tap("send").waitFor(2);
        Map<String, String> sent = Backend.lastRequest("feedback");
        assertEquals("视频偶尔卡顿", sent.get("content"));
        assertEquals("13800000001", sent.get("contact"));
        assertEquals("<" + shot.length() + " bytes>", sent.get("file0"));
        assertEquals("感谢您的反馈", AppHost.toast());
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
    }

    @Test
    public void aSessionTheServerEndedSignsTheUserOut() {
        AppHost host = loginToMe();
        Backend.endSessions(1001);
        reach(host, "go_message").tap("go_message").waitFor(2);
        assertEquals("LaunchMainActivity", host.current().getClass().getSimpleName());
        assertEquals("登录已过期，请重新登录", AppHost.toast());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
