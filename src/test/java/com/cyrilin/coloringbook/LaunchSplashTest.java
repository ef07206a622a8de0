/*
 * Checks the launch path from the splash to the main pager: the progress bar's length, the splash
 * ad ending the splash early, the countdown ending it when ads fail, and the shorter ad-free
 * splash for VIP users. Each test starts with privacy accepted so the launcher shows the splash,
 * not the gate. MobileAds.failLoads is a static switch the tests set to make ad loads fail; close
 * turns it off again and destroys what was launched, so neither leaks into the next test.
 */
package com.cyrilin.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.valdevo.Prefs;

/** Launch, splash (progress, countdown, splash ad) and the main pager. */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplashTest {

    @Before
    public void privacyAccepted() {
        Prefs.putInt(RuntimeEnvironment.getApplication(), 1, "sp:privacy:show");
    }

    @After
    public void close() {
        // The flag is static, and leaving it on would make every later test's ads fail.
        MobileAds.failLoads = false;
        LaunchDriver.closeAll();
    }

    private static void assertOnMain(MainActivity main) {
        // On the main screen the splash frame is gone and the container shown, with three pager
        // pages and the first one current.
        assertEquals(View.GONE, main.findViewById(R.id.loadingFrame).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.containerMain).getVisibility());
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void splashAdShownThenMainPager() throws Exception {
        MainActivity main = (MainActivity) LaunchDriver.launch().get();
        long start = SystemClock.uptimeMillis();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingFrame).getVisibility());
        // Without VIP the splash bar spans the 15 s countdown.
        assertEquals(15000, ((ProgressBar) main.findViewById(R.id.progress_loading)).getMax());
        LaunchDriver.untilMain(main);
        assertTrue(main.adLoaded);
        // A loaded splash ad ends the splash before the countdown runs out.
        assertTrue(SystemClock.uptimeMillis() - start < 15000);
        assertOnMain(main);
    }

    @Test
    public void noSplashAdMainPagerWhenTheCountdownEnds() throws Exception {
        MobileAds.failLoads = true;
        MainActivity main = (MainActivity) LaunchDriver.launch().get();
        // At 14900 ms the splash is still up; 200 ms more crosses the 15000 ms mark, and the main
        // pager shows without an ad.
        LaunchDriver.idle(14900);
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingFrame).getVisibility());
        LaunchDriver.idle(200);
        assertFalse(main.adLoaded);
        assertOnMain(main);
    }

    @Test
    public void adFreeSplashLastsFiveSecondsWithoutAd() throws Exception {
        // The VIP flag shortens the bar to 5000 ms and skips the splash ad; after 5100 ms the bar
        // is full.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "sp:purchase:vip", true);
        MainActivity main = (MainActivity) LaunchDriver.launch().get();
        ProgressBar bar = main.findViewById(R.id.progress_loading);
        assertEquals(5000, bar.getMax());
        LaunchDriver.idle(5100);
        assertFalse(main.adLoaded);
        assertEquals(bar.getMax(), bar.getProgress());
        assertOnMain(main);
    }
}
