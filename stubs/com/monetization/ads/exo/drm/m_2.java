// Stand-in for Yandex Mobile Ads internals (com.yandex.android:mobileads), shrunk names the constraintlayout-state dispatchers name: a DRM session manager and its provider c_2.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class m_2 {
    public interface c_2 {
        m_2 a(UUID uuid);
    }
}
