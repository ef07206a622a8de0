/*
 * Close button for the daily gift dialog. It reports 0 to dailyListener, when one is set, and then
 * dismisses.
 */
package app.dialog;

import android.view.View;

import app.callback.DialogCloseListener;

public final class GiftCloseListener implements View.OnClickListener
{
    public final DailyGiftDialog dailyGiftDialog;

    public GiftCloseListener(DailyGiftDialog dailyGiftDialog) {
        this.dailyGiftDialog = dailyGiftDialog;
    }

    @Override
    public final void onClick(View v) {
        DialogCloseListener listener = dailyGiftDialog.dailyListener;
        // A null listener is skipped, and the dialog is dismissed either way.
        if (listener != null)
            listener.onResult(0);
        dailyGiftDialog.dismiss();
    }
}
