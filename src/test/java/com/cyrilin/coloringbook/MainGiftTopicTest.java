/*
 * Checks the daily gift from the main screen's floating button and the one-time topic
 * subscription. enterMain runs 7 s of looper time after entering, so the gift button and the
 * rewarded ads are ready. giftButton takes the last child of the content view, or null if that is
 * not an ImageView. Both checks enter the main screen a second time after closeAll, to show that
 * the state written on the first visit outlives the activity.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrilin.coloringbook.orm.UserAssetsBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DailyGiftDialog;
import app.valdevo.Prefs;

/** The daily gift from the main screen's floating gift button; the topic subscription once per install. */
@RunWith(RobolectricTestRunner.class)
public class MainGiftTopicTest {

    @After
    public void close() {
        LaunchDriver.closeAll();
    }

    /** The main screen 7 s after entering: gift button shown (3 s), rewarded ads loaded (6 s). */
    private static MainActivity enterMain() throws Exception {
        MainActivity main = LaunchDriver.enterMain();
        LaunchDriver.idle(7000);
        return main;
    }

    private static View giftButton(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The gift button is added last to the content frame; null means it is absent, which the
        // tests assert directly.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ImageView ? last : null;
    }

    @Test
    public void giftButtonFreeAndDoubledClaimsThenHiddenForToday() throws Exception {
        MainActivity main = enterMain();
        View button = giftButton(main);
        assertTrue("gift button shown", button != null);
        int hints = UserAssetsBox.getUserAssets().getHint();

        button.performClick();
        DailyGiftDialog gift = (DailyGiftDialog) ShadowDialog.getLatestDialog();
        // The free claim adds two hints and leaves the button in place.
        gift.label.performClick();
        assertEquals(hints + 2, UserAssetsBox.getUserAssets().getHint());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(giftButton(main) != null);

        // The doubled claim goes through the rewarded ad, whose callback lands on the looper, then
        // adds four more hints (six in all) and removes the button for the day.
        gift.container.performClick();
        LaunchDriver.idle(100);
        assertEquals(hints + 6, UserAssetsBox.getUserAssets().getHint());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(gift.isShowing());
        assertEquals(null, giftButton(main));

        LaunchDriver.closeAll();
        // A fresh main screen the same day shows no gift button.
        assertEquals(null, giftButton(enterMain()));
    }

    @Test
    public void topicSubscribedOnceNotAgainNextLaunch() throws Exception {
        enterMain();
        // Subscription runs off the main thread, so real time is needed besides looper time; the
        // result is stored as "s" under the subscription key.
        LaunchDriver.settle(500);
        assertEquals("s", Prefs.getString(RuntimeEnvironment.getApplication(), "sp:firebase:sub"));
        long sent = LaunchDriver.events("firebase_subscribe_success");
        assertTrue(sent > 0);

        LaunchDriver.closeAll();
        enterMain();
        LaunchDriver.settle(500);
        // An unchanged event count shows that the second launch did not subscribe again.
        assertEquals(sent, LaunchDriver.events("firebase_subscribe_success"));
    }
}
