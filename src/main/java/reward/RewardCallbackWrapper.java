package reward;

import android.app.Activity;
import android.widget.Toast;

import com.cyrilin.coloringbook.R;
import com.cyrilin.coloringbook.orm.UserAssetsBox;

import app.valdevo.AdManager;

/**
 * The reward dialog's rewarded-ad result: a watched video credits one diamond; then the caller's
 * callback is told.
 */
public final class RewardCallbackWrapper implements AdManager.RewardListener {
    public static final int DIAMOND_REWARD = 1;
    public final Activity activity;
    public final AdListener2.AdCallback callback;

    public RewardCallbackWrapper(Activity activity, AdListener2.AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReward(int status, int amount, String placement) {
        // status 1 = the ad closed; amount > 0 = watched to the end
        if (status != 1) {
            return;
        }
        if (amount > 0) {
            UserAssetsBox.updateDiamond(DIAMOND_REWARD);
            Toast.makeText(activity, R.string.feedback_reward_success, Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
