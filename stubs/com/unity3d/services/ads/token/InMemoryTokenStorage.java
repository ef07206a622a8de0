// Stand-in for Unity Ads internals (com.unity3d.ads:unity-ads): InMemoryTokenStorage; a takes the native token (nothing reads it).
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    public static void a(String value) {
    }
}
