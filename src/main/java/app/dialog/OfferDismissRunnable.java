/*
 * Runnable that calls dismiss on its OfferDialog directly when run; whoever posts it sets the
 * delay.
 */
package app.dialog;

/**
 * Dismisses the offer dialog after the delay posted on a link tap.
 */
public final class OfferDismissRunnable implements Runnable {
    public final OfferDialog dialog;

    public OfferDismissRunnable(OfferDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
