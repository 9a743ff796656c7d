/*
 * Robolectric tests of coupon redemption and activation codes, comparing the screen with the
 * Backend's coupons, activation_codes and accounts lists. A code typed into the coupon box is sent
 * on change_coupon. An expired code leaves its owner uid at 0, while a valid one is assigned to
 * uid 1001 and appears in the list, and the state tabs show used and expired coupons. Activation
 * codes are entered from the settings screen, and the test first issues a fresh code on the
 * Backend, since only the server decides whether a code works.
 */
package com.brarovia.newyunketang.pay;

import static com.brarovia.newyunketang.pay.Shop.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.CouponActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coupons (an expired code is refused) and activation codes (the server decides; a used code is refused). */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    @Test
    public void couponsListByStateAndOnlyAValidCodeIsRedeemed() {
        AppHost host = me("13800000001", "123456").tap("coupon").waitFor(1);
        assertEquals(CouponActivity.class, host.current().getClass());
        assertNotNull(host.find("新人立减20元"));
        host.type("coupon_code", "OLD10").tap("change_coupon").waitFor(1);
        assertEquals("优惠码已过期", ((TextView) host.find("error_tips")).getText().toString());
        // A uid of 0 means the coupon is still unowned, so the expired code was not given to the
        // user.
        assertEquals(0, record("coupons", "discount_code", "OLD10").get("uid").getAsInt());
        host.type("coupon_code", "SPRING50").tap("change_coupon").waitFor(1);
        assertNotNull(host.find("优惠券兑换成功"));
        host.tap("ok");
        assertNotNull(host.find("春季立减50元"));
        assertEquals(1001, record("coupons", "discount_code", "SPRING50").get("uid").getAsInt());
        host.tap("Used");
        assertNotNull(host.find("满200减50"));
        host.tap("Expired");
        assertNotNull(host.find("限时8折"));
        host.tap("Unused").tap("action_click").waitFor(1);   // an unused coupon's use button leads to the home tab
        assertEquals(MainActivity.class, host.current().getClass());
        // The use button leaves the Me tab: no user_name is on screen, and the home tab's
        // recommended section is.
        assertNull(host.find("user_name"));
        assertNotNull(host.find("推荐"));
    }

    @Test
    public void activationCodeIsCheckedByTheServer() {
        AppHost host = me("13800000001", "123456").tap("go_set");
        assertEquals(SetActivity.class, host.current().getClass());
        host.tap("bind_active_code");
        // Issues a code for lesson 104 before it is typed. The used code tried first is refused
        // with a toast, and the screen stays on BindActiveCodeActivity.
        Backend.issueActivationCode("JHM-TEST-0104", 104);   // the data holds no code that works
        host.type("active_code", "JHM-2024-USED").tap("ok").waitFor(1);
        assertEquals("激活码已被使用", AppHost.toast());
        assertEquals(BindActiveCodeActivity.class, host.current().getClass());
        host.type("active_code", "JHM-TEST-0104").tap("ok").waitFor(1);
        assertEquals("激活成功", AppHost.toast());
        assertEquals(SetActivity.class, host.current().getClass());
        // A successful activation records the user on the code and adds lesson 104 to the
        // account's bought list.
        assertEquals(1001, record("activation_codes", "jhm", "JHM-TEST-0104").get("used_by").getAsInt());
        assertTrue(record("accounts", "uid", 1001).getAsJsonArray("bought").toString().contains("104"));
    }
}
