/*
 * Robolectric tests that edit a signed-in user's profile and password through AppHost and the
 * MeSteps helpers, checking both the screen and the account that Backend stores. The avatar tests
 * walk the camera and album intents: they write a picture where the intent points, answer the
 * intent, and compare the size of the uploaded file. account() reads the stored account back after
 * each step. A user cleared after every test keeps the tests independent.
 */
package com.brarovia.newyunketang.me;

import static com.brarovia.newyunketang.me.MeSteps.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity;
import com.google.gson.JsonObject;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Editing the account, changing the password; the rules: an empty nickname, a wrong old password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Clears the signed-in user through MeSteps after each test, so every test starts from a fresh
     * login.
     */
    @After
    public void forget() { forgetUser(); }

    /**
     * Finds the stored account whose uid is 1001 in Backend's data and returns null if there is
     * none, so a missing account fails at the caller's get.
     */
    private static JsonObject account() {
        for (com.google.gson.JsonElement a : Backend.data().getAsJsonArray("accounts"))
            if (a.getAsJsonObject().get("uid").getAsInt() == 1001) return a.getAsJsonObject();
        return null;
    }

    /**
     * Reads the text of the view found by id, assuming that view is a TextView.
     */
    private static String text(AppHost host, String id) { return ((TextView) host.find(id)).getText().toString(); }

    @Test
    public void accountEditsReachTheServerAndTheScreen() throws Exception {
        AppHost host = loginToMe().tap("topContentLayout");
        host.tap("edit_user_nick_name").type("nick_name", "小明同学").tap("send").waitFor(1);
        assertEquals("小明同学", text(host, "edit_user_nick_name"));
        host.tap("edit_user_sex");
        // Choosing "女" must be stored on the server as sex 2.
        host.tap("女").waitFor(1);
        // Pressing ok without moving the age picker leaves 18, which both the screen and the
        // server then show.
        host.tap("edit_user_age").tap("ok").waitFor(1);
        assertEquals("女", text(host, "edit_user_sex"));
        assertEquals("18", text(host, "edit_user_age"));
        assertEquals("小明同学", account().get("uname").getAsString());
        assertEquals(2, account().get("sex").getAsInt());
        assertEquals(18, account().get("age").getAsInt());

        // Avatar from the camera: it writes through the app's FileProvider, then the crop screen answers.
        host.tap("edit_head");
        // touchOpening picks the menu entry and returns the Intent the app launched, here the
        // camera request.
        Intent camera = touchOpening(host, "Take a photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.brarovia.newyunketang.xiaoxiaoribenyu.utilcode.provider", photo.getAuthority());
        // The provider's "external" root is the external storage (res/xml/file_paths.xml).
        File shot = picture(new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length())));
        // The bytes are read before the camera answers, so that the upload's recorded size can be
        // compared with them.
        byte[] jpeg = Files.readAllBytes(shot.toPath());
        // answer replies to the given Intent with the given data and returns the next Intent
        // launched, here the crop request.
        Intent crop = answer(host, camera, null);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        answer(host, crop, null);
        host.waitFor(2);
        // Backend records an uploaded file field as "<n bytes>", so this proves the camera picture
        // itself was sent.
        assertEquals("<" + jpeg.length + " bytes>", Backend.lastRequest("upload_face").get("filedata"));
        assertTrue(account().get("userface").getAsString().contains("/upload/avatar/1001_"));

        // Avatar from the album: the picked picture is cropped into a new file, which is sent.
        host.tap("edit_head");
        Intent album = touchOpening(host, "Choose from album");
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/pick.jpg"));
        // The album answers with the picked file's Uri, which the crop request must carry as its
        // data.
        crop = answer(host, album, new Intent().setData(Uri.fromFile(picked)));
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.fromFile(picked), crop.getData());
        // Writes the 7 bytes of "cropped" into the crop output, so an upload of "<7 bytes>" shows
        // that the cropped file was sent, not the picked one.
        Files.write(new File(out.getPath()).toPath(), "cropped".getBytes());
        // Remembers where the last upload sits in the request log, so a later index proves that a
        // new upload happened.
        int uploads = Backend.receivedActs().lastIndexOf("upload_face");
        answer(host, crop, null);
        host.waitFor(2);
        assertTrue(Backend.receivedActs().lastIndexOf("upload_face") > uploads);
        assertEquals("<7 bytes>", Backend.lastRequest("upload_face").get("filedata"));

        host.tap("edit_phone");
        assertEquals("BindPhoneActivity", host.current().getClass().getSimpleName());

        // The older nickname screen sends through its own presenter.
        host.start(new Intent(RuntimeEnvironment.getApplication(), ModifyUserNameActivity.class)).type("nick_name", "小明君").tap("send").waitFor(1);
        assertEquals("小明君", account().get("uname").getAsString());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        // Opens the nickname editor from the profile.
        AppHost host = loginToMe().tap("topContentLayout").tap("edit_user_nick_name");
        assertFalse("nothing typed: Save is off", host.find("send").isEnabled());
        // Typing a character and then clearing it must switch Save off again.
        host.type("nick_name", "x").type("nick_name", "");
        assertFalse(host.find("send").isEnabled());
        // Spaces alone enable Save, but saving them is refused, and both the screen and the server
        // keep the old nickname.
        host.type("nick_name", "   ").tap("send").waitFor(1);
        assertEquals("昵称不能为空", AppHost.toast());
        assertEquals("小明", text(host, "edit_user_nick_name"));
        assertEquals("小明", account().get("uname").getAsString());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordThenSignsOut() {
        // reach waits until the "modify_password" entry appears in the settings before tapping it.
        AppHost host = reach(loginToMe().tap("go_set").waitFor(1), "modify_password").tap("modify_password");   // once the school's permissions are in
        host.type("old_password", "111111").type("new_password", "abcdef").tap("ok").waitFor(1);
        // With a wrong old password the server refuses, the screen stays, and the stored password
        // is unchanged.
        assertEquals("原密码错误", AppHost.toast());
        assertEquals("ModifyPasswordActivity", host.current().getClass().getSimpleName());
        assertEquals("123456", account().get("password").getAsString());

        // Only the old password is retyped; the new one typed earlier stays in its field.
        host.type("old_password", "123456").tap("ok").waitFor(2);
        assertEquals("abcdef", account().get("password").getAsString());
        assertEquals("修改密码成功，请重新登录", AppHost.toast());
        // After a successful change the user is signed out and sent back to the launch login.
        assertEquals("LaunchMainActivity", host.current().getClass().getSimpleName());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
