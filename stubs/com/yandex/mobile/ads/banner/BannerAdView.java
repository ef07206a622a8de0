// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): BannerAdView, a plain grey strip of the asked size.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * The ad unit id is dropped here; the real view requests ads for it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.MAIN.post(() -> {
            if (MobileAds.failLoads) {
                if (listener != null) listener.onAdFailedToLoad(new AdRequestError("No fill"));
                return;
            }
            float d = getResources().getDisplayMetrics().density;
            setMinimumHeight(Math.round((adSize != null ? adSize.getHeight() : 50) * d));
            setBackgroundColor(Color.LTGRAY);
            if (listener != null) {
                listener.onAdLoaded();
                listener.onImpression(new ImpressionData());
            }
        });
    }
}
