// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): InterstitialAdLoader.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * The configuration is ignored and no request is made; the real loader fetches an ad for its
     * unit id.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAdLoadListener l = listener;
        MobileAds.MAIN.post(() -> {
            if (l == null) return;
            if (MobileAds.failLoads) {
                l.onAdFailedToLoad(new AdRequestError("No fill"));
            } else {
                l.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
