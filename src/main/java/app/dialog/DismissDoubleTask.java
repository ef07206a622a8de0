/*
 * Runnable that dismisses its double-reward dialog when run, so closing can be posted with a
 * delay.
 */
package app.dialog;

public final class DismissDoubleTask implements Runnable
{
    public final DoubleRewardDialog dialog;

    public DismissDoubleTask(DoubleRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
