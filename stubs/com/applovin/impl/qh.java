// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: holder of the factory f_2.
package com.applovin.impl;

import android.os.Bundle;

public class qh {
    public static class f_2 {
        public static o2_2 b(Bundle bundle) {
            return new o2_2();
        }
    }
}
