/*
 * Robolectric tests of the app's web screens and of the bridge object registered as "Android" on
 * their WebViews. Each test signs in through signedIn, which clears recorded shares, and moves to
 * a tab with tab. It then uses page and bridge to reach the WebView carrying the bridge and calls
 * its methods as the page's script would. served fetches the URL the WebView last loaded, with its
 * extra headers, to check the page content, and follow writes history so back can be tested.
 * lastShare reads the newest share in OnekeyShare.SHARES, while toasts, Backend request fields and
 * the clipboard show the other effects.
 */
package com.brarovia.newyunketang.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The app's web pages, their share sheets and their rules, and the JS object "Android" they call.
 * Robolectric's WebView runs no script and fetches nothing: a test plays the page, calling the bridge
 * as its script would, and reads the page the WebView was sent to from the backend stand-in, as the
 * browser would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Share link for lesson 102; the lesson's share button must hand exactly this URL to the share
     * call.
     */
    private static final String SHARE_102 = "https://h5.school.example/share/video/102";

    /** The school's exam tab (CustomWebFragment) shows its page for the signed-in user and goes back within it. */
    @Test
    public void examTabShowsTheSchoolPageAndGoesBackInIt() {
        AppHost host = signedIn();
        tab(host, "题库");
        assertTrue(host.texts().contains("title: 题库"));
        WebView web = page(host);
        String url = shadowOf(web).getLastLoadedUrl();
        // The exam page's URL carries the school's agency token, and the served page names the
        // user, so the tokens identify the session.
        assertTrue(url, url.startsWith("https://h5.school.example/exam?") && url.contains("agencytoken=at3068a1b2c3d4e5"));
        assertTrue("the page knows the user by the tokens", served(web).contains("<p id=\"user\">小明</p>"));
        // With the link pushed onto history, the first back goes back inside the WebView to the
        // exam page. Only the second back leaves the page, and it shows the press-again-to-exit
        // toast instead of closing.
        follow(web, "https://h5.school.example/bank_details?id=1");
        host.back();
        assertEquals(url, web.getUrl());
        host.back();
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("再按一次返回退出Cloud Classroom", AppHost.toast());
    }

    /** The Me tab's points entry opens the school's page in the app's browser (BaseWebActivity); the page can pick a picture. */
    @Test
    public void pointsPageOpensInTheAppBrowser() {
        AppHost host = signedIn();
        tab(host, "我的");
        host.tap("integralCenter");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        WebView web = page(host);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.school.example/my_score?oauth_token=") && url.endsWith("&fromapp=1"));
        // The fromapp flag is sent both in the query and as an extra header, and served passes the
        // headers on.
        assertEquals("1", shadowOf(web).getLastAdditionalHttpHeaders().get("fromapp"));
        String html = served(web);
        assertTrue(html, html.contains("<title>我的积分</title>") && html.contains("小明"));

        // A one-slot array lets the lambda callback store the chosen URIs.
        Uri[][] picked = new Uri[1][];
        // Acts as the page asking for a file: the chrome client starts a chooser for result. The
        // result sent back must reach the callback as a one-element array holding the picked
        // image.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> picked[0] = v, null);
        ShadowActivity.IntentForResult chooser = shadowOf(host.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(host.current()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked[0]);

        host.tap("back");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    /** The how-to link opens the X5 browser (HomeWebActivity) titled with the school; the legacy WebActivity likewise. */
    @Test
    public void howToOpensInTheX5Browser() {
        AppHost host = signedIn();
        tab(host, "我的课程");
        tab(host, "缓存");
        host.tap("how_to_use");
        assertEquals(HomeWebActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("activity_title: 小小日语网校"));
        WebView web = page(host);
        assertEquals("http://docs.example/docs/mindoc/wifi-import", shadowOf(web).getLastLoadedUrl());
        assertTrue(served(web).contains("WiFi 导入说明"));
        host.tap("back");

        // The legacy browser is started by intent with the URL extra, and it also shows the school
        // name as its title.
        host.start(new Intent(host.current(), WebActivity.class).putExtra(WebActivity.EXTRA_URL, "http://www.wifi-help.example/act.php"));
        assertTrue(host.texts().contains("title: 小小日语网校"));
        // Looked up by id rather than through page, which only accepts a WebView that has the
        // Android bridge.
        WebView legacy = host.current().findViewById(R.id.web);
        assertEquals("http://www.wifi-help.example/act.php", shadowOf(legacy).getLastLoadedUrl());
        assertTrue(served(legacy).contains("WiFi 传输帮助"));
        host.tap("back");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    /** The exam page calls each method of the bridge (JSCallJavaInterface); PayActivity2's bridge hands the order to its page. */
    @Test
    public void examPageCallsTheBridge() {
        AppHost host = signedIn();
        tab(host, "题库");
        WebView web = page(host);
        JSCallJavaInterface js = bridge(host);
        JsonObject me = JsonParser.parseString(js.getUserInfo()).getAsJsonObject();
        assertEquals(1001, me.get("uid").getAsInt());
        assertEquals("小明", me.get("uname").getAsString());
        assertEquals(3068, me.get("schoolId").getAsInt());
        // The token in the user info must match the one in the loaded page's query.
        assertEquals(Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("oauth_token"), me.get("oauth_token").getAsString());
        assertTrue(js.isCustomMade());
        js.appCopy("JHM-2024-0001");
        ClipboardManager clip = (ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JHM-2024-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Rule: a lesson link with an unknown lesson, type or id stays on the page and says why.
        js.toView("video", "9999");
        host.waitFor(2);
        // An unknown id still reaches the server, and the failed answer keeps the main screen and
        // shows a toast. An unknown type and the id 0 are each refused at once with their own
        // toast, with no wait.
        assertEquals("9999", Backend.lastRequest("GetIntroOfVideo").get("videoId"));
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("课程详情请求失败", AppHost.toast());
        js.toView("book", "102");
        assertEquals("课程类型不存在", AppHost.toast());
        js.toView("video", "0");
        assertEquals("课程不存在", AppHost.toast());

        js.toView("video", "102");
        host.waitFor(2);
        assertEquals("102", Backend.lastRequest("GetIntroOfVideo").get("videoId"));
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("title: 日语基础语法精讲"));
        host.back();

        js.openNewWebpage("https://h5.school.example/news", 1);
        host.settle();
        assertEquals(BaseWebActivity.class, host.current().getClass());
        // openNewWebpage with 1 shows the navigation bar, and the new page's URL carries the
        // agency token.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.navLayout).getVisibility());
        assertTrue(shadowOf(page(host)).getLastLoadedUrl().contains("agencytoken=at3068a1b2c3d4e5"));
        bridge(host).finishActivity();
        host.settle();
        assertEquals(MainActivity.class, host.current().getClass());

        // A question bank in the X5 browser: back from a question loads the bank's first page again.
        js.goWebActivity("https://h5.school.example/exam?paper=1");
        host.settle();
        assertEquals(HomeWebActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("activity_title: 题库"));
        WebView bank = page(host);
        // The bank's first URL is kept so that the page shown after going back from a question can
        // be compared with it.
        String first = shadowOf(bank).getLastLoadedUrl();
        follow(bank, "https://h5.school.example/bank_details?id=1");
        host.back();
        assertEquals(HomeWebActivity.class, host.current().getClass());
        assertEquals(first, bank.getUrl());
        host.tap("close");

        // PayActivity2 opened directly with an order number and a lesson type loads the cash desk
        // page. Its bridge hands that order number back in the order info.
        host.start(new Intent(host.current(), PayActivity2.class)
                .putExtra(PayActivity2.EXTRA_ORDER_OUM, "1700000100000002").putExtra(PayActivity2.EXTRA_LESSON_TYPE, "video"));
        assertEquals("https://live.example/h5inapp/#/cashdesk", shadowOf(page(host)).getLastLoadedUrl());
        String order = ((PayActivity2.JsCallJavaPayInterface) bridge(host)).getPayOrderInfo();
        assertTrue(order, order.contains("1700000100000002"));
    }

    /** Rule: the buy page's refreshData(true) returns RESULT_OK and the lesson reloads from the server; false reloads nothing. */
    @Test
    public void refreshDataTrueReloadsTheLesson() {
        AppHost host = signedIn();
        tab(host, "题库");
        bridge(host).toView("video", "103");
        host.waitFor(2);
        // The offer text is kept to show that refreshData(true) leaves it unchanged: the price
        // shown comes only from the server.
        CharSequence offer = ((TextView) host.find("pay_lean")).getText();
        host.tap("pay_lean");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        assertTrue(shadowOf(page(host)).getLastLoadedUrl().startsWith("https://h5.school.example/buy_course?ptype=video&pvideoId=103&"));
        // Counts the lesson's detail requests before returning to it. refreshData(false) must add
        // none, and refreshData(true) exactly one, e.g. 3 before and 4 after.
        long intros = intros103();
        bridge(host).refreshData(false);
        bridge(host).finishActivity();
        host.waitFor(1);
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertEquals(intros, intros103());

        host.tap("pay_lean");
        bridge(host).refreshData(true);
        bridge(host).finishActivity();
        host.waitFor(2);
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertEquals(intros + 1, intros103());
        assertEquals("the page's word buys nothing: the server's answer stands", offer, ((TextView) host.find("pay_lean")).getText());
    }

    private static long intros103() {
        // Counts every request the Backend received whose action is GetIntroOfVideo with videoId
        // 103.
        return Backend.received().stream().filter(r -> "GetIntroOfVideo".equals(r.get("_act")) && "103".equals(r.get("videoId"))).count();
    }

    /**
     * The share sheet and the flavor's rule: social sharing is off, so a page's shareTo sheet (ShareDialog) offers
     * only the report entry, and the lesson's share button is hidden; then what the code behind it does.
     */
    @Test
    public void shareSheetWithSocialSharingOff() {
        AppHost host = signedIn();
        tab(host, "题库");
        JSCallJavaInterface js = bridge(host);
        // This build reports social sharing as off.
        assertFalse(js.socialShareEnable());
        js.shareTo(SHARE_102, "来学日语", "日语基础语法精讲");
        host.settle();
        List<String> sheet = host.texts();
        // host.texts gives id: text pairs, and the sheet must list the report entry and none of
        // the social ones.
        assertTrue(sheet.contains("reportBtn: Report"));
        assertFalse(sheet.contains("wei_bo: Weibo") || sheet.contains("wechat: WeChat") || sheet.contains("qq: QQ"));
        host.tap("Report");
        assertEquals("课程信息异常", AppHost.toast());
        host.tap("Cancel");

        js.toView("video", "102");
        host.waitFor(2);
        View share = host.current().findViewById(R.id.share);
        // The share button is hidden, but clicking it still runs its handler. The handler asks the
        // server for the share URL and opens the full sheet.
        assertEquals(View.GONE, share.getVisibility());
        share.performClick();   // what its code does, were it shown
        host.waitFor(1);
        assertEquals("102", Backend.lastRequest("GetShareUrl").get("courseId"));
        // The latest dialog is the share sheet, and its entries are clicked directly through the
        // dialog's window.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.wei_bo).performClick();
        host.settle();
        // The wei_bo entry records one share carrying the platform, the link from GetShareUrl and
        // the lesson title.
        assertEquals("SinaWeibo", lastShare().get("platform"));
        assertEquals(SHARE_102, lastShare().get("url"));
        assertEquals("日语基础语法精讲", lastShare().get("title"));
        dialog.findViewById(R.id.wechat).performClick();
        host.settle();
        assertEquals("no WeChat API in this build", "微信无法登录，项目配置错误", AppHost.toast());
        host.tap("Report");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("title: 举报"));
        // Report in this sheet opens the report page for lesson 102 with type 1 in the app
        // browser.
        assertTrue(shadowOf(page(host)).getLastLoadedUrl().startsWith("https://h5.school.example/report?id=102&type=1&oauth_token="));
    }

    /** A page's share() opens the simple sheet (SimpleShareDialog), which shares the page's own link, text and picture. */
    @Test
    public void pageShareOpensTheSimpleSheet() {
        AppHost host = signedIn();
        tab(host, "题库");
        JSCallJavaInterface js = bridge(host);
        String link = "https://h5.school.example/bank_details?id=1", img = "http://media.school.example/img/lesson101.png";
        // An empty picture URL is refused with a toast, and no sheet opens.
        js.share(link, "五十音测验", "一起来做题", "");
        assertEquals("分享图片为空", AppHost.toast());
        assertNull(host.find("wei_bo"));
        js.share(link, "五十音测验", "一起来做题", img);
        host.settle();
        assertTrue(host.texts().contains("qq: QQ"));
        // This simpler sheet has the share entries but no report entry.
        assertFalse(host.texts().contains("reportBtn: Report"));
        host.tap("QQ");
        assertEquals("QQ", lastShare().get("platform"));
        assertEquals(link, lastShare().get("url"));
        assertEquals("一起来做题", lastShare().get("text"));
        assertEquals(img, lastShare().get("imageUrl"));
        // Choosing an entry closes the sheet, so the next share call must open it again.
        assertNull("the sheet closed", host.find("qq"));
        js.share(link, "五十音测验", "一起来做题", img);
        host.settle();
        host.tap("WeChat");
        assertEquals("no WeChat API in this build", "微信无法登录，项目配置错误", AppHost.toast());
    }

    // ------------------------------------------------------------------ helpers

    /** Signed in as 13800000001 on the main screen, the school notice closed. */
    private static AppHost signedIn() {
        // Clears recorded shares so that lastShare sees only this test's shares, since SHARES is a
        // static field.
        OnekeyShare.SHARES.clear();
        return new AppHost().login("13800000001", "123456").tap("cancel");
    }

    /** Selects a tab by its name; the pager's scroll runs as frames pass (the host draws none). */
    private static void tab(AppHost host, String name) {
        View v = host.find(name);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Ten rounds of idling the main looper for 100 ms, each followed by computeScroll over the
        // whole tree, let the pager's scroll finish without drawn frames. A scroll lasting up to
        // about one second of looper time therefore completes.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            scroll(host.current().getWindow().getDecorView());
        }
        host.waitFor(1);
    }

    private static void scroll(View v) {
        // computeScroll advances each view's running scroll, and the recursion reaches the pager
        // wherever it sits in the tree.
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** The current screen's WebView that has the bridge (also the one inside an X5 view). */
    private static WebView page(AppHost host) {
        WebView web = find(host.current().getWindow().getDecorView());
        // Fails with the screen dump in the message when no WebView carries the bridge.
        if (web == null) throw new AssertionError("no page with a bridge\n" + host.screen());
        return web;
    }

    private static WebView find(View v) {
        // Only a WebView with an Android bridge counts, so other WebViews on the screen are
        // skipped.
        if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("Android") != null) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private static JSCallJavaInterface bridge(AppHost host) {
        // Returns the bridge as JSCallJavaInterface; on PayActivity2 it is cast further to that
        // activity's bridge type.
        return (JSCallJavaInterface) shadowOf(page(host)).getJavascriptInterface("Android");
    }

    /** The user follows a link on the loaded page (the browser's history: that page, then the link). */
    private static void follow(WebView web, String link) {
        // Pushes two history entries, the current page and then the link, so the WebView can go
        // back one step to the page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(link);
    }

    /** The page the WebView was sent to, as the backend stand-in serves it. */
    private static String served(WebView web) {
        try {
            // Requests the last loaded URL with the last extra headers, if any, and requires
            // status 200.
            HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
            if (headers != null) headers.forEach(c::setRequestProperty);
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }


    /** The last share handed to ShareSDK. */
    private static Map<String, Object> lastShare() {
        // Returns null when nothing was shared; otherwise the newest share is the list's last
        // entry.
        return OnekeyShare.SHARES.isEmpty() ? null : OnekeyShare.SHARES.get(OnekeyShare.SHARES.size() - 1);
    }
}
