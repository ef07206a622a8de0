/*
 * Contract that one ad source fulfils for the proxy: load calls take an IAdCaller to report their
 * result, and show calls display what was loaded. NativeProxy uses only loadNative and getNative.
 */
package com.lemon.is.ad;

import android.app.Activity;
import android.content.Context;

/**
 * One ad source of the proxy: native, interstitial, rewarded and banner ads.
 */
public interface IAdapter {
    void loadNative(Activity activity, String positionID, IAdCaller caller);

    void loadNativeBanner(String positionID, IAdCaller caller);

    /**
     * Read by NativeProxy straight after loadNative; null means that placement gave no native ad.
     */
    Object getNative();

    boolean isInterstitialLoaded();

    void loadInterstitial(Context context, String codeId, boolean orientation, IAdCaller caller);

    void showInterstitial(Activity activity, String positionId);

    void loadRewardVideo(Context context, boolean orientation, String positionId, IAdCaller caller);

    void showRewardVideo(Activity activity, String positionId, IAdCaller caller);

    void showNative(Activity activity, String positionID, IAdCaller caller);

    void loadBanner(Activity activity, boolean isPad, String viewId, String positionID, IAdCaller caller);

    void recycle();
}
