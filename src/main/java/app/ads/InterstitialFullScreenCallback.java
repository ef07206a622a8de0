/*
 * Turns the display events of a loaded AdMob interstitial into caller notifications. The caller is
 * looked up through the InterstitialLoadCallback that attached this object at load time, so one
 * caller hears both the load result and the show outcome.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lemon.is.ad.IAdCaller;

/**
 * Completion is reported on dismissal, an error when the ad fails to show. The caller comes from
 * the load callback that created this instance.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The caller is read from the owner on each event, so a null caller drops the notification
        // silently.
        IAdCaller callback = this.owner.caller;
        if (callback != null) {
            // Completion code 1 is sent however the ad was closed; interstitials have no reward
            // check.
            callback.onAdCompleted(1);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent( adError );
        IAdCaller callback = this.owner.caller;
        if (callback != null) {
            // Show failures carry the SDK's message, unlike load failures in the owner.
            callback.onAdError(-1, adError.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
