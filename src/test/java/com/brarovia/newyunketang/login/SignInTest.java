package com.brarovia.newyunketang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.utils.UserManager;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Launch routing, login, register, forgotten password, offline login, WeChat; and the server ending a session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @After
    public void forgetUser() {
        LoginSteps.forgetUser();
    }

    private static AppHost loginScreen() {
        return new AppHost().launch().tap("ok").waitFor(2);
    }

    private static AppHost signIn(AppHost host, String user, String password) {
        return host.type("user_name", user).type("password", password).tap("agreementUser").tap("login").waitFor(3);
    }

    private static String screen(AppHost host) {
        return host.current() == null ? null : host.current().getClass().getSimpleName();
    }

    /** After the agreement the school's settings load and the login opens; once signed in, a start goes straight to the main screen. */
    @Test
    public void launchRouting() {
        AppHost host = loginScreen();
        assertEquals("LaunchMainActivity", screen(host));
        assertEquals("3068", Backend.lastRequest("NewGetAgencyAuth").get("agency_id"));
        assertEquals("api.school.example", Backend.lastRequest("NewGetAgencyAuth").get("_host"));
        assertEquals("MainActivity", screen(signIn(host, "13800000001", "123456")));

        int seen = Backend.received().size();
        host = new AppHost().launch().waitFor(3);
        assertEquals("MainActivity", screen(host));
        List<String> acts = Backend.receivedActs().subList(seen, Backend.received().size());
        assertTrue(acts.contains("getAppBaseConf"));
        assertFalse("no new login", acts.contains("api/login"));
    }

    /** The code's own checks, the server's refusal, then the chain from login_v2 to the main screen. */
    @Test
    public void login() {
        AppHost host = loginScreen().type("user_name", "13800000001");
        assertFalse("no password: login stays off", host.find("login").isEnabled());
        host.type("password", "000000").tap("login");
        assertEquals("请先阅读并同意《用户使用协议》和《隐私政策》", AppHost.toast());
        assertNull(Backend.lastRequest("api/login"));

        host.tap("agreementUser").tap("login").waitFor(2);
        assertEquals("用户名或密码错误", AppHost.toast());
        assertEquals("LaunchMainActivity", screen(host));
        host.type("user_name", "13800000001 ").tap("login").tap("cancel");   // declines trimming the name
        assertNull("no loading left spinning", host.find("Loading…"));

        host.type("user_name", "13800000001").type("password", "123456").tap("login").waitFor(3);
        assertEquals("MainActivity", screen(host));
        assertEquals("at3068a1b2c3d4e5", Backend.lastRequest("api/login").get("_agencytoken"));
        assertNotNull(Backend.lastRequest("api/login").get("mac"));
        assertTrue(Backend.receivedActs().containsAll(List.of("AboutAgency", "checkMyVip", "getAppBaseConf", "api/h5-config")));
        assertNotNull(Backend.lastRequest("getNotice").get("oauth_token"));
        assertEquals("the signed-in calls go over https", "https", Backend.lastRequest("getNotice").get("_scheme"));
    }

    /** Registering, with the SMS code's rules: a wrong or expired code is refused; the right one registers and signs in. */
    @Test
    public void registerWithSmsCode() {
        String phone = "13800000009";
        AppHost host = loginScreen().tap("switch_register").type("user_name", phone).tap("get_sms_code").waitFor(1);
        assertEquals("验证码已发送", AppHost.toast());
        String code = Backend.lastSmsCode(phone);
        host.type("sms_code", code.equals("000000") ? "111111" : "000000").type("password", "abc123").tap("register").waitFor(1);
        assertEquals("验证码错误或已过期", AppHost.toast());

        Backend.expireSmsCode(phone);
        host.type("sms_code", code).tap("register").waitFor(1);
        assertEquals("验证码错误或已过期", AppHost.toast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the resend countdown runs out
        host.tap("get_sms_code").waitFor(1).type("sms_code", Backend.lastSmsCode(phone)).tap("register").waitFor(3);
        assertEquals("MainActivity", screen(host));
        assertEquals("abc123", account(phone).get("password").getAsString());
    }

    /** A new password through an SMS code; the old one no longer signs in, the new one does. */
    @Test
    public void forgotPassword() {
        AppHost host = loginScreen().tap("forgot_password").type("user_name", "13800000001").tap("get_sms_code").waitFor(1);
        host.type("sms_code", Backend.lastSmsCode("13800000001")).type("password", "newpw1").type("confirm_password", "newpw1").tap("ok").waitFor(2);
        assertEquals("密码修改成功", AppHost.toast());
        assertNotNull("back on the login", host.find("switch_register"));
        signIn(host, "13800000001", "123456");
        assertEquals("用户名或密码错误", AppHost.toast());
        assertEquals("MainActivity", screen(host.type("password", "newpw1").tap("login").waitFor(3)));
    }

    /** The offline code is a device-bound licence that nothing here can issue, so it is refused without a request. */
    @Test
    public void offlineLoginIsRefused() {
        AppHost host = loginScreen().tap("outline_login");
        assertFalse(((android.widget.TextView) host.find("mac")).getText().toString().isEmpty());
        int seen = Backend.received().size();
        host.type("outline_password", "QUJDREVGRw==").tap("login").waitFor(1);
        assertEquals("离线密码错误,请重新输入", AppHost.toast());
        assertEquals("LaunchMainActivity", screen(host));
        assertEquals(seen, Backend.received().size());
    }

    /** WeChat answers at <applicationId>.wxapi.WXEntryActivity, which stores the result; the login page then signs in with it. */
    private static AppHost wechatAnswers(AppHost host, String unionid) {
        Application app = RuntimeEnvironment.getApplication();
        Intent entry = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
        ActivityInfo alias = app.getPackageManager().resolveActivity(entry, 0).activityInfo;
        host.start(new Intent().setClassName(app, alias.targetActivity != null ? alias.targetActivity : alias.name));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wechat_login";
        resp.code = Backend.wechatCode(unionid);
        ((IWXAPIEventHandler) host.current()).onResp(resp);   // what the SDK calls; this flavor holds no IWXAPI to parse WeChat's intent
        return host.settle().waitFor(3);
    }

    /** A WeChat account bound to a school account signs in (WeChat's buttons are off in this flavor). */
    @Test
    public void wechatLogin() {
        AppHost host = loginScreen();
        assertNull(host.find("wechat_login"));
        wechatAnswers(host, "union-xiaohong");
        assertEquals("MainActivity", screen(host));
        assertTrue(Backend.receivedActs().stream().anyMatch(a -> a.startsWith("api/wechat/app-oauth/")));
        assertEquals("小红", UserManager.getInstance().getLoginUser().getUname());
    }

    /** An unbound WeChat goes to binding; a wrong password is refused there, and a new account is made for it. */
    @Test
    public void wechatBindsOrCreatesAccount() {
        AppHost host = wechatAnswers(loginScreen(), "union-new");
        host.type("edit_user_name", "13800000001").type("edit_user_password", "000000").tap("login").waitFor(2);
        assertEquals("用户名或密码错误", AppHost.toast());

        host.tap("create_account").type("user_name", "13800000008").tap("get_sms_code").waitFor(1);
        host.type("sms_code", Backend.lastSmsCode("13800000008")).type("password", "abc123").tap("login").waitFor(3);
        assertEquals("MainActivity", screen(host));
        assertEquals("union-new", account("13800000008").get("openid").getAsString());
    }

    /** The server ends the session (10000, its message) or revokes a disabled account's (1, a fixed message): the user is logged out to the login. */
    @Test
    public void serverEndsSession() {
        signIn(loginScreen(), "13800000001", "123456");
        Backend.endSessions(1001);
        AppHost host = new AppHost().launch().waitFor(3);
        assertEquals("LaunchMainActivity", screen(host));
        assertEquals("登录已过期，请重新登录", AppHost.toast());

        assertEquals("MainActivity", screen(signIn(host, "13800000001", "123456")));
        account("13800000001").addProperty("disabled", 1);
        host = new AppHost().launch().waitFor(3);
        assertEquals("LaunchMainActivity", screen(host));
        assertEquals("登录授权已失效，请重新登录。", AppHost.toast());
    }

    private static JsonObject account(String phone) {
        for (com.google.gson.JsonElement a : Backend.data().getAsJsonArray("accounts"))
            if (phone.equals(a.getAsJsonObject().get("phone").getAsString())) return a.getAsJsonObject();
        return null;
    }
}
