/*
 * Robolectric tests of the membership screens, each starting on the Me tab through Shop.me and
 * checking both what the host shows and what the Backend stores. The VIP test goes from the VIP
 * detail page through the plan picker to PayActivity2. It plays the cashier page's script by
 * reading the bridge and fetching the order, then confirms payment on the Backend and calls the
 * bridge's refreshData(true) and finishActivity, in that order, before checking the new expiry and
 * level. The other tests check that a lapsed account is treated as a non-member and that the
 * distribution, points and balance entries open their screens with the expected request fields.
 */
package com.brarovia.newyunketang.pay;

import static com.brarovia.newyunketang.pay.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.manage.activity.BalanceActivity;
import com.brarovia.newyunketang.view.manage.activity.DistributeSaleActivity;
import com.brarovia.newyunketang.view.manage.activity.OpenVipActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** VIP (bought through the cashier; an expired VIP is none), distribution, points and balance. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Test
    public void vipBoughtThroughTheCashierCountsOnceThePaymentIsConfirmed() {
        AppHost host = me("13800000001", "123456");
        assertNotNull(host.find("open_vip"));
        host.tap("vip").waitFor(2);
        assertEquals(VipDetailActivity.class, host.current().getClass());
        assertNotNull("free lessons for members", host.find("N5 词汇特训"));
        host.tap("noun_vip_buy_vip");
        assertEquals(OpenVipActivity.class, host.current().getClass());
        host.tap("年卡会员").tap("go_pay");
        assertEquals(PayActivity2.class, host.current().getClass());
        assertEquals("https://live.example/h5inapp/#/confirmorder", shadowOf(web(host)).getLastLoadedUrl());
        // The page's script: read the order and the user from the bridge, then ask the school's server for the order.
        JsonObject info = JsonParser.parseString(cashier(host).getPayOrderInfo()).getAsJsonObject();
        String token = JsonParser.parseString(cashier(host).getUserInfo()).getAsJsonObject().get("oauth_token").getAsString();
        // The query uses the lesson type and id from the bridge's order info and the token from
        // its user info, so the order fetched is the one PayActivity2 handed to its page. The
        // answer's data object holds the price, the status and the order number (oum).
        JsonObject order = JsonParser.parseString(get("https://live.example/h5inapp/api/order?type=" + info.get("lessonType").getAsString()
                + "&lesson_id=" + info.get("lessonId").getAsInt() + "&oauth_token=" + token)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("298.00", order.get("pay").getAsString());
        assertEquals("unpaid", 0, order.get("status").getAsInt());
        // Leaving the cashier before any confirmation returns to the plan picker. The order stays
        // at status 0 and is reused below by its oum.
        host.back();
        assertEquals("backing out pays nothing", OpenVipActivity.class, host.current().getClass());

        host.tap("go_pay");
        // Payment is confirmed directly on the Backend by order number, and markOrderPaid must
        // return true. Only after that do refreshData(true) and finishActivity bring the user back
        // to the VIP detail page with the new term.
        assertTrue(Backend.markOrderPaid(order.get("oum").getAsString()));
        cashier(host).refreshData(true);
        cashier(host).finishActivity();
        host.waitFor(2);
        assertEquals(VipDetailActivity.class, host.current().getClass());
        // The expected expiry is the current time plus 365 days of milliseconds, formatted as
        // year-month-day. For example, a run on day D expects the date 365 days after D inside the
        // deadline text.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400_000));
        assertTrue(((TextView) host.find("deadline")).getText().toString().contains(until));
        host.back();
        assertEquals("年卡会员", ((TextView) host.find("vip_level")).getText().toString());
        // Once the user is a member, the Me tab shows its level and the go_vip entry in place of
        // open_vip.
        assertNotNull(host.find("go_vip"));
        assertNull(host.find("open_vip"));
    }

    @Test
    public void expiredVipIsNoVip() {
        // This account's membership has lapsed. The Me tab still offers open_vip and no go_vip,
        // and the detail page offers buying again with no deadline shown.
        AppHost host = me("13800000004", "123456");
        assertNotNull(host.find("open_vip"));
        assertNull(host.find("go_vip"));
        host.tap("vip").waitFor(2);
        assertNotNull("offered to buy again", host.find("noun_vip_buy_vip"));
        assertNull(host.find("deadline"));
    }

    @Test
    public void distributionOpensWhereTheSchoolRunsItAndPointsOpenTheScorePage() {
        AppHost host = me("13800000001", "123456");
        // Turns on distribution for the first school in the Backend data before tapping the entry.
        // The distribution request must then carry that school's agency id.
        Backend.data().getAsJsonArray("schools").get(0).getAsJsonObject().addProperty("distribute", 1);
        host.tap("distribute_sale").waitFor(1);
        assertEquals(DistributeSaleActivity.class, host.current().getClass());
        assertEquals("3068", Backend.lastRequest("GetDistributInfo").get("agency_id"));
        host.back().tap("integralCenter");
        assertEquals(BaseWebActivity.class, host.current().getClass());
        String url = shadowOf(web(host)).getLastLoadedUrl();
        // The points page URL must start with the token the app sent on its last checkMyVip
        // request, which ties the page to the signed-in session.
        assertTrue(url, url.startsWith("https://h5.school.example/my_score?oauth_token=" + Backend.lastRequest("checkMyVip").get("oauth_token")));
        // BalanceActivity is started by intent rather than tapped, after returning from the points
        // page.
        host.back().start(new Intent(host.current(), BalanceActivity.class));
        assertNotNull(host.find("我的余额"));
    }
}
