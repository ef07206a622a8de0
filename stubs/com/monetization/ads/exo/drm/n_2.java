// Stand-in for Yandex Mobile Ads internals (com.yandex.android:mobileads), shrunk names the constraintlayout-state dispatchers name: d makes a DRM session manager.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class n_2 {
    public static m_2 d(UUID uuid) {
        return new m_2();
    }
}
