/*
 * Receives the result of AdMobProvider.loadRewarded. A loaded ad is stored in the provider for
 * showRewarded and success is reported, while a failure is reported with the SDK message.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lemon.is.ad.IAdCaller;

import app.loadcaller.RewardedLoadCaller;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdMobProvider provider;
    public final IAdCaller caller;

    public RewardedLoadCallback(AdMobProvider provider, RewardedLoadCaller caller) {
        this.provider = provider;
        this.caller = caller;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Unlike the interstitial load callback, a failure leaves provider.rewardedAd as it was,
        // so an ad from an earlier load can still be shown.
        super.onAdFailedToLoad(loadAdError);
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdError(-1, loadAdError.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // Stored before success is reported, so a showRewarded called from onAdSuccess finds the
        // ad.
        provider.rewardedAd = rewardedAd;
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdSuccess();
        }
    }
}
