/*
 * Countdown callbacks for the unlock dialog's ad-loading screen, all on the "list_unlock_1"
 * placement. A successful load shows the rewarded ad with an UnlockAdRewardListener for the stored
 * itemId. A timeout logs pic_video_fail, shows the ad_not_ready toast and requests another load. A
 * cancel only logs pic_video_popclose.
 */
package app.dialog;

import android.widget.Toast;

import app.valdevo.AdManager;
import app.valdevo.Analytics;

import com.cyrilin.coloringbook.R;

public final class UnlockAdLoadListener implements SplashDialog.CountdownListener
{
    public final UnlockItemDialog dialog;
    /**
     * Kept separately from the dialog; UnlockClickListener passes dialog.itemId here.
     */
    public final String itemId;

    public UnlockAdLoadListener(UnlockItemDialog dialog, String itemId) {
        this.dialog = dialog;
        this.itemId = itemId;
    }

    @Override
    public final void onAdLoadSuccess() {
        UnlockItemDialog dialog = this.dialog;
        AdManager.RewardListener rewardListener = new UnlockAdRewardListener(dialog, itemId);
        AdManager.showRewardedAd(dialog.activity, rewardListener, "list_unlock_1");
    }

    @Override
    public final void onTimeout() {
        UnlockItemDialog dialog = this.dialog;
        Analytics.logEventWithParam(dialog.activity, "pic_video_fail", "ad load failed:list_unlock_1");
        Toast.makeText(this.dialog.activity, R.string.ad_not_ready, Toast.LENGTH_LONG).show();
        AdManager.loadRewardedDelayed(0, dialog.activity, "list_unlock_1", true);
    }

    @Override
    public final void onCancel() {
        Analytics.logEventWithParam(this.dialog.activity, "pic_video_popclose", "list_unlock_1");
    }
}
