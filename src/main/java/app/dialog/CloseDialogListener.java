package app.dialog;

import android.view.View;

/**
 * Close button handler. Dismissing also clears the dialog's appContext.
 */
public final class CloseDialogListener implements View.OnClickListener
{
    public final UnlockItemDialog dialog;

    public CloseDialogListener(UnlockItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
