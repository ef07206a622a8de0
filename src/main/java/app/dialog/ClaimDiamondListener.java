/*
 * Click handler for the diamond slot. It asks the claim dialog to show the doubling ad with reward
 * type 3 and the diamond amount of 2.
 */
package app.dialog;

import android.view.View;

public final class ClaimDiamondListener implements View.OnClickListener
{
    public final ClaimRewardDialog dialog;

    public ClaimDiamondListener(ClaimRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The slot-specific event is logged only when the ad is loaded.
        ClaimRewardDialog.claimDoubleReward(
                dialog,
                dialog.diamondSlot,
                "claim_finish_double_diamond",
                3,
                ClaimRewardDialog.DIAMOND_REWARD_AMOUNT
        );
    }
}
