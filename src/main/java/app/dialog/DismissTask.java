/*
 * Runnable that dismisses its unlock dialog when run. UnlockClickListener posts it 500 ms after an
 * exception.
 */
package app.dialog;

public final class DismissTask implements Runnable
{
    public final UnlockItemDialog dialog;

    public DismissTask(UnlockItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
