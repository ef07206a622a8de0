/*
 * Close-button handler of the claim reward dialog: it records the close event against the dialog's
 * activity and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.valdevo.Analytics;

public final class ClaimCloseClickListener implements View.OnClickListener {
	public final ClaimRewardDialog dialog;
	public ClaimCloseClickListener(ClaimRewardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Close logs its own event, distinct from claim_finish, and grants nothing.
		Analytics.logEvent(dialog.activity, "claim_finish_close");
		dialog.dismiss();
	}
}
