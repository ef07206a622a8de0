// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the load and show steps the
// interstitial and rewarded stand-ins share (not a class of the real SDK).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Posts the load result: the ad, or a LoadAdError when the test switch is on. */
    protected static void post(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        // The load finishes on the next main-thread turn with no network request, unlike Google
        // Mobile Ads, which fetches an ad from its servers.
        MobileAds.MAIN.post(() -> {
            if (MobileAds.failLoads) {
                failed.accept(new LoadAdError("No fill"));
            } else {
                loaded.run();
            }
        });
    }

    /** Shown, impression, reward (when a listener is given), then closed, each on the main thread; or a show failure when the test switch is on. */
    protected void play(OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback;
        MobileAds.MAIN.post(() -> {
            if (MobileAds.failShows) {
                if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError("Not shown"));
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
