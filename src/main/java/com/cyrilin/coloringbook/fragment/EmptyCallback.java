/*
 * A reward-ad callback whose completion does nothing, for callers that need no follow-up.
 */
package com.cyrilin.coloringbook.fragment;

import reward.RewardDialogCallbacks;

public final class EmptyCallback implements RewardDialogCallbacks.AdCallback {
    @Override
    public final void onComplete() {
    }
}
