/*
 * Points a load caller at MediationConfig's interstitial queue, so each successful interstitial
 * load puts its provider there before the request's caller is told.
 */
package app.loadcaller;

import com.lemon.is.ad.IAdCaller;

import app.ads.AdProvider;
import app.mediation.MediationConfig;

/** Load caller of one interstitial request: a loaded ad joins the interstitial queue. */
public final class InterstitialLoadCaller extends QueuedLoadCaller {
    public InterstitialLoadCaller(AdProvider provider, IAdCaller caller) {
        super(provider, caller, MediationConfig.getInstance().interstitialQueue);
    }
}
