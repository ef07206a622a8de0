/*
 * Press action for the exchange dialog's buttons; only type 9 acts. It starts a rewarded ad with
 * the dialog's listener, tagged by tripleBonus, and then closes the dialog.
 */
package app.dialog;

import app.valdevo.AdManager;
import ui.PressEffectBinder;

/**
 * The exchange dialog's video button (type 9): a rewarded ad for 3 hints, or for a bucket; the
 * game's reward callback credits it.
 */
public final class ExchangeVideoAction implements PressEffectBinder.OnActionListener {
    public final int type;
    public final DoubleRewardDialog dialog;

    public ExchangeVideoAction(DoubleRewardDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        switch (type) {
            case 9:
                AdManager.showRewardedAd(dialog.activity, dialog.listener, dialog.tripleBonus ? "hint3" : "bucket");
                // Dismissed right after the request, so the reward arrives after the dialog is
                // already gone.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
