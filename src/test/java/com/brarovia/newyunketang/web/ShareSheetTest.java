package com.brarovia.newyunketang.web;

import static com.brarovia.newyunketang.web.Web.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.js.JSCallJavaInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Sh1 and the flavor's rule: social sharing is off, so a page's shareTo sheet (ShareDialog) offers
 * only the report entry, and the lesson's share button is hidden; then what the code behind it does.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    private static final String SHARE_102 = "https://h5.school.example/share/video/102";

    @Test
    public void shareSheetWithSocialSharingOff() {
        AppHost host = signedIn();
        tab(host, "题库");
        JSCallJavaInterface js = bridge(host);
        assertFalse(js.socialShareEnable());
        js.shareTo(SHARE_102, "来学日语", "日语基础语法精讲");
        host.settle();
        List<String> sheet = host.texts();
        assertTrue(sheet.contains("reportBtn: Report"));
        assertFalse(sheet.contains("wei_bo: Weibo") || sheet.contains("wechat: WeChat") || sheet.contains("qq: QQ"));
        host.tap("Report");
        assertEquals("课程信息异常", toast());
        host.tap("Cancel");

        js.toView("video", "102");
        host.waitFor(2);
        View share = host.current().findViewById(R.id.share);
        assertEquals(View.GONE, share.getVisibility());
        share.performClick();   // what its code does, were it shown
        host.waitFor(1);
        assertEquals("102", Backend.lastRequest("GetShareUrl").get("courseId"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.wei_bo).performClick();
        host.settle();
        assertEquals("SinaWeibo", lastShare().get("platform"));
        assertEquals(SHARE_102, lastShare().get("url"));
        assertEquals("日语基础语法精讲", lastShare().get("title"));
        dialog.findViewById(R.id.wechat).performClick();
        host.settle();
        assertEquals("no WeChat API in this build", "微信无法登录，项目配置错误", toast());
        host.tap("Report");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("title: 举报"));
        assertTrue(shadowOf(page(host)).getLastLoadedUrl().startsWith("https://h5.school.example/report?id=102&type=1&oauth_token="));
    }
}
