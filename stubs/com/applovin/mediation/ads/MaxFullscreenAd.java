// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): the load and show steps the MAX
// interstitial and rewarded stand-ins share (not a class of the real SDK).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class MaxFullscreenAd {
    final String adUnitId;
    MaxAdListener listener;
    boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Loads never touch the network: unless failLoads is set, the ad becomes ready on the next
     * main-looper turn.
     */
    public void loadAd() {
        AppLovinSdk.MAIN.post(() -> {
            if (AppLovinSdk.failLoads) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError("No fill"));
            } else {
                ready = true;
                if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId));
            }
        });
    }

    void play() {
        if (!ready) return;
        ready = false;
        MaxAd ad = new MaxAd(adUnitId);
        MaxAdListener l = listener;
        AppLovinSdk.MAIN.post(() -> {
            if (l == null) return;
            if (AppLovinSdk.failShows) {
                l.onAdDisplayFailed(ad, new MaxError("Not shown"));
                return;
            }
            l.onAdDisplayed(ad);
            if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onUserRewarded(ad, new MaxReward());
            l.onAdHidden(ad);
        });
    }
}
