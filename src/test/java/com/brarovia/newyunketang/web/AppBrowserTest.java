package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** W1: the Me tab's points entry opens the school's page in the app's browser (BaseWebActivity); the page can pick a picture. */
@RunWith(RobolectricTestRunner.class)
public class AppBrowserTest {
    @Test
    public void pointsPageOpensInTheAppBrowser() {
        AppHost host = signedIn();
        tab(host, "我的");
        host.tap("integralCenter");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        WebView web = page(host);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.school.example/my_score?oauth_token=") && url.endsWith("&fromapp=1"));
        assertEquals("1", shadowOf(web).getLastAdditionalHttpHeaders().get("fromapp"));
        String html = served(web);
        assertTrue(html, html.contains("<title>我的积分</title>") && html.contains("小明"));

        Uri[][] picked = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> picked[0] = v, null);
        ShadowActivity.IntentForResult chooser = shadowOf(host.current()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(host.current()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked[0]);

        host.tap("back");
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
