/*
 * Common contract for an ad network: load a rewarded or interstitial ad for an ad unit and report
 * the result through a load caller, then show it from an activity. It is implemented here by
 * AdMobProvider and MaxProvider.
 */
package app.ads;

import android.app.Activity;

import app.valdevo.RewardedResultCaller;
import app.loadcaller.InterstitialLoadCaller;
import app.loadcaller.RewardedLoadCaller;

public interface AdProvider {

    void showInterstitial(Activity activity);

    void showRewarded(Activity activity, String adUnitId, RewardedResultCaller caller);

    void loadRewarded(Activity activity, RewardedLoadCaller caller, String unitId);

    void loadInterstitial(Activity activity, InterstitialLoadCaller caller, String unitId);
}
