// Stand-in for Unity Ads internals (com.unity3d.ads:unity-ads): SharedInstances; a runs an invocation's callback.
package com.unity3d.services.core.webview.bridge;

import java.util.ArrayList;
import java.util.List;

public class SharedInstances {
    private static final List<Invocation> invoked = new ArrayList<>();

    public static synchronized void a(Invocation invocation) {
        invoked.add(invocation);
    }
}
