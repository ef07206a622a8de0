package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lemon.is.ad.IAdCaller;

/**
 * Completion is reported only on dismissal. The caller comes from the load callback that created
 * this instance.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        IAdCaller callback = this.owner.caller;
        if (callback != null) {
            callback.onAdCompleted(1);
        }
    }

    /**
     * A failure to show notifies no one, so a caller waiting for onAdCompleted hears nothing.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent( adError );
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
