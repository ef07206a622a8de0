/*
 * Reports banner load failures to the given caller as error code -1 with the SDK's message. Every
 * other banner event keeps the default AdListener behaviour.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lemon.is.ad.IAdCaller;

public final class BannerAdListener extends AdListener {
    public final IAdCaller caller;

    public BannerAdListener(IAdCaller caller) {
        this.caller = caller;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad( loadAdError );
        IAdCaller callback = this.caller;
        // With a null caller, a failure is only passed on to the superclass.
        if (callback != null) {
            callback.onAdError(-1, loadAdError.getMessage());
        }
    }
}
