package app.dialog;

/**
 * Dismisses the native ad dialog when run.
 */
public final class DelayedDismiss implements Runnable {
	public final NativeAdDialog dialog;
	public DelayedDismiss(NativeAdDialog dialog) {
		this.dialog = dialog;
	}
	/**
	 * As a Runnable, the dismissal can be posted to a Handler and run later.
	 */
	@Override
	public final void run() {
		dialog.dismiss();
	}
}
