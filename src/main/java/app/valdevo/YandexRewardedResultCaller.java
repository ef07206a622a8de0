/*
 * Same status mapping for the Yandex rewarded path: AdManager.showRewardedAd creates it and wraps
 * it in a YandexRewardedListener. Completion gives 1 with the type, success gives 2 and triggers a
 * reload, and an error gives -1.
 */
package app.valdevo;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;

public final class YandexRewardedResultCaller implements IAdCaller {

    public final AdManager.RewardListener listener;
    public final String placementKey;
    public final Activity activity;

    public YandexRewardedResultCaller(Activity act, AdManager.RewardListener cb, String key) {
        this.listener = cb;
        this.placementKey = key;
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
            // loadRewardedDelayed's Yandex branch loads the hint unit at once, so the 2000 ms
            // delay and the placement have no effect on this path.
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
