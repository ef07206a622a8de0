/*
 * Links one interstitial load request to the shared ad list. Each instance keeps the unit id it
 * was created for, records a successful load under that id, and passes success or failure to an
 * optional IAdCaller.
 */
package com.lemon.is.md.yandex;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

/**
 * A loaded interstitial joins YandexAds.adList; the caller, if any, hears the result.
 */
public final class YandexInterstitialLoadListener implements InterstitialAdLoadListener {
    public final Activity activity;
    public final String unitId;
    public final IAdCaller caller;

    public YandexInterstitialLoadListener(Activity activity, String unitId, IAdCaller caller) {
        this.activity = activity;
        this.unitId = unitId;
        this.caller = caller;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The entry is added before the caller is told, so code reacting to onAdSuccess already
        // finds it in adList.
        YandexAds.adList.add(new YandexAdEntry(unitId, interstitialAd));
        if (caller != null) caller.onAdSuccess();
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError error) {
        // A failure always reports type -1 with the SDK's description; with a null caller it goes
        // unreported.
        if (caller != null) caller.onAdError(-1, error.getDescription());
    }
}
