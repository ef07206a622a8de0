/*
 * Checks main-screen back handling and the rate-us prompt. Before each test the main screen is
 * entered and a SecurityManager is installed whose checkExit throws, so the System.exit called by
 * a quitting back press surfaces as a SecurityException with the status instead of ending the JVM.
 * After each test the previous manager is put back and the activities are closed. The rate tests
 * post UIGameFinish on the default EventBus, which the live main screen receives.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import app.dialog.RateDialog;
import com.cyrilin.coloringbook.item.UIGameFinish;

/** Back twice quits; the rate-us prompt after the first finished picture. */
@RunWith(RobolectricTestRunner.class)
public class MainBackRateTest {
    private Activity main;
    /**
     * Saved so close can restore whatever manager was installed before.
     */
    private SecurityManager previous;

    @After
    public void close() {
        System.setSecurityManager(previous);
        LaunchDriver.closeAll();
    }

    @Before
    public void enterMain() throws Exception {
        main = LaunchDriver.enterMain();
        previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exit status is put in the message so the test can check it was 0.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @Test
    public void oneBackPressToastsTwoQuit() {
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_and_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        try {
            main.onBackPressed();
            // Reached only if the second press returns normally, which means it did not quit.
            throw new AssertionError("the second press did not quit");
        } catch (SecurityException quit) {
            assertEquals("exit 0", quit.getMessage());
        }
        // The screen is finishing as well, so it is finished before the exit call.
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondPressAfterThreeSecondsOnlyToastsAgain() {
        main.onBackPressed();
        // the window is measured on the wall clock: the first press is moved 3 s back
        long first = ReflectionHelpers.getField(main, "mBackPressLastTime");
        ReflectionHelpers.setField(main, "mBackPressLastTime", first - 3000);
        // Cleared so the latest toast can only come from the second press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_and_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateUsAfterFirstFinishedPictureUntilRated() {
        EventBus.getDefault().post(new UIGameFinish(1));
        // The prompt opens after a delay; 2100 ms of looper time covers it.
        LaunchDriver.idle(2100);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        // Five stars and then "not now" close the dialog, and the 300 ms idle lets the dismissal
        // run.
        rate.findViewById(R.id.star_5).performClick();
        rate.findViewById(R.id.not_now).performClick();
        LaunchDriver.idle(300);
        assertFalse(rate.isShowing());

        EventBus.getDefault().post(new UIGameFinish(1));
        LaunchDriver.idle(2100);
        // getShownDialogs covers the whole test, so a count of one means the second finish event
        // opened no new prompt.
        assertEquals(1, rateDialogsShown());
    }

    private static long rateDialogsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RateDialog).count();
    }

    @Test
    public void noRatePromptAfterLaterPictures() {
        // A finish event with 2 opens no prompt.
        EventBus.getDefault().post(new UIGameFinish(2));
        LaunchDriver.idle(2100);
        assertEquals(0, rateDialogsShown());
    }
}
