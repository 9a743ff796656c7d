package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W2: the school's exam tab (CustomWebFragment) shows its page for the signed-in user and goes back within it. */
@RunWith(RobolectricTestRunner.class)
public class ExamTabTest {
    @Test
    public void examTabShowsTheSchoolPageAndGoesBackInIt() {
        AppHost host = signedIn();
        tab(host, "题库");
        assertTrue(host.texts().contains("title: 题库"));
        WebView web = page(host);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://h5.school.example/exam?") && url.contains("agencytoken=at3068a1b2c3d4e5"));
        assertTrue("the page knows the user by the tokens", served(web).contains("<p id=\"user\">小明</p>"));
        follow(web, "https://h5.school.example/bank_details?id=1");
        host.back();
        assertEquals(url, web.getUrl());
        host.back();
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("再按一次返回退出Cloud Classroom", toast());
    }
}
