// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): AdRequest (banner requests).
package com.yandex.mobile.ads.common;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
