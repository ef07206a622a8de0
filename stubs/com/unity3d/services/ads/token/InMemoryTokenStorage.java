// Stand-in for Unity Ads internals (com.unity3d.ads:unity-ads): InMemoryTokenStorage; a stores the native token.
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    private static String token;

    public static synchronized void a(String value) {
        token = value;
    }
}
