// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): AppLovinSdk.
// MAX ads load at once and, when shown, report displayed, reward (rewarded ads) and hidden on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    /** Test switch: when true, every MAX load fails. */
    public static boolean failLoads = false;
    /** Test switch: when true, every MAX show fails. */
    public static boolean failShows = false;

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
    }

    /**
     * Initialization always succeeds, with no context or network use, on the next main-looper
     * turn.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        MAIN.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
