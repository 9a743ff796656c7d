package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.js.JSCallJavaInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sh2: a page's share() opens the simple sheet (SimpleShareDialog), which shares the page's own link, text and picture. */
@RunWith(RobolectricTestRunner.class)
public class PageShareTest {
    @Test
    public void pageShareOpensTheSimpleSheet() {
        AppHost host = signedIn();
        tab(host, "题库");
        JSCallJavaInterface js = bridge(host);
        String link = "https://h5.school.example/bank_details?id=1", img = "http://media.school.example/img/lesson101.png";
        js.share(link, "五十音测验", "一起来做题", "");
        assertEquals("分享图片为空", toast());
        assertNull(host.find("wei_bo"));
        js.share(link, "五十音测验", "一起来做题", img);
        host.settle();
        assertTrue(host.texts().contains("qq: QQ"));
        assertFalse(host.texts().contains("reportBtn: Report"));
        host.tap("QQ");
        assertEquals("QQ", lastShare().get("platform"));
        assertEquals(link, lastShare().get("url"));
        assertEquals("一起来做题", lastShare().get("text"));
        assertEquals(img, lastShare().get("imageUrl"));
        assertNull("the sheet closed", host.find("qq"));
        js.share(link, "五十音测验", "一起来做题", img);
        host.settle();
        host.tap("WeChat");
        assertEquals("no WeChat API in this build", "微信无法登录，项目配置错误", toast());
    }
}
