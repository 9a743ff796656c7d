/*
 * Launches the app three times in one test, so the agreement choice must outlast each AppHost
 * launch. Cancel leaves no activity, ok hides the agreement, and a later launch skips it.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch screen asks for the agreement once; declining closes the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void agreementIsAskedUntilAccepted() {
        AppHost host = new AppHost().launch();
        assertEquals("SplashActivity", host.current().getClass().getSimpleName());
        assertNotNull(host.find("agreementTextView"));
        host.tap("cancel");
        assertNull("declining closes the app", host.current());

        host = new AppHost().launch();
        // A new launch after declining still shows the agreement, so cancelling records nothing.
        assertNotNull("still not accepted", host.find("agreementTextView"));
        host.tap("ok");
        assertNull(host.find("agreementTextView"));

        host = new AppHost().launch();
        assertNull("accepted once, asked no more", host.find("agreementTextView"));
    }
}
