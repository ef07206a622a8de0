package app.valdevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** J17: a rewarded ad loaded and shown through AdManager ends in the caller's RewardListener. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerRewardTest {
    private Activity activity;
    private final List<String> rewards = new ArrayList<>();
    private final AdManager.RewardListener listener = (reward, amount, placement) -> rewards.add(reward + ":" + amount + ":" + placement);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediationConfig.getInstance().rewardedQueue.clear();
        MediationConfig.getInstance().interstitialQueue.clear();
        YandexAds.loadQueue.clear();
        YandexAds.adList.clear();
    }

    @After
    public void tearDown() {
        GameApplication.isInitialized = false;
        com.google.android.gms.ads.MobileAds.failLoads = false;
    }

    private void loadAndShow(int mediation, boolean yandex) {
        GameApplication.isInitialized = yandex;
        AdManager.configure(mediation);
        MediationConfig.provider = mediation;
        AdManager.initAds(activity);
        AdManager.loadInterstitialDelayed(0, activity, "hint1", false);
        ShadowLooper.idleMainLooper();
        assertTrue("rewarded ad loaded", AdManager.hasAdLoaded("hint1"));

        AdManager.showRewardedAd(activity, listener, "hint1");
        ShadowLooper.idleMainLooper();
        assertTrue(rewards.toString(), rewards.contains("2:0:hint1"));
        assertEquals("1:1:hint1", rewards.get(rewards.size() - 1));
    }

    @Test
    public void admobRewardReachesListener() {
        loadAndShow(1, false);
    }

    @Test
    public void maxRewardReachesListener() {
        loadAndShow(2, false);
    }

    @Test
    public void yandexRewardReachesListener() {
        loadAndShow(1, true);
    }

    @Test
    public void failedLoadsReportFailure() {
        com.google.android.gms.ads.MobileAds.failLoads = true;
        AdManager.configure(1);
        MediationConfig.provider = 1;
        List<Integer> results = new ArrayList<>();
        AdManager.loadInterstitial(activity, results::add, "ad_inter_others", false);
        AdManager.loadInterstitialDelayed(0, activity, "hint1", false);
        ShadowLooper.idleMainLooper();
        assertEquals("[-1]", results.toString());
        assertFalse(AdManager.hasAdLoaded("hint1"));

        AdManager.showRewardedAd(activity, listener, "hint1");
        assertEquals("[-1:0:hint1]", rewards.toString());
    }
}
