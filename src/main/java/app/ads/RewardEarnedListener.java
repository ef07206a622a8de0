/*
 * Marks the AdMob provider's current rewarded display as rewarded when the SDK reports an earned
 * reward. RewardedFullScreenCallback reads this flag on dismissal to decide whether to report
 * completion.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AdMobProvider provider;

    public RewardEarnedListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        provider.rewardEarned = true;
    }
}
