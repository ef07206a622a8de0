/*
 * Drives a cold start through the splash, privacy and main screens under Robolectric and saves a
 * screenshot at each stop. The content server is started first, so the main screen's delayed load
 * has something to fetch. LaunchDriver supplies the launch, the looper idling and the screenshots,
 * and its closeAll runs after the test. The steps must keep this order, because each screen is
 * reached only from the one before it.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.ContentServer;

/**
 * The start command (README): runs the app as launched from the home screen, with the
 * content-server stand-in up, and saves a screenshot of each screen it reaches under
 * target/screens/: the splash, the privacy screen and the main library page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreensTest {

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    @Test
    public void startAndShowEachScreen() throws Exception {
        // The printed value is whatever start() returns, so a failed run shows which server the
        // app was talking to.
        System.out.println("content server: " + ContentServer.start());
        Activity main = LaunchDriver.launch().get();
        LaunchDriver.idle(300);
        File splash = LaunchDriver.screenshot(main, "1-splash");

        LaunchDriver.idle(300);
        // Robolectric records the intent the splash sent without starting the activity, so the
        // test pops it here and builds PrivacyActivity itself from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        File privacyShot = LaunchDriver.screenshot(privacy, "2-privacy");
        // The main container is expected to be visible only after this accept, which is why
        // untilMain and the visibility check come after the click.
        privacy.findViewById(R.id.privacy_accept).performClick();

        LaunchDriver.untilMain(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.containerMain).getVisibility());
        // the server load starts 3 s after entry; give it and the cover downloads time to land
        LaunchDriver.idle(3500);
        // The idle covers the 3 s delay before the server load starts; settle then gives the cover
        // downloads time, so the library shot shows real covers.
        LaunchDriver.settle(3000);
        File library = LaunchDriver.screenshot(main, "3-library");

        // Each screenshot must hold bytes, so a file written empty fails the test.
        for (File f : new File[]{splash, privacyShot, library}) {
            assertTrue(f.length() > 0);
            System.out.println("screenshot: " + f);
        }
    }
}
