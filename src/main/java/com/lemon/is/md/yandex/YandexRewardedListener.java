/*
 * Relays Yandex rewarded ad events to an optional caller, recording reward through the static
 * YandexAds.rewardGranted flag. Showing maps to onAdSuccess and a show failure to onAdError(-1,
 * ""). Dismissal reports onAdCompleted(1) only if the flag is set, then reloads the same ad unit
 * with a null caller. The constructor takes a YandexRewardedResultCaller and stores it as an
 * IAdCaller.
 */
package com.lemon.is.md.yandex;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import app.valdevo.YandexRewardedResultCaller;

public final class YandexRewardedListener implements RewardedAdEventListener {

    public final RewardedAd rewardedAd;
    public final Activity activity;
    public final IAdCaller caller;

    public YandexRewardedListener(YandexRewardedResultCaller caller, Activity activity,
                           RewardedAd rewardedAd) {
        this.caller = caller;
        this.activity = activity;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onRewarded(@NonNull final Reward reward) {
        // The flag is static, so it is shared by every rewarded listener.
        YandexAds.rewardGranted = true;
    }

    @Override
    public void onAdShown() {
        
        if (caller != null) {
            caller.onAdSuccess();
        }
    }

    @Override
    public void onAdClicked() {
        
    }

    @Override
    public void onAdDismissed() {
        // If the ad is dismissed without a reward, the caller gets no callback.
        if (caller != null && YandexAds.rewardGranted) {
            caller.onAdCompleted(1);
        }
        // The unit id comes from the shown ad's info, so the reload targets the same unit.
        String adUnitId = rewardedAd.getInfo().getAdUnitId();
        YandexAds.loadRewarded(activity, adUnitId, null);
    }

    @Override
    public void onAdFailedToShow(@NonNull com.yandex.mobile.ads.common.AdError error) {
        if (caller != null) caller.onAdError(-1, "");
    }

    @Override
    public void onAdImpression(@Nullable ImpressionData impressionData) {
        
    }
}
