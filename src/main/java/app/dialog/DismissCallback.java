package app.dialog;

import ui.PressEffectBinder;

/**
 * Closes the button dialog when PressEffectBinder reports a close.
 */
public final class DismissCallback implements PressEffectBinder.OnActionListener {
    public final ButtonDialog dialog;

    public DismissCallback(ButtonDialog buttonDialog) {
        this.dialog = buttonDialog;
    }

    @Override
    public final void onAction() {
        this.dialog.dismiss();
    }
}
