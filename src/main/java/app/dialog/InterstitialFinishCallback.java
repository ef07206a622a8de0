/*
 * Continues CompletedDialog after its finish interstitial. A result of 1 logs an analytics event
 * and opens the completed screen; any other result does nothing and leaves the dialog open.
 */
package app.dialog;

import app.valdevo.Analytics;
import app.valdevo.AdManager;

public final class InterstitialFinishCallback implements AdManager.AdCompleteCallback {
    public final CompletedDialog dialog;

    public InterstitialFinishCallback(CompletedDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onResult(int result) {
        if (result == 1) {
            CompletedDialog dialog = this.dialog;
            Analytics.logEvent(dialog.activity, "ad_interstitial_finish");
            dialog.launchCompletedScreen();
        }
    }
}
