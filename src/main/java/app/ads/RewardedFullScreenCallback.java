/*
 * Reports the outcome of an AdMob rewarded display to the caller passed to showRewarded. It sends
 * success when the ad appears and an error with the SDK message when the ad cannot show. On
 * dismissal it sends completion only if the provider recorded an earned reward.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lemon.is.ad.IAdCaller;

import app.valdevo.RewardedResultCaller;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final AdMobProvider provider;
    public final IAdCaller caller;


    public RewardedFullScreenCallback(AdMobProvider provider, RewardedResultCaller caller) {
        this.provider = provider;
        this.caller = caller;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        IAdCaller callback = this.caller;
        // A dismissal without a reward sends nothing. For example, a user who closes the ad early
        // leaves the caller with only the earlier onAdSuccess.
        if (callback != null && this.provider.rewardEarned) {
            callback.onAdCompleted(1);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent( adError );
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdError(-1, adError.getMessage());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdSuccess();
        }
    }
}
