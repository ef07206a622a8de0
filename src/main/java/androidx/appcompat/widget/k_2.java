package androidx.appcompat.widget;

import app.dialog.ClaimRewardDialog;

/**
 * The app's own shrinker-named lambda (ClaimRewardDialog.markSlotClaimed): once every slot is
 * claimed, it closes the claim dialog.
 */
public final class k_2 implements Runnable {
    public final ClaimRewardDialog dialog;

    public k_2(ClaimRewardDialog dialog, int index) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
