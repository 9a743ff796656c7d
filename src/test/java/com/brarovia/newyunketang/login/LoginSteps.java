/*
 * Shared teardown for the login tests: it logs out the user held by UserManager's singleton, so
 * each test starts signed out.
 */
package com.brarovia.newyunketang.login;

import com.brarovia.newyunketang.utils.UserManager;

/** What the login tests need beside AppHost: a signed-in user forgotten. */
final class LoginSteps {
    /** The app's singletons outlive a test's application under Robolectric: forget the signed-in user. */
    static void forgetUser() {
        UserManager.getInstance().logoutCompat();
    }
}
