/*
 * Receives the result of an AdMob interstitial load started by AdMobProvider.loadInterstitial. It
 * stores or clears the ad in the provider and reports success or failure to the load caller. On
 * success it also attaches an InterstitialFullScreenCallback so that later show events reach the
 * same caller.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lemon.is.ad.IAdCaller;

import app.loadcaller.InterstitialLoadCaller;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobProvider provider;
    /**
     * Also read by InterstitialFullScreenCallback during display.
     */
    public final IAdCaller caller;

    public InterstitialLoadCallback(AdMobProvider provider, InterstitialLoadCaller caller, String adUnitId) {
        this.provider = provider;
        this.caller = caller;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad( loadAdError );
        // Clearing the field means a later showInterstitial shows nothing, even if an earlier load
        // had stored an ad.
        this.provider.interstitialAd = null;
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdError(-1, "");
        }
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded( interstitialAd );
        provider.interstitialAd = interstitialAd;
        // Attached before success is reported, so a show that the caller triggers in onAdSuccess
        // is already covered.
        interstitialAd.setFullScreenContentCallback( new InterstitialFullScreenCallback(this) );
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdSuccess();
        }
    }
}
