package com.brarovia.newyunketang.pay;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What a user does that AppHost.tap alone does not: a touch reaches the clickable row or tab and the
 * pager's scroll runs as frames are drawn; off-screen entries are scrolled to. Robolectric's WebView
 * runs no script, so a test plays the cashier page through the bridge ("Android") and the backend.
 */
final class Shop {
    private Shop() { }

    /** Signed in, the school notice closed, on the "Me" tab. */
    static AppHost me(String user, String password) {
        ShadowEnvironment.addExternalDir("sdcard");   // a device's shared storage (lesson rows check access to it)
        return touch(new AppHost().login(user, password).tap("cancel"), "我的");
    }

    /** The app's singletons outlive a test's application: forget the signed-in user. */
    static void forget() { UserManager.getInstance().logoutCompat(); }

    static AppHost touch(AppHost host, String idOrText) {
        View v = host.find(idOrText);
        if (v == null) throw new AssertionError("not on screen: " + idOrText + "\n" + host.screen());
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return frames(host);
    }

    static AppHost longTouch(AppHost host, String text) {
        View v = host.find(text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        return host.settle();
    }

    /** Scrolls the entry with this id name into sight, as a swipe would. */
    static AppHost reach(AppHost host, String id) {
        View v = host.current().findViewById(host.current().getResources().getIdentifier(id, "id", host.current().getPackageName()));
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return host.settle();
    }

    private static AppHost frames(AppHost host) {
        for (int i = 0; i < 3 && host.current() != null; i++) {
            host.waitFor(0.3);
            View root = host.current().getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        return host.settle();
    }

    /** The view with this id in the list row that shows the text. */
    static View inRow(AppHost host, String text, int id) {
        View v = host.find(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    static WebView web(AppHost host) { return find(host.current().getWindow().getDecorView()); }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    static PayActivity2.JsCallJavaPayInterface cashier(AppHost host) {
        return (PayActivity2.JsCallJavaPayInterface) shadowOf(web(host)).getJavascriptInterface("Android");
    }

    /** A page or answer of the backend, fetched as the WebView's page would. */
    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** The server's record whose field has the value. */
    static JsonObject record(String list, String field, Object value) {
        for (JsonElement e : Backend.data().getAsJsonArray(list))
            if (String.valueOf(value).equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }
}
