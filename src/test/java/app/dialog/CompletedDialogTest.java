/*
 * Drives CompletedDialog on a plain activity with one interstitial preloaded, and checks that it
 * ends by starting CompletedActivity for result with the picture's extras. The preference
 * sp:win:ad picks the branch. When it is unset, the run sets it and keeps the interstitial. When
 * it is set, the interstitial is used up, its show time stamped and no callback left pending.
 * AdManager and MediationConfig hold static state across tests, so setUp resets it before every
 * run.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyrilin.coloringbook.CompletedActivity;
import com.cyrilin.coloringbook.GameApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.mediation.MediationConfig;
import app.valdevo.AdManager;
import app.valdevo.Prefs;

/** The completion animation opens CompletedActivity; the finish interstitial only from the second picture on. */
@RunWith(RobolectricTestRunner.class)
public class CompletedDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Static ad state survives between tests in one JVM, so the Yandex flag, mediation choice,
        // queued interstitials and last-shown time are set back to known values.
        GameApplication.useYandexAds = false;
        AdManager.configure(1);
        MediationConfig.provider = 1;
        MediationConfig.getInstance().interstitialQueue.clear();
        AdManager.lastAdShownTime = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad is loaded under ad_inter_others, yet the test asks for it under finish, so both
        // placements must resolve to the same loaded interstitial.
        AdManager.loadInterstitial(activity, null, "ad_inter_others", false);
        // The load result is delivered on the main looper, so it must be idled before readiness is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.isLoaded("finish"));
    }

    /**
     * Polls up to 400 rounds of 5 ms real sleep plus 50 ms looper time (about 2 s real, 20 s
     * virtual) until the dialog starts an activity for result, then idles 300 ms more so the
     * dialog has dismissed itself.
     */
    private ShadowActivity.IntentForResult playDialog() throws InterruptedException {
        CompletedDialog dialog = new CompletedDialog(activity, "a2ef402", "Daily", "free");
        dialog.show();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 400 && started == null; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull("CompletedActivity started", started);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        return started;
    }

    @Test
    public void firstPictureOpensTheCompletedScreenWithoutAnAd() throws Exception {
        ShadowActivity.IntentForResult started = playDialog();
        assertEquals(CompletedActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals("a2ef402", started.intent.getStringExtra("itemId"));
        assertEquals("Daily", started.intent.getStringExtra("K_CATEGORY"));
        assertEquals("free", started.intent.getStringExtra("g_flag"));
        // The first finished picture records the flag that sends later ones through the
        // interstitial branch.
        assertEquals(Boolean.TRUE, Prefs.getValue(activity, "sp:win:ad", Boolean.FALSE));
        assertTrue("the interstitial is kept", AdManager.isLoaded("finish"));
    }

    @Test
    public void laterPicturesShowTheFinishInterstitialFirst() throws Exception {
        // Pretends a picture was already finished, so this run takes the ad branch.
        Prefs.putBoolean(activity, "sp:win:ad", true);
        playDialog();
        assertFalse("the interstitial was shown", AdManager.isLoaded("finish"));
        assertTrue(AdManager.lastAdShownTime > 0);
        assertNull(AdManager.pendingCallback);
    }
}
