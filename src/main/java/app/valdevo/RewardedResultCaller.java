/*
 * Turns a mediated rewarded ad's events into RewardListener statuses for AdManager.showRewardedAd.
 * Completion gives 1 with the event type as the amount, success gives 2 and then reloads the same
 * placement after 2000 ms with retries, and an error gives -1. Every event is ignored when the
 * listener is null, including the reload.
 */
package app.valdevo;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;

public final class RewardedResultCaller implements IAdCaller {

    public final AdManager.RewardListener listener;
    public final String placementKey;
    public final Activity activity;

    public RewardedResultCaller(AdManager.RewardListener cb, String adUnit, String placement, Activity act) {
        this.listener = cb;
        this.placementKey = placement;
        this.activity = act;
    }

    @Override
    public void onAdCompleted(int type) {
        AdManager.RewardListener listener = this.listener;
        if (listener != null) {
            listener.onReward(1, type, this.placementKey);
        }
    }

    @Override
    public void onAdSuccess() {
        AdManager.RewardListener listener = this.listener;
        if (listener != null) {
            String placementKey = this.placementKey;
            listener.onReward(2, 0, placementKey);
            AdManager.loadRewardedDelayed(2000, this.activity, placementKey, true);
        }
    }

    @Override
    public void onAdError(int errType, String msg) {
        AdManager.RewardListener listener = this.listener;
        if (listener != null) {
            listener.onReward(-1, 0, this.placementKey);
        }
    }
}
