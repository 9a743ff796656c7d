/*
 * Static helpers shared by the lesson tests, built on AppHost and the Backend data. signedIn logs
 * in, closes the notice and sets a connected Wi-Fi network. open starts LessonDetailActivity with
 * a BaseLessonInfo built from the Backend's lesson and teacher records, as the lesson lists pass
 * it. The rest supply what AppHost lacks: scrolling lists to their end, a raw touch on a view, and
 * reading private fields by reflection to get the screen's ExoPlayer and its media URI.
 */
package com.brarovia.newyunketang.lesson;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** For the lesson tests: sign in, open a lesson as its lists do, and what AppHost leaves out (a touch on the video, the players). */
final class Lesson {
    /**
     * Private constructor: the class holds only static helpers.
     */
    private Lesson() {
    }

    /** Signed in on Wi-Fi, the school notice closed. */
    static AppHost signedIn(String user, String password) {
        AppHost host = new AppHost().login(user, password).tap("cancel");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network becomes the active one, so the app's connection checks see
        // Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return host;
    }

    /** Opens the lesson's detail as the lesson lists do, with the lesson as the server lists it. */
    static AppHost open(AppHost host, int id) {
        JsonObject l = null, t = null;
        // Linear scan where the last match wins; if no lesson has this id, l stays null and the
        // next line throws NullPointerException.
        for (JsonElement e : Backend.data().getAsJsonArray("lessons")) if (e.getAsJsonObject().get("id").getAsInt() == id) l = e.getAsJsonObject();
        // The ids are compared as JSON elements, so a teacher's numeric id 1 does not match a
        // teacher_id given as the string "1".
        for (JsonElement e : Backend.data().getAsJsonArray("teachers")) if (e.getAsJsonObject().get("id").equals(l.get("teacher_id"))) t = e.getAsJsonObject();
        BaseLessonInfo info = new BaseLessonInfo(id, l.get("video_title").getAsString(), l.get("cover").getAsString(), l.get("v_price").getAsFloat(),
                l.get("concessional_price").getAsFloat(), l.get("is_vip_free").getAsInt(), t.get("name").getAsString(), l.get("is_best").getAsString(), 0, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class)
                .putExtra(LessonDetailActivity.EXTRA_LESSON_INFO, info).putExtra(LessonDetailActivity.EXTRA_LESSON_TYPE, l.get("kind").getAsString());
        // Three seconds are allowed for the detail screen to load its data.
        return host.start(intent).waitFor(3);
    }

    /** Selects a tab (the pager's scroll runs as time passes). */
    static AppHost tab(AppHost host, String name) {
        // The one-second wait lets the pager's scroll finish before the next step.
        return host.tap(name).waitFor(1);
    }

    /** The user scrolls the lists on screen to their ends (rows not yet bound are out of the host's reach). */
    static AppHost scrollDown(AppHost host) {
        scrollDown(host.current().getWindow().getDecorView());
        // The half-second wait lets the scrolled lists bind their newly shown rows.
        return host.waitFor(0.5);
    }

    private static void scrollDown(View v) {
        // Only visible RecyclerViews that have an adapter are scrolled, each to its last position;
        // the walk then goes on into their children.
        if (v instanceof RecyclerView && v.getGlobalVisibleRect(new android.graphics.Rect()) && ((RecyclerView) v).getAdapter() != null)
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollDown(((ViewGroup) v).getChildAt(i));
    }

    /** A finger's tap on the video (its touch handler shows the controls). */
    static AppHost tapVideo(AppHost host, String idName) {
        View v = host.find(idName);
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the up follows 50 ms later at the same point,
        // 100,100 in the view's own coordinates, so together they form a tap rather than a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        return host.waitFor(0.5);
    }

    static String text(AppHost host, String idName) {
        // A view that is not a TextView makes the cast throw ClassCastException.
        return ((TextView) host.find(idName)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses; a
            // missing field becomes an AssertionError.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The ExoPlayer the screen set up (it renders nothing here) and the address it was handed. */
    static SimpleExoPlayer exo(AppHost host) {
        // Reads the current activity's field named player.
        return field(host.current(), "player");
    }

    static String uri(SimpleExoPlayer player) {
        // The URI of the media item currently set on the player, as a string.
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }
}
