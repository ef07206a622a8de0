// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): MobileAds.
// Ads load at once and, when shown, report shown, impression, reward (rewarded ads) and dismissed on the main thread.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Test switch: when true, every load fails with an AdRequestError. */
    public static boolean failLoads = false;

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, InitializationListener listener) {
        MAIN.post(listener::onInitializationCompleted);
    }
}
