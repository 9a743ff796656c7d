package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W3: the how-to link opens the X5 browser (HomeWebActivity) titled with the school; the legacy WebActivity likewise. */
@RunWith(RobolectricTestRunner.class)
public class X5BrowserTest {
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

        host.start(new Intent(host.current(), WebActivity.class).putExtra(WebActivity.EXTRA_URL, "http://www.wifi-help.example/act.php"));
        assertTrue(host.texts().contains("title: 小小日语网校"));
        WebView legacy = host.current().findViewById(R.id.web);
        assertEquals("http://www.wifi-help.example/act.php", shadowOf(legacy).getLastLoadedUrl());
        assertTrue(served(legacy).contains("WiFi 传输帮助"));
        host.tap("back");
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
