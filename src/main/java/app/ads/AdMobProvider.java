/*
 * Wraps Google Mobile Ads rewarded and interstitial ads behind AdProvider. Each load method starts
 * an SDK load whose callback object stores the finished ad in this provider's public fields, and
 * the show methods later read those fields. A load must finish before the matching show does
 * anything, because both show methods check for a stored ad. For rewarded ads, rewardEarned is
 * reset at show time, set by RewardEarnedListener when the user earns the reward, and read by
 * RewardedFullScreenCallback on dismissal to decide whether completion is reported.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.valdevo.RewardedResultCaller;
import app.loadcaller.InterstitialLoadCaller;
import app.loadcaller.RewardedLoadCaller;

public final class AdMobProvider implements AdProvider {
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    /**
     * True only after the current rewarded display has granted its reward.
     */
    public boolean rewardEarned;

    public AdMobProvider() {
        rewardEarned = false;
    }

    @Override
    public final void showInterstitial(Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public final void showRewarded(Activity activity, String adUnitId, RewardedResultCaller caller) {
        // Reset before showing so that a reward from an earlier display cannot count toward this
        // one.
        rewardEarned = false;
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null || activity == null) {
            if (activity == null) {
                caller.onAdError(-1, "MediationAdMob:activity is null");
            } else if (rewardedAd == null) {
                caller.onAdError(-1, "MediationAdMob:adRewardLoader is null");
            } else {
                caller.onAdError(-1, "MediationAdMob:others");
            }
        } else {
            // The content callback is attached before show so that this display's success, failure
            // and dismissal reach the given caller.
            rewardedAd.setFullScreenContentCallback( new RewardedFullScreenCallback(this, caller) );
            rewardedAd.show(activity, new RewardEarnedListener(this));
        }
    }

    @Override
    public final void loadRewarded(Activity activity, RewardedLoadCaller caller, String unitId) {
        RewardedAd.load(
                activity, unitId, new AdRequest.Builder().build(), new RewardedLoadCallback(this, caller));
    }

    @Override
    public final void loadInterstitial(Activity activity, InterstitialLoadCaller caller, String unitId) {
        try {
            InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, caller, unitId));
        } catch (Exception e) {
            // An exception thrown synchronously by the load call is printed and swallowed, and the
            // caller then gets no callback at all.
            e.printStackTrace();
        }
    }
}
