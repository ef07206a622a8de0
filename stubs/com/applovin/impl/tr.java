// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: d destroys an ad view (nothing to free).
package com.applovin.impl;

import com.applovin.impl.adview.b_2;

public class tr {
    public static void d(b_2 adView) {
    }
}
