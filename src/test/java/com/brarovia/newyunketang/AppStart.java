/*
 * Launches the app once through AppHost, then runs the semicolon-separated steps from the steps
 * system property in order, choosing the AppHost call by each step's prefix. After every step it
 * waits half a second and reports the screen. It tells whether that step showed a toast by
 * comparing ShadowToast's running count from before and after the step. Reports are numbered from
 * 0 for the start screen, and that number also names the saved pictures.
 */
package com.brarovia.newyunketang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The app's start (README): launches the app from its launcher and runs the user's steps, given as
 * -Dsteps="tap:ok;type:phone=123;sms:sms_code;back;wait:2" (tap by id name or text, type into a view by id name, a list
 * scrolling to a view below the fold; "sms:" types the code last sent by SMS; "wifi" joins a Wi-Fi network).
 * After each step it prints the screen and a toast shown during the step, and saves a PNG into -Dshots=DIR if given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        // The one-second wait lets the launch screen settle before the first report, which is
        // numbered 0.
        AppHost host = new AppHost().launch().waitFor(1);
        String shots = System.getProperty("shots");
        report(host, "start", shots, 0);
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Everything after the first colon is the argument, so "type:phone=123" gives
            // "phone=123" and a step without a colon gets an empty one.
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            // The count taken before the step is compared after it, and only a rise adds the
            // latest toast to the report; a toast shown by an earlier step is not repeated.
            int toasts = ShadowToast.shownToastCount();
            if (step.startsWith("tap:")) host.tap(arg);
            else if (step.startsWith("type:")) host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("sms:")) host.type(arg, Backend.lastSmsCode());
            else if (step.equals("back")) host.back();
            else if (step.equals("wifi")) AppHost.wifi();
            else if (step.startsWith("wait:")) host.waitFor(Double.parseDouble(arg));
            else throw new IllegalArgumentException("unknown step: " + step);
            // The half-second wait after every step gives posted work and animations time to run
            // before the screen is printed.
            host.waitFor(0.5);
            // n is incremented here, so pictures after step0.png from the start are named
            // step1.png, step2.png and so on, one per step.
            report(host, step + (ShadowToast.shownToastCount() > toasts ? "\n  toast: " + AppHost.toast() : ""), shots, ++n);
        }
    }

    private static void report(AppHost host, String step, String shots, int n) {
        System.out.println("== " + step + "\n" + host.screen());
        // A picture is saved only when a directory was given and an activity is still showing,
        // which is not the case after a back step that closed the app.
        if (shots == null || host.current() == null) return;
        try {
            new java.io.File(shots).mkdirs();
            host.savePng(shots + "/step" + n + ".png");
            System.out.println("  (screen saved to " + shots + "/step" + n + ".png)");
        } catch (Throwable e) {
            // Any failure while saving, errors included, is printed instead of thrown, so the run
            // goes on to the next step.
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
