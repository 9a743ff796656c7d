/*
 * Static helpers shared by the pay tests through a static import. me signs in and lands on the Me
 * tab. longTouch and inRow climb the view tree from a shown text to the view that handles it. web
 * and cashier find the first WebView on screen and its bridge object, so a test can act as the
 * page's script. get and record read what the Backend serves and stores.
 */
package com.brarovia.newyunketang.pay;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Steps AppHost lacks: a long press on a list row, a button inside a given row; and, as Robolectric's
 * WebView runs no script, the cashier page's part, played through the bridge ("Android") and the backend.
 */
final class Shop {
    private Shop() { }

    /** Signed in, the school notice closed, on the "Me" tab. */
    static AppHost me(String user, String password) {
        return new AppHost().login(user, password).tap("cancel").tap("我的");
    }

    /**
     * Climbs from the view showing the text through its parents until one accepts long clicks,
     * presses it and lets the host settle. The text must sit inside a long-clickable view.
     */
    static AppHost longTouch(AppHost host, String text) {
        View v = host.find(text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        return host.settle();
    }

    /** The view with this id in the list row that shows the text. */
    static View inRow(AppHost host, String text, int id) {
        View v = host.find(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /**
     * Depth-first search of the current window for the first WebView, returning null when none is
     * shown.
     */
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
        // The bridge is the object registered under the name "Android"; the cast holds only on a
        // PayActivity2 screen.
        return (PayActivity2.JsCallJavaPayInterface) shadowOf(web(host)).getJavascriptInterface("Android");
    }

    /** A page or answer of the backend, fetched as the WebView's page would. */
    static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure to fetch fails the test, with the URL as the message.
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
