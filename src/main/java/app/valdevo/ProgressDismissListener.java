/*
 * Dismiss listener that resumes AdManager.showAdWithProgress: when the loading dialog closes, it
 * looks up the placement's unit id in AdManager.placementAdUnits and passes it with the saved
 * activity to AdManager.showInterstitial.
 */
package app.valdevo;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Map;

public final class ProgressDismissListener implements DialogInterface.OnDismissListener {

    public final Activity activity;
    public final String placementKey;

    public ProgressDismissListener(Activity act, String key) {
        this.activity = act;
        this.placementKey = key;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        Map<String, String> aliases = AdManager.placementAdUnits;
        String placementKey = this.placementKey;
        String key = aliases.get(placementKey);
        AdManager.showInterstitial(this.activity, key);
    }
}
