/*
 * One press action shared by two dialogs and switched on type. The owner's class must match the
 * type, because each case casts it without checking.
 */
package app.dialog;

import com.cyrilin.coloringbook.GameActivity;
import ui.PressEffectBinder;

/**
 * Chosen by type: 6 the exit dialog's "leave" button (closes it and leaves the colouring screen);
 * 7 the exchange dialog's close.
 */
public final class LeaveOrCloseAction implements PressEffectBinder.OnActionListener {
    public final int type;
    public final Object owner;

    public LeaveOrCloseAction(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAction() {
        switch (type) {
            case 6:
                // Dismisses before calling exitGamePlayUI. The dialog's context must be a
                // GameActivity.
                NativeAdDialog dialog = (NativeAdDialog) owner;
                dialog.dismiss();
                ((GameActivity) dialog.context).exitGamePlayUI();
                break;
            case 7:
                ((DoubleRewardDialog) owner).dismiss();
                break;
            // Any other type does nothing.
            default:
                break;
        }
    }
}
