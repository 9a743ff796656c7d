/*
 * Takes one signed-in account through enrolling in free lesson 201 and buying paid lesson 104,
 * checking the pay_lean label at each stage and the requests the Backend received. The paid path
 * leaves the detail screen for BaseWebActivity, where the test reads the buy page straight from
 * its URL. It then marks the order paid in the Backend and calls the page's JavaScript interface
 * as the page would, before returning to the detail screen.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.js.JSCallJavaInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Enrolling in or buying a lesson (pay_lean). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class EnrolTest {
    /**
     * A free lesson is enrolled at once, and its replay then plays; a paid one opens the school's buy page, which
     * holds the account's unpaid order; once that is paid (outside the app) and the page reports back, it is bought.
     */
    @Test
    public void enrolFreeAndBuyPaid() throws Exception {
        // open builds the detail intent from the Backend's own record of lesson 201.
        AppHost host = open(signedIn("13800000001", "123456"), 201);
        assertEquals("免费报名", text(host, "pay_lean"));
        host.tap("pay_lean").waitFor(2);
        assertEquals("201", Backend.lastRequest("BuyFreeCourse").get("videoId"));
        assertEquals("报名成功", AppHost.toast());
        assertEquals("已报名", text(host, "pay_lean"));
        // After enrolling, the catalogue's first entry must hand ExoPlayer the replay's address.
        tab(host, "Catalogue").tap("第0讲 开课说明").waitFor(2);
        assertEquals("http://media.school.example/media/rp7002.mp4", uri(exo(host)));

        open(host, 104);
        assertEquals("立即购买", text(host, "pay_lean"));
        host.tap("pay_lean");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        String url = host.current().getIntent().getStringExtra("EXTRA_URL");
        assertTrue(url.startsWith("https://h5.school.example/buy_course?ptype=video&pvideoId=104&oauth_token="));
        try (InputStream page = new URL(url).openStream()) {   // what the page shows (nothing renders it here)
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("订单号：1700000100000002"));
        }
        // markOrderPaid must succeed for the order number the buy page showed.
        assertTrue(Backend.markOrderPaid("1700000100000002"));
        // The object the page's WebView registered under the name "Android" is fetched through the
        // Robolectric shadow and called directly.
        JSCallJavaInterface page = (JSCallJavaInterface) shadowOf(webView(host.current().getWindow().getDecorView())).getJavascriptInterface("Android");
        // refreshData(true) runs before finishActivity; after the wait, the detail screen shows a
        // success toast and the bought label.
        page.refreshData(true);
        page.finishActivity();
        host.waitFor(2);
        assertEquals("购买成功", AppHost.toast());
        assertEquals("开始学习", text(host, "pay_lean"));
    }

    private static WebView webView(View v) {
        // Depth-first search that returns the first WebView under v, or null when there is none.
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
