package com.applovin.impl.sdk.ad;

import app.dialog.DoubleRewardDialog;
import app.valdevo.AdManager;
import ui.AdViewBinder;

/**
 * The app's own shrunk lambdas with a captured owner c, chosen by b: 9 the exchange dialog's
 * video button (a rewarded ad for 3 hints, or for a bucket; the game's reward callback credits it).
 */
public final class f_2 implements AdViewBinder.OnActionListener {
    public final int b;
    public final Object c;

    public f_2(Object c, int b) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onAction() {
        switch (b) {
            case 9:
                DoubleRewardDialog dialog = (DoubleRewardDialog) c;
                AdManager.showRewardedAd(dialog.activity, dialog.listener, dialog.tripleBonus ? "hint3" : "bucket");
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
