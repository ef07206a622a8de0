// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): RewardedAdLoader.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, nothing is fetched; the result depends only on MobileAds.failLoads.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        RewardedAdLoadListener l = listener;
        MobileAds.MAIN.post(() -> {
            if (l == null) return;
            if (MobileAds.failLoads) {
                l.onAdFailedToLoad(new AdRequestError("No fill"));
            } else {
                l.onAdLoaded(new RewardedAd(configuration.getAdUnitId()));
            }
        });
    }
}
