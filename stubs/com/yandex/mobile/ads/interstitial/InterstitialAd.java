// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): InterstitialAd.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored; onAdFailedToShow and onAdClicked never fire here.
     */
    public void show(Activity activity) {
        InterstitialAdEventListener l = listener;
        MobileAds.MAIN.post(() -> {
            if (l == null) return;
            l.onAdShown();
            l.onAdImpression(new ImpressionData());
            l.onAdDismissed();
        });
    }
}
