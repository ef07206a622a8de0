/*
 * Checks the privacy gate on first launch. With no privacy flag stored, the launcher starts
 * PrivacyActivity within 600 ms of looper time; Robolectric only records that start, so the test
 * builds the activity from the captured intent. There it opens and closes the policy dialog, shows
 * that back does not leave the gate and accepts, which finishes the gate and stores 1. A second
 * launch after closeAll then starts nothing.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrivacyDialog;
import app.valdevo.Prefs;

/** The privacy gate on first launch. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    @Test
    public void firstLaunchAsksAcceptIsStoredNextLaunchDoesNot() throws Exception {
        ActivityController<? extends Activity> first = LaunchDriver.launch();
        LaunchDriver.idle(600);
        Intent started = shadowOf(first.get()).getNextStartedActivity();
        // getNextStartedActivity returns the intent the launcher asked to start, not a running
        // activity.
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
        privacy.findViewById(R.id.terms).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PrivacyDialog);
        WebView page = policy.findViewById(R.id.webView);
        // The policy page is loaded from a file bundled in the app's assets.
        assertEquals("file:///android_asset/sites.google.com/index.html", shadowOf(page).getLastLoadedUrl());
        policy.findViewById(R.id.close).performClick();
        assertFalse(policy.isShowing());

        privacy.onBackPressed();
        // Back is ignored while on the gate, so terms cannot be bypassed by leaving.
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.privacy_accept).performClick();
        assertTrue(privacy.isFinishing());
        // The default passed to getInt is 0, so reading 1 proves accept stored the flag.
        assertEquals(1, Prefs.getInt(privacy, 0, "sp:privacy:show"));

        LaunchDriver.closeAll();
        ActivityController<? extends Activity> second = LaunchDriver.launch();
        LaunchDriver.idle(600);
        // Null means the second launch started no activity, so the stored flag sends it past the
        // gate.
        assertNull(shadowOf(second.get()).getNextStartedActivity());
    }
}
