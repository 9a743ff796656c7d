/*
 * Takes a screenshot from the lesson detail in full screen and checks that the image file was
 * written. Native graphics give the video's view real pixels to copy. The test starts playback,
 * switches to full screen through the video's top controls, taps the screenshot button, and lists
 * the app's external Pictures folder.
 */
package com.brarovia.newyunketang.lesson;

import static com.brarovia.newyunketang.lesson.Lesson.*;
import static org.junit.Assert.*;

import android.os.Environment;

import com.brarovia.newyunketang.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The lesson detail's screenshot, with native graphics so that the video's view has a surface to copy (its own class: one sandbox a JVM). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {
    /** In full screen the screenshot button saves the video's picture into the app's Pictures folder. */
    @Test
    public void screenshotIsSavedInFullScreen() {
        AppHost host = signedIn("13800000001", "123456");
        open(host, 101).tap("pay_lean").waitFor(2);
        // The screenshot button is reached only after full screen, through the controls that a tap
        // on the video shows.
        tapVideo(host, "top").tap("full_screen").waitFor(1);
        host.tap("screenshot").waitFor(1);
        assertEquals("屏幕捕获成功", AppHost.toast());
        File[] shots = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, since this test's sandbox starts with an empty folder.
        assertEquals(1, shots.length);
        // The file name is the failure message, and a non-zero length shows pixels were written
        // rather than an empty file.
        assertTrue(shots[0].getName(), shots[0].getName().startsWith("screenshot_") && shots[0].length() > 0);
    }
}
