package app.dialog;

import ui.AdViewBinder;

/**
 * Closes the button dialog when AdViewBinder reports a close.
 */
public final class DismissCallback implements AdViewBinder.OnActionListener {
    public final ButtonDialog dialog;

    public DismissCallback(ButtonDialog buttonDialog) {
        this.dialog = buttonDialog;
    }

    @Override
    public final void onAction() {
        this.dialog.dismiss();
    }
}
