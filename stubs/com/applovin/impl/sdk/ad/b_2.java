// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: the ad mappers the dispatchers call.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public class b_2 {
    public static Object W(tl ad) { return ad; }
    public static Object F(tl ad) { return ad; }
    public static Object x(tl ad) { return ad; }
    public static Object B(tl ad) { return ad; }
    public static Object O(tl ad) { return ad; }
    public static Object T(tl ad) { return ad; }
    public static Object M(tl ad) { return ad; }
    public static Object P(tl ad) { return ad; }
    public static Object I(tl ad) { return ad; }
    public static Object U(tl ad) { return ad; }
}
