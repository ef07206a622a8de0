/*
 * Interstitial load callback created by AdManager.loadInterstitial that forwards results to the
 * caller's AdCompleteCallback, resolves AdManager.pendingCallback on completion, and requests new
 * loads when retryOnError is set.
 */
package app.valdevo;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;


public final class ReloadingValdeVo implements IAdCaller {

    public final boolean retryOnError;
    public final Activity activity;
    public final String placementKey;
    public final AdManager.AdCompleteCallback callback;

    public ReloadingValdeVo(Activity act, AdManager.AdCompleteCallback cb, String placement, boolean retry) {
        this.retryOnError = retry;
        this.activity = act;
        this.placementKey = placement;
        this.callback = cb;
    }

    /**
     * With retryOnError, another load starts right after completion so the next interstitial is
     * queued.
     */
    @Override
    public void onAdCompleted(int type) {
        AdManager.AdCompleteCallback cb = this.callback;
        if (cb != null) {
            cb.onResult(1);
        }
        AdManager.AdCompleteCallback r = AdManager.pendingCallback;
        if (r != null) {
            r.onResult(1);
            AdManager.lastAdShownTime = System.currentTimeMillis();
            AdManager.pendingCallback = null;
        }
        boolean retry = this.retryOnError;
        if (retry) {
            AdManager.loadInterstitial(this.activity, cb, placementKey, retry);
        }
    }

    /**
     * Reports 0 to the own callback only; pendingCallback is untouched.
     */
    @Override
    public void onAdSuccess() {
        AdManager.AdCompleteCallback cb = this.callback;
        if (cb != null) {
            cb.onResult(0);
        }
    }

    /**
     * Retries while interstitialRetryCount is at most 10, so counts 0 through 10 allow 11 retries,
     * and returns without notifying. Past the cap, or with retry off, the callback gets -1.
     */
    @Override
    public void onAdError(int errType, String msg) {
        boolean retry = this.retryOnError;
        AdManager.AdCompleteCallback cb = this.callback;
        if (retry) {
            int count = AdManager.interstitialRetryCount;
            if (count <= 10) {
                AdManager.interstitialRetryCount = count + 1;
                AdManager.loadInterstitial(this.activity, cb, this.placementKey, true);
                return;
            }
        }
        if (cb != null) {
            cb.onResult(-1);
        }
    }
}
