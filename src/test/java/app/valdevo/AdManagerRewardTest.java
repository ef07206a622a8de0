/*
 * Runs the app's start sequence for each ad route and checks that a rewarded ad loaded and shown
 * through AdManager calls the caller's RewardListener. The routes are mediation 1, mediation 2,
 * and the Yandex path chosen by SIM country. loadAndShow performs GameApplication's region check,
 * configures the mediation, initialises the ads, loads, then shows. Failure switches on the ad SDK
 * classes force failed loads or shows. Every result reaches the listener or the load callback as
 * an int code: -1 for failure, 0 for an interstitial load.
 */
package app.valdevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.applovin.sdk.AppLovinSdk;
import com.cyrilin.coloringbook.GameApplication;
import com.lemon.is.md.yandex.YandexAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.mediation.MediationConfig;
import valdevo.AdInitChecker;

/** Per mediation, the ads init and a rewarded ad loaded and shown through AdManager ends in the caller's RewardListener. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerRewardTest {
    private Activity activity;
    private final List<String> rewards = new ArrayList<>();
    /**
     * Records each callback as reward:amount:placement so a whole sequence can be compared as one
     * string.
     */
    private final AdManager.RewardListener listener = (reward, amount, placement) -> rewards.add(reward + ":" + amount + ":" + placement);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Ad queues and the Yandex load lists are static and fill across tests; each test starts
        // with them empty.
        MediationConfig.getInstance().rewardedQueue.clear();
        MediationConfig.getInstance().interstitialQueue.clear();
        YandexAds.loadQueue.clear();
        YandexAds.adList.clear();
    }

    @After
    public void tearDown() {
        // The failure switches and the Yandex flag are static, so they are turned off again to
        // keep later tests on the success path.
        GameApplication.useYandexAds = false;
        com.google.android.gms.ads.MobileAds.failLoads = false;
        com.google.android.gms.ads.MobileAds.failShows = false;
        AppLovinSdk.failShows = false;
    }

    /** The start's steps (GameApplication, then MainActivity) for a device in the given SIM country. */
    private void loadAndShow(int mediation, String country) {
        // The SIM country decides isYandexRegion: "ru" takes the Yandex path, "us" the chosen
        // mediation.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
        GameApplication.useYandexAds = AdInitChecker.isYandexRegion(activity.getApplication());
        AdManager.configure(mediation);
        MediationConfig.provider = mediation;
        AdManager.initAds(activity);
        ShadowLooper.idleMainLooper();
        // the Yandex path preloads its three interstitials at init; the mediations preload none
        assertEquals(GameApplication.useYandexAds ? 3 : 0, YandexAds.adList.size());
        // A delay of 0 still posts the load, so the looper is idled before readiness is checked.
        AdManager.loadRewardedDelayed(0, activity, "hint1", false);
        ShadowLooper.idleMainLooper();
        assertTrue("rewarded ad loaded", AdManager.hasAdLoaded("hint1"));

        AdManager.showRewardedAd(activity, listener, "hint1");
        ShadowLooper.idleMainLooper();
        // The listener must hear 2:0:hint1 at some point and must end with 1:1:hint1, the granted
        // reward.
        assertTrue(rewards.toString(), rewards.contains("2:0:hint1"));
        assertEquals("1:1:hint1", rewards.get(rewards.size() - 1));
    }

    @Test
    public void admobRewardReachesListener() {
        loadAndShow(1, "us");
    }

    @Test
    public void maxRewardReachesListener() {
        loadAndShow(2, "us");
    }

    @Test
    public void yandexRewardReachesListener() {
        loadAndShow(1, "ru");
        assertTrue(GameApplication.useYandexAds);
    }

    @Test
    public void failedLoadsReportFailure() {
        com.google.android.gms.ads.MobileAds.failLoads = true;
        AdManager.configure(1);
        MediationConfig.provider = 1;
        List<Integer> results = new ArrayList<>();
        AdManager.loadInterstitial(activity, results::add, "ad_inter_others", false);
        AdManager.loadRewardedDelayed(0, activity, "hint1", false);
        ShadowLooper.idleMainLooper();
        // With loads failing, the interstitial load reports -1 once and the rewarded ad never
        // becomes ready.
        assertEquals("[-1]", results.toString());
        assertFalse(AdManager.hasAdLoaded("hint1"));

        AdManager.showRewardedAd(activity, listener, "hint1");
        // Showing an ad that never loaded reports -1 with amount 0 at once, without idling the
        // looper.
        assertEquals("[-1:0:hint1]", rewards.toString());
    }

    @Test
    public void failedShowsReportFailure() {
        com.google.android.gms.ads.MobileAds.failShows = true;
        AppLovinSdk.failShows = true;
        // Each mediation in turn: the load reports 0, then the failed show adds -1.
        for (int mediation = 1; mediation <= 2; mediation++) {
            AdManager.configure(mediation);
            MediationConfig.provider = mediation;
            List<Integer> results = new ArrayList<>();
            AdManager.loadInterstitial(activity, results::add, "ad_inter_others", false);
            ShadowLooper.idleMainLooper();
            AdManager.showInterstitial(activity, "ad_inter_others");
            ShadowLooper.idleMainLooper();
            assertEquals("mediation " + mediation, "[0, -1]", results.toString());
        }

        // two MAX loads of one unit share its one ad, so the second show finds it not ready
        AppLovinSdk.failShows = false;
        AdManager.loadRewardedDelayed(0, activity, "hint1", false);
        AdManager.loadRewardedDelayed(0, activity, "hint1", false);
        ShadowLooper.idleMainLooper();
        AdManager.showRewardedAd(activity, listener, "hint1");
        ShadowLooper.idleMainLooper();
        // Only the callbacks of the second show are kept.
        rewards.clear();
        AdManager.showRewardedAd(activity, listener, "hint1");
        ShadowLooper.idleMainLooper();
        assertEquals("[-1:0:hint1]", rewards.toString());
    }
}
