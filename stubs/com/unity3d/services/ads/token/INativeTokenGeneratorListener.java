// Stand-in for Unity Ads internals (com.unity3d.ads:unity-ads): INativeTokenGeneratorListener.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
