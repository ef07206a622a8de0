/*
 * Relays Yandex interstitial events to an optional caller. Showing maps to onAdSuccess and a show
 * failure to onAdError(-1, ""). Dismissal maps to onAdCompleted(1), then a replacement load for
 * the same entry id with a null caller. Clicks and impressions are ignored.
 */
package com.lemon.is.md.yandex;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;


public final class YandexInterstitialListener implements InterstitialAdEventListener {

    public final YandexAdEntry adEntry;
    public final Activity activity;
    public final IAdCaller caller;

    public YandexInterstitialListener(IAdCaller caller, Activity activity, YandexAdEntry adEntry) {
        this.caller = caller;
        this.activity = activity;
        this.adEntry = adEntry;
    }

    @Override
    public void onAdClicked() {
        
    }

    @Override
    public void onAdDismissed() {
        if (caller != null) {
            caller.onAdCompleted(1);
        }
        // A null caller keeps the reload's results from reaching this caller; adEntry.id is used
        // as the unit id, so the entry must be non-null.
        YandexAds.loadInterstitial(activity, adEntry.id, null);
    }

    @Override
    public void onAdFailedToShow(@NonNull com.yandex.mobile.ads.common.AdError error) {
        if (caller != null) caller.onAdError(-1, "");
    }

    @Override
    public void onAdImpression(@Nullable ImpressionData data) {
        
    }

    @Override
    public void onAdShown() {
        
        if (caller != null) {
            caller.onAdSuccess();
        }
    }
}
