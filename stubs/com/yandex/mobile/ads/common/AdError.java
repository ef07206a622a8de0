// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): AdError (show failures).
package com.yandex.mobile.ads.common;

public class AdError {
}
