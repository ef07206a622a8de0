/*
 * Rewarded load callback from AdManager.loadRewardedDelayed that retries failed loads with the
 * same delay, activity and placement, sharing AdManager.retryCount with other instances.
 */
package app.valdevo;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;


public final class RetryValdeVo implements IAdCaller {

    public final String placementKey;

    public final boolean retryOnError;

    public final Activity activity;

    public final int delayMillis;

    public RetryValdeVo(int delayMs, Activity act, String placement, boolean retry) {
        this.placementKey = placement;
        this.retryOnError = retry;
        this.activity = act;
        this.delayMillis = delayMs;
    }

    @Override
    public void onAdCompleted(int type) {
    }

    @Override
    public void onAdSuccess() {
        // Resetting the shared counter gives later failures a fresh set of retries.
        AdManager.retryCount = 0;
    }

    @Override
    public void onAdError(int errType, String msg) {
        // Up to 11 consecutive retries (counts 0 through 10); after that, or with retry off, the
        // error is dropped, since this caller has no result callback.
        boolean retry = this.retryOnError;
        if (retry) {
            int count = AdManager.retryCount;
            if (count <= 10) {
                AdManager.retryCount = count + 1;
                AdManager.loadRewardedDelayed(delayMillis, activity, placementKey, retry);
            }
        }
    }
}
