// Stand-in for Yandex Mobile Ads internals (com.yandex.android:mobileads), shrunk names the constraintlayout-state dispatchers name: a consumer.
package com.yandex.mobile.ads.impl;

public interface jn<T> {
    void accept(T value);
}
