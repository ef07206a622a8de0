/*
 * Click handler for the hint slot. It asks the claim dialog to show the doubling ad with reward
 * type 1 and the hint amount of 4.
 */
package app.dialog;

import android.view.View;

public final class ClaimHintListener implements View.OnClickListener
{
    public final ClaimRewardDialog dialog;

    public ClaimHintListener(ClaimRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClaimRewardDialog.claimDoubleReward(
                dialog,
                dialog.hintSlot,
                "claim_finish_double_hint",
                1,
                ClaimRewardDialog.HINT_REWARD_AMOUNT
        );
    }
}
