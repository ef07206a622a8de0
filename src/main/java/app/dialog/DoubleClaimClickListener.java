/*
 * Click handler for the daily gift's double-claim button. If a "double_claim" rewarded ad is
 * loaded, it logs claim_home_double and shows the ad with a GiftDoubleAdRewardListener that
 * carries the gift's type and twice its quantity. Otherwise it shows the ad_not_ready toast. The
 * doubled reward itself comes only through that listener once the ad is watched.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.valdevo.AdManager;
import app.valdevo.Analytics;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.sign.AssetsItem;

public final class DoubleClaimClickListener implements View.OnClickListener
{
    public final DailyGiftDialog dailyGiftDialog;
    public final AssetsItem item;

    public DoubleClaimClickListener(DailyGiftDialog dailyGiftDialog, AssetsItem item) {
        this.dailyGiftDialog = dailyGiftDialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DailyGiftDialog dailyGiftDialog = this.dailyGiftDialog;
        // The gift dialog's container goes to the reward listener, which hides it after a watched
        // ad.
        final FrameLayout layout = dailyGiftDialog.container;
        final int type = this.item.getType();
        // The quantity is doubled before the ad is shown. For example, a gift of 5 is handed to
        // the listener as 10.
        final int amount = 2 * this.item.getQuantity();
        Activity activity = dailyGiftDialog.activity;
        if (AdManager.hasAdLoaded("double_claim")) {
            Analytics.logEvent(activity, "claim_home_double");
            AdManager.RewardListener rewardListener = new GiftDoubleAdRewardListener(dailyGiftDialog, layout, type, amount);
            AdManager.showRewardedAd(activity, rewardListener, "double_claim");
        } else {
            Toast.makeText(activity, R.string.ad_not_ready, Toast.LENGTH_LONG).show();
        }
    }
}
