/*
 * Runnable whose run only dismisses the LoadingDialog it was built with. When it fires depends on
 * whoever posts it.
 */
package app.dialog;

/**
 * Posted by LoadingDialog.show to close that dialog once its duration has passed.
 */
public final class LoadingDismissRunnable implements Runnable {
    public final LoadingDialog dialog;

    public LoadingDismissRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
