package app.dialog;

import app.valdevo.AdManager;

/** Fullscreen-ad callback used by the exit (finish game) flow. */
public final class ExitCallback implements AdManager.AdCompleteCallback {
	public final ExitDialog dialog;
	public ExitCallback(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onResult(int successCode) {
		// Any code other than 1 leaves the dialog open and the game unfinished.
		if (successCode == 1) {
			dialog.finishGame(1, false);
		}
	}
}
