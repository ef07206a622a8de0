/*
 * Handles the video-unlock button by choosing one of three paths. A loaded "list_unlock_1"
 * rewarded ad is shown directly. Failing that, if an "ad_inter_bench" interstitial may be shown,
 * it is shown with progress. Otherwise the ad-loading screen starts with an UnlockAdLoadListener.
 * Any exception thrown while choosing prints its trace and posts a DismissTask 500 ms later.
 */
package app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.valdevo.AdManager;
import app.valdevo.Analytics;
import common.AppUtils;

public final class UnlockClickListener implements View.OnClickListener
{
    public final UnlockItemDialog dialog;

    public UnlockClickListener(UnlockItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UnlockItemDialog dialog = this.dialog;
        try {
            boolean hasLoadedRewardAd = AdManager.hasAdLoaded("list_unlock_1");
            // canShowAd is asked only when no rewarded ad is loaded. With a loaded rewarded ad,
            // the interstitial check is skipped entirely.
            boolean canShowNormalAd = false;
            if (!hasLoadedRewardAd) {
                canShowNormalAd = AdManager.canShowAd(dialog.activity, "ad_inter_bench");
            }

            if (hasLoadedRewardAd) {
                AdManager.RewardListener rewardListener = new UnlockAdRewardListener(dialog, dialog.itemId);
                AdManager.showRewardedAd(dialog.activity, rewardListener, "list_unlock_1");
            } else {
                Activity activity;
                if (canShowNormalAd) {
                    activity = dialog.activity;
                    AdManager.AdCompleteCallback completeCallback = new AdManager.AdCompleteCallback() {
                        @Override
                        public final void onResult(int status) {
                            // Only status 1 unlocks the item and starts the game, marked as from an
                            // ad.
                            if (status == 1) {
                                Analytics.logEvent(UnlockClickListener.this.dialog.activity, "ad_interstitial_enter");
                                Analytics.logEvent(UnlockClickListener.this.dialog.activity, "pic_video_bench");
                                AppUtils.unlockItem(UnlockClickListener.this.dialog.activity, UnlockClickListener.this.dialog.itemId);
                                UnlockClickListener.this.dialog.launchGameAfterAd();
                            }
                        }
                    };
                    // Results arrive in completeCallback. Any status other than 1 leaves the
                    // dialog open with the item still locked.
                    AdManager.showAdWithProgress(activity, completeCallback, "ad_inter_bench");
                } else {
                    activity = dialog.activity;
                    SplashDialog.CountdownListener loadListener = new UnlockAdLoadListener(dialog, dialog.itemId);
                    // The loading screen is started through Analytics.showAdLoading, and its
                    // outcome comes back through UnlockAdLoadListener.
                    Analytics.showAdLoading(activity, loadListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The Handler binds to the current thread's looper and dismisses the dialog after 500
            // ms.
            Runnable dismissTask = new DismissTask(dialog);
            new Handler().postDelayed(dismissTask, 500);
        }

    }
}
