/*
 * Stores each loaded AdMob native ad in AdMobProvider.nativeAd, replacing any earlier one, and
 * reports success to the caller when one is set.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lemon.is.ad.IAdCaller;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdMobProvider provider;
    public final IAdCaller caller;

    public NativeAdLoadListener(AdMobProvider provider, IAdCaller caller) {
        this.provider = provider;
        this.caller = caller;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        provider.nativeAd = nativeAd;
        IAdCaller callback = this.caller;
        if (callback != null) {
            callback.onAdSuccess();
        }
    }
}
