package app.dialog;

import app.valdevo.AdManager;

/** Rewarded-ad callback that grants the "finish and leave" hint prop. */
public final class RewardCallback implements AdManager.RewardListener {
	public final ExitDialog dialog;
	public RewardCallback(ExitDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onReward(int code, int type, String msg) {
		// Only code 1 counts. A positive type finishes as a video reward, and any other type
		// finishes with result -1.
		if (code == 1) {

			if (type > 0) {
				dialog.finishGame(1, true);
			} else {
				dialog.finishGame(-1, false);
			}
		}
	}
}
