package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule: the buy page's refreshData(true) returns RESULT_OK and the lesson reloads from the server; false reloads nothing. */
@RunWith(RobolectricTestRunner.class)
public class BuyPageResultTest {
    @Test
    public void refreshDataTrueReloadsTheLesson() {
        AppHost host = signedIn();
        tab(host, "题库");
        bridge(host).toView("video", "103");
        host.waitFor(2);
        CharSequence offer = ((TextView) host.find("pay_lean")).getText();
        host.tap("pay_lean");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        assertTrue(shadowOf(page(host)).getLastLoadedUrl().startsWith("https://h5.school.example/buy_course?ptype=video&pvideoId=103&"));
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
        return Backend.received().stream().filter(r -> "GetIntroOfVideo".equals(r.get("_act")) && "103".equals(r.get("videoId"))).count();
    }
}
