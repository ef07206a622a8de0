/*
 * Click handler for a ClaimRewardDialog's finish button: it logs a claim_finish analytics event,
 * marks the dialog's current reward slot as claimed, then grants the reward with arguments 1 and
 * 1.
 */
package app.dialog;

import android.view.View;

import app.valdevo.Analytics;

public final class ClaimFinishClickListener implements View.OnClickListener {
	public final ClaimRewardDialog dialog;
	public ClaimFinishClickListener(ClaimRewardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Analytics.logEvent(dialog.activity, "claim_finish");
		ClaimRewardDialog.markSlotClaimed(dialog,dialog.rewardSlot);
		ClaimRewardDialog.grantReward(dialog, 1, 1);
	}
}
