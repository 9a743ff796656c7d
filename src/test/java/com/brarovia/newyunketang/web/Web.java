package com.brarovia.newyunketang.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.js.JSCallJavaInterface;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * For the web tests. Robolectric's WebView runs no script and fetches nothing: a test plays the
 * page, calling the bridge ("Android") as its script would, and reads the page the WebView was
 * sent to from the backend stand-in, as the browser would.
 */
final class Web {
    private Web() {
    }

    /** Signed in as 13800000001 on the main screen, the school notice closed. */
    static AppHost signedIn() {
        ShadowEnvironment.addExternalDir("sdcard");   // a device's shared storage (the lesson links check access to it)
        OnekeyShare.SHARES.clear();
        return new AppHost().login("13800000001", "123456").tap("cancel");
    }

    /** Selects a tab by its name; the pager's scroll runs as frames pass (the host draws none). */
    static void tab(AppHost host, String name) {
        View v = host.find(name);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            scroll(host.current().getWindow().getDecorView());
        }
        host.waitFor(1);
    }

    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
    }

    /** The current screen's WebView that has the bridge (also the one inside an X5 view). */
    static WebView page(AppHost host) {
        WebView web = find(host.current().getWindow().getDecorView());
        if (web == null) throw new AssertionError("no page with a bridge\n" + host.screen());
        return web;
    }

    private static WebView find(View v) {
        if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("Android") != null) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    static JSCallJavaInterface bridge(AppHost host) {
        return (JSCallJavaInterface) shadowOf(page(host)).getJavascriptInterface("Android");
    }

    /** The user follows a link on the loaded page (the browser's history: that page, then the link). */
    static void follow(WebView web, String link) {
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(link);
    }

    /** The page the WebView was sent to, as the backend stand-in serves it. */
    static String served(WebView web) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
            if (headers != null) headers.forEach(c::setRequestProperty);
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast (the app's toasts carry it in their own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /** The last share handed to ShareSDK. */
    static Map<String, Object> lastShare() {
        return OnekeyShare.SHARES.isEmpty() ? null : OnekeyShare.SHARES.get(OnekeyShare.SHARES.size() - 1);
    }
}
