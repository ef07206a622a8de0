// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Google Mobile Ads declares this an interface.
 */
public class InitializationStatus {
    private final Map<String, AdapterStatus> map;

    public InitializationStatus(Map<String, AdapterStatus> map) {
        this.map = map;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return map;
    }
}
