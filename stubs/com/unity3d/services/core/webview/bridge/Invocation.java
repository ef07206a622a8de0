// Stand-in for Unity Ads internals (com.unity3d.ads:unity-ads): Invocation.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
