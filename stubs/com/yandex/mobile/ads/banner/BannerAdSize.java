// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): BannerAdSize.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private final int height;

    private BannerAdSize(int height) {
        this.height = height;
    }

    /** A banner as wide as asked (dp) and 50 dp high. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(50);
    }

    public int getHeight() {
        return height;
    }
}
