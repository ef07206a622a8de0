// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): RewardedAd.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

public class RewardedAd {
    private final AdInfo info;
    private RewardedAdEventListener listener;

    RewardedAd(String adUnitId) {
        info = new AdInfo(adUnitId);
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored; every show with a listener grants the reward, with no ad watched.
     */
    public void show(Activity activity) {
        RewardedAdEventListener l = listener;
        MobileAds.MAIN.post(() -> {
            if (l == null) return;
            l.onAdShown();
            l.onAdImpression(new ImpressionData());
            l.onRewarded(new Reward());
            l.onAdDismissed();
        });
    }
}
