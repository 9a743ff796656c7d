/*
 * Robolectric tests of the order list and the cashier, driven from the Me tab's order_manager
 * entry and checked against the Backend's orders list. One test cancels the unpaid order and
 * checks the request and the stored status 99. It then buys the order again from the Cancelled
 * tab, which opens the confirm-order page for the same lesson. The other test opens the cash desk
 * for the unpaid order and shows that backing out leaves status 0. It then confirms payment on the
 * Backend and drives the bridge's refreshData(true) and finishActivity to see the order move to
 * Paid.
 */
package com.brarovia.newyunketang.pay;

import static com.brarovia.newyunketang.pay.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders (cancel, buy again) and the cashier: an order is paid only when the payment is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Order number shared by both tests. record() finds the order through its oum field.
     */
    private static final String OUM = "1700000100000002";   // 13800000001's unpaid order for lesson 104

    @Test
    public void cancelledOrderMovesToCancelledAndCanBeBoughtAgain() {
        AppHost host = me("13800000001", "123456").tap("order_manager").waitFor(1);
        assertEquals(MyOrderActivity.class, host.current().getClass());
        assertNotNull(host.find("待支付"));
        host.tap("cancel_order").tap("ok").waitFor(2);
        // The cancel request names the order by its id, 2, not by its oum.
        assertEquals(String.valueOf(2), Backend.lastRequest("CancelMyOrder").get("oid"));
        // After cancelling, the stored status is 99, whereas an unpaid order keeps 0, as the next
        // test checks.
        assertEquals(99, record("orders", "oum", OUM).get("status").getAsInt());
        assertNull("no longer unpaid", host.find("N4 听力突破"));
        host.tap("Cancelled");
        // The pay button is taken from the row that shows this lesson's title, because every row
        // can hold a button with the same id.
        inRow(host, "N4 听力突破", R.id.pay_order).performClick();
        host.settle();
        assertEquals(PayActivity2.class, host.current().getClass());
        assertEquals("https://live.example/h5inapp/#/confirmorder", shadowOf(web(host)).getLastLoadedUrl());
        JsonObject order = JsonParser.parseString(cashier(host).getPayOrderInfo()).getAsJsonObject();
        assertEquals(104, order.get("lessonId").getAsInt());
        assertEquals("video", order.get("lessonType").getAsString());
    }

    @Test
    public void unpaidOrderStaysUnpaidUntilThePaymentIsConfirmed() {
        AppHost host = me("13800000001", "123456").tap("order_manager").waitFor(1).tap("pay_order");
        assertEquals("https://live.example/h5inapp/#/cashdesk", shadowOf(web(host)).getLastLoadedUrl());
        assertEquals(OUM, JsonParser.parseString(cashier(host).getPayOrderInfo()).getAsJsonObject().get("oum").getAsString());
        // The cash desk page served for this oum still shows the unpaid label, and the test never
        // pays through it.
        assertTrue("the cashier has no way to pay", get("https://live.example/h5inapp/?oum=" + OUM).contains("待支付"));
        host.back().waitFor(1);
        assertEquals(0, record("orders", "oum", OUM).get("status").getAsInt());
        assertNotNull("still unpaid", host.find("N4 听力突破"));

        host.tap("pay_order");
        // Payment counts only once the Backend marks the order paid. The bridge's refresh and
        // finish then return to the list, which reloads without the order.
        assertTrue(Backend.markOrderPaid(OUM));
        cashier(host).refreshData(true);
        cashier(host).finishActivity();
        host.waitFor(2);
        assertNull("reloaded: no longer unpaid", host.find("N4 听力突破"));
        host.back().tap("order_manager").waitFor(1).tap("Paid");
        assertNotNull(host.find("N4 听力突破"));
    }
}
