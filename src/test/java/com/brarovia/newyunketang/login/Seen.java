package com.brarovia.newyunketang.login;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.AppHost;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.UserManager;

import org.robolectric.shadows.ShadowToast;

/** What a user meets that AppHost does not cover: the latest toast (plain or ToastUtil's view), and list rows. */
final class Seen {
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        View text = view == null ? null : view.findViewById(R.id.tips_msg);
        return text instanceof TextView ? ((TextView) text).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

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
