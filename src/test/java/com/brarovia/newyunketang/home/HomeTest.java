/*
 * Drives the app end to end under Robolectric, checking both what is on screen and which requests
 * Backend recorded. Each test signs in through the login screen with signIn, then walks the main
 * screen, home feed, lesson catalogues, search pages or teacher page with AppHost taps. Backend's
 * data is shared state: a test can change it in the Runnable it passes to signIn, before login
 * sends its first requests, and later reads requests back with lastRequest, received and
 * receivedActs. The private helpers below the tests find text, tap tabs and popup entries, draw
 * frames so pagers and lists move, and set the all-files access app-op that opening a lesson
 * depends on.
 */
package com.brarovia.newyunketang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The main screen, the home feed and finding lessons, signed in as 13800000001 (school 3068). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Tabs from bottom_nav, unread count, school auth, sync service, switch-tab broadcast, double back. */
    @Test
    public void mainShell() {
        // signIn(null) leaves the server data as it is, so the default school's bottom nav
        // produces the four tabs checked below.
        AppHost host = signIn(null);
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        List<String> tabs = new ArrayList<>();
        // Tab labels come back from host.texts() with a "tab_name: " prefix; substring(10) drops
        // those 10 characters, so "tab_name: 首页" becomes "首页".
        for (String t : host.texts()) if (t.startsWith("tab_name: ")) tabs.add(t.substring(10));
        assertEquals(List.of("首页", "我的课程", "题库", "我的"), tabs);
        // containsAll lets sign-in send other acts as well; it only requires that these three are
        // among them.
        assertTrue(Backend.receivedActs().containsAll(List.of("getMessageNumbers", "NewGetAgencyAuth", "api/h5-config")));
        assertEquals("3068", Backend.lastRequest("NewGetAgencyAuth").get("agency_id"));
        assertNotNull("sync service started", AppHost.service(SyncDataService.class));

        // The unread count is read from the activity's message-number holder rather than from the
        // screen.
        assertEquals(Integer.valueOf(2), ((MainActivity) host.current()).getMessageNumData().getValue());   // messages 2 and 3 unread
        // Dismisses the dialog that sign-in leaves over the main screen (the school notice, as
        // homeTabShowsTopTabsAndNotice shows), so later taps reach the tabs.
        host.tap("cancel");
        tab(host, "我的");
        seen(host, "user_name: 小明");
        // The coupon list's use button sends the switch-tab broadcast for tab 0.
        press(host, "coupon");
        assertEquals("CouponActivity", host.current().getClass().getSimpleName());
        // The use button is clicked by its id in the coupon screen, and the resulting broadcast is
        // what moves MainActivity to tab 0.
        host.current().findViewById(R.id.action_click).performClick();
        // settle, then one second, gives the broadcast time to reach MainActivity and the coupon
        // screen time to close before the checks.
        host.settle().waitFor(1);
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        unseen(host, "user_name");   // left the Me tab
        seen(host, "推荐");   // home tab shown

        // The first back only shows the toast; the activity stays open, as the next assert checks.
        host.back();
        assertTrue(toastText(), toastText().contains("再按一次返回退出"));
        assertNotNull(host.current());
        host.back();
        // A second back inside the double-back window finishes MainActivity, so host.current()
        // returns null.
        assertNull("second back within 2 s leaves", host.current());
    }

    /** Tab rules: bottom_nav ids order the tabs, url 1/2/14 pick home, lessons, me, a link a web tab; is_show_top_nav 0 leaves one home page. */
    @Test
    public void tabsFollowSchoolNavCodes() {
        // The Runnable runs after launch and before login, so the school JSON rewritten here is
        // what the school requests made during sign-in return.
        AppHost host = signIn(() -> {
            JsonObject custom = school().getAsJsonObject("high_custom");
            // The ids come in the order 3, 1, 2, 4, but the expected tabs are ordered by id 1 to
            // 4; url 1, 2 and 14 pick home, lessons and me, and a link becomes a web tab.
            custom.add("bottom_nav", JsonParser.parseString("[{\"id\":3,\"nav_name\":\"我的\",\"url\":\"14\"},{\"id\":1,\"nav_name\":\"首页\",\"url\":\"1\"},"
                    + "{\"id\":2,\"nav_name\":\"学习\",\"url\":\"https://h5.school.example/exam\",\"newlink\":\"https://h5.school.example/exam\"},{\"id\":4,\"nav_name\":\"课程\",\"url\":\"2\"}]"));
            // Switching off the top nav should leave HomeFragment with a single child page and no
            // top tab bar.
            custom.getAsJsonObject("display_settings").addProperty("is_show_top_nav", 0);
        });
        List<String> tabs = new ArrayList<>();
        for (String t : host.texts()) if (t.startsWith("tab_name: ")) tabs.add(t.substring(10));
        assertEquals(List.of("首页", "学习", "我的", "课程"), tabs);
        HomeFragment home = (HomeFragment) fragment(host, HomeFragment.class);
        List<Fragment> pages = new ArrayList<>();
        // DialogFragments in the child manager are skipped so that only the home pages are
        // counted.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (!(f instanceof androidx.fragment.app.DialogFragment)) pages.add(f);
        assertTrue(pages.toString(), pages.size() == 1 && pages.get(0) instanceof SuperCustomFragment);
        unseen(host, "推荐");   // no top tab bar
        tab(host, "学习");
        // visiblePage reports the fragment whose view sits in a ViewPager and is visible on
        // screen, which tells which bottom tab's page is showing.
        assertEquals("CustomWebFragment", visiblePage(host));
        tab(host, "我的");
        assertEquals("SetCenterFragment2", visiblePage(host));
        tab(host, "课程");
        assertEquals("MyLessonFragment", visiblePage(host));
    }

    /** Top tabs from top_nav (by sort, highest first) and the school notice. */
    @Test
    public void homeTabShowsTopTabsAndNotice() {
        AppHost host = signIn(null);
        // The notice appears after sign-in, and it is requested with the signed-in school's
        // agency_id.
        seen(host, "开学通知");   // notice shown
        assertEquals("3068", Backend.lastRequest("getNotice").get("agency_id"));
        host.tap("cancel");
        unseen(host, "开学通知");
        List<String> texts = host.texts();
        // The top tab labels are consecutive entries in texts(), so the four entries starting at
        // 推荐 show the top_nav order, highest sort first.
        int i = texts.indexOf("推荐");
        assertEquals(List.of("推荐", "录播课", "直播课", "班课"), texts.subList(i, i + 4));
        List<String> pages = new ArrayList<>();
        // Every child fragment's class name is collected; containsAll allows extras such as a
        // dialog fragment.
        for (Fragment f : fragment(host, HomeFragment.class).getChildFragmentManager().getFragments()) pages.add(f.getClass().getSimpleName());
        assertTrue(pages.containsAll(List.of("SuperCustomFragment", "RecordLessonFragment", "LiveLessonFragment", "ClassLessonFragment")));
    }

    /** The home feed's grid, banner and sections open what they show; a lesson needs all-files access first. */
    @Test
    public void homeFeedOpensWhatItShows() {
        // tap returns the host, so the notice is dismissed in the same chain that signs in.
        AppHost host = signIn(null).tap("cancel");
        assertTrue(Backend.receivedActs().containsAll(List.of("getBanner", "run")));
        // press taps and then draws frames, so the new activity is in place before its class is
        // checked.
        press(host, "我的订单");
        assertEquals("MyOrderActivity", host.current().getClass().getSimpleName());
        // back followed by a one-second wait returns to MainActivity before the next press.
        host.back().waitFor(1);
        press(host, "直播课程");
        assertEquals("SearchManagerActivity", host.current().getClass().getSimpleName());
        assertEquals("live", Backend.lastRequest("GetSearch").get("type"));
        host.back().waitFor(1);

        Banner banner = (Banner) host.find("banner");
        // Slide 0 is selected without animation, so its page ends up at the pager's current scroll
        // position.
        banner.getViewPager().setCurrentItem(0, false);   // the first slide names lesson 102
        host.settle();
        ViewGroup slides = banner.getViewPager();
        // The pager also holds neighbouring slides; only the child whose left edge equals scrollX
        // is the slide on screen, so only that one is clicked.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) slides.getChildAt(i).performClick();
        }
        host.waitFor(1);
        assertEquals("102", Backend.lastRequest("videoInfo").get("vid"));
        seen(host, "title: 日语基础语法精讲");
        host.back().waitFor(1);

        // MODE_ERRORED makes the all-files check fail, so pressing a lesson shows the prompt and
        // stays on MainActivity.
        filesAccess(AppOpsManager.MODE_ERRORED);
        press(host, "N4 听力突破");
        seen(host, "温馨提示");   // asks for all-files access
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        host.tap("取消");
        // Once the same op is allowed, the same press opens the lesson detail.
        filesAccess(AppOpsManager.MODE_ALLOWED);
        press(host, "N4 听力突破");
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        seen(host, "title: N4 听力突破");
    }

    /** The record-lesson catalogue filters by category; its category tree leads to the search. */
    @Test
    public void recordLessonCatalogue() {
        AppHost host = signIn(null).tap("cancel");
        tab(host, "录播课");
        tab(host, "日语能力考");
        // The category tab sends its cate value to NewGetAllVideo, and the list then holds only
        // that category's lessons.
        assertEquals("12", Backend.lastRequest("NewGetAllVideo").get("cate"));
        seen(host, "N4 听力突破");
        unseen(host, "零基础五十音入门");
        press(host, "N4 听力突破");
        seen(host, "title: N4 听力突破");
        host.back().waitFor(1);

        // more_category opens the category tree; picking a leaf sends that category's cate to
        // GetSearch on the search page.
        host.tap("more_category").waitFor(1);
        assertEquals("SearchRecordLessonActivity", host.current().getClass().getSimpleName());
        press(host, "平假名");
        assertEquals("SearchManagerActivity", host.current().getClass().getSimpleName());
        assertEquals("1111", Backend.lastRequest("GetSearch").get("cate"));
        seen(host, "category_type: 平假名");
        seen(host, "零基础五十音入门");
        unseen(host, "N5 词汇特训");
    }

    /** The live list by state; a lesson opens its detail as a live lesson. */
    @Test
    public void liveLessonList() {
        AppHost host = signIn(null).tap("cancel");
        tab(host, "直播课");
        // The live tab opens on status 1; the Upcoming tab asks for status 0, and the first list's
        // lesson disappears.
        assertEquals("1", Backend.lastRequest("GetLiveListByStatus").get("status"));
        seen(host, "公开课N5 冲刺直播班");
        tab(host, "Upcoming");
        assertEquals("0", Backend.lastRequest("GetLiveListByStatus").get("status"));
        unseen(host, "公开课N5 冲刺直播班");
        // List rows put a 公开课 prefix before the title, while the detail page shows the bare title.
        press(host, "公开课日语口语直播课");
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        seen(host, "title: 日语口语直播课");
    }

    /** The class-lesson tab lists class lessons; one opens its detail. */
    @Test
    public void classLessonList() {
        AppHost host = signIn(null).tap("cancel");
        tab(host, "班课");
        // Class lessons come from GetSearch with type classVideo, not from a list call of their
        // own.
        assertEquals("classVideo", Backend.lastRequest("GetSearch").get("type"));
        press(host, "日语全能班");
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        seen(host, "title: 日语全能班");
    }

    /** Search by keyword, sort and lesson type. */
    @Test
    public void searchLessons() {
        AppHost host = signIn(null).tap("cancel");
        // The 精品录播 section must be brought into reach before its all link can be tapped.
        assertNotNull("精品录播", host.reach("精品录播"));
        host.tap("all").waitFor(1);
        assertEquals("SearchManagerActivity", host.current().getClass().getSimpleName());
        // Typing alone, followed by a wait, sends GetSearch with the title; no search key is
        // pressed on this page.
        host.type("search", "N5").waitFor(1);
        assertEquals("N5", Backend.lastRequest("GetSearch").get("title"));
        seen(host, "N5 词汇特训");
        unseen(host, "N4 听力突破");
        press(host, "sort_type");
        // popupTap picks the entry from the latest PopupWindow; "Price: low to high" goes out as
        // sort 2.
        popupTap(host, "Price: low to high");
        assertEquals("2", Backend.lastRequest("GetSearch").get("sort"));   // SortType.LOWEST_PRICE_SORT
        press(host, "lesson_type");
        popupTap(host, "Live");
        assertEquals("live", Backend.lastRequest("GetSearch").get("type"));
        // The type button's label changes to the chosen type, and live lessons fill the list.
        seen(host, "lesson_type: Live");
        seen(host, "公开课N5 冲刺直播班");
    }

    /** The older search page (the "Me" tab's menus open it): a search is kept in the history shown next time, which searches again, sorts by the price picked and can be cleared. */
    @Test
    public void olderSearchKeepsItsHistory() {
        AppHost host = signIn(null).tap("cancel");
        // SearchAllActivity is started straight from an intent instead of through the Me tab's
        // menus.
        host.start(new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class)).waitFor(1);
        host.type("search", "N5");
        ((EditText) host.find("search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.waitFor(1);
        assertEquals("N5", Backend.lastRequest("GetSearch").get("title"));
        seen(host, "N5 词汇特训");
        // Back and a fresh start show the saved history, in which N5 is a tappable entry.
        host.back().start(new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class)).waitFor(1);
        host.tap("N5").waitFor(1);
        // Two GetSearch requests titled N5, the typed one and the one from the history tap, prove
        // that the history entry searched again.
        assertEquals(2, Backend.received().stream().filter(r -> "GetSearch".equals(r.get("_act")) && "N5".equals(r.get("title"))).count());
        press(host, "sort_type");
        popupTap(host, "Price: low to high");
        assertEquals("2", Backend.lastRequest("GetSearch").get("sort"));   // SortType.LOWEST_PRICE_SORT
        // Emptying the search box brings the history back into view before clear_history empties
        // it.
        host.type("search", "").tap("clear_history");
        unseen(host, "N5");
    }

    /** Search paging: a second page is asked for at the list's end; a word with no match leaves the list empty. */
    @Test
    public void searchPagesAndEmptyResult() {
        // Twelve lessons titled 加练 1 to 加练 12, with ids 901 to 912 and cate 112, are added before
        // sign-in so the search has more than one page of matches.
        AppHost host = signIn(() -> {
            JsonArray lessons = Backend.data().getAsJsonArray("lessons");
            for (int i = 1; i <= 12; i++) {
                lessons.add(JsonParser.parseString("{\"id\":" + (900 + i) + ",\"agencyId\":3068,\"kind\":\"video\",\"video_title\":\"加练 " + i
                        + "\",\"v_price\":0,\"teacher_id\":1,\"cate\":112,\"ctime\":" + (1700000000 + i) + ",\"is_best\":\"0\"}"));
            }
        }).tap("cancel");
        assertNotNull("精品录播", host.reach("精品录播"));
        host.tap("all").waitFor(1);
        host.type("search", "加练").waitFor(1);
        // 加练 12 is on screen at once; reaching 加练 1 scrolls to the end of the list, which loads
        // the next page.
        seen(host, "加练 12");
        assertNotNull("加练 1", host.reach("加练 1"));
        List<String> pages = new ArrayList<>();
        // Collects the page parameter of every GetSearch for 加练; at 10 a page, 12 matches need
        // pages 1 and 2.
        for (Map<String, String> r : Backend.received()) if ("GetSearch".equals(r.get("_act")) && "加练".equals(r.get("title"))) pages.add(r.get("page"));
        assertTrue(pages.toString(), pages.containsAll(List.of("1", "2")));   // 10 a page

        host.type("search", "没有这门课").waitFor(1);
        assertEquals("没有这门课", Backend.lastRequest("GetSearch").get("title"));
        // With no lesson_name view found, the result list has no rows.
        unseen(host, "lesson_name");
    }

    /** A teacher from the home feed: the teacher page lists the teacher's lessons by kind. */
    @Test
    public void teacherPage() {
        AppHost host = signIn(null).tap("cancel");
        // The teacher's entry in the home feed opens TeacherActivity, which asks getTeacherInfo
        // for tid 1.
        press(host, "田中老师");
        assertEquals("TeacherActivity", host.current().getClass().getSimpleName());
        seen(host, "teacher_name: 田中老师");
        assertEquals("1", Backend.lastRequest("getTeacherInfo").get("tid"));
        // Only this teacher's lessons are listed, so another teacher's lesson must be absent.
        unseen(host, "日语基础语法精讲");   // 王老师's
        assertNotNull("零基础五十音入门", host.reach("零基础五十音入门"));
        tab(host, "Live");
        // asked scans all recorded requests, not just the last one, for getTeacherInfo with type
        // live.
        assertTrue(asked("getTeacherInfo", "type", "live"));
        seen(host, "lesson_time");   // a live lesson's row
        press(host, "lesson_name");
        assertEquals("LessonDetailActivity", host.current().getClass().getSimpleName());
        host.back();
        // back_press on the teacher page closes it and returns to MainActivity.
        press(host, "back_press");
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
    }

    // ---------------------------------------------------------------- helpers

    /** Whether the server was asked act with this parameter value. */
    private static boolean asked(String act, String key, String value) {
        // Scans the recorded requests in order and stops at the first match; a request without key
        // yields null and does not match.
        for (Map<String, String> r : Backend.received()) if (act.equals(r.get("_act")) && value.equals(r.get(key))) return true;
        return false;
    }

    private static void seen(AppHost host, String text) {
        // Passes when text is either found as a view by host.find or is among the screen texts; on
        // failure the whole screen dump is included in the message.
        if (host.find(text) == null && !host.texts().contains(text)) throw new AssertionError("not on screen: " + text + "\n" + host.screen());
    }

    private static void unseen(AppHost host, String text) {
        // Only host.find is consulted here, so a string that appears only in host.texts() does not
        // fail this check.
        if (host.find(text) != null) throw new AssertionError("on screen: " + text + "\n" + host.screen());
    }

    /** Starts the app and signs in through the login screen; before runs once the server is up, before signing in. */
    private static AppHost signIn(Runnable before) {
        // launch brings up the first dialog; before runs at this point, with the server up and no
        // login request sent yet.
        AppHost host = new AppHost().launch();
        if (before != null) before.run();
        // ok dismisses the launch dialog, and agreementUser ticks the agreement box before login
        // is tapped; the waits let each screen load.
        host.tap("ok").waitFor(2).type("user_name", "13800000001").type("password", "123456").tap("agreementUser").tap("login").waitFor(3);
        // Access is granted right after sign-in, so lessons open unless a test turns it off again.
        filesAccess(AppOpsManager.MODE_ALLOWED);
        return host;
    }

    private static JsonObject school() {
        // Gson hands back the stored object itself, so edits made through it change Backend's data
        // in place.
        return Backend.data().getAsJsonArray("schools").get(0).getAsJsonObject();
    }

    /** The user's choice on the system's all-files access page. */
    private static void filesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the op for this app's own uid and package on the shadow AppOpsManager, which is
        // what the app's all-files check reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Taps as AppHost does (the nearest clickable parent, a list row), then lets frames be drawn. */
    private static void press(AppHost host, String idOrText) {
        // host.tap returns the host, which frames then draws for a few rounds.
        frames(host.tap(idOrText));
    }

    /** Taps the tab named text in a tab bar on screen. */
    private static void tab(AppHost host, String text) {
        // Every window root is searched, dialogs included, and the first matching tab is clicked.
        for (View root : host.roots()) {
            View v = tabView(root, text);
            if (v != null) {
                v.performClick();
                frames(host);
                return;
            }
        }
        throw new AssertionError("no tab " + text + "\n" + host.screen());
    }

    private static View tabView(View v, String text) {
        // Views that are hidden or lie fully off screen are skipped along with their subtrees, so
        // a tab bar on a page that is not showing can't match.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v instanceof TabLayout) {
            TabLayout bar = (TabLayout) v;
            // A tab matches when any TextView inside it equals text; the tab's own view is
            // returned so that the click lands on the tab.
            for (int i = 0; i < bar.getTabCount(); i++) if (find(bar.getTabAt(i).view, text) != null) return bar.getTabAt(i).view;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tabView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets a few frames be drawn, as pagers and lists move only while the screen is drawn. */
    private static void frames(AppHost host) {
        // At most four rounds of 0.3 s each, stopping early once no activity is current.
        for (int i = 0; i < 4 && host.current() != null; i++) {
            host.waitFor(0.3);
            if (host.current() == null) return;
            View root = host.current().getWindow().getDecorView();
            // Drawing the decor view onto a bitmap of its size runs a draw pass; Math.max(1, …)
            // keeps the bitmap at least 1×1, since createBitmap rejects a zero size before layout.
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        host.settle();
    }

    /** Taps an entry of the pop-up list that is showing. */
    private static void popupTap(AppHost host, String text) {
        // Only the content view of the latest popup window is searched, so the popup must be open
        // when this is called.
        View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle().waitFor(1);
    }

    private static View find(View v, String text) {
        // contentEquals compares the characters, so styled CharSequence text matches a plain
        // String too.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The words of the latest toast (the app's toasts carry their own view). */
    private static String toastText() {
        List<String> words = new ArrayList<>();
        // Walks the toast's own view depth-first and joins every TextView's text with spaces.
        collect(ShadowToast.getLatestToast().getView(), words);
        return String.join(" ", words);
    }

    private static void collect(View v, List<String> words) {
        if (v instanceof android.widget.TextView) words.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), words);
    }

    private static Fragment fragment(AppHost host, Class<?> type) {
        // Only the current activity's top-level fragments are searched; the first instance of type
        // wins, and if none is found the test fails with a screen dump.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError(type + "\n" + host.screen());
    }

    /** The class of the main tab page on screen. */
    private static String visiblePage(AppHost host) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            // A fragment counts only when its view's parent is a ViewPager and part of it is on
            // screen, so pager pages kept off screen are skipped.
            if (f.getView() != null && f.getView().getParent() instanceof ViewPager && f.getView().getGlobalVisibleRect(new android.graphics.Rect())) {
                return f.getClass().getSimpleName();
            }
        }
        return null;
    }
}
