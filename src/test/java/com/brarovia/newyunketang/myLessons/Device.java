package com.brarovia.newyunketang.myLessons;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.AppHost;

import backend.Backend;

import org.robolectric.RuntimeEnvironment;

/** Steps the my-lessons tests share: sign in with the services started on the way running, tap and wait, scroll a list. */
final class Device {
    private Device() {
    }

    /** AppHost.login, dismissing the school notice (the sync is due 3 s after the main screen opens); the lessons given are bought first, as paid orders. */
    static AppHost login(String user, String password, int... bought) {
        AppHost host = new AppHost().launch().tap("ok");
        waitFor(host, 2);
        for (int id : bought) Backend.buy(user, "video", id);
        host.type("user_name", user).type("password", password).tap("agreementUser").tap("login");
        waitFor(host, 3);
        return host.tap("cancel");
    }

    static void tap(AppHost host, String idOrText) {
        host.tap(idOrText).waitFor(0.5);
    }

    /** Swipes the topmost list with this id name to its end. */
    static void scrollDown(AppHost host, String idName) {
        RecyclerView list = (RecyclerView) host.find(idName);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(host, 0.3);
    }

    static void waitFor(AppHost host, double seconds) {
        host.waitFor(Math.max(0.1, seconds));
    }

    static void wifi() {
        AppHost.wifi();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
