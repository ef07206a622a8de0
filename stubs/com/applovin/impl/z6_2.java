// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: holder of the callback a_2.
package com.applovin.impl;

public class z6_2 {
    public interface a_2 {
        void c();
    }
}
