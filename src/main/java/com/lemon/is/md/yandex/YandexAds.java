/*
 * Static helpers for Yandex interstitial and rewarded ads. Each load creates a new loader whose
 * listener gets the activity, unit id and caller. showInterstitial sorts the shared adList,
 * removes the first entry and shows its ad with a YandexInterstitialListener. rewardGranted is
 * shared state that the rewarded listener sets and reads.
 */
package com.lemon.is.md.yandex;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;


import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

public final class YandexAds {

    /**
     * Sorted in place by YandexAdEntry's natural ordering before each show; the head is removed,
     * so an entry is shown at most once.
     */
    public static final ArrayList<YandexAdEntry> adList = new ArrayList<>();
    public static final LinkedBlockingDeque<RewardedAd> loadQueue = new LinkedBlockingDeque<>();
    /**
     * Set by YandexRewardedListener.onRewarded and read on dismiss to decide whether the caller
     * gets onAdCompleted.
     */
    public static boolean rewardGranted;

    public static void loadInterstitial(Activity activity, String unitId, IAdCaller caller) {
        InterstitialAdLoader loader = new InterstitialAdLoader(activity);
        loader.setAdLoadListener(new YandexInterstitialLoadListener(activity, unitId, caller));
        loader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }

    public static void showInterstitial(Activity activity, IAdCaller caller) {
        // With no entry, this returns without notifying the caller.
        if (adList.isEmpty()) {

            return;
        }
        Collections.sort(adList);
        YandexAdEntry entry = adList.remove(0);
        InterstitialAd interstitialAd = entry.interstitialAd;
        // The entry is already removed, so an entry holding no ad is dropped without any callback.
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(new YandexInterstitialListener(caller, activity, entry));
            interstitialAd.show(activity);
        }
    }

    public static void loadRewarded(Activity activity, String unitId, IAdCaller caller) {
        RewardedAdLoader loader = new RewardedAdLoader(activity);
        loader.setAdLoadListener(new YandexRewardedLoadListener(activity, unitId, caller));
        loader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }
}
