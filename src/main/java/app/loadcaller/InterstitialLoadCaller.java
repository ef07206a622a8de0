package app.loadcaller;

import com.lemon.is.ad.IAdCaller;

import app.ads.AdProvider;
import app.mediation.MediationConfig;

/**
 * Load caller of one interstitial request: a loaded ad's provider joins the interstitial queue,
 * and every event goes on to the request's caller.
 */
public final class InterstitialLoadCaller implements IAdCaller {
    public final AdProvider provider;
    public final IAdCaller caller;

    public InterstitialLoadCaller(AdProvider provider, IAdCaller caller) {
        this.provider = provider;
        this.caller = caller;
    }

    @Override
    public void onAdCompleted(int type) {
        if (caller != null) caller.onAdCompleted(type);
    }

    @Override
    public void onAdSuccess() {
        MediationConfig.getInstance().interstitialQueue.add(provider);
        if (caller != null) caller.onAdSuccess();
    }

    @Override
    public void onAdError(int errType, String msg) {
        if (caller != null) caller.onAdError(errType, msg);
    }
}
