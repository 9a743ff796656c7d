package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W4: the exam page calls each method of the bridge (JSCallJavaInterface); PayActivity2's bridge hands the order to its page. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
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
        assertEquals(Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("oauth_token"), me.get("oauth_token").getAsString());
        assertTrue(js.isCustomMade());
        js.appCopy("JHM-2024-0001");
        ClipboardManager clip = (ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JHM-2024-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Rule: a lesson link with an unknown lesson, type or id stays on the page and says why.
        js.toView("video", "9999");
        host.waitFor(2);
        assertEquals("9999", Backend.lastRequest("GetIntroOfVideo").get("videoId"));
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("课程详情请求失败", toast());
        js.toView("book", "102");
        assertEquals("课程类型不存在", toast());
        js.toView("video", "0");
        assertEquals("课程不存在", toast());

        js.toView("video", "102");
        host.waitFor(2);
        assertEquals("102", Backend.lastRequest("GetIntroOfVideo").get("videoId"));
        assertEquals(LessonDetailActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("title: 日语基础语法精讲"));
        host.back();

        js.openNewWebpage("https://h5.school.example/news", 1);
        host.settle();
        assertEquals(BaseWebActivity.class, host.current().getClass());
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
        String first = shadowOf(bank).getLastLoadedUrl();
        follow(bank, "https://h5.school.example/bank_details?id=1");
        host.back();
        assertEquals(HomeWebActivity.class, host.current().getClass());
        assertEquals(first, bank.getUrl());
        host.tap("close");

        host.start(new Intent(host.current(), PayActivity2.class)
                .putExtra(PayActivity2.EXTRA_ORDER_OUM, "1700000100000002").putExtra(PayActivity2.EXTRA_LESSON_TYPE, "video"));
        assertEquals("https://live.example/h5inapp/#/cashdesk", shadowOf(page(host)).getLastLoadedUrl());
        String order = ((PayActivity2.JsCallJavaPayInterface) bridge(host)).getPayOrderInfo();
        assertTrue(order, order.contains("1700000100000002"));
    }
}
