/*
 * Reward callback for the "list_unlock_1" rewarded ad. Status 1 with a positive view count unlocks
 * itemId, adds 1 to UIRefreshContainer and starts the game through launchGameAfterAd. Status 1
 * with no views logs a cancel, and status 2 logs an impression. Any other status logs a failure
 * and requests a new load.
 */
package app.dialog;

import app.valdevo.AdManager;
import app.valdevo.Analytics;
import common.AppUtils;

import com.cyrilin.coloringbook.item.UIRefreshContainer;

public final class UnlockAdRewardListener implements AdManager.RewardListener
{
    public final UnlockItemDialog dialog;
    public final String itemId;

    public UnlockAdRewardListener(UnlockItemDialog dialog, String itemId) {
        this.dialog = dialog;
        this.itemId = itemId;
    }

    @Override
    public final void onReward(int status, int viewed, String data) {
        UnlockItemDialog dialog = this.dialog;
        if(status == 1) {
            if(viewed > 0) {
                // The item is unlocked before launchGameAfterAd dismisses the dialog and starts
                // GameActivity.
                AppUtils.unlockItem(dialog.activity, itemId);
                UIRefreshContainer.get().addUI(1);
                dialog.launchGameAfterAd();
            } else {
                Analytics.logEventWithParam(dialog.activity, "pic_video_cancel", "list_unlock_1");
            }
        }
        else if(status == 2) {
            Analytics.logEventWithParam(dialog.activity, "pic_video_impression", "list_unlock_1");
        } else {
            Analytics.logEventWithParam(dialog.activity, "pic_video_fail", "ad can not be show:list_unlock_1");
            AdManager.loadRewardedDelayed(0, dialog.activity, "list_unlock_1", true);
        }
    }

}
