/*
 * Decides through the showDaily flag whether the daily gift dialog can close. The free-claim date
 * is checked first, and the double-claim date only if the free check passed. Only when both stored
 * dates equal today's date is 1 reported to dailyListener and the dialog dismissed. In every other
 * case the call does nothing.
 */
package app.dialog;

import android.app.Activity;

import app.valdevo.Prefs;
import app.callback.DialogCloseListener;
import common.AppUtils;

public final class GiftDismissCallback implements DialogCloseListener
{
    public final DailyGiftDialog dailyGiftDialog;

    public GiftDismissCallback(DailyGiftDialog dailyGiftDialog) {
        this.dailyGiftDialog = dailyGiftDialog;
    }

    // Closes the daily gift dialog once both the free and the doubled gift were claimed today
    @Override
    public final void onResult(int actionId) {
        DailyGiftDialog dailyGiftDialog = this.dailyGiftDialog;
        // showDaily stays 0 only while every check passes. For example, a free date of today with
        // a double date from yesterday sets it to 1 and keeps the dialog open.
        int showDaily = 0;
        Activity activity = dailyGiftDialog.activity;
        String freeClaimDate = Prefs.getString(activity, "sp:daily:gift:f");
        // A missing free-claim date counts the same as a date other than today.
        if (freeClaimDate == null) {
            showDaily = 1;
        } else {
            String todayDate = AppUtils.getTodayDate();
            if (!todayDate.equals(freeClaimDate))
                showDaily = 1;
        }

        if (showDaily == 0) {
            // A null double-claim date is treated as not claimed, like a date other than today.
            String doubleClaimDate = Prefs.getString(activity, "sp:daily:gift:d");
            if (doubleClaimDate == null || !AppUtils.getTodayDate().equals(doubleClaimDate))
                showDaily = 1;
        }

        if (showDaily == 0) {
            DialogCloseListener listener = dailyGiftDialog.dailyListener;
            if (listener != null)
                listener.onResult(1);

            dailyGiftDialog.dismiss();
        }
    }
}
