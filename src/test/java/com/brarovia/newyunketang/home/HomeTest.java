package com.brarovia.newyunketang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** H1–H8: the main screen, the home feed and finding lessons, signed in as 13800000001 (school 3068). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The app's singletons outlive a test's application under Robolectric: forget the signed-in user. */
    @After
    public void forgetUser() {
        UserManager.getInstance().logoutCompat();
    }

    /** H1: tabs from bottom_nav, unread count, school auth, sync service, switch-tab broadcast, double back. */
    @Test
    public void mainShell() {
        AppHost host = signIn(null);
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        List<String> tabs = new ArrayList<>();
        for (String t : host.texts()) if (t.startsWith("tab_name: ")) tabs.add(t.substring(10));
        assertEquals(List.of("首页", "我的课程", "题库", "我的"), tabs);
        assertTrue(Backend.receivedActs().containsAll(List.of("getMessageNumbers", "NewGetAgencyAuth", "api/h5-config")));
        assertEquals("3068", Backend.lastRequest("NewGetAgencyAuth").get("agency_id"));
        assertTrue("sync service started", startedServices().contains(SyncDataService.class.getName()));

        press(host, "我的");
        assertTrue(host.texts().contains("message_count: 2"));   // messages 2 and 3 are unread
        // The coupon list's use button (hidden by its adapter) sends the switch-tab broadcast for tab 0.
        host.tap("优惠券").waitFor(1);
        assertEquals("CouponActivity", host.current().getClass().getSimpleName());
        host.current().findViewById(R.id.action_click).performClick();
        host.settle().waitFor(1);
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        assertNull("left the Me tab", host.find("user_name"));
        assertNotNull("home tab shown", host.find("推荐"));

        host.back();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回退出"));
        assertNotNull(host.current());
        host.back();
        assertNull("second back within 2 s leaves", host.current());
    }

    /** Tab rules: bottom_nav ids order the tabs, url 1/2/14 pick home, lessons, me, a link a web tab; is_show_top_nav 0 leaves one home page. */
    @Test
    public void tabsFollowSchoolNavCodes() {
        AppHost host = signIn(() -> {
            JsonObject custom = school().getAsJsonObject("high_custom");
            custom.add("bottom_nav", JsonParser.parseString("[{\"id\":3,\"nav_name\":\"我的\",\"url\":\"14\"},{\"id\":1,\"nav_name\":\"首页\",\"url\":\"1\"},"
                    + "{\"id\":2,\"nav_name\":\"学习\",\"url\":\"https://h5.school.example/exam\",\"newlink\":\"https://h5.school.example/exam\"},{\"id\":4,\"nav_name\":\"课程\",\"url\":\"2\"}]"));
            custom.getAsJsonObject("display_settings").addProperty("is_show_top_nav", 0);
        });
        List<String> tabs = new ArrayList<>();
        for (String t : host.texts()) if (t.startsWith("tab_name: ")) tabs.add(t.substring(10));
        assertEquals(List.of("首页", "学习", "我的", "课程"), tabs);
        HomeFragment home = (HomeFragment) fragment(host, HomeFragment.class);
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        assertTrue(pages.size() == 1 && pages.get(0) instanceof SuperCustomFragment);
        assertNull("no top tab bar", host.find("推荐"));
        press(host, "学习");
        assertEquals("CustomWebFragment", visiblePage(host));
        press(host, "我的");
        assertEquals("SetCenterFragment2", visiblePage(host));
        press(host, "课程");
        assertEquals("MyLessonFragment", visiblePage(host));
    }

    /** H2: top tabs from top_nav (by sort, highest first) and the school notice. */
    @Test
    public void homeTabShowsTopTabsAndNotice() {
        AppHost host = signIn(null);
        assertNotNull("notice shown", host.find("开学通知"));
        assertEquals("3068", Backend.lastRequest("getNotice").get("agency_id"));
        host.tap("cancel");
        assertNull(host.find("开学通知"));
        List<String> texts = host.texts();
        int i = texts.indexOf("推荐");
        assertEquals(List.of("推荐", "录播课", "直播课", "班课"), texts.subList(i, i + 4));
        List<String> pages = new ArrayList<>();
        for (Fragment f : fragment(host, HomeFragment.class).getChildFragmentManager().getFragments()) pages.add(f.getClass().getSimpleName());
        assertTrue(pages.containsAll(List.of("SuperCustomFragment", "RecordLessonFragment", "LiveLessonFragment", "ClassLessonFragment")));
    }

    /** H3: the home feed's grid, banner and sections open what they show; a lesson needs all-files access first. */
    @Test
    public void homeFeedOpensWhatItShows() {
        AppHost host = signIn(null).tap("cancel");
        assertTrue(Backend.receivedActs().containsAll(List.of("getBanner", "run")));
        host.tap("我的订单").waitFor(1);
        assertEquals("MyOrderActivity", host.current().getClass().getSimpleName());
        host.back().waitFor(1);
        host.tap("直播课程").waitFor(1);
        assertEquals("SearchManagerActivity", host.current().getClass().getSimpleName());
        assertTrue(host.texts().contains("lesson_type: Live"));
        host.back().waitFor(1);

        Banner banner = (Banner) host.find("banner");
        banner.getViewPager().setCurrentItem(0, false);   // the first slide names lesson 102
        host.settle();
        ViewGroup slides = banner.getViewPager();
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) slides.getChildAt(i).performClick();
        }
        host.waitFor(1);
        assertEquals("102", Backend.lastRequest("videoInfo").get("vid"));
        assertTrue(host.texts().contains("title: 日语基础语法精讲"));
        host.back().waitFor(1);

        scrollTo(host, "录播课程", "N4 听力突破");
        filesAccess(AppOpsManager.MODE_ERRORED);
        host.tap("N4 听力突破");
        assertNotNull("asks for all-files access", host.find("温馨提示"));
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        host.tap("取消");
        filesAccess(AppOpsManager.MODE_ALLOWED);
        host.tap("N4 听力突破").waitFor(1);
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        assertTrue(host.texts().contains("title: N4 听力突破"));
    }

    /** H4: the record-lesson catalogue filters by category; its category tree leads to the search. */
    @Test
    public void recordLessonCatalogue() {
        AppHost host = signIn(null).tap("cancel");
        press(host, "录播课");
        press(host, "日语能力考");
        assertEquals("12", Backend.lastRequest("NewGetAllVideo").get("cate"));
        assertNotNull(host.find("N5 词汇特训"));
        assertNull(host.find("零基础五十音入门"));
        host.tap("N5 词汇特训").waitFor(1);
        assertTrue(host.texts().contains("title: N5 词汇特训"));
        host.back().waitFor(1);

        host.tap("more_category").waitFor(1);
        assertEquals("SearchRecordLessonActivity", host.current().getClass().getSimpleName());
        host.tap("平假名").waitFor(1);
        assertEquals("SearchManagerActivity", host.current().getClass().getSimpleName());
        assertEquals("1111", Backend.lastRequest("GetSearch").get("cate"));
        assertTrue(host.texts().contains("category_type: 平假名"));
        assertNotNull(host.find("零基础五十音入门"));
        assertNull(host.find("N5 词汇特训"));
    }

    /** H5: the live list by state; a lesson opens its detail as a live lesson. */
    @Test
    public void liveLessonList() {
        AppHost host = signIn(null).tap("cancel");
        press(host, "直播课");
        assertEquals("1", Backend.lastRequest("GetLiveListByStatus").get("status"));
        assertNotNull(host.find("公开课N5 冲刺直播班"));
        press(host, "Upcoming");
        assertEquals("0", Backend.lastRequest("GetLiveListByStatus").get("status"));
        assertNull(host.find("公开课N5 冲刺直播班"));
        host.tap("公开课日语口语直播课").waitFor(1);
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        assertTrue(host.texts().contains("title: 日语口语直播课"));
    }

    /** H6: the class-lesson tab lists class lessons; one opens its detail. */
    @Test
    public void classLessonList() {
        AppHost host = signIn(null).tap("cancel");
        press(host, "班课");
        assertEquals("classVideo", Backend.lastRequest("GetSearch").get("type"));
        host.tap("日语全能班").waitFor(1);
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        assertTrue(host.texts().contains("title: 日语全能班"));
    }

    /** H7: search by keyword, sort and lesson type; SearchAllActivity keeps the searched words. */
    @Test
    public void searchLessons() {
        AppHost host = signIn(null).tap("cancel");
        scrollTo(host, "录播课程", "精品录播");
        host.tap("all").waitFor(1);
        assertEquals("SearchManagerActivity", host.current().getClass().getSimpleName());
        host.type("search", "N5").waitFor(1);
        assertEquals("N5", Backend.lastRequest("GetSearch").get("title"));
        assertNotNull(host.find("N5 词汇特训"));
        assertNull(host.find("N4 听力突破"));
        press(host, "sort_type");
        popupTap(host, "Price: low to high");
        assertEquals("3", Backend.lastRequest("GetSearch").get("sort"));
        press(host, "lesson_type");
        popupTap(host, "Live");
        assertEquals("live", Backend.lastRequest("GetSearch").get("type"));
        assertTrue(host.texts().contains("lesson_type: Live"));
        assertNotNull(host.find("N5 冲刺直播班"));
        host.back().waitFor(1);

        // SearchAllActivity: nothing in the app opens it; it is opened here as its callers would.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);   // a frame is drawn before any answer arrives, as on a phone
        host.start(new Intent(host.current(), com.brarovia.newyunketang.view.home.activity.SearchAllActivity.class)).waitFor(1);
        host.type("search", "N4").waitFor(1);
        assertNotNull(host.find("N4 听力突破"));
        host.back().waitFor(1);
        host.start(new Intent(host.current(), com.brarovia.newyunketang.view.home.activity.SearchAllActivity.class)).waitFor(1);
        assertNotNull("kept in the search history", host.find("N4"));
    }

    /** Search paging: a second page is asked for at the list's end; a word with no match leaves the list empty. */
    @Test
    public void searchPagesAndEmptyResult() {
        AppHost host = signIn(() -> {
            JsonArray lessons = Backend.data().getAsJsonArray("lessons");
            for (int i = 1; i <= 12; i++) {
                lessons.add(JsonParser.parseString("{\"id\":" + (900 + i) + ",\"agencyId\":3068,\"kind\":\"video\",\"video_title\":\"加练 " + i
                        + "\",\"v_price\":0,\"teacher_id\":1,\"cate\":112,\"ctime\":" + (1700000000 + i) + ",\"is_best\":\"0\"}"));
            }
        }).tap("cancel");
        scrollTo(host, "录播课程", "精品录播");
        host.tap("all").waitFor(1);
        host.type("search", "加练").waitFor(1);
        assertNotNull(host.find("加练 12"));
        scrollTo(host, "加练 12", "加练 1");
        List<String> pages = new ArrayList<>();
        for (Map<String, String> r : Backend.received()) if ("GetSearch".equals(r.get("_act")) && "加练".equals(r.get("title"))) pages.add(r.get("page"));
        assertTrue(pages.toString(), pages.containsAll(List.of("1", "2")));

        host.type("search", "没有这门课").waitFor(1);
        assertEquals("没有这门课", Backend.lastRequest("GetSearch").get("title"));
        assertNull(host.find("lesson_name"));
    }

    /** H8: a teacher from the home feed: the teacher page lists the teacher's lessons by kind. */
    @Test
    public void teacherPage() {
        AppHost host = signIn(null).tap("cancel");
        scrollTo(host, "录播课程", "田中老师");
        host.tap("田中老师").waitFor(1);
        assertEquals("TeacherActivity", host.current().getClass().getSimpleName());
        assertTrue(host.texts().contains("teacher_name: 田中老师"));
        Map<String, String> asked = Backend.lastRequest("getTeacherInfo");
        assertEquals("1", asked.get("tid"));
        assertNotNull(host.find("零基础五十音入门"));
        assertNull(host.find("日语基础语法精讲"));
        press(host, "Live");
        assertEquals("live", Backend.lastRequest("getTeacherInfo").get("type"));
        host.tap("公开课日语口语直播课").waitFor(1);
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the app and signs in through the login screen; before runs once the server is up, before signing in. */
    private static AppHost signIn(Runnable before) {
        AppHost host = new AppHost().launch();
        if (before != null) before.run();
        host.tap("ok").waitFor(2).type("user_name", "13800000001").type("password", "123456").tap("agreementUser").tap("login").waitFor(3);
        ShadowEnvironment.addExternalDir("sdcard");   // the phone's shared storage
        filesAccess(AppOpsManager.MODE_ALLOWED);
        return host;
    }

    private static JsonObject school() {
        return Backend.data().getAsJsonArray("schools").get(0).getAsJsonObject();
    }

    /** The user's choice on the system's all-files access page. */
    private static void filesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Taps the view showing this text or id, or its nearest clickable parent (tab bars). */
    private static void press(AppHost host, String idOrText) {
        View v = host.find(idOrText);
        assertNotNull(idOrText + "\n" + host.screen(), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle().waitFor(1);
    }

    /** Taps an entry of the pop-up list that is showing. */
    private static void popupTap(AppHost host, String text) {
        View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle().waitFor(1);
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list that holds anchor, as a user swipes, until target is on screen. */
    private static void scrollTo(AppHost host, String anchor, String target) {
        RecyclerView list = null;
        for (View x = host.find(anchor); x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x instanceof RecyclerView) list = (RecyclerView) x;
        }
        assertNotNull(anchor + "\n" + host.screen(), list);
        for (int i = 0; i < 40 && host.find(target) == null; i++) {
            list.scrollBy(0, list.getHeight() / 3);
            host.waitFor(0.2);
        }
        assertNotNull(target + "\n" + host.screen(), host.find(target));
    }

    private static Fragment fragment(AppHost host, Class<?> type) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type + "\n" + host.screen());
    }

    /** The class of the main tab page on screen. */
    private static String visiblePage(AppHost host) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getParent() instanceof ViewPager && f.getView().getGlobalVisibleRect(new android.graphics.Rect())) {
                return f.getClass().getSimpleName();
            }
        }
        return null;
    }

    private static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }
}
