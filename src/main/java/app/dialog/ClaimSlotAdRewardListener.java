/*
 * Rewarded-ad callback for one claim slot. It carries that slot's layout, reward type and amount,
 * so a completed view can mark that exact slot and credit it.
 */
package app.dialog;

import android.widget.RelativeLayout;

import app.valdevo.AdManager;

/**
 * Grants a doubled-claim reward only for status 1 with viewed above zero. The slot stops taking
 * taps before the reward is credited.
 */
public final class ClaimSlotAdRewardListener implements AdManager.RewardListener
{
    public final ClaimRewardDialog dialog;
    public final RelativeLayout layout;
    public final int type;
    public final int amount;

    public ClaimSlotAdRewardListener(ClaimRewardDialog dialog, RelativeLayout layout, int type, int amount) {
        this.dialog = dialog;
        this.layout = layout;
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final void onReward(int status, int viewed, String msg) {
        // Any other status, or zero viewed, grants nothing and leaves the slot tappable; for
        // example, status 1 with viewed 0.
        if(status == 1) {
            if(viewed > 0) {
                ClaimRewardDialog.markSlotClaimed(dialog, layout);
                ClaimRewardDialog.grantReward(dialog, type, this.amount);
            }
        }
    }
}
