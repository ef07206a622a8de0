package app.dialog;

/**
 * Dismisses the offer dialog after the delay posted on a link tap.
 */
public final class DismissRunnable2 implements Runnable {
    public final OfferDialog dialog;

    public DismissRunnable2(OfferDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
