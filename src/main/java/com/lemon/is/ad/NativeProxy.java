/*
 * Tries each placement in turn against the proxy's current adapter, stops at the first that yields
 * a native ad, then reports once to the listener.
 */
package com.lemon.is.ad;

import android.app.Activity;

import java.util.Map;

import ads.AdProxyManager;

/**
 * Loads a native ad for the given placements (ad type to placement id) from the proxy's adapter and
 * hands it to the listener (null when there is none).
 */
public class NativeProxy {

    public interface NativeListener {
        void onNativeLoaded(Object nativeData);
    }

    public void load(Activity activity, Map<String, String> placements, NativeListener listener) {
        IAdapter adapter = AdProxyManager.getInstance().adapter;
        Object nativeData = null;
        if (adapter != null) {
            // Placements are tried in the order of the map's values; loadNative gets no caller, so
            // the result is read back through getNative immediately after.
            for (String positionId : placements.values()) {
                adapter.loadNative(activity, positionId, null);
                nativeData = adapter.getNative();
                if (nativeData != null) break;
            }
        }
        // Reached in every case: with no adapter, no placements or no ad found, the listener gets
        // null.
        listener.onNativeLoaded(nativeData);
    }
}
