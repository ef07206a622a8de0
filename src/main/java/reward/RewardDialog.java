/*
 * Shows a transparent dialog with a watch button and a close button. Watch asks the ad manager
 * whether a rewarded ad is loaded for the fixed placement. If one is, the dialog closes and the ad
 * is shown with the given wrapper as its listener. Otherwise a not-ready toast appears and the
 * dialog stays open.
 */
package reward;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrilin.coloringbook.R;

import app.valdevo.AdManager;

/**
 * Offers a rewarded video. The result goes to the RewardCallbackWrapper.
 */
public final class RewardDialog extends Dialog {
    public static final String PLACEMENT = "double_claim";
    public final Activity activity;
    public final RewardCallbackWrapper callback;

    public RewardDialog(Activity activity, boolean cancelable, RewardCallbackWrapper callback) {
        super(activity, R.style.DialogTransparent);
        this.activity = activity;
        this.callback = callback;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_video);
        findViewById(R.id.reward_watch).setOnClickListener(v -> {
            if (AdManager.hasAdLoaded(PLACEMENT)) {
                // The dialog is dismissed first, so it is gone whatever the ad reports later.
                dismiss();
                AdManager.showRewardedAd(activity, callback, PLACEMENT);
            } else {
                Toast.makeText(activity, R.string.ad_not_ready, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.reward_close).setOnClickListener(v -> dismiss());
    }
}
