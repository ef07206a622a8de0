// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk), shrunk names the constraintlayout-state dispatchers name: a consumer.
package com.applovin.impl;

public interface q4_2<T> {
    void accept(T value);
}
