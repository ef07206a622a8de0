// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: holder of the callback b_2.
package com.applovin.impl;

public class ub {
    public interface b_2<T> {
        void a(T value);
    }
}
