// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: a factory of o2_2 from a Bundle.
package com.applovin.impl;

import android.os.Bundle;

public class oo {
    public static o2_2 b(Bundle bundle) {
        return new o2_2();
    }
}
