/*
 * Drives the signed-in app through the Me tab under Robolectric and checks the screens reached,
 * the toasts, what the WebViews load and the requests the fake Backend recorded. Each test starts
 * from loginToMe, which signs in and opens the tab. The @After hook drops the signed-in user, so
 * the next test starts signed out.
 */
package com.brarovia.newyunketang.me;

import static com.brarovia.newyunketang.me.MeSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.AndroidUtil;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "Me" tab, about the school, messages, exam data. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Runs after every test, pass or fail; without it UserManager would carry this test's user
     * into the next one.
     */
    @After
    public void forget() { forgetUser(); }

    /**
     * Simple class name of the foreground activity; throws a NullPointerException if no activity
     * is showing.
     */
    private static String name(AppHost host) { return host.current().getClass().getSimpleName(); }

    @Test
    public void meTabShowsTheAccountAndOpensItsEntriesAndTheServersMenus() {
        AppHost host = loginToMe();
        assertEquals("小明", ((android.widget.TextView) host.find("user_name")).getText().toString());
        // host.find matches text as well as id names, so this passes only when the value 300
        // appears on screen.
        assertNotNull("points from api/user/show", host.find("300"));
        host.tap("go_set");
        assertEquals("SetActivity", name(host));
        // back() returns to the Me tab, so each entry is opened from that same screen.
        host.back().tap("topContentLayout");
        assertEquals("EditAccountActivity", name(host));
        host.back();
        // The entry can lie below the visible area, so reach scrolls it into view before the tap.
        reach(host, "distribute_sale").tap("distribute_sale").waitFor(1);
        assertEquals("该网校暂未开通分销功能", AppHost.toast());
        // The server's menus: route_type 1 names an activity by class, route_type 2 an H5 page given the tokens.
        reach(host, "学习记录");
        host.tap("学习记录").waitFor(1);
        assertEquals("StudyRecordActivity", name(host));
        host.back();
        reach(host, "成长报告");
        host.tap("成长报告");
        assertEquals("BaseWebActivity", name(host));
        // EXTRA_URL is the intent extra the web screen was opened with.
        String url = host.current().getIntent().getStringExtra("EXTRA_URL");
        // The oauth token changes with each session, so only the fixed prefix and the agency-token
        // suffix are checked.
        assertTrue(url, url.startsWith("https://h5.school.example/report?oauth_token=") && url.endsWith("&agencytoken=at3068a1b2c3d4e5"));
    }

    @Test
    public void aboutTheSchoolShowsItsNameAndIntroduction() {
        AppHost host = loginToMe();
        reach(host, "about_school").tap("about_school");
        assertEquals("AboutUsActivity", name(host));
        assertNotNull(host.find("小小日语网校"));
        WebView intro = host.current().findViewById(R.id.web_view);
        // The introduction is loaded as HTML data, not a URL, so the check reads the data of the
        // last loadDataWithBaseURL call.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("专注日语教学十年"));
    }

    @Test
    public void examDataOpensTheSchoolsExamPageForThisDevice() {
        AppHost host = loginToMe();
        // waitFor(2) lets the getTikuInfo request finish before its effects are checked.
        reach(host, "exam_data").tap("exam_data").waitFor(2);
        assertEquals("ExamActivity2", name(host));
        assertNotNull(Backend.lastRequest("getTikuInfo"));
        WebView page = host.current().findViewById(R.id.web_view);
        // The expected URL is built from AndroidUtil.getDeviceId on the same activity, so it
        // matches whatever id this device reports.
        assertEquals("https://h5.school.example/userExam?mac=" + AndroidUtil.getDeviceId(host.current()), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void messagesAreReadAndClearedAndTheUnreadCountFollows() {
        // The backend data starts with two unread messages. Reading one should leave 1, and
        // clearing all should remove the badge.
        AppHost host = reach(loginToMe(), "go_message");
        assertEquals("2", ((android.widget.TextView) host.find("message_count")).getText().toString());
        host.tap("go_message").waitFor(2);
        assertEquals("MessageActivity", name(host));
        host.tap("系统将于周日凌晨维护。").waitFor(2);
        assertEquals("MessageDetailActivity", name(host));
        // Opening the message sends readMessage with its id, here 2.
        assertEquals("2", Backend.lastRequest("readMessage").get("messageIds"));
        host.back().waitFor(1);
        host.tap("Lessons").waitFor(1);
        assertNotNull("lesson messages", host.find("您购买的《日语基础语法精讲》已更新新章节。"));
        // Going back returns to the Me tab, and its count reloads: 2 unread minus the one read
        // gives 1.
        reach(host.back().waitFor(2), "go_message");
        assertEquals("1", ((android.widget.TextView) host.find("message_count")).getText().toString());
        // clear opens a confirmation; ok accepts it, and only then is clearAllMessage sent.
        host.tap("go_message").waitFor(1).tap("clear").tap("ok").waitFor(2);
        assertNotNull(Backend.lastRequest("clearAllMessage"));
        reach(host.back().waitFor(2), "go_message");
        // With nothing unread the badge is not found at all; it does not show 0.
        assertNull("no unread messages left", host.find("message_count"));
    }
}
