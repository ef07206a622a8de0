/*
 * Runnable whose run only dismisses the claim dialog it holds. When it fires depends on when it is
 * posted.
 */
package app.dialog;

/**
 * Posted by ClaimRewardDialog.markSlotClaimed: once every slot is claimed, it closes the claim
 * dialog.
 */
public final class ClaimDismissTask implements Runnable {
    public final ClaimRewardDialog dialog;

    public ClaimDismissTask(ClaimRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
