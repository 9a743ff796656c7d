package com.brarovia.newyunketang.login;

import android.view.View;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.utils.UserManager;

/** What a user meets that AppHost does not cover: list rows. */
final class Seen {
    /** Taps a row as a finger would: on the text, handled by the row that holds it. */
    static AppHost tapRow(AppHost host, String text) {
        View view = host.find(text);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("no row: " + text + "\n" + host.screen());
        view.performClick();
        return host.settle();
    }

    /** The app's singletons outlive a test's application under Robolectric: forget the signed-in user. */
    static void forgetUser() {
        UserManager.getInstance().logoutCompat();
    }
}
