/*
 * Reward callback for the daily gift's double-claim ad. Status 1 with a positive view count hides
 * the layout, stores today's date under "sp:daily:gift:d", and shows the reward dialog with the
 * stored type and amount. Status 2 posts a RetryRewardAdTask one second later. Status 1 with no
 * views, and any other status, do nothing.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import app.valdevo.AdManager;
import app.valdevo.Prefs;
import common.AppUtils;

public final class GiftDoubleAdRewardListener implements AdManager.RewardListener
{
    public final DailyGiftDialog dailyGiftDialog;
    public final FrameLayout layout;
    public final int type;
    /**
     * This amount arrives already doubled from DoubleClaimClickListener.
     */
    public final int amount;

    public GiftDoubleAdRewardListener(DailyGiftDialog dailyGiftDialog, FrameLayout layout, int type, int amount) {
        this.dailyGiftDialog = dailyGiftDialog;
        this.layout = layout;
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final void onReward(int status, int viewed, String msg) {
        if(status == 1) {
            if(viewed > 0) {
                this.layout.setVisibility(View.INVISIBLE);
                DailyGiftDialog dailyGiftDialog = this.dailyGiftDialog;
                String todayDate = AppUtils.getTodayDate();
                Prefs.putString(dailyGiftDialog.activity, "sp:daily:gift:d", todayDate);
                DailyGiftDialog.showRewardDialog(dailyGiftDialog, this.type, this.amount);
            }
        }
        else if(status == 2) {
            // The Handler binds to the thread delivering this callback, which must have a looper.
            new Handler().postDelayed(new RetryRewardAdTask(this), 1000);
        }
    }

}
