/*
 * Robolectric tests that drive the school-finding and phone-binding screens through AppHost, then
 * check the screen reached, the toast shown, and the requests and account data recorded by
 * Backend. Each test either accepts the launch prompt or signs in, and then opens the activity
 * under test directly by Intent. The QR test builds a camera frame with frame() and feeds it into
 * the scanner's preview callback. The bind test reads the real SMS codes from Backend.
 */
package com.brarovia.newyunketang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Finding a school (by name, by QR code, the older search) and binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    /**
     * Runs after every test and clears the signed-in user, so one test's login does not change
     * where the next test's launch lands.
     */
    @After
    public void forgetUser() {
        LoginSteps.forgetUser();
    }

    /**
     * The Robolectric application for the current test, used as the Context for every Intent built
     * here.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the app, taps "ok" on the opening prompt and waits two seconds for it to settle,
     * then opens EnterSchoolActivity on top of that host.
     */
    private static AppHost enterSchool() {
        AppHost host = new AppHost().launch().tap("ok").waitFor(2);
        return host.start(new Intent(app(), EnterSchoolActivity.class));
    }

    /** The school the login screen was opened for. */
    private static int school(AppHost host) {
        // The cast assumes the current screen is LaunchMainActivity, so reaching any other screen
        // fails here with a ClassCastException.
        SchoolAuthInfo info = ((LaunchMainActivity) host.current()).getSchoolInfo();
        return info.getAgencyId();
    }

    /** A school is searched by name, its host checked against the allow-list, and its login opens. */
    @Test
    public void findSchool() {
        // The two-second wait lets the search results arrive before the list is searched for a
        // school name.
        AppHost host = enterSchool().tap("go_detail").type("search", "日语").waitFor(2);
        assertNotNull(host.find("东京日语学院"));
        host.tap("山寨日语网校").waitFor(2);
        assertEquals("请输入正确的网校名称", AppHost.toast());   // its host is outside the allow-list
        // Staying on EnterSchoolActivity shows that the refusal stopped the route as well as
        // showing the toast.
        assertEquals("EnterSchoolActivity", host.current().getClass().getSimpleName());

        host.tap("樱花日语学校").waitFor(3);
        // The allowed school opens its login for agency 5001, and its auth request went to that
        // school's own host, which Backend records as "_host".
        assertEquals(5001, school(host));
        assertEquals("sakura.school-hosts.example", Backend.lastRequest("NewGetAgencyAuth").get("_host"));
        // A full sign-in on that school's login: name, password, agreement box, then login, with
        // three seconds allowed for the chain to reach MainActivity.
        host.type("user_name", "13900000001").type("password", "123456").tap("agreementUser").tap("login").waitFor(3);
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
    }

    /** The scanner decodes a camera frame holding the school's QR code and hands it back to the school search. */
    @Test
    public void scanSchoolQrCode() throws Exception {
        AppHost host = enterSchool().tap("go_qr_code");
        CaptureActivity capture = (CaptureActivity) host.current();
        SurfaceView preview = capture.findViewById(R.id.scanner_view);
        // A Robolectric SurfaceView has no real surface, so surfaceCreated is called by hand on
        // each registered callback, as the system would when the preview surface appears.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());

        // The activity keeps its Camera in the private field "camera", which is read by reflection
        // to reach the camera's shadow and its preview size.
        java.lang.reflect.Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        // The frame is built at the preview size because an NV21 buffer is read as width × height
        // luminance bytes followed by chroma.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Hands the synthetic frame to the preview callback as if the camera had produced it; the
        // decoded "sakura" must lead to agency 5001.
        shadowOf(camera).invokePreviewCallback(frame("sakura", size.width, size.height));
        host.waitFor(3);
        assertEquals(5001, school(host));
    }

    /** An NV21 preview frame (luminance plane, then neutral colour) showing a QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is square, with a side of min(width, height), so it always fits; for example, a
        // 640×480 preview gets a 480×480 code in its top-left corner.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(width, height), Math.min(width, height));
        // NV21 needs width*height luminance bytes plus half as many chroma bytes: 640×480 gives
        // 307200 + 153600 = 460800.
        byte[] yuv = new byte[width * height * 3 / 2];
        // Fills every byte with 128 so the chroma stays neutral grey; the loop below then
        // overwrites the luminance plane.
        Arrays.fill(yuv, (byte) 128);
        // Each luminance byte becomes 0 (black) for a set module and 255 (stored as the byte -1)
        // everywhere else, including the strip beside or below the square code.
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                yuv[y * width + x] = x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y) ? 0 : (byte) 255;
        return yuv;
    }

    /** The older search screen: pick a name from the list, then its host (second list) and school. */
    @Test
    public void legacySchoolSearch() {
        AppHost host = new AppHost().launch().tap("ok").waitFor(2).start(new Intent(app(), LaunchSearchSchoolActivity.class));
        host.tap("school_name").type("search", "樱花").waitFor(2);
        host.tap("樱花日语学校").tap("cancel");
        host.tap("ok").waitFor(3);
        assertEquals(5001, school(host));
        // The agency lookup went to the host picked on this older screen, which differs from the
        // host the newer search used for the same school.
        assertEquals("sakura.hosts-b.example", Backend.lastRequest("getAgency").get("_host"));
    }

    /** A signed-in user binds a new phone with an SMS code (EditAccountActivity), and the older in-login page does the same. */
    @Test
    public void bindPhone() {
        // Signs in as a seeded user and opens EditAccountActivity, whose "edit_phone" opens the
        // binding form.
        AppHost host = new AppHost().login("13800000001", "123456").start(new Intent(app(), EditAccountActivity.class)).tap("edit_phone");
        host.type("user_name", "13800000011").tap("get_sms_code").waitFor(1);
        // To make the first attempt surely wrong, it types "000000" unless that is the real code,
        // and "1" in that case.
        host.type("sms_code", "000000".equals(Backend.lastSmsCode("13800000011")) ? "1" : "000000").tap("bind_phone_ok").waitFor(1);
        assertEquals("验证码错误或已过期", AppHost.toast());
        // The real code from Backend binds the number, and the success toast is the
        // bind_phone_success string resource.
        host.type("sms_code", Backend.lastSmsCode("13800000011")).tap("bind_phone_ok").waitFor(1);
        assertEquals(app().getString(R.string.bind_phone_success), AppHost.toast());
        assertEquals("EditAccountActivity", host.current().getClass().getSimpleName());
        // phones() joins every account's phone with spaces, so contains checks that the new number
        // is stored on some account.
        assertTrue(phones().contains("13800000011"));

        // A SchoolAuthInfo with agency 3068 is passed as the extra LaunchMainActivity reads to
        // learn its school.
        SchoolAuthInfo school = new SchoolAuthInfo();
        school.setAgencyId(3068);
        host.start(new Intent(app(), LaunchMainActivity.class).putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", school));
        assertNull("skip shows only on the bind page", host.find("skip"));
        // Jumps the login's NavController straight to the bind fragment; settle lets the fragment
        // transaction finish before its views are searched.
        Navigation.findNavController(host.current(), R.id.launchLoginFragment).navigate(R.id.action_launchLoginFragment_to_launchBindPhoneFragment);
        host.settle();
        assertNotNull("the page offers to skip", host.find("skip"));
        host.type("user_name", "13800000012").tap("get_sms_code").waitFor(1);
        // Records the countdown text on the code button so it can be compared after leaving the
        // page and coming back.
        String countdown = ((TextView) host.find("get_sms_code")).getText().toString();
        host.start(new Intent(app(), AboutUsActivity.class)).back().waitFor(1);   // away from the page and back: the countdown goes on
        assertNotEquals(countdown, ((TextView) host.find("get_sms_code")).getText().toString());
        host.type("sms_code", Backend.lastSmsCode("13800000012")).tap("bind_phone_ok").waitFor(1);
        // On this page success shows as a view holding that text rather than as a toast.
        assertNotNull(host.find(app().getString(R.string.bind_phone_success)));
        // Waiting 2.5 seconds goes past the bind page's delay, after which it moves on to
        // MainActivity.
        host.waitFor(2.5);
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        assertTrue(phones().contains("13800000012"));

        host.start(new Intent(app(), LaunchMainActivity.class).putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", school));
        Navigation.findNavController(host.current(), R.id.launchLoginFragment).navigate(R.id.action_launchLoginFragment_to_launchBindPhoneFragment);
        host.settle().type("user_name", "13800000013").tap("get_sms_code").waitFor(1);
        // Backing out before the delay ends keeps the app on LaunchMainActivity, so the delayed
        // move to MainActivity must not fire once the page is gone.
        host.type("sms_code", Backend.lastSmsCode("13800000013")).tap("bind_phone_ok").waitFor(1).back().back().waitFor(2.5);   // left within the two seconds
        assertEquals("LaunchMainActivity", host.current().getClass().getSimpleName());
    }

    /**
     * Builds a space-separated list of every account's phone from Backend's stored data.
     */
    private static String phones() {
        StringBuilder b = new StringBuilder();
        for (JsonElement a : Backend.data().getAsJsonArray("accounts")) b.append(a.getAsJsonObject().get("phone").getAsString()).append(' ');
        return b.toString();
    }
}
