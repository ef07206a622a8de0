// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: a mapper of tl.
package com.applovin.impl;

public class fe {
    public static Object u(tl ad) {
        return ad;
    }
}
