/*
 * Ad callback for the reward dialog; its onComplete takes no action.
 */
package com.cyrilin.coloringbook;

import reward.RewardDialogCallbacks;

public final class DialogCallback implements RewardDialogCallbacks.AdCallback {
    @Override
    public final void onComplete() {
    }
}
