package com.brarovia.newyunketang.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.utils.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What a user does on the "Me" tab that AppHost.tap alone does not: scroll, touch a view that opens another app. */
final class MeSteps {
    private MeSteps() { }

    /** The app's singletons outlive a test's application under Robolectric: forget the signed-in user after each test. */
    static void forgetUser() {
        UserManager.getInstance().logoutCompat();
    }

    /** Signs in as 13800000001, closes the school notice and opens the "Me" tab. */
    static AppHost loginToMe() {
        AppHost host = new AppHost().login("13800000001", "123456");
        if (host.find("cancel") != null) host.tap("cancel");
        host.tap("我的");
        // The pager scrolls to the tab over a few frames.
        for (int i = 0; i < 3; i++) {
            host.waitFor(0.5);
            View root = host.current().getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        return host.settle();
    }

    /** Scrolls the view with this id name or text into sight, as a user's swipe would. */
    static AppHost reach(AppHost host, String idOrText) {
        if (host.reach(idOrText) == null) throw new AssertionError("not on this screen: " + idOrText + "\n" + host.screen());
        return host.settle();
    }

    /** Touches the view and returns the intent the app starts for another app (camera, gallery, browser). */
    static Intent touchOpening(AppHost host, String idOrText) {
        View view = host.find(idOrText);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        host.settle();
        return started;
    }

    /** Another app answers the intent the current screen started for a result; returns what the app starts next, if anything. */
    static Intent answer(AppHost host, Intent request, Intent result) {
        shadowOf(host.current()).receiveResult(request, Activity.RESULT_OK, result);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        host.settle();
        return next;
    }

    /** A small JPEG, as a camera or a gallery would hand over. */
    static File picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
