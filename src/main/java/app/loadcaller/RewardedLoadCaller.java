/*
 * Like the interstitial caller, but successfully loaded providers go to MediationConfig's rewarded
 * queue.
 */
package app.loadcaller;

import com.lemon.is.ad.IAdCaller;

import app.ads.AdProvider;
import app.mediation.MediationConfig;

/** Load caller of one rewarded request: a loaded ad joins the rewarded queue. */
public final class RewardedLoadCaller extends QueuedLoadCaller {
    public RewardedLoadCaller(AdProvider provider, IAdCaller caller) {
        super(provider, caller, MediationConfig.getInstance().rewardedQueue);
    }
}
