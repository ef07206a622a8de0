// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): MobileAds.
// Ads load at once and, when shown, report shown, reward (rewarded ads) and closed on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** Test switch: when true, every load fails with a LoadAdError. */
    public static boolean failLoads = false;
    /** Test switch: when true, every show fails with an AdError. */
    public static boolean failShows = false;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status map is always empty here, unlike Google Mobile Ads, which reports each
        // adapter's status.
        MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus(Collections.emptyMap())));
    }
}
