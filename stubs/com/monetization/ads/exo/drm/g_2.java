// Stand-in for Yandex Mobile Ads internals (com.yandex.android:mobileads), shrunk names the constraintlayout-state dispatchers name: holder of the releasable b_2.
package com.monetization.ads.exo.drm;

public class g_2 {
    public interface b_2 {
        void release();

        static void b() {
        }
    }
}
