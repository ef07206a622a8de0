/*
 * Receives the Yandex banner's callbacks. Only a failed load does anything; every other event is
 * accepted without effect.
 */
package com.lemon.is.md.yandex;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Events of the game screen's Yandex banner; a failed load is logged.
 */
public final class YandexBannerListener implements BannerAdEventListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError error) {
        // Logs a warning under the tag YandexBanner with the SDK's error description; this class
        // neither retries the load nor tells anyone else.
        Log.w("YandexBanner", "load failed: " + error.getDescription());
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onReturnedToApplication() {
    }

    @Override
    public void onImpression(@Nullable ImpressionData impressionData) {
    }
}
