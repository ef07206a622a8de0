/*
 * Links one rewarded-ad load request to the shared queue: a loaded ad is queued, and success or
 * failure is passed to an optional IAdCaller.
 */
package com.lemon.is.md.yandex;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

/**
 * A loaded rewarded ad joins YandexAds.loadQueue; the caller, if any, hears the result.
 */
public final class YandexRewardedLoadListener implements RewardedAdLoadListener {
    public final Activity activity;
    public final String unitId;
    public final IAdCaller caller;

    public YandexRewardedLoadListener(Activity activity, String unitId, IAdCaller caller) {
        this.activity = activity;
        this.unitId = unitId;
        this.caller = caller;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // The ad is queued before the caller is told, so the queue already holds it when
        // onAdSuccess runs; unlike interstitials, the unit id is not kept with the ad.
        YandexAds.loadQueue.add(rewardedAd);
        if (caller != null) caller.onAdSuccess();
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError error) {
        // The error type is always -1, and the message is the SDK's description.
        if (caller != null) caller.onAdError(-1, error.getDescription());
    }
}
