/*
 * Receives AppLovin MAX rewarded ad events and routes them to two callers. Load success and
 * failure go to the caller given at load time. Display, display failure and hide go to
 * MaxProvider.callback, which the latest showRewarded set. onUserRewarded sets the provider's
 * rewardEarned flag, and onAdHidden reports completion only when that flag is true.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.lemon.is.ad.IAdCaller;


import app.loadcaller.RewardedLoadCaller;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final MaxProvider provider;
    public final IAdCaller caller;

    public MaxRewardedListener(MaxProvider maxProvider, RewardedLoadCaller caller) {
        this.provider = maxProvider;
        this.caller = caller;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        IAdCaller callback = MaxProvider.callback;
        if (callback != null) {
            callback.onAdError(-1, maxError.getMessage());
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        IAdCaller callback = MaxProvider.callback;
        if (callback != null) {
            // For the show caller, onAdSuccess means the ad appeared; the load caller gets
            // onAdSuccess when loading ends instead.
            callback.onAdSuccess();
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        boolean rewardEarned = provider.rewardEarned;
        IAdCaller callback = MaxProvider.callback;
        // A close without a reward sends nothing. For example, reward then hide gives
        // onAdCompleted(1), while a hide with no reward leaves the show caller with only the
        // earlier onAdSuccess.
        if (callback != null && rewardEarned) {
            callback.onAdCompleted(1);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdError(-1, maxError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdSuccess();
        }
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Completion depends on this event arriving before onAdHidden.
        provider.rewardEarned = true;
    }
}
