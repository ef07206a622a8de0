/*
 * Adapts the ad manager's reward listener to the dialog's completion callback. A report with
 * status 1 becomes one onComplete call when a callback is set; other statuses are ignored, and the
 * amount and placement are never read.
 */
package reward;

import android.app.Activity;

import app.valdevo.AdManager;

/**
 * The reward dialog's rewarded-ad result: when the ad has closed, the caller's callback is told.
 * No caller names a reward for this dialog (both callbacks do nothing), so nothing is credited.
 */
public final class RewardCallbackWrapper implements AdManager.RewardListener {
    public final RewardDialogCallbacks.AdCallback callback;

    public RewardCallbackWrapper(Activity activity, RewardDialogCallbacks.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReward(int status, int amount, String placement) {
        // status 1 = the ad closed
        if (status == 1 && callback != null) {
            callback.onComplete();
        }
    }
}
