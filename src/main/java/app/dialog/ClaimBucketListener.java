/*
 * Click handler for the bucket slot. It asks the claim dialog to show the doubling ad, passing
 * reward type 2 and the bucket amount of 2.
 */
package app.dialog;

import android.view.View;

public final class ClaimBucketListener implements View.OnClickListener
{
    public final ClaimRewardDialog dialog;

    public ClaimBucketListener(ClaimRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClaimRewardDialog.claimDoubleReward(
                dialog,
                dialog.bucketSlot,
                "claim_finish_double_bucket",
                2,
                ClaimRewardDialog.BUCKET_REWARD_AMOUNT
        );
    }
}
