/*
 * Press action for the exit dialog that dismisses it only when built with type 11. Any other type
 * makes the press do nothing.
 */
package app.dialog;

import ui.PressEffectBinder;

/**
 * The exit dialog's "stay" button (type 11): closes the dialog.
 */
public final class StayAction implements PressEffectBinder.OnActionListener {
    public final int type;
    public final NativeAdDialog dialog;

    public StayAction(NativeAdDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        switch (type) {
            case 11:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
