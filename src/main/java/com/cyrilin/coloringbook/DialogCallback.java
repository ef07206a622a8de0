package com.cyrilin.coloringbook;

import reward.AdListener2;

/**
 * Reward dialog callback; dismissing the dialog triggers no action.
 */
public final class DialogCallback implements AdListener2.AdCallback {
    @Override
    public final void onComplete() {
    }
}
