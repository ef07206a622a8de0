/*
 * Wraps AppLovin MAX interstitial and rewarded ads behind AdProvider. Each load call creates or
 * fetches the SDK ad object, stores it in a field, registers a listener and starts loading. Load
 * results go to the caller given at load time. Rewarded show results go to the static callback
 * that showRewarded sets and MaxRewardedListener reads. rewardEarned is cleared on each show and
 * set on reward, and a rewarded show reports completion only if the flag was set.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.lemon.is.ad.IAdCaller;


import app.valdevo.RewardedResultCaller;
import app.loadcaller.InterstitialLoadCaller;
import app.loadcaller.RewardedLoadCaller;

public final class MaxProvider implements AdProvider {
    /**
     * Static, so every MaxProvider instance shares it, and the latest showRewarded call replaces
     * it.
     */
    public static IAdCaller callback;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public boolean rewardEarned = false;

    @Override
    public final void showInterstitial(Activity activity) {
        MaxInterstitialAd interstitialAd = this.interstitialAd;
        // isReady keeps the ad from being shown before loading finishes. When the ad is not ready,
        // the call does nothing and no caller is told.
        if (interstitialAd != null && interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
    }

    /**
     * rewardedAd is dereferenced without a check, so loadRewarded must have run first. If the ad
     * is not ready, the caller gets an error.
     */
    @Override
    public final void showRewarded(Activity activity, String key, RewardedResultCaller caller) {
        rewardEarned = false;
        MaxProvider.callback = caller;
        if (rewardedAd.isReady()) {
            rewardedAd.showAd(key);
        } else {
            caller.onAdError(-1, "not ready");
        }
    }

    @Override
    public final void loadRewarded(Activity activity, RewardedLoadCaller caller, String unitId) {
        // The listener is set before loadAd so that the load result reaches it.
        MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(unitId, activity);
        this.rewardedAd = maxRewardedAd;
        maxRewardedAd.setListener(new MaxRewardedListener(this, caller));
        rewardedAd.loadAd();
    }

    @Override
    public final void loadInterstitial(Activity activity, InterstitialLoadCaller caller, String unitId) {
        // A new interstitial object and listener are made on each load, replacing the previous
        // ones.
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(unitId, activity);
        this.interstitialAd = maxInterstitialAd;
        maxInterstitialAd.setListener( new MaxInterstitialListener(caller, unitId) );
        interstitialAd.loadAd();
    }
}
