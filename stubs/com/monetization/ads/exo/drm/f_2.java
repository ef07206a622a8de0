// Stand-in for Yandex Mobile Ads internals (com.yandex.android:mobileads), shrunk names the constraintlayout-state dispatchers name: holder of the DRM event callback a_2.
package com.monetization.ads.exo.drm;

public class f_2 {
    public interface a_2 {
        void a();

        void b();

        void c();
    }
}
