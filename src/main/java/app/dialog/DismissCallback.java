package app.dialog;

import app.ads.AdViewBinder;

/**
 * Closes the button dialog when AdViewBinder reports a close.
 */
public final class DismissCallback implements AdViewBinder.Callback {
    public final ButtonDialog dialog;

    public DismissCallback(ButtonDialog buttonDialog) {
        this.dialog = buttonDialog;
    }

    @Override
    public final void onClose() {
        this.dialog.dismiss();
    }
}
