/*
 * Runnable that asks AdManager to load a "double_claim" rewarded ad again for the gift dialog's
 * activity. GiftDoubleAdRewardListener posts it one second after status 2.
 */
package app.dialog;

import app.valdevo.AdManager;

public final class RetryRewardAdTask implements Runnable
{
    public final GiftDoubleAdRewardListener owner;

    public RetryRewardAdTask(GiftDoubleAdRewardListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdManager.loadRewardedDelayed(0, this.owner.dailyGiftDialog.activity, "double_claim", true);
    }
}
