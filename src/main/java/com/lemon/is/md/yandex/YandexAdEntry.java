/*
 * Pairs a loaded Yandex interstitial with its unit id so that entries can be sorted by the type
 * registered for that unit.
 */
package com.lemon.is.md.yandex;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

/**
 * A loaded Yandex interstitial and its unit id, ordered by the unit's type (YandexAdUnits).
 */
public final class YandexAdEntry implements Comparable<YandexAdEntry> {
    public final String id;
    public final InterstitialAd interstitialAd;

    public YandexAdEntry(String id, InterstitialAd interstitialAd) {
        this.id = id;
        this.interstitialAd = interstitialAd;
    }

    private int type() {
        Integer type = YandexAdUnits.unitTypes.get(id);
        // Ids absent from unitTypes sort last: with a=1 and b=2 registered, an entry for c
        // compares after both.
        return type == null ? Integer.MAX_VALUE : type;
    }

    @Override
    public int compareTo(YandexAdEntry other) {
        return Integer.compare(type(), other.type());
    }
}
