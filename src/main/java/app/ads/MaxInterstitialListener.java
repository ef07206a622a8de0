/*
 * Forwards AppLovin MAX interstitial events to one caller. A load gives onAdSuccess or an error, a
 * display failure gives an error with MAX's message, and hiding the ad gives completion code 1.
 * MaxProvider creates a new listener on each load, so each load can report to a different caller.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.lemon.is.ad.IAdCaller;

import app.loadcaller.InterstitialLoadCaller;

/**
 * The caller is fixed at load time. Clicks are not reported to it.
 */
public final class MaxInterstitialListener implements MaxAdListener {
    public final IAdCaller caller;

    public MaxInterstitialListener(InterstitialLoadCaller caller, String adUnitId) {
        this.caller = caller;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdError(-1, maxError.getMessage());
        }
    }

    /**
     * The display itself is not reported; only the hide that follows produces completion.
     */
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        IAdCaller callback = this.caller;
        if (callback != null) {
            // Sent whenever the ad is hidden, with no reward condition.
            callback.onAdCompleted(1);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        IAdCaller callback = this.caller;
        if (callback != null) {
            // A load failure passes error code -1 without MAX's message, unlike a display failure.
            callback.onAdError(-1, "");
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdSuccess();
        }
    }
}
