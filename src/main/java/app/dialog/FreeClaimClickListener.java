/*
 * Claims the daily gift's free reward. It logs claim_home_free, hides the label, stores today's
 * date under "sp:daily:gift:f", and shows the reward dialog with the item's own type and quantity,
 * not doubled.
 */
package app.dialog;

import android.view.View;

import app.valdevo.Analytics;
import app.valdevo.Prefs;
import common.AppUtils;

import com.cyrilin.coloringbook.sign.AssetsItem;

public final class FreeClaimClickListener implements View.OnClickListener
{
    public final DailyGiftDialog dailyGiftDialog;
    public final AssetsItem item;

    public FreeClaimClickListener(DailyGiftDialog dailyGiftDialog, AssetsItem item) {
        this.dailyGiftDialog = dailyGiftDialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DailyGiftDialog dialog = this.dailyGiftDialog;
        Analytics.logEvent(dialog.activity, "claim_home_free");
        dialog.label.setVisibility(View.INVISIBLE);
        String todayDate = AppUtils.getTodayDate();
        // GiftDismissCallback compares this stored date with today's date to decide whether the
        // free gift was taken today.
        Prefs.putString(dialog.activity, "sp:daily:gift:f", todayDate);
        DailyGiftDialog.showRewardDialog(dialog, item.getType(), item.getQuantity());
    }
}
