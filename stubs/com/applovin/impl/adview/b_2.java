// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: an ad view.
package com.applovin.impl.adview;

public class b_2 {
}
